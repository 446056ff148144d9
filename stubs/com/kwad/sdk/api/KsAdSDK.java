/*
 * Stand-in for the Kuaishou ad SDK's entry (not served): an ad service, not rebuilt. It makes no network
 * call; init keeps the config, and the personal-recommend switch is kept. Its load manager is there once it is
 * started.
 */
package com.kwad.sdk.api;

import android.content.Context;

public final class KsAdSDK {
    private static SdkConfig config;
    private static boolean personalRecommend = true;
    private static KsLoadManager loadManager;

    private KsAdSDK() {
    }

    public static boolean init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
        loadManager = new KsLoadManager();
        return true;
    }

    public static void setPersonalRecommend(boolean enabled) {
        personalRecommend = enabled;
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}
