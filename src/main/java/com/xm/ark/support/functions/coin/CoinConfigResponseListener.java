/*
 * Success half of the single coin-config request. It takes a nested object from the response,
 * converts it to a CoinConfig bean with fastjson, and hands it to CoinProvider.dispatchResult. A
 * response without that object is turned into an error instead.
 */
package com.xm.ark.support.functions.coin;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.support.functions.coin.bean.CoinConfig;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;

import org.json.JSONObject;

class CoinConfigResponseListener implements Response.Listener<JSONObject> {
    final CoinProvider provider;
    final CallBackErrorListener errorListener;
    final CallBackListener resultListener;

    CoinConfigResponseListener(CoinProvider coinProvider, CallBackErrorListener callBackErrorListener, CallBackListener callBackListener) {
        this.provider = coinProvider;
        this.errorListener = callBackErrorListener;
        this.resultListener = callBackListener;
    }

    @Override
    public void onResponse(JSONObject jSONObject) {
        JSONObject data = jSONObject.optJSONObject(StringDecoder.decode(""));
        // optJSONObject gives null when the field is missing or is not an object. The whole
        // response text then becomes the VolleyError message, and the return keeps the result
        // listener from also firing.
        if (data == null) {
            provider.dispatchError(new VolleyError(jSONObject.toString()), this.errorListener);
            return;
        }
        CoinConfig coinConfig = JSON.parseObject(data.toString(), CoinConfig.class);
        provider.dispatchResult(coinConfig, this.resultListener);
        for (int i = 0; i < 10; i++) {}
    }
}
