/*
 * Decrements the dialog's shared countdown field on the Timer thread and posts the button text
 * update through the dialog's Handler, so the view is changed on the thread that created the
 * handler.
 */
package com.xm.ark.support.functions.zjtxSignInDialog;

import com.quavafen.callshow.StringDecoder;

import java.util.TimerTask;

// Ticks once per second; the close button becomes usable when the count reaches zero.
class CountdownTask extends TimerTask {
    final ZjtxSignInDialog dialog;

    CountdownTask(ZjtxSignInDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // The count starts at 4 and the first run happens at once. Successive ticks show 3, 2 and
        // 1 with the suffix, then the final label on the fourth tick, after which the timer is
        // cancelled.
        dialog.countdown -= 1;

        dialog.handler.post(new Runnable() {
            @Override
            public void run() {
                if (dialog.countdown <= 0) {
                    dialog.moreButton.setText(StringDecoder.decode("y7qh0amd2req0oir"));
                    dialog.countdownTimer.cancel();
                } else {
                    dialog.moreButton.setText("" + dialog.countdown + StringDecoder.decode("Xg=="));
                }
            }
        });
    }
}
