/*
 * Stand-in for the CSJ ad SDK's entry (not served): an ad service, not rebuilt. It makes no network call;
 * init keeps the config and answers success when an app id is given, and a config update keeps its data.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static TTAdConfig config;
    private static String configData;

    public interface InitCallback {
        void success();

        void fail(int code, String message);
    }

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig, InitCallback callback) {
        if (adConfig.appId == null || adConfig.appId.isEmpty()) {
            callback.fail(4000, "no app id");
            return;
        }
        config = adConfig;
        callback.success();
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }

    public static void updateAdConfig(TTAdConfig adConfig) {
        configData = adConfig.data;
    }
}
