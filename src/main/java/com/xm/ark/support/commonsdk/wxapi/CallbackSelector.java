package com.xm.ark.support.commonsdk.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks who gets a WeChat result: the SDK's login callbacks (from 1) or the web pages' callbacks and the web
 * application's proxy (any other from). A login result goes to each waiting callback once.
 */
class CallbackSelector {
    private final List<IWxCallback> webCallbacks;
    private final List<IWxCallback> loginCallbacks;
    private final IWxCallback webApplicationCallback;

    CallbackSelector(List<IWxCallback> webCallbacks, List<IWxCallback> loginCallbacks, IWxCallback webApplicationCallback) {
        this.webCallbacks = webCallbacks;
        this.loginCallbacks = loginCallbacks;
        this.webApplicationCallback = webApplicationCallback;
    }

    IWxCallback select(int from) {
        List<IWxCallback> targets = from == 1 ? loginCallbacks : webCallbacks;
        return new IWxCallback() {
            @Override
            public void onResp(BaseResp baseResp) {
                for (IWxCallback callback : new ArrayList<>(targets)) {
                    callback.onResp(baseResp);
                }
                if (from != 1) {
                    webApplicationCallback.onResp(baseResp);
                }
            }

            @Override
            public void onWxLoginAuthorizeResult(WxLoginResult result) {
                List<IWxCallback> waiting = new ArrayList<>(targets);
                targets.clear();
                for (IWxCallback callback : waiting) {
                    callback.onWxLoginAuthorizeResult(result);
                }
                if (from != 1) {
                    webApplicationCallback.onWxLoginAuthorizeResult(result);
                }
            }

            @Override
            public void loginCallback(WxUserLoginResult result) {
            }
        };
    }
}
