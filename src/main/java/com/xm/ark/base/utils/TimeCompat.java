package com.xm.ark.base.utils;

/**
 * The wall clock the SDK stamps its records with.
 */
public final class TimeCompat {

    private TimeCompat() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
