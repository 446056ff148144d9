/*
 * Carries a server reply with a non-zero error code from the OkHttp callback, through
 * ThreadUtils.runInUIThread, to the error listener. OkhttpNetRequest builds it with the decrypted
 * reply and a QuavafenServerError that already holds that code and message. run logs through
 * printSuccess, so the full reply body is logged, and then gives the listener only the error
 * object.
 */
package com.xm.ark.base.net.okhttp;

import android.os.Build;

import com.android.volley.Response;
import com.xm.ark.base.net.QuavafenServerError;

import okhttp3.Call;

import org.json.JSONObject;

public final class ErrorResponseTask implements Runnable {
    public final Call call;
    public final String headerString;
    public final JSONObject data;
    public final JSONObject response;
    public final Response.ErrorListener errorListener;
    public final QuavafenServerError error;

    public ErrorResponseTask(Call call, String headerString, JSONObject data, JSONObject response, Response.ErrorListener errorListener, QuavafenServerError error) {
        this.call = call;
        this.headerString = headerString;
        this.data = data;
        this.response = response;
        this.errorListener = errorListener;
        this.error = error;
    }

    @Override
    public final void run() {
        Call call = this.call;
        String headerString = this.headerString;
        JSONObject data = this.data;
        JSONObject response = this.response;
        Response.ErrorListener errorListener = this.errorListener;
        QuavafenServerError error = this.error;
        // Logging runs before delivery, so the record exists even if the listener throws.
        OkhttpNetRequest.printSuccess(call, headerString, data, response);
        errorListener.onErrorResponse(error);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
