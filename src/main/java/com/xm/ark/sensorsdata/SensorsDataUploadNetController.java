package com.xm.ark.sensorsdata;

import android.content.Context;

import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;

import org.json.JSONObject;

/**
 * Uploads the SDK's analytics records to the analytics host. The host is a hidden string and the
 * server's function and paths are not known, so they are empty here.
 */
class SensorsDataUploadNetController extends BaseNetController {

    SensorsDataUploadNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return "";
    }

    @Override
    protected String getHost() {
        return NetSeverUtils.getHostXmsensors();
    }

    private void post(String path, JSONObject data, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        requestBuilder().Url(getUrl(path)).Json(data).Success(listener).Fail(errorListener).build().request();
    }

    void upload(String type, JSONObject data, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post(type, data, listener, errorListener);
    }

    void uploadInfo(JSONObject data, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post("", data, listener, errorListener);
    }

    void uploadTrack(JSONObject data, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post("", data, listener, errorListener);
    }
}
