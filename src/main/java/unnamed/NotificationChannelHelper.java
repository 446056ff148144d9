/*
 * On Android 8.0 (API 26) and later, and only when the app also targets API 26 or higher, creates
 * a notification channel once per channel id. The channel has high importance (4), public
 * lockscreen visibility (1) and no lights, vibration, badge or sound, and it bypasses Do Not
 * Disturb. Any failure during creation is swallowed.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import org.jetbrains.annotations.NotNull;

public final class NotificationChannelHelper {
    @NotNull
    public static final NotificationChannelHelper INSTANCE = null;

    @NotNull
    public static final String CHANNEL_ID = ByteDecoder.decode(new byte[]{}, new byte[]{});

    public static final void createChannel(Context context, NotificationManager manager) {
        // Both checks are needed because channels exist only from API 26 on, and they apply only
        // to apps targeting that level.
        if (Build.VERSION.SDK_INT >= 26 && context.getApplicationInfo().targetSdkVersion >= 26) {
            try {
                // An existing channel is left untouched, so changes to the settings below do not
                // reach devices where the channel was already created.
                if (manager.getNotificationChannel(CHANNEL_ID) == null) {
                    // The channel id is also used as the channel name that users see.
                    NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_ID, 4);
                    channel.setLockscreenVisibility(1);
                    channel.setDescription(ByteDecoder.decode(new byte[]{}, new byte[]{}));
                    channel.enableLights(false);
                    channel.enableVibration(false);
                    channel.setShowBadge(false);
                    channel.setSound(null, null);
                    channel.setBypassDnd(true);
                    manager.createNotificationChannel(channel);
                }
            } catch (Throwable th) {
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
