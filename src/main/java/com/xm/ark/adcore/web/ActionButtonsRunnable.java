/*
 * Passes a JSON description of action buttons from a web interface to that interface's web view
 * container when run. The parameters are turned into a string only when getContainer returns a
 * container. With no container, the update is skipped.
 */
package com.xm.ark.adcore.web;

import android.os.Build;

import com.xm.ark.base.common.IBaseWebViewContainer;

import org.json.JSONObject;

public final class ActionButtonsRunnable implements Runnable {
    public final SceneSdkBaseWebInterface webInterface;
    public final JSONObject params;

    public ActionButtonsRunnable(SceneSdkBaseWebInterface webInterface, JSONObject params) {
        this.webInterface = webInterface;
        this.params = params;
    }

    @Override
    public final void run() {
        SceneSdkBaseWebInterface sceneSdkBaseWebInterface = this.webInterface;
        JSONObject jSONObject = this.params;
        IBaseWebViewContainer container = sceneSdkBaseWebInterface.getContainer();
        if (container != null) {
            container.setActionButtons(jSONObject.toString());
        }

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }
}
