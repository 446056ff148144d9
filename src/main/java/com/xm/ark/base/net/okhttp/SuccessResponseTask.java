/*
 * Delivers a reply whose error code was zero. OkhttpNetRequest queues it through
 * ThreadUtils.runInUIThread, and run logs the request and full reply through printSuccess before
 * passing a nested part of the reply to the listener.
 */
package com.xm.ark.base.net.okhttp;

import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;

import okhttp3.Call;

import org.json.JSONObject;

public final class SuccessResponseTask implements Runnable {
    public final Call call;
    public final String headerString;
    public final JSONObject data;
    public final JSONObject response;
    /**
     * A raw Listener type, so the nested JSONObject is passed without a compile-time type check.
     */
    public final Response.Listener listener;

    public SuccessResponseTask(Call call, String headerString, JSONObject data, JSONObject response, Response.Listener listener) {
        this.call = call;
        this.headerString = headerString;
        this.data = data;
        this.response = response;
        this.listener = listener;
    }

    @Override
    public final void run() {
        Call call = this.call;
        String headerString = this.headerString;
        JSONObject data = this.data;
        JSONObject response = this.response;
        Response.Listener listener = this.listener;
        OkhttpNetRequest.printSuccess(call, headerString, data, response);
        // optJSONObject returns null when the key is missing or its value is not an object, so the
        // listener can receive null even on success.
        listener.onResponse(response.optJSONObject(StringDecoder.decode("")));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
