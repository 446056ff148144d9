/*
 * Lazily created singleton that gives the SDK one entry point for the commerce configuration
 * request. requestConfig hands the caller's Volley success and error listeners unchanged to a
 * CommerceConfigNetController built from the application context, so the caller parses the raw
 * JSONObject response itself.
 */
package com.xm.ark.adcore.ad.controller;

import android.content.Context;
import android.os.Build;

import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;

import org.json.JSONObject;

public class NetRequestManager {

    // decoded once at class load; the result is not kept
    static {
        StringDecoder.decode("");
    }

    private final CommerceConfigNetController configNetController;

    private NetRequestManager(Context context) {
        configNetController = new CommerceConfigNetController(context.getApplicationContext());
    }

    private static volatile NetRequestManager instance;

    /**
     * Double-checked locking with a volatile field and a locked recheck keeps one instance, built
     * from the first caller's context.
     */
    public static NetRequestManager getInstance(Context context) {
        if (instance == null) {
            synchronized (NetRequestManager.class) {
                if (instance == null) {
                    instance = new NetRequestManager(context);
                }
            }
        }
        NetRequestManager result = instance;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    public void requestConfig(Response.Listener<JSONObject> listener,
                              Response.ErrorListener errorListener) {
        configNetController.requestCommerce(listener, errorListener);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
