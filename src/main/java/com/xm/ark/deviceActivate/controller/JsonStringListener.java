/*
 * Adapts a JSONObject response for a listener that expects text, which lets fetchBlackList give
 * its caller String results from a JSON request.
 */
package com.xm.ark.deviceActivate.controller;

import android.os.Build;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Passes a JSON response on to a listener as its string form.
 */
public final class JsonStringListener implements Response.Listener<JSONObject> {

    public final Response.Listener listener;

    public JsonStringListener(Response.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject response) {
        // toString() produces the compact JSON text. A null response would throw
        // NullPointerException here, before the listener runs.
        listener.onResponse(response.toString());
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

}
