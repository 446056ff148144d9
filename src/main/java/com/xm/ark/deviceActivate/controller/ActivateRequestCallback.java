/*
 * Carries a prepared activation request across the asynchronous device-fingerprint lookup.
 * DeviceActivateNetController.uploadDeviceInfo builds the JSON body and URL, then passes an
 * instance of this class to DeviceFingerprintCache.requestFingerprint. When the fingerprint
 * arrives, this object hands every saved argument plus the fingerprint to postActivate, which
 * sends the request.
 */
package com.xm.ark.deviceActivate.controller;

import com.android.volley.Response;

import org.json.JSONObject;

import unnamed.DeviceFingerprintCache;

public final class ActivateRequestCallback implements DeviceFingerprintCache.ResultCallback {

    public final DeviceActivateNetController controller;
    public final JSONObject object;
    public final String url;
    public final Response.Listener listener;
    public final Response.ErrorListener errorListener;
    public final long installTime;

    public ActivateRequestCallback(DeviceActivateNetController controller, JSONObject object, String url, Response.Listener listener,
                                   Response.ErrorListener errorListener, long installTime) {
        this.controller = controller;
        this.object = object;
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
        this.installTime = installTime;
    }

    @Override
    public void onResult(String deviceFingerprint) {
        // installTime is the value gathered in uploadDeviceInfo, not the current time. An empty
        // fingerprint is passed through unchanged, and postActivate then leaves it out of the
        // body.
        controller.postActivate(object, url, listener, errorListener, installTime, deviceFingerprint);
    }
}
