package com.xm.ark.base.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.Request;
import com.google.gson.Gson;

import org.json.JSONObject;

import unnamed.ConfigLoadCallback;
import unnamed.ObservableHelper;

/**
 * Base of the SDK's server APIs: each names its function, and its urls are the host, the function
 * and the path.
 */
public abstract class BaseNetController {
    protected Context mContext;
    protected RequestQueue mRequestQueue;

    public BaseNetController(Context context) {
        mContext = context;
        mRequestQueue = NetWorker.getRequestQueue(context);
    }

    protected abstract String getFunName();

    /** A controller tied to a page lets go of it here; the base holds nothing that outlives its requests. */
    public void destroy() {
    }

    protected String getHost() {
        return NetSeverUtils.getBaseHost();
    }

    protected String getUrl(String path) {
        return NetSeverUtils.getUrl(getHost(), getFunName(), path);
    }

    /** A url whose path carries a parameter (the host, the function, then the path and the parameter). */
    protected String getUrl(String path, String param) {
        return getUrl(path + param);
    }

    protected String getNewUrl(String path) {
        return getUrl(path);
    }

    protected NetRequest.NetRequestBuilder requestBuilder() {
        return NetRequest.requestBuilder(mContext);
    }

    protected String getHostXmsensors(String path) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHostXmsensors(), getFunName(), path);
    }

    protected String getHostCommerceNew(String path) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), getFunName(), path);
    }

    protected Object getTag() {
        return getClass().getSimpleName();
    }

    /**
     * Posts the params to the function's path; the callback gets the answer read as {@code type}, or nothing when
     * the request fails.
     */
    protected <T> void post(Object tag, String path, Class<T> type, JSONObject params,
                            ConfigLoadCallback<ObservableHelper<T>> callback) {
        requestBuilder().Url(getUrl(path)).Json(params).Method(Request.Method.POST)
                .Success(response -> callback.accept(ObservableHelper.of(new Gson().fromJson(response.toString(), type))))
                .Fail(error -> callback.accept(ObservableHelper.of(null)))
                .build().request();
    }
}
