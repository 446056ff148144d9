/*
 * Volley success listener for a JSON response that keeps an int code and a message given at
 * construction. On a response it only passes four fixed string arguments to
 * ErrorFormatter.logEvent, and it does not read the received JSONObject or its own fields.
 */
package com.xm.ark.deviceActivate.controller;

import android.os.Build;

import com.android.volley.Response;

import org.json.JSONObject;

import unnamed.ErrorFormatter;

public final class ActivateResponseListener implements Response.Listener<JSONObject> {

    public final int code;

    public final String message;

    @Override
    public final void onResponse(JSONObject paramObj) {
        ErrorFormatter.logEvent("VV9DVVNWVkVdXW1vd3h3YHF8ZA==", "Tl1UU9mEqQ==", "wo68QFdURlPWiqg=", "wo6837ai1KKR3pOh1oiM06Ot0oWW2p2x16Ke3rum3Lyt");
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public ActivateResponseListener(int paramint, String paramString) {
        this.code = paramint;
        this.message = paramString;
    }
}
