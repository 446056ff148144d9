package com.xm.ark.standard;

/**
 * The SDK's standard-check status, set by the start once the device is activated.
 */
public final class StandardManager {
    private static int status;

    private StandardManager() {
    }

    public static void setStatus(int value) {
        status = value;
    }

    /** The status as text, as the debug page shows it. */
    public static String getDefaultValue() {
        return String.valueOf(status);
    }

    /** The status once: a dialog shows it, then it is 0 again. */
    static int takeStatus() {
        int value = status;
        status = 0;
        return value;
    }
}
