package com.obraren.tool.utils;

import android.content.pm.ApplicationInfo;

import com.blankj.utilcode.util.Utils;

import unnamed.ConfigFileReader;

/**
 * Build and environment flags: a debuggable build is the debug environment, and the debug
 * override file ({@link ConfigFileReader}) is available when it is present.
 */
public final class NetworkUtils2 {

    private NetworkUtils2() {
    }

    public static boolean isDebugBuild() {
        return (Utils.getApp().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebug() {
        return isDebugBuild();
    }

    public static boolean isAvailable() {
        return ConfigFileReader.isPresent();
    }
}
