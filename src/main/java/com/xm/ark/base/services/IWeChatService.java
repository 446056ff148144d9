package com.xm.ark.base.services;

import android.content.Context;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xm.ark.base.beans.wx.IWXPayCallBack;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.services.base.IModuleService;

public interface IWeChatService extends IModuleService {
    void callWxLoginAuthorize(Context context, int from, IWxCallback callback);

    void notifyOnResp(int from, BaseResp baseResp);

    void notifyResult(int from, WxLoginResult result);

    void pay(Context context, String payDataJson, IWXPayCallBack payCallBack);

    void setWebWxLoginCallback(IWxCallback callback);
}
