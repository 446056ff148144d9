/*
 * Forwards login responses and authorization results to one replaceable IWxCallback. This lets
 * WeChatService keep a fixed proxy instance inside its selector while the actual web receiver
 * changes. When no target is set, calls are dropped silently.
 */
package com.xm.ark.support.commonsdk.wxapi;

import android.os.Build;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;

class WebApplicationCallbackProxy implements IWxCallback {

    /**
     * Null until setIWxCallback is called, and it can be reset to null later.
     */
    private IWxCallback targetCallback;

    @Override
    public void onResp(BaseResp baseResp) {
        if (targetCallback != null) {
            targetCallback.onResp(baseResp);
        }
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public void onWxLoginAuthorizeResult(WxLoginResult wxLoginResult) {
        if (targetCallback != null) {
            targetCallback.onWxLoginAuthorizeResult(wxLoginResult);
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setIWxCallback(IWxCallback IWxCallback) {
        targetCallback = IWxCallback;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void loginCallback(WxUserLoginResult result) {
        for (int i = 0; i < 10; i++) {}
    }
}
