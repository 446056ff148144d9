/*
 * Builds and queues the statistics request for QzxSignInDialogController. postStatistics wraps the
 * request header from AdSdkManager, the caller's data, the Android id and the action in an inner
 * object, nests it in an outer object next to two zero-valued fields, and adds a Volley
 * JsonObjectRequest to the inherited mRequestQueue.
 */
package com.xm.ark.support.functions.qzxSignInDialog.controller;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.utils.device.Machine;

import org.json.JSONException;
import org.json.JSONObject;

public class QzxSignInNetController extends BaseNetController {
    private Context context;
    private final String tag = getClass().getSimpleName();

    /**
     * The context is kept for Machine.getAndroidId when each request body is built.
     */
    protected QzxSignInNetController(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected String getFunName() {
        String funName = StringDecoder.decode("");
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return funName;
    }

    void postStatistics(String action, JSONObject data, Response.Listener<JSONObject> successLister, Response.ErrorListener errorListener) {
        // A JSONException skips queuing silently, so neither listener runs and the dialog
        // controller's opening WheelEvent(1) gets no follow-up event.
        try {
            JSONObject jsonObject = new JSONObject();
            String placeholder = StringDecoder.decode("");
            // Either of two fixed addresses is chosen depending on whether AdSdkManager allows
            // network access; the request is queued in both cases.
            String url = AdSdkManager.isNetworkAllowed() ? StringDecoder.decode("") : placeholder;
            JSONObject dataJson = new JSONObject();
            dataJson.put(StringDecoder.decode(""), AdSdkManager.buildRequestHeader());
            dataJson.put(StringDecoder.decode(""), data);
            dataJson.put(StringDecoder.decode(""), Machine.getAndroidId(context));
            dataJson.put(StringDecoder.decode(""), action);
            jsonObject.put(StringDecoder.decode(""), dataJson);
            jsonObject.put(StringDecoder.decode(""), 0);  
            jsonObject.put(StringDecoder.decode(""), 0);  
            // Volley's JsonObjectRequest uses POST when the body is non-null, which it always is
            // here.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, jsonObject,
                    successLister, errorListener);
            // Turning caching off keeps Volley from storing or serving a cached response for this
            // request.
            jsonObjectRequest.setShouldCache(false); 
            mRequestQueue.add(jsonObjectRequest);
        } catch (JSONException e) {
        }

        if (12 < 10 && 12 / 10 > 10) {
            System.out.println("no, I am going to eat launch");
        }

    }

}
