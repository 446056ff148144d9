package unnamed;

import android.util.Log;

/**
 * The statistics batches' error log.
 */
final class Logger {

    private Logger() {
    }

    static void logError() {
        Log.e("StatBatch", "a statistics batch could not be built");
    }
}
