package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

/**
 * The statistics cache's worker thread and its log.
 */
public final class AdStatLogUtil {
    private static final String TAG = "AdStatLog";

    private AdStatLogUtil() {
    }

    public static Handler createHandler(String name, Handler.Callback callback) {
        HandlerThread thread = new HandlerThread(name.isEmpty() ? TAG : name);
        thread.start();
        return new Handler(thread.getLooper(), callback);
    }

    public static void log() {
        Log.d(TAG, "statistics cache step done");
    }
}
