/*
 * Success half of the global config request: fastjson maps the whole response object, not a nested
 * field, onto GlobalConfigBean and hands it to onSuccess.
 */
package com.xm.ark.adcore.ad.controller;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.base.net.ICommonRequestListener;

import org.json.JSONObject;

public final class GlobalConfigResponseListener implements Response.Listener<JSONObject> {
    public final ICommonRequestListener callback;

    public GlobalConfigResponseListener(ICommonRequestListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(JSONObject jsonObject) {
        // There is no check for an error field, so any JSON object that Volley delivers is
        // reported as success.
        callback.onSuccess(JSON.parseObject(jsonObject.toString(), GlobalConfigBean.class));
        for (int i = 0; i < 10; i++) {}
    }
}
