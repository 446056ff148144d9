/*
 * Ten-second countdown for PermissionVivoGuideActivity. On each tick it writes the whole seconds
 * left into the activity's countdown view; when it finishes, it enables that view and shows a
 * decoded label.
 */
package com.test.rommatch.activity;

import android.os.CountDownTimer;

import com.quavafen.callshow.StringDecoder;

class VivoCountDownTimer extends CountDownTimer {
    final PermissionVivoGuideActivity activity;

    VivoCountDownTimer(PermissionVivoGuideActivity activity, long totalTime, long interval) {
        super(totalTime, interval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Remaining milliseconds divided by 500 give half-second units, which are then halved to
        // seconds: 7,400 ms gives 14 and then 7.
        int countDown = (int) (millisUntilFinished / PermissionVivoGuideActivity.TIME_INTERVAL);
        activity.countDownText.setText(String.valueOf(
                countDown / 2
        ));
    }

    @Override
    public void onFinish() {
        // Enabling the view here is what lets its click listener close the page.
        activity.countDownText.setEnabled(true);
        activity.countDownText.setText(StringDecoder.decode("y7qh0amd2req0oir"));
    }
}
