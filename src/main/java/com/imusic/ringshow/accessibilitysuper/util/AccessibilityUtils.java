package com.imusic.ringshow.accessibilitysuper.util;

import android.content.Context;
import android.provider.Settings;

/** Whether one of this app's accessibility services is switched on. */
public class AccessibilityUtils {
    public static boolean isAccessibilityEnabled(Context context) {
        String services = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        return services != null && services.contains(context.getPackageName() + "/");
    }
}
