/*
 * Network helper for the sign-in dialog that sends Volley JSON requests through
 * BaseNetController's request builder. requestSignDay uses method 0 (Volley GET) and appends the
 * day number to a path segment. fetchSignInfo uses method 1 (Volley POST). Results reach callers
 * only through the listeners they pass. If building or sending throws, the exception is swallowed
 * and neither listener is called.
 */
package com.xm.ark.support.functions.zjtxSignInDialog.controller;

import android.content.Context;
import android.os.Build;

import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

public class ZjtxSignDialogNetController extends BaseNetController {
    private static final String LOG_TAG = StringDecoder.decode("");

    /**
     * Protected, so it is created from inside this package, as ZjtxSignInDialogController does.
     */
    protected ZjtxSignDialogNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        String decode = StringDecoder.decode("");
        if (((long) 67108864) > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return decode;
    }

    void requestSignDay(int i, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The int is appended as decimal text to the second path segment, e.g. 3 adds "3" at its
        // end.
        String url = getUrl(StringDecoder.decode(""), StringDecoder.decode("") + i);
        try {
            // An empty JSONObject body is sent; failures while building or sending are dropped
            // here, so callers get no callback in that case.
            requestBuilder().Url(url).Json(new JSONObject()).Success(listener).Fail(errorListener).Method(0).build().request();
        } catch (Exception e) {
        }
        if (System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
            System.out.println("i am a java");
        }
    }

    void fetchSignInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.decode(""));
        try {
            requestBuilder().Url(url).Json(new JSONObject()).Success(listener).Fail(errorListener).Method(1).build().request();
        } catch (Exception e) {
        }
        for (int i = 0; i < 10; i++) {
        }
    }
}
