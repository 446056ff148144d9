package unnamed;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/** Whether the app may post notifications. */
public final class NotificationHelper {
    /** The Android version from which the app's notification settings page has its own action (8.0). */
    public static final int FLAG = android.os.Build.VERSION_CODES.O;

    private NotificationHelper() {
    }

    public static boolean areEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
