/*
 * Failure half of the global config request: requestGlobalConfig pairs it with
 * GlobalConfigResponseListener around the same callback, and it hands Volley's error message to
 * onFail.
 */
package com.xm.ark.adcore.ad.controller;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.ICommonRequestListener;

public final class GlobalConfigErrorListener implements Response.ErrorListener {
    public final ICommonRequestListener callback;

    public GlobalConfigErrorListener(ICommonRequestListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // The message may be null when the error carries none.
        callback.onFail(volleyError.getMessage());
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
