/*
 * WithdrawNetController builds the withdrawal HTTP calls on top of BaseNetController's request
 * builder. Each method builds a URL, puts its arguments into one JSON body and sends it with
 * Method(1), which is Volley's POST code; results go to the caller's Response listeners. withDraw
 * takes its URL from the base class's getUrl and also sets SuccessCode(1), while the other methods
 * take theirs from NetSeverUtils with the commerce host. Any exception while building the body or
 * request is caught and printed, so in that case neither listener is called.
 */
package com.xm.ark.support.functions.withdraw.controller;

import android.content.Context;
import android.os.Build;

import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;

import org.json.JSONObject;

public class WithdrawNetController extends BaseNetController {
    private static final String netKey = StringDecoder.decode("");

    @Override
    protected String getFunName() {
        String funName = StringDecoder.decode("");
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return funName;
    }

    public WithdrawNetController(Context context) {
        super(context);
    }

    /**
     * Sends userId as the only body field; it is the only method here that sets SuccessCode(1) on
     * the builder.
     */
    public void withDraw(String userId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String withdrawUrl = getUrl(StringDecoder.decode(""));
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), userId);
            requestBuilder().Url(withdrawUrl).Json(json).Success(listener).Fail(errorListener).Method(1).SuccessCode(1).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Build.BRAND.equals("")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    /**
     * Posts the channel as the only body field; no success code is set, so the builder's default
     * applies.
     */
    public void pointsWithdrawPage(String channel, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String wechatBindUrl = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), StringDecoder.decode(""), StringDecoder.decode(""));
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), channel);
            requestBuilder().Url(wechatBindUrl).Json(json).Success(listener).Fail(errorListener).Method(1).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Same shape as pointsWithdrawPage, differing only in the decoded path pieces used to build
     * the URL.
     */
    public void pointsAllWithdrawPage(String channel, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String wechatBindUrl = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), StringDecoder.decode(""), StringDecoder.decode(""));
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), channel);
            requestBuilder().Url(wechatBindUrl).Json(json).Success(listener).Fail(errorListener).Method(1).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Body carries taskId and appId, both as strings.
     */
    public void withdrawApplyWithdrawId(String taskId, String appId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String wechatBindUrl = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), StringDecoder.decode(""), StringDecoder.decode(""));
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), taskId);
            json.put(StringDecoder.decode(""), appId);
            requestBuilder().Url(wechatBindUrl).Json(json).Success(listener).Fail(errorListener).Method(1).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Adds withdrawId as an int to the taskId and appId body, giving three fields; the URL is
     * built the same way as in the two-id overload.
     */
    public void withdrawApplyWithdrawId(int withdrawId, String taskId, String appId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String wechatBindUrl = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), StringDecoder.decode(""), StringDecoder.decode(""));
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), taskId);
            json.put(StringDecoder.decode(""), appId);
            json.put(StringDecoder.decode(""), withdrawId);
            requestBuilder().Url(wechatBindUrl).Json(json).Success(listener).Fail(errorListener).Method(1).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
