/*
 * Carries one pending withdrawal through a WeChat login. CoinProvider.withdrawApplyWithdrawId
 * creates it with the channel id, google id and caller listeners when the user has no WeChat
 * binding. The login's authorize result then decides whether CoinProvider.applyWithdraw is sent or
 * the caller gets an error. All delivery of results and errors goes through the provider's
 * UI-thread dispatch methods.
 */
package com.xm.ark.support.functions.coin;

import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecoder;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;

class WithdrawWxLoginCallback implements IWxCallback {
    final CoinProvider provider;
    final String chId;
    final String googleId;
    final CallBackListener resultListener;
    final CallBackErrorListener errorListener;

    WithdrawWxLoginCallback(CoinProvider coinProvider, String chId, String googleId, CallBackListener callBackListener, CallBackErrorListener callBackErrorListener) {
        this.provider = coinProvider;
        this.chId = chId;
        this.googleId = googleId;
        this.resultListener = callBackListener;
        this.errorListener = callBackErrorListener;
    }

    @Override
    public void onWxLoginAuthorizeResult(WxLoginResult wxLoginResult) {
        // Only a non-null result with result code 0 counts as success. Any other code, or a null
        // result, fails the request with a VolleyError built from a decoded message.
        if (wxLoginResult != null && wxLoginResult.getResultCode() == 0) {
            provider.applyWithdraw(this.chId, this.googleId, this.resultListener, this.errorListener);
        } else {
            provider.dispatchError(new VolleyError(StringDecoder.decode("")), this.errorListener);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public void loginCallback(WxUserLoginResult wxUserLoginResult) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
