/*
 * Builds Volley requests whose JSON body is encoded with EncodeUtils and whose response text is
 * decoded with it. requestBuilder returns a SecurityBuilder whose build() supplies an empty body
 * if none was set and requires a URL. createRequest then wraps the body in
 * SecurityJsonObjectRequest with a 30-second default timeout. That inner request decodes the
 * reply, checks the envelope status, and passes the data field on as text; its String listener
 * reparses that text into a JSONObject for the caller.
 */
package com.xm.ark.base.net;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.encode.EncodeUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorFormatter;

public final class SecurityNetRequest extends AbstractNetRequest<SecurityNetRequest, JSONObject> {
    protected SecurityNetRequest(AbstractNetRequestBuilder<SecurityNetRequest, JSONObject> builder) {
        super(builder);
        // Status 0 in the decoded envelope is treated as success for this request type.
        mSuccessCode = 0;
    }

    /**
     * 处理服务器返回数据
     */
    private void handleResponse(final String responseStr, final JSONObject response) {
        if (LogUtils.isLogEnable()) {
            ErrorFormatter.format("", "", "", "");
        }

        // With no listener set, the decoded response is dropped without notice.
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }

    /**
     * 获取网络请求构造器
     */
    public static AbstractNetRequestBuilder<SecurityNetRequest, JSONObject> requestBuilder(Context context) {
        return new SecurityBuilder(context, NetWorker.getRequestQueue(context));
    }

    /**
     * 创建网络请求
     */
    @Override
    protected Request<?> createRequest(String requestUrl, JSONObject requestBody) {
        Request<String> stringRequest = null;

        Response.Listener<JSONObject> listener = response -> handleResponse(requestUrl, response);
        Response.ErrorListener errorListener = new SecurityNetErrorListener(this, requestUrl);

        stringRequest = new SecurityJsonObjectRequest(mMethod, mRequestUrl, requestBody, requestUrl, listener,
                errorListener, mSuccessCode);

        // Without a custom policy, the timeout is 30,000 ms, with Volley's default retry count and
        // backoff multiplier.
        if (mDefaultRetryPolicy != null) {
            stringRequest.setRetryPolicy(mDefaultRetryPolicy);
        } else {
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        }

        if (LogUtils.isLogEnable()) {
            ErrorFormatter.format("", "", "", "");
        }

        return stringRequest;
    }

    private static class SecurityBuilder extends AbstractNetRequestBuilder<SecurityNetRequest, JSONObject> {
        protected SecurityBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        @Override
        public SecurityNetRequest build() {
            // A missing body becomes an empty JSON object, which keeps the encoder's input
            // non-null; a missing URL is rejected with IllegalArgumentException.
            if (mRequestData == null) {
                mRequestData = new JSONObject();
            }

            if (mRequestUrl == null) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }
            return new SecurityNetRequest(this);
        }
    }

    /**
     * 请求体加密
     */
    private static class SecurityJsonObjectRequest extends JsonRequest {
        public static final int STATUS_SUCCESS = 0;
        private String mHeaderStr;
        private int mSuccessCode = STATUS_SUCCESS;

        public SecurityJsonObjectRequest(int method, String url, JSONObject jsonRequest, String headerStr,
                                         Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int successCode) {
            // The body handed to Volley is the EncodeUtils output of the JSON text. The wrapping
            // String listener parses the delivered data text back into JSON, and if that text is
            // not valid JSON the error listener receives a VolleyError.
            super(method, url, EncodeUtils.encode(jsonRequest.toString()), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    if (listener != null) {
                        try {
                            JSONObject responseObj = new JSONObject(response);

                            listener.onResponse(responseObj);
                        } catch (JSONException e) {
                            errorListener.onErrorResponse(new VolleyError(e));
                        }

                    }
                }
            }, errorListener);

            if (LogUtils.isLogEnable()) {
                EncodeUtils.encode(jsonRequest.toString());
            }
            mSuccessCode = successCode;

            mHeaderStr = headerStr;

            // Header text that is not valid JSON is ignored silently and sent as given.
            try {
                JSONObject headerObj = new JSONObject(headerStr);
                if (headerObj.has(StringDecoder.decode(""))) {
                    // 存在该字段时移除后重新生成请求头
                    headerObj.remove(StringDecoder.decode(""));
                    mHeaderStr = headerObj.toString();
                }
            } catch (JSONException e) {

            }
        }

        @Override
        protected void deliverResponse(Object response) {
            // The raw-typed JsonRequest delivers the parsed String here, and the cast routes it to
            // the String overload below, which unwraps the envelope.
            deliverResponse((String) response);
            }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            if (!TextUtils.isEmpty(mHeaderStr)) {

                Map<String, String> headers = new HashMap<>();

                headers.put(StringDecoder.decode(""), mHeaderStr);
                return headers;
            }

            return super.getHeaders();
            }

        @Override
        public String getBodyContentType() {
            return StringDecoder.decode("");
                }

        @Override
        protected Response<String> parseNetworkResponse(NetworkResponse response) {

            try {
                // The body bytes become a String in the platform default charset and then go
                // through EncodeUtils.decode; any failure becomes a ParseError.
                return Response.success(EncodeUtils.decode(new String(response.data)), HttpHeaderParser.parseCacheHeaders(response));

            } catch (Exception e) {

                return Response.error(new ParseError(e));
            }

        }

        protected void deliverResponse(String response) {
            String ResCode = StringDecoder.decode("");
            String ResMessage = StringDecoder.decode("");

            try {
                JSONObject result = new JSONObject(response);
                int errorCode = result.optInt(ResCode);
                // A missing status reads as 0 and equals the success code 0, so an envelope
                // without that field counts as success.
                if (errorCode == mSuccessCode) {
                    // If the data field's text differs from the decoded comparison value, it is
                    // delivered as is; otherwise a fixed decoded fallback string is delivered,
                    // which the listener then parses as JSON.
                    if (result.optString(StringDecoder.decode("")) != null && !StringDecoder.decode("").equals(result.optString(StringDecoder.decode("")))) {
                        super.deliverResponse(result.optString(StringDecoder.decode("")));
                    } else {
                        super.deliverResponse(StringDecoder.decode(""));
                    }
                } else {
                    String message = result.optString(ResMessage);

                    // A non-success status becomes a QuavafenServerError holding the envelope's
                    // code and message.
                    QuavafenServerError serverError = new QuavafenServerError();
                    serverError.setErrorCode(errorCode);
                    serverError.setMessage(message);

                    deliverError(serverError);
                }
            } catch (Exception e) {
                if (LogUtils.isLogEnable()) {
                    e.printStackTrace();
                }
                VolleyError parseError = new ParseError(e);
                parseError.setStackTrace(e.getStackTrace());
                deliverError(parseError);
            }

        }
    }
}
