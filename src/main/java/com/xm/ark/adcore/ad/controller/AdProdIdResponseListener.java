/*
 * Turns a Volley JSON response into a list of AdProdID2PosAdIDBean for a caller's
 * ICommonRequestListener, and reports failure when the expected array is absent.
 */
package com.xm.ark.adcore.ad.controller;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.xm.ark.base.net.ICommonRequestListener;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdProdIdResponseListener implements Response.Listener<JSONObject> {
    public final ICommonRequestListener callback;

    public AdProdIdResponseListener(ICommonRequestListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(JSONObject jsonObject) {
        // optJSONArray returns null both when the key is missing and when its value is not an
        // array, so either case takes the onFail branch below.
        JSONArray data = jsonObject.optJSONArray(StringDecoder.decode(""));
        if (data == null) {
            callback.onFail(null);
        } else {
            callback.onSuccess(JSON.parseArray(data.toString(), AdProdID2PosAdIDBean.class));
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
