package com.rn.device.utils;

import android.os.SystemClock;
import android.util.Log;

/**
 * Start-up timing log: each step is logged with the milliseconds since the first step.
 */
public final class StatTimer {
    private static final String TAG = "StatTimer";
    private static final long START = SystemClock.elapsedRealtime();

    private StatTimer() {
    }

    public static void reportTiming(String step, String tag) {
        Log.i(TAG, tag + " " + step + " +" + (SystemClock.elapsedRealtime() - START) + "ms");
    }

    public static void reportEvent(String event, boolean value) {
        Log.i(TAG, event + " " + value);
    }
}
