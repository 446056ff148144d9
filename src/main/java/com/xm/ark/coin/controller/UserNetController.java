/*
 * Sends user-related requests through BaseNetController's requestBuilder. Each method resolves its
 * endpoint with getUrl, builds a JSONObject body, attaches the caller's listeners and sends. The
 * three requests differ in the Method code they pass (2, 1 and 0) and in their body fields:
 * fetchData sends an empty body. If building the body or request throws, the exception is printed
 * and swallowed. In that case no request is made and neither listener is invoked from here.
 */
package com.xm.ark.coin.controller;

import android.content.Context;

import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

public class UserNetController extends BaseNetController {

    private final String tag = getClass().getSimpleName();

    public UserNetController(Context con) {
        super(con);
    }

    @Override
    protected String getFunName() {

        String s = StringDecoder.decode("");


        for (int i = 0; i < 10; i++) {
        }

        return s;
    }
    /**
     * Sends all three values unconditionally, with Method code 2.
     */
    public void postParams(int gradeId, int taskRuleId, String aid, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.decode(""));
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(""), gradeId);
            params.put(StringDecoder.decode(""), taskRuleId);
            params.put(StringDecoder.decode(""), aid);
            requestBuilder().Url(url).Json(params).Success(responseListener).Fail(errorListener).Method(2).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }



    /**
     * id and uid are always sent, and drawId is sent only when positive. The request uses Method
     * code 1.
     */
    public void postOptionalParams(int id, int drawId, String uid, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.decode(""));
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(""), id);
            // Example: drawId 0 or -1 produces a body with only id and uid.
            if (drawId > 0) {
                params.put(StringDecoder.decode(""), drawId);
            }
            params.put(StringDecoder.decode(""), uid);
            requestBuilder().Url(url).Json(params).Success(responseListener).Fail(errorListener).Method(1).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Sends an empty JSON body with Method code 0, so the endpoint alone defines the request.
     */
    public void fetchData(Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.decode(""));
        try {
            JSONObject params = new JSONObject();
            requestBuilder().Url(url).Json(params).Success(responseListener).Fail(errorListener).Method(0).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }
}
