/*
 * Adapts a Volley failure to the ICommonRequestListener style by passing only the error's message
 * to NetRequestNotify.error, not the VolleyError object. fetchUserInfo uses it as its failure
 * path.
 */
package com.xm.ark.coin.controller;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetRequestNotify;

public final class NetErrorListener implements Response.ErrorListener {

    public final ICommonRequestListener listener;

    public NetErrorListener(ICommonRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        NetRequestNotify.error(listener, error.getMessage());
    }
}
