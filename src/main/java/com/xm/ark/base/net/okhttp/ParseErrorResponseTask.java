/*
 * Delivers a failure caught while reading or decoding a reply in OkhttpNetRequest's onResponse.
 * The caller passes both the caught exception and a ParseError that already wraps it with the same
 * stack trace. run logs the raw exception through printError and then gives the listener the
 * ParseError.
 */
package com.xm.ark.base.net.okhttp;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import okhttp3.Call;

import org.json.JSONObject;

public final class ParseErrorResponseTask implements Runnable {
    public final Call call;
    public final String headerString;
    public final JSONObject data;
    public final Exception exception;
    public final Response.ErrorListener errorListener;
    /**
     * The caller builds this with exception as its cause, so the listener can reach the original
     * failure through it.
     */
    public final VolleyError volleyError;

    public ParseErrorResponseTask(Call call, String headerString, JSONObject data, Exception exception, Response.ErrorListener errorListener, VolleyError volleyError) {
        this.call = call;
        this.headerString = headerString;
        this.data = data;
        this.exception = exception;
        this.errorListener = errorListener;
        this.volleyError = volleyError;
    }

    @Override
    public final void run() {
        Call call = this.call;
        String headerString = this.headerString;
        JSONObject data = this.data;
        Exception exception = this.exception;
        Response.ErrorListener errorListener = this.errorListener;
        VolleyError volleyError = this.volleyError;
        OkhttpNetRequest.printError(call, headerString, data, exception);
        errorListener.onErrorResponse(volleyError);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
