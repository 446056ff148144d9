package com.xm.ark.base.utils;

/**
 * The wall clock the SDK stamps its records with.
 */
public final class TimeCompat {

    /** Server time less local time, from the last login answer. */
    private static long serverOffset;

    private TimeCompat() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis() + serverOffset;
    }

    /** Sets the clock to the server's time (0: unknown, the local clock stays). */
    public static void updateCurrentTime(long serverTime) {
        if (serverTime > 0) {
            serverOffset = serverTime - System.currentTimeMillis();
        }
    }
}
