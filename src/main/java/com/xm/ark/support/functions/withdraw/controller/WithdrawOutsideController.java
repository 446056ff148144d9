/*
 * Sends withdraw requests to the commerce server through a reusable builder held in fields.
 * newRequest must be called first: it creates the request builder and an empty JSON body. param,
 * success and fail then fill that body and attach callbacks. One of the send methods then builds
 * the URL, POSTs the body, and clears builder and params. Without a new newRequest, any later send
 * fails with a NullPointerException from checkNotNull.
 */
package com.xm.ark.support.functions.withdraw.controller;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetRequest;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.encode.AESUtils;
import com.xm.ark.support.functions.withdraw.ResultListener;
import com.xm.ark.support.functions.withdraw.data.WithdrawError;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawOutsideController extends BaseNetController implements IWithdraw {

    /**
     * Non-null only between newRequest and the next send; params is set and cleared together with
     * it.
     */
    private NetRequest.NetRequestBuilder builder;
    private JSONObject params;
    //     success listener
    private ResultListener<JSONObject> successListener;
    //    error listener
    private ResultListener<WithdrawError> failListener;


    public WithdrawOutsideController(Context context) {
        super(context);
    }

    //    获取功能Name拼接地址
    @Override
    protected String getFunName() {
        String decode = StringDecoder.decode("");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return decode;
    }

    @Override
    protected String getNewUrl(String path) {
        // The URL is joined as commerce host, then function-name segment, then the given path;
        // each send method passes its own path here.
        String newUrl = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), getFunName(), path);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return newUrl;
    }

    /**
     * Guards the builder protocol: a null builder or params here means newRequest was not called
     * since the last send.
     */
    private void checkNotNull(@Nullable Object object) {
        if (object == null) {
            NullPointerException exception = new NullPointerException(StringDecoder.decode(""));
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            throw exception;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public WithdrawOutsideController newRequest() {
        // Replaces any unsent builder and body, so earlier param, success or fail calls are
        // dropped.
        builder = requestBuilder();
        params = new JSONObject();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return this;
    }

    public WithdrawOutsideController param(String key, Object value) {
        checkNotNull(params);
        try {
            params.put(key, value);
        } catch (JSONException e) {
            // A JSONException, for example from a NaN or infinite double, is swallowed, so the key
            // is simply left out of the body.
            StringDecoder.decode("");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return this;
    }

    @Override
    public WithdrawOutsideController success(ResultListener<JSONObject> listener) {
        // A null listener registers nothing and keeps any listener set earlier.
        if (listener == null) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }
        checkNotNull(builder);
        successListener = listener;
        builder.Success(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The field is read when the response arrives, so the listener stored at that
                // moment receives the response object.
                if (WithdrawOutsideController.this.successListener != null) {
                    WithdrawOutsideController.this.successListener.onResult(response);
                }
                for (int i = 0; i < 10; i++) {
                }
            }
        });
        for (int i = 0; i < 10; i++) {
        }
        return this;
    }


    @Override
    public WithdrawOutsideController fail(ResultListener<WithdrawError> listener) {
        if (listener == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }
        checkNotNull(builder);
        failListener = listener;
        builder.Fail(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (failListener != null) {
                    // Every Volley failure is reported as code 11 with Volley's message, which may
                    // be null.
                    failListener.onResult(new WithdrawError(11, error.getMessage()));
                }
                if (Math.floorDiv(12,10)<0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        });
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return this;
    }

    private void sendRequest(String url) {
        // Method 1 is Volley's POST, and params travel as the JSON body.
        builder.Method(1)
                .Url(url)
                .Json(params)
                .build()
                .request();
        // Clearing both fields makes each request single-use, so a second send needs a fresh
        // newRequest.
        builder = null;
        params = null;
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    public void withdraw() {
        // Only the path passed to getNewUrl differs from withdrawTasks and customizeWithdrawApply.
        checkNotNull(builder);
        String url = getNewUrl(StringDecoder.decode(""));
        sendRequest(url);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void withdrawTasks() {
        checkNotNull(this.builder);
        String url = getNewUrl(StringDecoder.decode(""));
        sendRequest(url);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void customizeWithdrawApply(int rewardType, double money, int configType) {
        // A null taskInfo makes the four-argument form leave the task field out.
        customizeWithdrawApply(null, rewardType, money, configType);
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    public void customizeWithdrawApply(String taskInfo, int rewardType, double money, int configType) {
        checkNotNull(this.builder);
        String url = getNewUrl(StringDecoder.decode(""));
        try {
            //封装在内部params
            JSONObject field = new JSONObject();
            // rewardType, money and configType go into a separate inner object, not directly into
            // params.
            field.put(StringDecoder.decode(""), rewardType);
            field.put(StringDecoder.decode(""), money);
            field.put(StringDecoder.decode(""), configType);
            // A null or empty taskInfo is omitted instead of being sent as an empty value.
            if (!TextUtils.isEmpty(taskInfo)) {
                field.put(StringDecoder.decode(""), taskInfo);
            }
            //加密
            String result = AESUtils.encrypt(field.toString());
            params.put(StringDecoder.decode(""), result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(url);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
