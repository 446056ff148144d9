package com.xm.ark.support.functions.coin;

import android.os.Build;

import com.android.volley.Response;
import com.xm.ark.base.beans.wx.WxUserLoginResult;

/**
 * Volley success listener that runs the stored action on every login success response, without
 * reading the result's contents.
 */
public final class LoginResultListener implements Response.Listener {
    public final Runnable successAction;

    @Override
    public final void onResponse(Object obj) {
        Runnable runnable = this.successAction;
        // The cast throws ClassCastException for a response that is not a WxUserLoginResult, and
        // the action then does not run. A null action fails with NullPointerException.
        WxUserLoginResult wxUserLoginResult = (WxUserLoginResult) obj;
        runnable.run();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public LoginResultListener(Runnable runnable) {
        this.successAction = runnable;
    }
}
