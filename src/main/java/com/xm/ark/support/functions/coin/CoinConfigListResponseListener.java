/*
 * Success half of the coin-config-list request. It takes one string field out of the response
 * JSON, parses that text with fastjson as an array of CoinConfig beans, and passes the list to
 * CoinProvider.dispatchResult for delivery on the UI thread.
 */
package com.xm.ark.support.functions.coin;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.support.functions.coin.bean.CoinConfig;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;

import java.util.List;

import org.json.JSONObject;

class CoinConfigListResponseListener implements Response.Listener<JSONObject> {
    final CoinProvider provider;
    final CallBackErrorListener errorListener;
    final CallBackListener resultListener;

    CoinConfigListResponseListener(CoinProvider coinProvider, CallBackErrorListener callBackErrorListener, CallBackListener callBackListener) {
        this.provider = coinProvider;
        this.errorListener = callBackErrorListener;
        this.resultListener = callBackListener;
    }

    @Override
    public void onResponse(JSONObject jSONObject) {
        // optString yields an empty string when the field is absent, and the parsed list is
        // forwarded with no check for null or emptiness.
        List<CoinConfig> coinConfigs = JSON.parseArray(jSONObject.optString(StringDecoder.decode("")), CoinConfig.class);
        provider.dispatchResult(coinConfigs, this.resultListener);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
