/*
 * Sends a JSON request through one shared OkHttpClient and routes the asynchronous outcome back
 * through ThreadUtils.runInUIThread. request builds a header from NetSeverUtils.getPheadJson plus
 * a timestamp and an EncodeUtils.sign value, wraps the optional payload, and enqueues the call.
 * The callback sorts each outcome into a task: transport failure, success, server error code, or a
 * missing body or parsing exception. Each task logs through printSuccess or printError, which do
 * work only when LogUtils.isLogEnable() is true, and then calls its listener.
 */
package com.xm.ark.base.net.okhttp;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.QuavafenServerError;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.encode.EncodeUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorFormatter;

public class OkhttpNetRequest {

    protected static final String TAG = StringDecoder.decode("");
    /**
     * Created lazily by newOkHttpClient and then reused, so every request shares its dispatcher,
     * connection pool and event listener factory.
     */
    private static OkHttpClient sOkHttpClient;

    /**
     * Builds the client on the first call with a 30-second connect timeout,
     * NetworkOkhttpListener's factory and retry on connection failure. Later calls return the same
     * instance, so settings changed here after the first call have no effect.
     */
    public static OkHttpClient newOkHttpClient() {
        if (sOkHttpClient == null) {
            sOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(30L, TimeUnit.SECONDS)
                    .eventListenerFactory(NetworkOkhttpListener.get())
                    .retryOnConnectionFailure(true)
                    .build();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return sOkHttpClient;
    }

    /**
     * Logging helper for the failure paths. It reads the request only when LogUtils.isLogEnable()
     * is true, so call and e must then be non-null, while data may be null.
     */
    static void printError(@NonNull Call call, String headerString, JSONObject data, Exception e) {
        if (LogUtils.isLogEnable()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            Request request = call.request();
            StringDecoder.decode("");
            request.method();
            String urlText = StringDecoder.decode("") + request.url();
            StringDecoder.decode("");
            if (data != null) {
                data.toString();
            }
            StringDecoder.decode("");
            StringDecoder.decode("");
            e.getMessage();
            StringDecoder.decode("");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Counterpart of printError, used by SuccessResponseTask and ErrorResponseTask. With logging
     * enabled it reads the request method and URL, the optional data, and the decrypted response.
     */
    static void printSuccess(@NonNull Call call, String headerString, JSONObject data, JSONObject response) {
        if (LogUtils.isLogEnable()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            Request request = call.request();
            StringDecoder.decode("");
            request.method();
            String urlText = StringDecoder.decode("") + request.url();
            StringDecoder.decode("");
            if (data != null) {
                data.toString();
            }
            ErrorFormatter.newBuilder("").append(StringDecoder.decode(""))
                    .append(response).toString();
            StringDecoder.decode("");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Returns as soon as the call is enqueued. listener or errorListener may each be null; the
     * outcome that would go to a null listener is simply not delivered.
     */
    public static void request(Context context,
                               String url,
                               final JSONObject dataObject,
                               final Response.Listener<JSONObject> listener,
                               final Response.ErrorListener errorListener) {

        JSONObject pheadJson = NetSeverUtils.getPheadJson(context);
        try {
            long timestamp = System.currentTimeMillis();
            pheadJson.put(StringDecoder.decode(""), timestamp);
            // sign receives pheadJson after the timestamp is put, so the timestamp is part of what
            // it signs. If either put throws, the catch swallows it and the header is sent with
            // whatever pheadJson holds at that point.
            String sign = EncodeUtils.sign(pheadJson);
            pheadJson.put(StringDecoder.decode(""), sign);
        } catch (JSONException e) {

        }

        // Captured once and handed to every task, so the logs show the same header text that was
        // sent.
        final String hearerStr = pheadJson.toString();

        // 封装公共头部信息
        Headers.Builder builder = new Headers.Builder();
        // addUnsafeNonAscii lets the JSON text carry non-ASCII characters, which
        // Headers.Builder.add would reject.
        builder.addUnsafeNonAscii(StringDecoder.decode(""), hearerStr);
        Headers headers = builder.build();

        Request.Builder requestBuilder = new Request.Builder()
                .url(url)
                .headers(headers);

        // post-body 封装
        if (dataObject != null) {
            // Only a non-null dataObject produces a body; without one no method is set and OkHttp
            // sends a GET. The payload is nested under a single key, and the serialized wrapper
            // goes through EncodeUtils.encrypt before it becomes the body.
            JSONObject requestBody = new JSONObject();
            try {
                requestBody.put(StringDecoder.decode(""), dataObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
            RequestBody request_body = RequestBody.create(MediaType.parse(StringDecoder.decode("")), EncodeUtils.encrypt(requestBody.toString()));
            requestBuilder.post(request_body);
        }

        final Request request = requestBuilder.build();

        // Reuses the shared client, so this request joins the same dispatcher queue as all others.
        OkHttpClient mOkHttpClient = newOkHttpClient();
        // new call & enqueue
        mOkHttpClient.newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        if (errorListener != null) {
                            ThreadUtils.runInUIThread(new FailureResponseTask(call, hearerStr, dataObject, e, errorListener));
                        }
                        for (int i = 0; i < 10; i++) {

                        }
                    }

                    @Override
                    public void onResponse(@NonNull Call call, @NonNull okhttp3.Response response) {
                        try {
                            ResponseBody responseBody = response.body();
                            if (responseBody != null) {
                                // The whole body is read as a string, passed through
                                // EncodeUtils.decrypt and parsed. Any exception here, including a
                                // result that is not JSON, falls to the catch below and becomes a
                                // ParseError.
                                JSONObject jsonObject = new JSONObject(EncodeUtils.decrypt(responseBody.string()));
                                // optInt returns 0 when the key is missing or cannot be read as a
                                // number, so a reply without a code counts as success. A reply
                                // with code 1001, for example, takes the else branch and becomes a
                                // QuavafenServerError with code 1001.
                                int errorCode = jsonObject.optInt(StringDecoder.decode(""));
                                if (errorCode == 0) {
                                    if (listener != null) {
                                        // The listener later receives only a nested object of this
                                        // reply, not the whole reply; see SuccessResponseTask.
                                        ThreadUtils.runInUIThread(new SuccessResponseTask(call, hearerStr, dataObject, jsonObject, listener));
                                    }
                                } else {
                                    // optString yields an empty string when the message key is
                                    // absent.
                                    String err = jsonObject.optString(StringDecoder.decode(""));
                                    QuavafenServerError error = new QuavafenServerError();
                                    error.setErrorCode(errorCode);
                                    error.setMessage(err);
                                    if (errorListener != null) {
                                        ThreadUtils.runInUIThread(new ErrorResponseTask(call, hearerStr, dataObject, jsonObject, errorListener, error));
                                    }
                                }
                            } else {
                                // A missing body is reported as a ParseError that wraps a
                                // NullPointerException, and the error is given the same stack
                                // trace as that exception.
                                NullPointerException exception = new NullPointerException(StringDecoder.decode(""));
                                VolleyError error = new ParseError(exception);
                                error.setStackTrace(exception.getStackTrace());
                                if (errorListener != null) {
                                    // This outcome uses an inline Runnable instead of a task
                                    // class, but it still logs through printError before notifying
                                    // the listener.
                                    ThreadUtils.runInUIThread(() -> {
                                        printError(call, hearerStr, dataObject, exception);
                                        errorListener.onErrorResponse(error);
                                        if (Math.floorDiv(12, 10) < 0) {
                                            System.out.println("no, I am going to eat launch");
                                        }
                                    });
                                }
                            }
                        } catch (Exception e) {
                            // The stack trace is printed only when logging is on. The listener,
                            // when present, gets a ParseError whose cause is e.
                            if (LogUtils.isLogEnable()) {
                                e.printStackTrace();
                            }

                            VolleyError error = new ParseError(e);
                            error.setStackTrace(e.getStackTrace());
                            if (errorListener != null) {
                                ThreadUtils.runInUIThread(new ParseErrorResponseTask(call, hearerStr, dataObject, e, errorListener, error));
                            }
                        }
                        for (int i = 0; i < 10; i++) {

                        }
                    }
                });
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
