package com.xm.ark.base.utils.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * Runs the SDK's tasks on the main thread or on one shared work thread.
 */
public final class ThreadUtils {
    private static final Handler UI = new Handler(Looper.getMainLooper());
    private static Handler work;

    private ThreadUtils() {
    }

    private static synchronized Handler work() {
        if (work == null) {
            HandlerThread thread = new HandlerThread("sdk-global-work");
            thread.start();
            work = new Handler(thread.getLooper());
        }
        return work;
    }

    public static void runInUIThread(Runnable task) {
        UI.post(task);
    }

    /** Runs the task on the main thread: at once when called there and not asked to post it, else posted. */
    public static void runInUIThread(Runnable task, boolean post) {
        if (!post && Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            UI.post(task);
        }
    }

    public static void runInUIThreadDelayed(Runnable task, long delayMillis) {
        UI.postDelayed(task, delayMillis);
    }

    public static void removeFromUiThread(Runnable task) {
        UI.removeCallbacks(task);
    }

    public static void runInGlobalWorkThread(Runnable task) {
        work().post(task);
    }

    public static void runInGlobalWorkThreadDelay(Runnable task, long delayMillis) {
        work().postDelayed(task, delayMillis);
    }
}
