/*
 * Keeps one integer counter in SharedPreferences, reached through the app context held by
 * RomMatchManager. RomMatchManager must therefore have a context before either method runs.
 */
package com.test.rommatch.util;

import com.quavafen.callshow.StringDecoder;

public class LaunchCounter {
    public static final String prefsName = StringDecoder.decode("");
    private static final String countKey;

    // only countKey is kept, the other decoded values are never used
    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        countKey = StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public static int getCount() {
        // Returns 0 when the key has never been written.
        return RomMatchManager.getInstance().getAppContext().getSharedPreferences(prefsName, 4).getInt(countKey, 0);
    }

    public static void incrementCount() {
        // The new value is the stored count plus one. apply() updates the in-memory preferences at
        // once and writes to disk in the background, so an immediate getCount sees the new value.
        int i = getCount() + 1;
        RomMatchManager.getInstance().getAppContext().getSharedPreferences(prefsName, 4).edit().putInt(countKey, i).apply();
    }
}
