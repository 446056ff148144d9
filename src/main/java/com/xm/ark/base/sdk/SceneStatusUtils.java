package com.xm.ark.base.sdk;

import android.content.Context;

import com.xm.ark.base.net.NetSeverUtils;

/** The SDK's common status for its web pages: the device and app header that its server gets. */
public final class SceneStatusUtils {
    private SceneStatusUtils() {
    }

    public static String getCommonStatusJson(Context context) {
        return NetSeverUtils.getPheadJson(context).toString();
    }
}
