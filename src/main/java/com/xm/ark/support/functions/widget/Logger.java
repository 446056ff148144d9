/*
 * Package-level logging helpers taking a tag and a message; the AdSdkManager debug check has an
 * empty body, so neither method writes tag or msg anywhere.
 */
package com.xm.ark.support.functions.widget;

import android.os.Build;

import com.xm.ark.adcore.core.AdSdkManager;

class Logger {

    static void logInfo(String tag, String msg) {
        if (AdSdkManager.isDebug()) {
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    static void logError(String tag, String msg) {
        if (AdSdkManager.isDebug()) {
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
