/*
 * Relays a Volley failure of the single coin-config request to the caller. onErrorResponse hands
 * the VolleyError and the stored caller listener to CoinProvider.dispatchError, which posts the
 * error callback onto the UI thread instead of invoking it directly.
 */
package com.xm.ark.support.functions.coin;

import android.os.Build;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.services.function.common.CallBackErrorListener;

class CoinConfigErrorListener implements Response.ErrorListener {
    final CoinProvider provider;
    final CallBackErrorListener errorListener;

    CoinConfigErrorListener(CoinProvider coinProvider, CallBackErrorListener callBackErrorListener) {
        this.provider = coinProvider;
        this.errorListener = callBackErrorListener;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        provider.dispatchError(volleyError, this.errorListener);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
