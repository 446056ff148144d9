/*
 * Wraps one network request so that it is sent through a RequestExecutor while still offering the
 * NetRequest hooks. The constructor registers the object as the executor's success and error
 * listener, so every outcome returns through onResponse or onErrorResponse. Those methods post
 * results to the UI thread, first for the internal listeners kept from the superclass and then for
 * the optional caller listeners set with success and fail. requestAfterLogin makes sure a user id
 * exists before sending, and each failure is turned into a readable message and reported to
 * statistics.
 */
package com.xm.ark.content.base.network;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringLookup;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.net.NetRequest;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.R;
import com.xm.ark.content.base.module.IContentBaseModule;
import com.xm.ark.content.base.module.Module;
import com.xm.ark.content.base.network.stat.ContentStatistics;
import com.xm.ark.content.base.utils.ThreadCompat;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.RequestConfig;
import unnamed.RequestExecutor;
import unnamed.ResponseTransformer;

public final class ContentRequest<T> extends NetRequest implements Response.Listener<JSONObject>,
        Response.ErrorListener {

    /**
     * Cached by transformHearer so that the failure statistics can include the header; it stays
     * null if the header was never built.
     */
    @Nullable
    private String requestHeader;

    private final RequestExecutor requestExecutor;

    private final Response.Listener<JSONObject> successListener;

    @Nullable
    private Response.Listener<T> userResponseListener;

    private final Response.ErrorListener errorListener;

    @Nullable
    private Response.ErrorListener userErrorListener;

    @Nullable
    private ResponseTransformer<T, JSONObject> responseTransformer;

    public ContentRequest(@NonNull RequestConfig requestConfig) {
        super(requestConfig.request);
        this.requestExecutor = new RequestExecutor(requestConfig);
        // Keeps the listener and error listener that the superclass holds once its constructor has
        // run, so they are notified alongside the caller's own listeners.
        this.successListener = mListener;
        this.errorListener = mErrorListener;
        // From here on the executor reports back to this object rather than to any listener
        // directly.
        requestExecutor.setListener(this);
        requestExecutor.setErrorListener(this);
    }

    /**
     * Sends only once a user id exists: with no stored login result or an empty id it logs in
     * first and sends on success, passing a login failure to onErrorResponse. If the user service
     * lookup throws, it only logs and returns, so no listener is told.
     */
    public final void requestAfterLogin() {
        IUserService userService = null;
        try {
            userService = ModuleService.getService(IUserService.class);
        } catch (Exception e) {
            ContentLog.developD(StringLookup.get(""));
            return;
        }

        WxUserLoginResult wxUserLoginResult = userService.getWxUserInfo();
        String userId = wxUserLoginResult == null ? null : wxUserLoginResult.getUserId();
        //如果没有登录的话 先进行登录然后再重新请求
        if (TextUtils.isEmpty(userId)) {
            userService.loginByAdHead(new Response.Listener<WxUserLoginResult>() {
                @Override
                public void onResponse(WxUserLoginResult response) {
                    requestOkHttp();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ContentRequest.this.onErrorResponse(error);
                }
            });
        } else {
            requestOkHttp();
        }
    }

    public final void requestOkHttp() {
        requestExecutor.request();
    }

    public final void cancel() {
        requestExecutor.cancel();
    }

    /**
     * 设置返回结果监听.
     *
     * @param responseListener 监听器.
     * @return {@link ContentRequest}.
     */
    public ContentRequest<T> success(Response.Listener<T> responseListener) {
        // The field is read only when a reply arrives, so a listener set after sending still gets
        // a later reply.
        this.userResponseListener = responseListener;
        return this;
    }


    /**
     * Returns a wildcard type, so when chaining, call success before fail to keep the result type.
     */
    public ContentRequest<?> fail(Response.ErrorListener errorListener) {
        this.userErrorListener = errorListener;
        return this;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Context context = Module.get(IContentBaseModule.class).getApplicationContent();
        // NoConnectionError is tested before NetworkError because Volley makes it a subclass of
        // NetworkError; in the other order the no-network message would never be chosen. Other
        // error types pass through unchanged.
        if (error == null) {
            error = new VolleyError(context.getString(R.string.content_sdk_error_message));
        } else if (error instanceof NoConnectionError) {
            error = new VolleyError(context.getString(R.string.content_sdk_error_message_no_network));
        } else if (error instanceof NetworkError) {
            error = new VolleyError(context.getString(R.string.content_sdk_error_message_network_error));
        }
        final VolleyError finalError = error;
        // Both listeners run on the UI thread, the internal one first, while the statistics below
        // are sent from the current thread without waiting for them.
        ThreadCompat.runInUi(new Runnable() {
            @Override
            public void run() {
                if (errorListener != null) {
                    errorListener.onErrorResponse(finalError);
                }
                if (userErrorListener != null) {
                    userErrorListener.onErrorResponse(finalError);
                }
            }
        });
        //上报请求失败统计
        ContentStatistics.newRequest(StringLookup.get(""))
                .put(StringLookup.get(""), mRequestData == null ? (mRequestArray == null ? "" : mRequestArray.toString()) : mRequestData.toString())
                .put(StringLookup.get(""), mRequestUrl)
                .put(StringLookup.get(""), error.getMessage())
                .put(StringLookup.get(""), requestHeader)
                .request();
    }

    @Override
    public void onResponse(JSONObject response) {
        // The raw JSON goes to the internal listener; the transformer below runs on the calling
        // thread, and only its result is posted to the UI thread.
        if (successListener != null) {
            ThreadCompat.runInUi(new Runnable() {
                @Override
                public void run() {
                    successListener.onResponse(response);
                }
            });
        }
        // Without a transformer the caller's success listener is never called, even when one was
        // set.
        if (responseTransformer != null) {
            final T result = responseTransformer.onResponse(response);
            if (userResponseListener != null) {
                ThreadCompat.runInUi(new Runnable() {
                    @Override
                    public void run() {
                        userResponseListener.onResponse(result);
                    }
                });
            }

        }

    }

    @Override
    public JSONObject transformJson() {
        return requestExecutor.transformJson();
    }

    @Override
    public String transformHearer(boolean addCommon) throws JSONException {
        // The executor builds the header; keeping it here lets onErrorResponse include it in the
        // failure report.
        requestHeader = requestExecutor.transformHearer(addCommon);
        return requestHeader;
    }

    public ContentRequest<T> setResponseTransformer(ResponseTransformer<T, JSONObject> responseTransformer) {
        this.responseTransformer = responseTransformer;
        return this;
    }
}
