/*
 * Handles a Volley failure for a GET request. When logging is enabled it builds strings from the
 * request data, formats values and reads the error message, and it discards every result. It then
 * passes the same VolleyError, unchanged, to the request's own error listener.
 */
package com.xm.ark.base.net;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.Objects;

import org.json.JSONObject;

import unnamed.ErrorFormatter;

public final class GetNetErrorListener implements Response.ErrorListener {

    public final GETNetRequest request;
    public final String tag;

    public GetNetErrorListener(GETNetRequest request, String tag) {
        this.request = request;
        this.tag = tag;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        AbstractNetRequest netRequest = this.request;
        // Fails fast with NullPointerException if built with a null request, before any logging or
        // forwarding.
        Objects.requireNonNull(netRequest);
        if (LogUtils.isLogEnable()) {
            // Decoded values are not used; only the calls are made.
            StringDecoder.decrypt("");
            StringDecoder.decrypt("");
            StringDecoder.decrypt("");
            StringDecoder.decrypt("");
            StringDecoder.decrypt("");
            StringDecoder.decrypt("");
            StringDecoder.decrypt("");
            StringDecoder.decrypt("");
            StringDecoder.decrypt("");
            StringDecoder.decrypt("");
            // The null check keeps a request whose mRequestData is null from throwing here; the
            // toString step is then skipped.
            JSONObject mRequestData = netRequest.mRequestData;
            if (mRequestData != null) {
                mRequestData.toString();
            }
            ErrorFormatter.format("", "",
                    "", "");
            if (error != null) {
                error.getMessage();
            }
            StringDecoder.decrypt("");
            StringDecoder.decrypt("");
        }
        // Forwarding is optional: with no mErrorListener set on the request, the failure goes no
        // further.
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
