/*
 * WithdrawController is a lazily created, process-wide singleton that submits a withdrawal for the
 * SDK's current user identify through a WithdrawNetController. It reports progress on the default
 * EventBus as WithdrawEvent codes: 1 before the request, 2 with the parsed WithdrawBean on
 * response, 3 after a network error is handled.
 */
package com.xm.ark.support.functions.withdraw.controller;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.common.events.WithdrawEvent;
import com.xm.ark.base.net.NetErrorHandler;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.support.functions.withdraw.data.WithdrawBean;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class WithdrawController {
    /**
     * Volatile so the double-checked lock in getIns hands other threads a fully built instance.
     */
    private static volatile WithdrawController instance;
    private Context appContext;
    private WithdrawNetController netController;

    /**
     * The context is used only on the first call; later calls return the existing instance and
     * ignore their argument. The lock object is WithdrawNetController.class, so code synchronizing
     * on that class shares this lock.
     */
    public static WithdrawController getIns(Context context) {
        if (instance == null) {
            synchronized (WithdrawNetController.class) {
                if (instance == null) {
                    instance = new WithdrawController(context);
                }
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return instance;
    }

    private WithdrawController(Context context) {
        // Holds the application context, so the singleton never keeps a passed-in Activity alive.
        this.appContext = context.getApplicationContext();
        this.netController = new WithdrawNetController(context.getApplicationContext());
    }

    public void withdraw() {
        String user_identify = AdSdkManager.getUserIdentify();
        // Code 1 is posted before the request is queued, so subscribers see the start even if the
        // request fails right away.
        EventBus.getDefault().post(new WithdrawEvent(1));
        this.netController.withDraw(user_identify, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject data) {
                // The response JSON is turned into a string and mapped onto WithdrawBean with
                // fastjson; the bean travels with event code 2.
                WithdrawBean bean = JSON.parseObject(data.toString(), WithdrawBean.class);
                EventBus.getDefault().post(new WithdrawEvent(2, bean));
                // A toast is shown only when the server message is non-empty.
                if (!TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.makeText(WithdrawController.this.appContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
                if (Build.BRAND.equals("noah")) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The shared network error handler runs first, then code 3 is posted; no bean is
                // attached on failure.
                NetErrorHandler.handleNetError(WithdrawController.this.appContext, error);
                EventBus.getDefault().post(new WithdrawEvent(3));
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        });
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
