/*
 * Sends the commerce configuration request. The URL comes from getHostCommerceNew with a decoded
 * path, and the request is posted through the base controller's request builder, which hands
 * results to the caller's listeners.
 */
package com.xm.ark.adcore.ad.controller;

import android.content.Context;
import android.os.Build;

import com.android.volley.Request;
import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

public class CommerceConfigNetController extends BaseNetController {

    @Override
    protected String getFunName() {
        String funName = StringDecoder.decode("");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return funName;
    }


    /**
     * The constructor is protected, so instances come only from this package or from subclasses;
     * it passes the context to BaseNetController.
     */
    protected CommerceConfigNetController(Context context) {
        super(context);
        StringDecoder.decode("");
    }

    /**
     * Uses POST with no JSON body set; success and fail go straight to the builder with no null
     * checks here.
     */
    protected void requestCommerce(Response.Listener<JSONObject> success, Response.ErrorListener fail) {
        String url = getHostCommerceNew(StringDecoder.decode(""));
        requestBuilder()
                .Url(url)
                .Success(success)
                .Fail(fail)
                .Method(Request.Method.POST)
                .build().request();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

}
