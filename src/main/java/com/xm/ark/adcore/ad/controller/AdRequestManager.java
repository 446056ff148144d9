/*
 * Process-wide holder that sends ad requests and event reports through one
 * EventReportNetController and broadcasts request progress on the default EventBus. requestAd
 * posts EventMessage 1 when it starts, then 2 or 3 from the Volley success or error callback, so
 * subscribers can follow each request's state without seeing its payload.
 */
package com.xm.ark.adcore.ad.controller;

import android.content.Context;
import android.os.Build;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecoder;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.EventMessage;

public class AdRequestManager {

    public final static String keyName = StringDecoder.decode("");

    private EventReportNetController netController;

    private AdRequestManager(Context context) {
        context.getApplicationContext();
        netController = new EventReportNetController(context);
    }

    private static volatile AdRequestManager instance;

    /**
     * Double-checked locking: the volatile field makes the locked second null check see a fully
     * built instance, so only the first caller's context creates the controller and later contexts
     * are ignored.
     */
    public static AdRequestManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AdRequestManager.class) {
                if (instance == null) {
                    instance = new AdRequestManager(context);
                }
            }
        }
        AdRequestManager result = instance;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    /**
     * Both arguments go straight to the controller's report method; nothing is queued or checked
     * here.
     */
    public void reportEvent(String json, JSONObject jsonObject) {
        netController.report(json, jsonObject);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void requestAd(String adContent) {
        EventBus.getDefault().post(new EventMessage(1));
        try {
            JSONObject requestObj = new JSONObject();
            // If this put throws, the catch below only prints the trace, so no request is sent
            // even though EventMessage 1 has already been posted.
            requestObj.put(StringDecoder.decode(""), adContent);
            netController.postJsonRequest(requestObj,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject jsonObject) {
                            // The response body is not read; only the success signal is broadcast.
                            EventBus.getDefault().post(new EventMessage(2));
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("i am a java");
                            }
                            for (int i = 0; i < 10; i++) {}
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            EventBus.getDefault().post(new EventMessage(3));
                            if (Math.floorDiv(12, 10) < 0) {
                                System.out.println("no, I am going to eat launch");
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
