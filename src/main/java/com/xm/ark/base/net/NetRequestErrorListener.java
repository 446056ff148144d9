/*
 * Passes a Volley failure for a NetRequest on to that request's own error listener. Before that it
 * builds strings from the request data and the error message and discards the results. Unlike the
 * GET and security listeners, these steps run whether or not logging is enabled.
 */
package com.xm.ark.base.net;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecoder;

import java.util.Objects;

import org.json.JSONObject;

public final class NetRequestErrorListener implements Response.ErrorListener {

    public final NetRequest request;
    public final String tag;

    public NetRequestErrorListener(NetRequest request, String tag) {
        this.request = request;
        this.tag = tag;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        NetRequest netRequest = this.request;
        // A null request makes this throw NullPointerException before anything is forwarded.
        Objects.requireNonNull(netRequest);
        // Decoded values are not used; only the calls are made.
        StringDecoder.decrypt("");
        StringDecoder.decrypt("");
        StringDecoder.decrypt("");
        StringDecoder.decrypt("");
        StringDecoder.decrypt("");
        JSONObject mRequestData = netRequest.mRequestData;
        if (mRequestData != null) {
            mRequestData.toString();
        }
        StringDecoder.decrypt("");
        StringDecoder.decrypt("");
        if (error != null) {
            error.getMessage();
        }
        StringDecoder.decrypt("");
        // When the request has no mErrorListener, the error is dropped here.
        Response.ErrorListener mErrorListener = netRequest.mErrorListener;
        if (mErrorListener != null) {
            mErrorListener.onErrorResponse(error);
        }
        // Never true at runtime.
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
