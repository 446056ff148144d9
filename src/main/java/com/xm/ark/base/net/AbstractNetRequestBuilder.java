package com.xm.ark.base.net;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builder of an {@link AbstractNetRequest}.
 */
public abstract class AbstractNetRequestBuilder<R extends AbstractNetRequest<R, T>, T> {
    protected final Context mContext;
    protected final RequestQueue mRequestQueue;
    protected int mMethod = Request.Method.POST;
    protected int mSuccessCode;
    protected JSONObject mRequestData;
    protected JSONArray mRequestArray;
    protected String mRequestUrl;
    protected Response.Listener<T> mListener;
    protected Response.ErrorListener mErrorListener;
    protected DefaultRetryPolicy mDefaultRetryPolicy;

    protected AbstractNetRequestBuilder(Context context, RequestQueue requestQueue) {
        mContext = context;
        mRequestQueue = requestQueue;
    }

    public AbstractNetRequestBuilder<R, T> Url(String requestUrl) {
        mRequestUrl = requestUrl;
        return this;
    }

    public AbstractNetRequestBuilder<R, T> Json(JSONObject requestData) {
        mRequestData = requestData;
        return this;
    }

    public AbstractNetRequestBuilder<R, T> JsonArray(JSONArray requestArray) {
        mRequestArray = requestArray;
        return this;
    }

    public AbstractNetRequestBuilder<R, T> Method(int method) {
        mMethod = method;
        return this;
    }

    public AbstractNetRequestBuilder<R, T> Success(Response.Listener<T> listener) {
        mListener = listener;
        return this;
    }

    public AbstractNetRequestBuilder<R, T> Fail(Response.ErrorListener errorListener) {
        mErrorListener = errorListener;
        return this;
    }

    public AbstractNetRequestBuilder<R, T> retryPolicy(DefaultRetryPolicy retryPolicy) {
        mDefaultRetryPolicy = retryPolicy;
        return this;
    }

    public abstract R build();
}
