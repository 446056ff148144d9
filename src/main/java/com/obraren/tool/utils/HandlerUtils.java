package com.obraren.tool.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the app's delayed tasks on the main thread, and takes them back.
 */
public final class HandlerUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private HandlerUtils() {
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    public static void removeCallback(Runnable task) {
        MAIN.removeCallbacks(task);
    }
}
