/*
 * Passes a link to one shared WebViewManager, used as an ActionHandler, and returns whether it
 * handled the link.
 */
package com.xm.ark.adcore.core.launch;

import android.content.Context;

import com.obraren.tool.web.WebViewManager;

import unnamed.ActionHandler;

class HandleDoLaunch2 {

    /**
     * Created once when the class loads and shared by every launch call.
     */
    private static ActionHandler sLaunchHandle = new WebViewManager();

    public static boolean launch(Context context, String link) {
        boolean launch = sLaunchHandle.handle(context, link);
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return launch;
    }
}
