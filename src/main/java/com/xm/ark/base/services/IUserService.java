package com.xm.ark.base.services;

import com.android.volley.Response;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.base.IModuleService;

import org.json.JSONObject;

/**
 * The SDK's user module.
 */
public interface IUserService extends IModuleService {
    WxUserLoginResult getWxUserInfo();

    boolean hasBindWxInfo();

    boolean hasBindAliInfo();

    void loginByAdHead(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener);

    void saveAliInfoToAccount(String aliUserId);

    void saveUserSecondAttributionTime(long time);

    void getUserInfoFromNet(Response.Listener<Object> listener);

    long getUserAttributionTime();

    void bindUuidFormAid(String aid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);
}
