/*
 * Volley success listener that converts the JSON reply into a WxUserLoginResult with fastjson,
 * going through the reply's string form, and hands the result to a wrapped raw listener. When that
 * listener is null, the reply is dropped.
 */
package com.xm.ark.coin.controller;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.base.beans.wx.WxUserLoginResult;

import org.json.JSONObject;

public final class WxLoginResponseListener implements Response.Listener<JSONObject>{

    public final Response.Listener listener;

    public WxLoginResponseListener(Response.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        if (listener != null) {
            listener.onResponse(JSON.parseObject(jsonObject.toString(), WxUserLoginResult.class));
        }
    }

}
