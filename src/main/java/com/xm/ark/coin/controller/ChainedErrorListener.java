/*
 * Volley error listener that passes a failure on to a wrapped error listener, but only when a
 * success listener was also supplied; otherwise the error is silently dropped.
 */
package com.xm.ark.coin.controller;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecoder;

public final class ChainedErrorListener implements Response.ErrorListener {

    public final Response.Listener successListener;
    public final Response.ErrorListener errorListener;

    public ChainedErrorListener(Response.Listener successListener, Response.ErrorListener errorListener) {
        this.successListener = successListener;
        this.errorListener = errorListener;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

        /**
         * 如果没有设置处理成果response的listener，那么就不会
         * 用到自定义的 error listener
         */
        if (successListener != null) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            volleyError.getMessage();
            // errorListener is called without its own null check, so any caller that passes a
            // success listener must also pass a non-null error listener.
            errorListener.onErrorResponse(volleyError);
        }
    }
}
