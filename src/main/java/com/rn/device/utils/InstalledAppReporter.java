package com.rn.device.utils;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.util.Log;

import java.util.List;

/**
 * Reads the list of packages installed on the device.
 */
public final class InstalledAppReporter {
    private InstalledAppReporter() {
    }

    public static void fetchPackageLists(Activity activity) {
        List<PackageInfo> packages = activity.getPackageManager().getInstalledPackages(0);
        Log.i("InstalledAppReporter", packages.size() + " packages installed");
    }
}
