/*
 * Countdown timer that sets the web controller delegate's progress to 0 on each tick and does
 * nothing when the time runs out.
 */
package com.xm.ark.adcore.utils.common;

import android.os.CountDownTimer;

import com.xm.ark.adcore.web.WebController;

class TimeoutCountDownTimer extends CountDownTimer {

    final WebController webController;

    TimeoutCountDownTimer(CountDownTimerHelper countDownTimerHelper, long millisInFuture, long countDownInterval, WebController webController) {
        super(millisInFuture, countDownInterval);
        this.webController = webController;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Called once per interval, which the helper sets to 500 ms.
        webController.delegate.updateProgress(0);
    }

    @Override
    public void onFinish() {

    }
}
