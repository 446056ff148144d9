package com.rn.device.utils;

import android.app.Activity;
import android.util.Log;

/**
 * Reports where the app was installed from (the installing store's package).
 */
public final class ReferrerReporter {
    private ReferrerReporter() {
    }

    public static void reportReferrer(Activity activity) {
        String installer = activity.getPackageManager().getInstallerPackageName(activity.getPackageName());
        Log.i("ReferrerReporter", "installed by " + installer);
    }
}
