/*
 * Runnable that shows a toast built from the given text and a fixed suffix, using the download
 * helper's context.
 */
package unnamed;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.utils.toast.ToastUtils;

class ToastRunnable implements Runnable {
    final String info;
    final DownloadHelper helper;

    ToastRunnable(DownloadHelper helper, String info) {
        this.helper = helper;
        this.info = info;
    }

    @Override
    public void run() {
        // The toast is shown on whatever thread runs this.
        ToastUtils.makeText(
                helper.context,
                info + StringDecoder.decode(""),
                0
        ).show();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
