/*
 * Runnable that clears A1's static isShowing flag and then finishes the held A1 instance.
 */
package unnamed;

import com.github.common.A1;

public class FinishActivityTask implements Runnable {
    public final A1 activity;

    public FinishActivityTask(A1 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        A1.isShowing = false;
        activity.finish();
    }
}
