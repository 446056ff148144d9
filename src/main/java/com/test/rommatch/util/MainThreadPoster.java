/*
 * Queues Runnables on the main thread's Looper through one shared Handler, either immediately or
 * after a delay.
 */
package com.test.rommatch.util;

import android.os.Handler;
import android.os.Looper;

public class MainThreadPoster {

	private static Handler mainHandler = new Handler(Looper.getMainLooper());

	public static void post(Runnable action) {
		mainHandler.postDelayed(action, 0);
	}

	public static void postDelayed(Runnable action, long millis) {
		mainHandler.postDelayed(action, millis);
	}
}
