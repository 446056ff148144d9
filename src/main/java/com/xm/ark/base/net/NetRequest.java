/*
 * Builds and sends signed JSON requests through a Volley RequestQueue. A caller gets a builder
 * from requestBuilder, sets the URL, body and listeners, calls build, then calls request or
 * requestOpen. Each send builds a header JSON with a timestamp and a signature, wraps the body
 * with NetSeverUtils, and queues a QuavafenJsonObjectRequest. Success goes to the caller's
 * listener, and errors go through NetRequestErrorListener.
 */
package com.xm.ark.base.net;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.encode.EncodeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorFormatter;

public class NetRequest {

    protected static final String TAG = StringDecoder.decode("");

    protected JSONObject mRequestData;
    protected JSONArray mRequestArray;
    @NonNull
    protected String mRequestUrl;
    protected Response.Listener<JSONObject> mListener;
    protected Response.ErrorListener mErrorListener;
    protected Context mContext;
    protected DefaultRetryPolicy mDefaultRetryPolicy;
    protected RequestQueue mRequestQueue;
    protected int mMethod;
    /**
     * Passed to QuavafenJsonObjectRequest with each request. The builder's default is 0.
     */
    protected int mSuccessCode;

    protected NetRequest(NetRequestBuilder builder) {
        this.mRequestData = builder.mRequestData;
        this.mRequestArray = builder.mRequestArray;
        this.mRequestUrl = builder.mRequestUrl;
        this.mListener = builder.mListener;
        this.mErrorListener = builder.mErrorListener;
        this.mContext = builder.mContext;
        this.mDefaultRetryPolicy = builder.mDefaultRetryPolicy;
        this.mRequestQueue = builder.mRequestQueue;
        this.mMethod = builder.mMethod;
        this.mSuccessCode = builder.mSuccessCode;
    }

    /**
     * requestTag is not used here. A null success listener makes the response be dropped without
     * notice.
     */
    private void deliverResponse(String requestTag, JSONObject response) {
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }

    /**
     * Signs the header with EncodeUtils.signHeader. A JSONException while building the header
     * stops the call before anything is queued, and neither listener is invoked.
     */
    public final void request() {
        try {
            Request<?> request = createRequest(transformHearer(false), transformJson());
            mRequestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as request() except that the header is signed with EncodeUtils.signOpenHeader.
     */
    public final void requestOpen() {
        try {
            Request<?> request = createRequest(transformHearer(true), transformJson());
            mRequestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Every builder made here shares the queue returned by NetWorker.getRequestQueue for that
     * context.
     */
    public static NetRequestBuilder requestBuilder(Context context) {
        return NetRequestBuilder.createBuilder(context, NetWorker.getRequestQueue(context));
    }

    /**
     * The requestTag parameter receives the header JSON string from transformHearer, and that
     * string goes to QuavafenJsonObjectRequest together with the wrapped body.
     */
    protected Request<?> createRequest(final String requestTag, JSONObject jsonRequest) {
        Request<JSONObject> request = new QuavafenJsonObjectRequest(mMethod, mRequestUrl, jsonRequest, requestTag,
                response -> deliverResponse(requestTag, response), new NetRequestErrorListener(this, requestTag), mSuccessCode);
        if (mDefaultRetryPolicy != null) {
            request.setRetryPolicy(mDefaultRetryPolicy);
        } else {
            // Without a caller policy, each attempt times out after 30000 ms and is retried once.
            // Volley's default backoff multiplier of 1 grows the retry's timeout to 60000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(
                    30000,
                    1,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        }
        ErrorFormatter.format("", "", "", "");
        return request;
    }


    protected String transformHearer(boolean isOpen) throws JSONException {
        JSONObject finalHeaderJson = NetSeverUtils.getPheadJson(mContext);
        // The timestamp is added before signing so the signature covers it. The signature itself
        // is added afterwards, so it is not part of its own input.
        finalHeaderJson.put(StringDecoder.decode(""), System.currentTimeMillis());
        String sign = isOpen ? EncodeUtils.signOpenHeader(finalHeaderJson) : EncodeUtils.signHeader(finalHeaderJson);
        finalHeaderJson.put(StringDecoder.decode(""), sign);

        // Runs last, on the header that already holds the timestamp and signature, and anything it
        // changes is included in the returned string.
        SecureVerifier.SecureVerifyAdHead(finalHeaderJson);

        return finalHeaderJson.toString();
    }

    protected JSONObject transformJson() {
        JSONObject jsonObject;
        // A non-empty array takes precedence over the object body, even when both were set. An
        // empty or null array falls back to mRequestData, which build() guarantees is non-null.
        if (mRequestArray != null && mRequestArray.length() > 0) {
            jsonObject = NetSeverUtils.getParamJsonArray(mRequestArray);
        } else {
            jsonObject = NetSeverUtils.getParamJsonObject(mRequestData);
        }
        return jsonObject;
    }

    public static class NetRequestBuilder {

        /**
         * POST unless Method() overrides it. The value is one of Volley's Request.Method codes.
         */
        private int mMethod = Request.Method.POST;
        private int mSuccessCode = 0;
        private Context mContext;
        private JSONObject mRequestData;
        private JSONArray mRequestArray;
        private String mRequestUrl;
        private Response.Listener<JSONObject> mListener;
        private Response.ErrorListener mErrorListener;
        private DefaultRetryPolicy mDefaultRetryPolicy;
        private RequestQueue mRequestQueue;


        private NetRequestBuilder(Context context) {
            mContext = context;
        }

        /**
         * Package-private, so outside code gets a builder only through NetRequest.requestBuilder.
         */
        static NetRequestBuilder createBuilder(Context context, RequestQueue requestQueue) {
            NetRequestBuilder builder = new NetRequestBuilder(context);
            builder.mRequestQueue = requestQueue;
            return builder;
        }

        public NetRequestBuilder Fail(Response.ErrorListener errorListener) {
            mErrorListener = errorListener;
            return this;
        }

        public NetRequestBuilder Json(JSONObject requestData) {
            mRequestData = requestData;
            return this;
        }

        public NetRequestBuilder JsonArray(JSONArray requestArray) {
            mRequestArray = requestArray;
            return this;
        }

        public NetRequestBuilder Method(int method) {
            mMethod = method;
            return this;
        }

        public NetRequestBuilder Success(Response.Listener<JSONObject> listener) {
            mListener = listener;
            return this;
        }

        public NetRequestBuilder SuccessCode(int successCode) {
            mSuccessCode = successCode;
            return this;
        }

        public NetRequestBuilder Url(String requestUrl) {
            mRequestUrl = requestUrl;
            return this;
        }

        public NetRequestBuilder retryPolicy(DefaultRetryPolicy retryPolicy) {
            mDefaultRetryPolicy = retryPolicy;
            return this;
        }

        /**
         * A missing body becomes an empty JSONObject, so transformJson always has an object to
         * wrap.
         */
        public NetRequest build() {
            if (mRequestData == null) {
                mRequestData = new JSONObject();
            }

            if (mRequestUrl == null) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }

            return new NetRequest(this);
        }

    }

}
