package com.xm.ark.base.utils.log;

/**
 * The SDK's log switch.
 */
public final class LogUtils {
    private static boolean logEnable;

    private LogUtils() {
    }

    public static boolean isLogEnable() {
        return logEnable;
    }

    public static void setDebug(boolean enable) {
        logEnable = enable;
    }
}
