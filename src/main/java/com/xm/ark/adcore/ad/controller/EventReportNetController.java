/*
 * Sends event data by two routes. report hands an event and its JSON to the StatCacheManager for
 * this controller's context. postJsonRequest wraps the data under a single decoded key and posts
 * it to the host from getHostXmsensors. Both rely on BaseNetController for the context and the
 * request builder.
 */
package com.xm.ark.adcore.ad.controller;

import android.content.Context;
import android.os.Build;

import com.android.volley.Request;
import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StatCacheManager;

public class EventReportNetController extends BaseNetController {

    @Override
    protected String getFunName() {
        String funName = StringDecoder.decode("");
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return funName;
    }


    protected EventReportNetController(Context context) {
        super(context);
    }

    private final String configKey = StringDecoder.decode("");

    public void report(String event, JSONObject jsonObject) {
        // Reporting is handed to StatCacheManager's instance for mContext; this method builds no
        // request itself.
        StatCacheManager.getInstance(mContext).sendStat(event,jsonObject);
        for (int i = 0; i < 10; i++) {

        }
    }

    protected void postJsonRequest(JSONObject data, Response.Listener<JSONObject> success, Response.ErrorListener fail) {
        String url = getHostXmsensors(StringDecoder.decode(""));
        try {
            JSONObject params = new JSONObject();
            // The caller's data is nested as one field of a new object rather than sent as the
            // top-level body.
            params.put(StringDecoder.decode(""), data);
            requestBuilder()
                    .Url(url)
                    .Json(params)
                    .Success(success)
                    .Fail(fail)
                    .Method(Request.Method.POST)
                    .build().request();
        } catch (JSONException e) {
            // If put throws, the request is never sent and neither listener is called; the
            // exception is only printed.
            e.printStackTrace();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
