/*
 * Lazily created singleton that forwards JSON payloads to a SensorsDataUploadNetController, which
 * it builds once from the application context. Each upload method hands the controller Volley
 * listeners that do nothing, so callers get no result or error back.
 */
package com.xm.ark.sensorsdata;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.adcore.core.AdSdkManager;

import org.json.JSONObject;

class SensorsDataUploader {
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile SensorsDataUploader sInstance;
    private SensorsDataUploadNetController mNetController;

    public static SensorsDataUploader getInstance() {
        if (sInstance == null) {
            synchronized (SensorsDataUploader.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each creating an instance.
                if (sInstance == null) {
                    sInstance = new SensorsDataUploader();
                }
            }
        }
        return sInstance;
    }

    private SensorsDataUploader() {
        // AdSdkManager.getApplication() must already be available at the first getInstance call,
        // because the controller is created here.
        mNetController = new SensorsDataUploadNetController(AdSdkManager.getApplication());
    }

    /**
     * 通用上传，按type上传
     */
    public void upload(final String type, JSONObject jsonObject){
        // Both listeners are empty, so the server response and any VolleyError are dropped.
        mNetController.upload(type, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
    }

    /**
     * 上报Info
     */
    public void uploadInfo(JSONObject jsonObject){
        mNetController.uploadInfo(jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
    }

    /**
     * 上报track
     */
    public void uploadTrack(JSONObject jsonObject){
        mNetController.uploadTrack(jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
    }
}
