/*
 * Fetches the global ad configuration on each call and delivers a GlobalConfigBean or an error
 * message to the caller's listener. A singleton wraps a GlobalConfigNetController that is used
 * here only to build the endpoint URL. The request itself goes through SecurityNetRequest with a
 * JSON body holding the SDK's group-package flag and device info. Volley's callbacks are routed
 * through GlobalConfigResponseListener and GlobalConfigErrorListener.
 */
package com.xm.ark.adcore.ad.controller;

import android.content.Context;
import android.os.Build;

import com.android.volley.DefaultRetryPolicy;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.SecurityNetRequest;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DeviceInfoProvider;

public class GlobalConfigManager {
    private final GlobalConfigNetController configController;

    private GlobalConfigManager(Context context) {
        configController = new GlobalConfigNetController(context.getApplicationContext());
    }

    private static volatile GlobalConfigManager instance;

    /**
     * Only the first call's context is used, and the constructor passes on just its application
     * context, so a short-lived Activity context is not retained by this object.
     */
    public static GlobalConfigManager getInstance(Context context) {
        if (instance == null) {
            synchronized (GlobalConfigManager.class) {
                if (instance == null) {
                    instance = new GlobalConfigManager(context);
                }
            }
        }
        GlobalConfigManager result = instance;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Sends a POST (Volley method 1) with a 30 s initial timeout and up to 3 retries; with backoff
     * multiplier 1.0, DefaultRetryPolicy doubles the timeout on each retry, giving 30, 60, 120 and
     * 240 s across the four attempts.
     */
    public void requestGlobalConfig(ICommonRequestListener<GlobalConfigBean> listener) {
        GlobalConfigNetController controller = this.configController;
        // Both listeners wrap the same caller listener, so success and failure reach the same
        // caller.
        GlobalConfigResponseListener responseListener = new GlobalConfigResponseListener(listener);
        GlobalConfigErrorListener errorListener = new GlobalConfigErrorListener(listener);
        String newUrl = controller.getNewUrl(StringDecoder.decode(""));
        JSONObject object = null;
        try {
            object = new JSONObject();
            object.put(StringDecoder.decode(""), AdSdkManager.getParams().isSupportGroupPackages());
            object.put(StringDecoder.decode(""), DeviceInfoProvider.getInstance().getInfo());
        } catch (JSONException e) {
            // the request is sent with whatever was put before the failure
        }
        ((SecurityNetRequest) SecurityNetRequest.requestBuilder(AdSdkManager.getApplication()).Url(newUrl).Json(object)
                .Success(responseListener).Fail(errorListener).Method(1)
                .retryPolicy(new DefaultRetryPolicy(30000, 3, 1.0F)).build()).request();
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
