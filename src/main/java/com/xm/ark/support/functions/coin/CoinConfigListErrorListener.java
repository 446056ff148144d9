/*
 * Error half of the coin-config-list request made by CoinProvider.getCoinConfigList. Any Volley
 * failure goes unchanged, with the caller's error listener, to CoinProvider.dispatchError, so the
 * caller is notified on the UI thread rather than here.
 */
package com.xm.ark.support.functions.coin;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.services.function.common.CallBackErrorListener;

class CoinConfigListErrorListener implements Response.ErrorListener {
    final CoinProvider provider;
    final CallBackErrorListener errorListener;

    CoinConfigListErrorListener(CoinProvider coinProvider, CallBackErrorListener callBackErrorListener) {
        this.provider = coinProvider;
        this.errorListener = callBackErrorListener;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        provider.dispatchError(volleyError, this.errorListener);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
