/*
 * Reports a transport failure from OkHttp's onFailure. OkhttpNetRequest queues it with
 * ThreadUtils.runInUIThread only when an error listener exists, and run logs the request through
 * printError before notifying that listener.
 */
package com.xm.ark.base.net.okhttp;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONObject;

public final class FailureResponseTask implements Runnable {
    public final Call call;
    public final String headerString;
    public final JSONObject data;
    public final IOException exception;
    public final Response.ErrorListener errorListener;

    public FailureResponseTask(Call call, String headerString, JSONObject data, IOException exception, Response.ErrorListener errorListener) {
        this.call = call;
        this.headerString = headerString;
        this.data = data;
        this.exception = exception;
        this.errorListener = errorListener;
    }

    @Override
    public final void run() {
        Call call = this.call;
        String headerString = this.headerString;
        JSONObject data = this.data;
        IOException exception = this.exception;
        Response.ErrorListener errorListener = this.errorListener;
        OkhttpNetRequest.printError(call, headerString, data, exception);
        // The listener gets a VolleyError built from the message text alone, without the
        // IOException as its cause, so exception must be non-null here.
        errorListener.onErrorResponse(new VolleyError(exception.getMessage()));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
