package unnamed;

import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * The device fingerprint kept between starts: the last fingerprint, when it was saved, and how long a request
 * waits for a new one.
 */
public final class FingerprintPrefs {
    private static final String FINGERPRINT = "fingerprint";
    private static final String SAVE_TIME = "save_time";
    private static final String TIMEOUT = "timeout";

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("device_fingerprint", 0);
    }

    public static void saveFingerprint(String fingerprint) {
        prefs().edit().putString(FINGERPRINT, fingerprint).putLong(SAVE_TIME, System.currentTimeMillis()).apply();
    }

    public static String getFingerprint() {
        return prefs().getString(FINGERPRINT, null);
    }

    public static long getSaveTime() {
        return prefs().getLong(SAVE_TIME, 0L);
    }

    public static void setTimeoutMillis(long timeout) {
        prefs().edit().putLong(TIMEOUT, timeout).apply();
    }

    public static long getTimeoutMillis() {
        return prefs().getLong(TIMEOUT, 0L);
    }
}
