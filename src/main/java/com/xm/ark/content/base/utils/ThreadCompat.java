/*
 * Thin static facade over ThreadUtils: run posts to the global worker thread, runInUi to the UI
 * thread, and the overloads taking millis delay execution by that many milliseconds.
 */
package com.xm.ark.content.base.utils;

import com.xm.ark.base.utils.thread.ThreadUtils;

public final class ThreadCompat {


    public static void run(Runnable runnable) {
        ThreadUtils.runInGlobalWorkThread(runnable);
    }

    public static void runInUi(Runnable runnable) {
        ThreadUtils.runInUIThread(runnable);
    }

    public static void run(Runnable runnable , long millis) {
        ThreadUtils.runInGlobalWorkThreadDelay(runnable, millis);
    }

    public static void runInUi(Runnable runnable , long millis) {
        ThreadUtils.runInUIThreadDelayed(runnable, millis);
    }
}
