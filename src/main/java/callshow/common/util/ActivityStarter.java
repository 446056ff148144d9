package callshow.common.util;

import android.content.Context;
import android.content.Intent;

/**
 * Starts a screen from a service or receiver.
 */
public final class ActivityStarter {
    private ActivityStarter() {
    }

    public static void start(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
