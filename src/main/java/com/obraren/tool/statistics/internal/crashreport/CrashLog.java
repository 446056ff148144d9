package com.obraren.tool.statistics.internal.crashreport;

import android.util.Log;

/**
 * The crash handler's log.
 */
final class CrashLog {

    private CrashLog() {
    }

    static void debug(String tag, String message, Object owner) {
        Log.d(tag, owner + ": " + message);
    }

    static void info(String tag, String message) {
        Log.i(tag, message);
    }

    static void warn(String tag, String message, Object owner) {
        Log.w(tag, owner + ": " + message);
    }

    static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
