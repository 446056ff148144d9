package com.xm.ark.base;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * The SDK's hold on the application context.
 */
public class BaseApplicationProxy {

    public static Context getContext() {
        return Utils.getApp();
    }
}
