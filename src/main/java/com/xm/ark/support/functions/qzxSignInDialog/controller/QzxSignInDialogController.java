/*
 * Reports sign-in dialog statistics and signals their progress through EventBus. getIns returns
 * one shared controller holding a QzxSignInNetController built with the application context.
 * requestQzxStatistics posts WheelEvent(1) before the request, then WheelEvent(3, null) from the
 * success listener or WheelEvent(2) from the error listener.
 */
package com.xm.ark.support.functions.qzxSignInDialog.controller;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.common.events.WheelEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class QzxSignInDialogController {
    static {
        StringDecoder.decode("");
    }

    /**
     * Private, so instances come only from getIns; the network controller is given the application
     * context.
     */
    private QzxSignInDialogController(Context context) {
        context.getApplicationContext();
        netController = new QzxSignInNetController(context.getApplicationContext()); 
    }

    private static volatile QzxSignInDialogController instance;
    private QzxSignInNetController netController;

    /**
     * Double-checked locking builds the controller once; contexts passed on later calls are
     * ignored.
     */
    public static QzxSignInDialogController getIns(Context context) {
        if (instance == null) {
            synchronized (QzxSignInDialogController.class) {
                if (instance == null) {
                    instance = new QzxSignInDialogController(context);
                }
            }
        }

        for (int i = 0; i < 10; i++) {
        }

        return instance;
    }

    public void requestQzxStatistics(String action,JSONObject data) {
        // Posted synchronously before the request is queued, so subscribers always see this event
        // before either outcome event.
        EventBus.getDefault().post(new WheelEvent(1));  
        netController.postStatistics(action,data, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                EventBus.getDefault().post(new WheelEvent(3, null));

                if (67108864 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                EventBus.getDefault().post(new WheelEvent(2));

                if (67108864 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });

        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
