/*
 * Volley JSON request for an envelope-style API. The response bytes are unzipped and parsed into a
 * JSONObject, and the envelope's status field is compared with a configurable success code. On a
 * match only the inner data object reaches the listener; otherwise a QuavafenServerError carrying
 * the status and message goes to the error listener. The header string is cleaned once at
 * construction and sent as the value of a single header.
 */
package com.xm.ark.base.net;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.utils.FileUtil;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorFormatter;

public class QuavafenJsonObjectRequest extends JsonObjectRequest {

    /**
     * Default status the envelope must carry to count as success; the longer constructor lets a
     * caller pass a different code.
     */
    public static final int STATUS_SUCCESS = 0;
    /***
     * 服务器处理请求出错
     */
    public static final int STATUS_SERVER_HANDLE_ERROR = -1;
    /***
     * 业务出错
     */
    public static final int STATUS_BUSINESS_HANDLE_ERROR = -2;
    /***
     * 过期
     */
    public static final int STATUS_OVERDUE = -3;
    /***
     * 未注册
     */
    public static final int STATUS_REGISTER = -4;

    /**
     * JSON text sent as one header value; when it is empty, Volley's default headers are used
     * instead.
     */
    private String mHeaderStr;
    private int mSuccessCode = STATUS_SUCCESS;

    public QuavafenJsonObjectRequest(int method, String url, JSONObject jsonRequest, String headerStr, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        this(method, url, jsonRequest, headerStr, listener, errorListener, STATUS_SUCCESS);
    }

    public QuavafenJsonObjectRequest(int method, String url, JSONObject jsonRequest, String headerStr, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int successCode) {
        super(method, url, jsonRequest, listener, errorListener);
        mHeaderStr = headerStr;

        // If headerStr does not parse as JSON, the exception is printed and the string is sent
        // unchanged.
        try {
            JSONObject headerObj = new JSONObject(headerStr);
            if (headerObj.has(StringDecoder.decode(""))) {
                // 存在该字段时移除后重新生成请求头
                headerObj.remove(StringDecoder.decode(""));
                mHeaderStr = headerObj.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mSuccessCode = successCode;
    }

    protected void deliverResponse(JSONObject response) {
        String message = null;
        ErrorFormatter.newBuilder("").append(StringDecoder.decode("")).append(response).toString();

        try {
            // optInt returns 0 when the status field is missing or not numeric, so with the
            // default success code 0 a response without the field is treated as success.
            int errorStatus = response.optInt(StringDecoder.decode(""));

            if (errorStatus == mSuccessCode) {
                // Only the inner object is passed on; optJSONObject yields null when that field is
                // absent, and the listener then receives null.
                super.deliverResponse(response.optJSONObject(StringDecoder.decode("")));
            } else {
                message = response.optString(StringDecoder.decode(""));

                QuavafenServerError serverError = new QuavafenServerError();
                serverError.setErrorCode(errorStatus);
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


    @Override
    public byte[] getBody() {
        return super.getBody();
    }

    @Override
    public String getBodyContentType() {
        return StringDecoder.decode("");
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = null;

        // A non-empty header string replaces every default header with this one entry.
        if (!TextUtils.isEmpty(mHeaderStr)) {
            headers = new HashMap<String, String>();
            headers.put(StringDecoder.decode(""), mHeaderStr);
        } else {
            headers = super.getHeaders();
        }

        return headers;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {

        try {
            // Both unzipping and JSON parsing happen inside the try, so a failure in either
            // becomes a ParseError instead of an exception.
            String resultStr = FileUtil.getUnZipString(response.data);
            JSONObject jsonObject = new JSONObject(resultStr);
            return Response.success(jsonObject, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }
}
