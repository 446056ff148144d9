/*
 * Process-wide singleton that turns the sign-in network calls into EventBus events. Each public
 * method asks SignDialogNetController for one request and parses the JSON response with fastjson
 * into a bean. It then posts an event whose integer state tells subscribers the outcome.
 * postDouble and hasShowCloseAd post state 0 before the request, then 1 with the bean on success
 * or 2 on failure.
 */
package com.xm.ark.support.functions.signInDialog.controller;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.beans.sign.SignInDoubleBean;
import com.xm.ark.base.beans.sign.SignInJddAwardBean;
import com.xm.ark.base.beans.sign.SignInShowAdBean;
import com.xm.ark.support.functions.signInDialog.event.SignInDataEvent;
import com.xm.ark.support.functions.signInDialog.event.SignInJddDataEvent;
import com.xm.ark.support.functions.signInDialog.event.SignInShowAdEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SignInDialogController {

    /**
     * Declared volatile so that the double-checked locking in getIns never hands out a partly
     * constructed instance.
     */
    private static volatile SignInDialogController instance = null;
    private final SignDialogNetController netController;
    private Context appContext;

    /**
     * Only the context from the first call is used; later calls return the existing instance and
     * ignore their argument.
     */
    public static SignInDialogController getIns(Context context) {
        if (instance == null) {
            synchronized (SignInDialogController.class) {
                if (instance == null) {
                    instance = new SignInDialogController(context);
                }
            }
        }
        return instance;
    }

    /**
     * Keeps the application context rather than the one passed in, so the long-lived singleton
     * does not hold on to an Activity.
     */
    private SignInDialogController(Context context) {
        appContext = context.getApplicationContext();
        netController = new SignDialogNetController(appContext);
    }

    /**
     * @apiNote 领取双倍奖励
     */
    public void postDouble() {
        // State 0 is posted synchronously, before the request starts, so subscribers hear about
        // the pending call first.
        EventBus.getDefault().post(new SignInDataEvent(0));
        netController.requestDoubleSign(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                SignInDoubleBean bean = JSON.parseObject(response.toString(), SignInDoubleBean.class);
                EventBus.getDefault().post(new SignInDataEvent(1, bean));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                EventBus.getDefault().post(new SignInDataEvent(2));
            }
        });
    }


    /**
     * 请求是否展示关闭广告
     *
     * @param type 请求类型
     */
    public void hasShowCloseAd(int type) {
        // Same 0, 1, 2 event sequence as postDouble, with type forwarded into the request URL.
        EventBus.getDefault().post(new SignInShowAdEvent(0));
        netController.requestCloseAd(type, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                SignInShowAdBean bean = JSON.parseObject(response.toString(), SignInShowAdBean.class);
                EventBus.getDefault().post(new SignInShowAdEvent(1, bean));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                EventBus.getDefault().post(new SignInShowAdEvent(2));
            }
        });
    }

    /**
     * 领取三次签到奖励
     *
     */
    public void postJddSignInThreeTimesAward() {
        netController.requestJddAward(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                SignInJddAwardBean bean = JSON.parseObject(response.toString(), SignInJddAwardBean.class);
                // A null bean or a coin count of 0 is treated like a failure and posts state 3,
                // the same as a network error. Any other count posts state 2 with the bean:
                // coinCount 0 gives state 3, while coinCount 50 gives state 2. Unlike the other
                // methods, no state-0 event is posted first.
                if (bean == null || bean.getCoinCount() == 0) {
                    EventBus.getDefault().post(new SignInJddDataEvent(3));
                } else {
                    EventBus.getDefault().post(new SignInJddDataEvent(2, bean));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                EventBus.getDefault().post(new SignInJddDataEvent(3));

            }
        });
    }
}
