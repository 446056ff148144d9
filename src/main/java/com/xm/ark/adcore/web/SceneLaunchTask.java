package com.xm.ark.adcore.web;

import com.xm.ark.adcore.core.AdSdkManager;

import org.json.JSONObject;

/** Opens the SDK page that a web page's launch action names. */
class SceneLaunchTask implements Runnable {
    private final SceneSdkBaseWebInterface webInterface;
    private final JSONObject action;

    SceneLaunchTask(SceneSdkBaseWebInterface webInterface, JSONObject action) {
        this.webInterface = webInterface;
        this.action = action;
    }

    @Override
    public void run() {
        if (webInterface.mContext != null) {
            AdSdkManager.openLaunchUrl(webInterface.mContext, action.toString());
        }
    }
}
