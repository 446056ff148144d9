package unnamed;

import android.util.Log;

/**
 * Logs an event of the statistics cache with its (encoded) tag and texts, as they are given.
 */
public final class TextHelper {

    private TextHelper() {
    }

    public static void logEvent(String tag, String message, String detail) {
        Log.d("TextHelper", tag + " " + message + " " + detail);
    }
}
