/*
 * Counts the device's system-available features once and caches the number statically.
 */
package com.test.rommatch.util;

import android.content.Context;

public class SystemFeatureCounter {
    private static int cachedFeatureCount = 0;

    public static int getFeatureCount(Context context) {
        // Zero marks "not computed", so a null context returns 0 and a later call retries.
        if (cachedFeatureCount == 0 && context != null) {
            cachedFeatureCount = context.getPackageManager().getSystemAvailableFeatures().length;
        }
        return cachedFeatureCount;
    }
}
