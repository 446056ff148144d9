package com.xm.ark.base.beans.wx;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Results of a WeChat login: the SDK's answer, the authorisation and the user that the server logged in.
 */
public interface IWxCallback {
    default void onResp(BaseResp baseResp) {
    }

    void onWxLoginAuthorizeResult(WxLoginResult result);

    void loginCallback(WxUserLoginResult result);
}
