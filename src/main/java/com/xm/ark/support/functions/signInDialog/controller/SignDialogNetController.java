/*
 * Builds the sign-in dialog's network requests on top of BaseNetController. Each method resolves a
 * URL through getUrl and attaches an empty JSON object as the body. It then hands the caller's
 * success and error listeners to the request builder, which sends the request. The constructor is
 * protected, so only code in this package or a subclass can create one; SignInDialogController
 * creates the one it uses.
 */
package com.xm.ark.support.functions.signInDialog.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

public class SignDialogNetController extends BaseNetController {
    private static final String tag = StringDecoder.decode("");

    protected SignDialogNetController(Context context) {
        super(context);
    }


    @Override
    protected String getFunName() {
        return StringDecoder.decode("");
    }

    /**
     * Sends a POST with an empty JSON body; a parsed response reaches listener, and a request
     * failure reaches errorListener.
     */
    void requestJddAward(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.decode(""));
        try {
            JSONObject jsonObject = new JSONObject();
            requestBuilder()
                    .Url(url)
                    .Json(jsonObject)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build().request();
        } catch (Exception e) {
        }
    }

    /**
     * GET request whose URL ends with num appended, as text, to the second path argument; for
     * example, num 3 gives the decoded prefix followed by "3".
     */
    void requestCloseAd(int num, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.decode(""),
                StringDecoder.decode("") + num);
        try {
            JSONObject jsonObject = new JSONObject();
            requestBuilder()
                    .Url(url)
                    .Json(jsonObject)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.GET)
                    .build().request();
        } catch (Exception e) {
        }
    }

    /**
     * Same shape as requestJddAward: a POST with an empty JSON body to its own endpoint.
     */
    void requestDoubleSign(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.decode(""));
        try {
            JSONObject jsonObject = new JSONObject();
            requestBuilder()
                    .Url(url)
                    .Json(jsonObject)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build().request();
        } catch (Exception e) {
        }
    }

}
