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

    /** Whether the two times fall on the same day on this device's calendar. */
    public static boolean isSameDay(long time1, long time2) {
        java.util.Calendar a = java.util.Calendar.getInstance();
        a.setTimeInMillis(time1);
        java.util.Calendar b = java.util.Calendar.getInstance();
        b.setTimeInMillis(time2);
        return a.get(java.util.Calendar.YEAR) == b.get(java.util.Calendar.YEAR)
                && a.get(java.util.Calendar.DAY_OF_YEAR) == b.get(java.util.Calendar.DAY_OF_YEAR);
    }
}
