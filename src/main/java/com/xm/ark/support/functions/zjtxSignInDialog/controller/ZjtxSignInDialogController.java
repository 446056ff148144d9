/*
 * Process-wide singleton that turns the two sign-in requests into EventBus events for the UI. Each
 * public method posts status 0 before its request. It then posts status 1 with a parsed bean on
 * success, or status 2 on a Volley error. hasShowCloseAd uses requestSignDay and posts
 * ZjtxSignInShowAdEvent; postDouble uses fetchSignInfo and posts ZjtxSignInDataEvent. Subscribers
 * must be registered on the default EventBus before the call to receive the status-0 event.
 */
package com.xm.ark.support.functions.zjtxSignInDialog.controller;

import android.content.Context;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.support.functions.zjtxSignInDialog.data.ZjtxSignInDoubleBean;
import com.xm.ark.support.functions.zjtxSignInDialog.data.ZjtxSignInShowAdBean;
import com.xm.ark.support.functions.zjtxSignInDialog.event.ZjtxSignInDataEvent;
import com.xm.ark.support.functions.zjtxSignInDialog.event.ZjtxSignInShowAdEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ZjtxSignInDialogController {
    /**
     * volatile makes the double-checked locking in getIns publish a fully constructed instance to
     * every thread.
     */
    private static volatile ZjtxSignInDialogController instance;
    private Context context;
    private final ZjtxSignDialogNetController netController;

    private ZjtxSignInDialogController(Context context) {
        // Keeps only the application context, so the long-lived singleton does not hold an
        // Activity.
        this.context = context.getApplicationContext();
        this.netController = new ZjtxSignDialogNetController(this.context);
    }

    /**
     * Only the first caller's context is used; later calls return the same instance and ignore
     * their argument.
     */
    public static ZjtxSignInDialogController getIns(Context context) {
        ZjtxSignInDialogController zjtxSignInDialogController;
        if (instance == null) {
            synchronized (ZjtxSignInDialogController.class) {
                if (instance == null) {
                    instance = new ZjtxSignInDialogController(context);
                }
            }
        }
        zjtxSignInDialogController = instance;
        if (System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
            System.out.println("i am a java");
        }
        return zjtxSignInDialogController;
    }

    public void hasShowCloseAd(int i) {
        // Status 0 marks the start; if the request throws inside the net controller, no 1 or 2
        // follows.
        EventBus.getDefault().post(new ZjtxSignInShowAdEvent(0));
        this.netController.requestSignDay(i, new Response.Listener() {
            @Override
            public void onResponse(Object obj) {
                // The listener is raw, so Volley calls this Object overload, which casts to
                // JSONObject and forwards to the typed method below.
                onResponse((JSONObject) obj);
                if (((long) 67108864) > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            public void onResponse(JSONObject jSONObject) {
                // Re-serializes the response and lets fastjson map it into the bean, so fields
                // missing from the JSON keep the bean's defaults.
                ZjtxSignInShowAdBean zjtxSignInShowAdBean = JSON.parseObject(jSONObject.toString(), ZjtxSignInShowAdBean.class);
                EventBus.getDefault().post(new ZjtxSignInShowAdEvent(1, zjtxSignInShowAdBean));
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
                    System.out.println("code to eat roast chicken");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The failure event carries only status 2 and no bean.
                EventBus.getDefault().post(new ZjtxSignInShowAdEvent(2));
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        });
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void postDouble() {
        // Same status sequence as hasShowCloseAd, but for the sign-info request and its data
        // event.
        EventBus.getDefault().post(new ZjtxSignInDataEvent(0));
        this.netController.fetchSignInfo(new Response.Listener() {
            @Override
            public void onResponse(Object obj) {
                onResponse((JSONObject) obj);
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
                    System.out.println("code to eat roast chicken");
                }
            }

            public void onResponse(JSONObject jSONObject) {
                // The response is parsed into ZjtxSignInDoubleBean and posted with status 1.
                ZjtxSignInDoubleBean zjtxSignInDoubleBean = JSON.parseObject(jSONObject.toString(), ZjtxSignInDoubleBean.class);
                EventBus.getDefault().post(new ZjtxSignInDataEvent(1, zjtxSignInDoubleBean));
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Status 2 without a bean tells subscribers the sign-info request failed.
                EventBus.getDefault().post(new ZjtxSignInDataEvent(2));
                if (((long) 67108864) > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
            System.out.println("code to eat roast chicken");
        }
    }
}
