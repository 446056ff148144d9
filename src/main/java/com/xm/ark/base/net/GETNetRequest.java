package com.xm.ark.base.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

/**
 * A GET request to a whole url (the ad networks' bidding reports); the answer is the body's text.
 */
public final class GETNetRequest extends AbstractNetRequest<GETNetRequest, String> {

    private GETNetRequest(AbstractNetRequestBuilder<GETNetRequest, String> builder) {
        super(builder);
    }

    public static AbstractNetRequestBuilder<GETNetRequest, String> requestBuilder(Context context) {
        return new AbstractNetRequestBuilder<GETNetRequest, String>(context, NetWorker.getRequestQueue(context)) {
            @Override
            public GETNetRequest build() {
                return new GETNetRequest(this);
            }
        };
    }

    @Override
    protected Request<?> createRequest(String headerStr, JSONObject requestData) {
        Request<String> request = new StringRequest(Request.Method.GET, mRequestUrl, response -> {
            if (mListener != null) {
                mListener.onResponse(response);
            }
        }, new GetNetErrorListener(this, mRequestUrl));
        if (mDefaultRetryPolicy != null) {
            request.setRetryPolicy(mDefaultRetryPolicy);
        }
        return request;
    }
}
