/*
 * Error listener that swallows request failures. It reads the error message but neither logs nor
 * rethrows it, so callers such as postPrejudgeResult get no failure signal.
 */
package com.xm.ark.deviceActivate.controller;

import android.os.Build;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecoder;

public final class IgnoringErrorListener implements Response.ErrorListener {

    /**
     * Holds no state, so one shared instance serves every request. The private constructor keeps
     * it the only one.
     */
    public static final IgnoringErrorListener INSTANCE = new IgnoringErrorListener();

    @Override
    public void onErrorResponse(VolleyError error) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        error.getMessage();
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    private IgnoringErrorListener() {
    }

}
