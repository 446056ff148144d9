/*
 * Starts a five-second countdown as soon as the factory builds an instance, ticking every 500 ms
 * and passing the web controller to the timer.
 */
package com.xm.ark.adcore.utils.common;

import android.os.CountDownTimer;

import com.xm.ark.adcore.web.WebController;

import java.util.concurrent.TimeUnit;

public class CountDownTimerHelper {

    /**
     * Total countdown length: 5 seconds, which is 5000 ms.
     */
    private static final long timeoutMillis = TimeUnit.SECONDS.toMillis(5);
    private CountDownTimer timer;

    public static CountDownTimerHelper create(WebController webController) {
        return new CountDownTimerHelper(webController);
    }

    private CountDownTimerHelper(WebController webController) {

        timer = new TimeoutCountDownTimer(this, timeoutMillis, 500L, webController);
        timer.start();
    }
}
