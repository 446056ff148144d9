/*
 * Stand-in for the GDT ad SDK's entry (not served): an ad service, not rebuilt. It makes no network call;
 * init keeps the app id.
 */
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {
    private static String appId;

    private GDTAdSdk() {
    }

    public static void init(Context context, String id) {
        appId = id;
    }

    public static GDTAdSdk getGDTAdManger() {
        return new GDTAdSdk();
    }

    /** The buyer id that a server-to-server bid request carries: here made from the app id. */
    public String getBuyerId(java.util.Map<String, Object> params) {
        return "buyer-" + appId;
    }
}
