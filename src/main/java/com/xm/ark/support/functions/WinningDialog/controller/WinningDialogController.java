/*
 * Lazily created process-wide singleton that starts winning-dialog network requests and reports
 * their outcome as EventBus events instead of return values. Each request method posts a start
 * event, hands the call to a WinningDialogNetController built once from the application context,
 * and lets the Volley callbacks post the result: WheelEvent 10, then 12 on success or 11 on
 * failure for the wheel coin doubling, and ThirdPartyDataEvent 0, then 1 with the JSON body or 2
 * for third-party data. Subscribers must be registered before the call to see the start event.
 */
package com.xm.ark.support.functions.WinningDialog.controller;

import android.content.Context;
import android.os.Build;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.common.events.ThirdPartyDataEvent;
import com.xm.ark.base.common.events.WheelEvent;
import com.xm.ark.base.net.NetErrorHandler;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 中奖弹窗请求控制
 */
public class WinningDialogController {

    /**
     * Application context kept for the error callback, which passes it to NetErrorHandler.
     */
    private Context context;

    private final WinningDialogNetController netController;

    /**
     * 实例对象
     */
    private volatile static WinningDialogController instance;

    /**
     * Storing the application context rather than the caller's keeps this long-lived singleton
     * from holding on to an Activity.
     */
    private WinningDialogController(Context context) {
        this.context = context.getApplicationContext();
        netController = new WinningDialogNetController(this.context);
    }

    /**
     * Double-checked locking on the volatile field: only the first successful call's context is
     * used and later contexts are ignored. A construction failure is rethrown with instance still
     * null, so a later call tries again.
     */
    public static WinningDialogController getIns(Context context) {
        if (instance == null) {
            synchronized (WinningDialogController.class) {
                try {
                    if (instance == null) {
                        instance = new WinningDialogController(context);
                    }
                } catch (Throwable e) {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    throw e;
                }
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return instance;
    }

    /**
     * 请求转盘金币翻倍，结果通过 WheelEvent 发出
     */
    public void requestWheelCoinDouble(long coinNumber, int adFrequency, int detailType) {
        // Posted before the request is queued, so subscribers see the start event before either
        // outcome event.
        EventBus.getDefault().post(new WheelEvent(10));
        // detailType is passed as the net controller's risk argument. On failure the error is
        // handed to NetErrorHandler first, then WheelEvent(11) is posted.
        netController.requestWheelCoin(coinNumber, adFrequency, detailType, WheelCoinResponseListener.INSTANCE, error -> {
            NetErrorHandler.handleNetError(context, error);
            EventBus.getDefault().post(new WheelEvent(11));
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        });
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void thirdPartyDouble(String str) {
        // Same start, success, failure pattern as the wheel request, with str sent as the adx
        // argument.
        EventBus.getDefault().post(new ThirdPartyDataEvent(0));
        netController.requestThirdPartyData(str, new Response.Listener() {

            @Override
            public void onResponse(Object obj) {
                // Volley calls the Object overload; it casts and delegates to the typed overload,
                // throwing ClassCastException for a non-JSON body.
                onResponse((JSONObject) obj);
                for (int i = 0; i < 10; i++) {
                }
            }

            public void onResponse(JSONObject jSONObject) {
                // The success event carries the whole response body to subscribers.
                EventBus.getDefault().post(new ThirdPartyDataEvent(1, jSONObject));
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Unlike the wheel path, a failure here posts only the event and does not call
                // NetErrorHandler.
                EventBus.getDefault().post(new ThirdPartyDataEvent(2));
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        });

        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }
}
