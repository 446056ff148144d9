package com.xm.ark.adcore.core;

import android.app.Application;

/** What the SDK's add-on modules (the content SDK) check of the ad core before they start. */
public final class AdCoreEnvironment {
    private AdCoreEnvironment() {
    }

    public static boolean isValidApplication(Application application) {
        return application != null;
    }

    /** The ad core has had its full start. */
    public static boolean isCoreReady() {
        return AdSdkManager.isSdkInitialized();
    }

    /** The ad core has at least its lightweight start. */
    public static boolean isCoreCompatible() {
        return AdSdkManager.getApplication() != null;
    }
}
