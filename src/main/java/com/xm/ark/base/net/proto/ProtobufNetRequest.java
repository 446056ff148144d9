/*
 * Sends a protobuf message as the body of a Volley HTTP request and turns the reply into a typed
 * protobuf message. A caller gets a ProtobufBuilder from requestBuilder, which holds a response
 * prototype, and sets the request message and URL on it; build then produces a ProtobufNetRequest.
 * Its createRequest wraps the caller's listeners and builds a ProtobufRequest with a retry policy.
 * That request passes the raw reply bytes through, then unwraps a NetProtobuf.Response envelope:
 * code 0 yields a T built from the envelope's data, any other code becomes a QuavafenServerError,
 * and malformed bytes become a ParseError.
 */
package com.xm.ark.base.net.proto;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.AbstractNetRequest;
import com.xm.ark.base.net.AbstractNetRequestBuilder;
import com.xm.ark.base.net.NetWorker;
import com.xm.ark.base.net.QuavafenServerError;
import com.xm.ark.base.net.proto.bean.NetProtobuf;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.ErrorFormatter;

/**
 * T is the message type the caller receives; the request body can be any Message type.
 */
public class ProtobufNetRequest<T extends Message> extends AbstractNetRequest<ProtobufNetRequest<T>, T> {

    /**
     * Prototype of the response type, used only for newBuilderForType, which returns an empty
     * builder, so the prototype's own field values never reach a decoded response.
     */
    private final T mT;

    /**
     * Takes the request queue from NetWorker for this context and registers t as the response
     * prototype; the URL and request message still have to be set on the builder before build.
     */
    public static <T extends Message> ProtobufBuilder<T> requestBuilder(Context context, T t) {

        ProtobufBuilder<T> builder =
                new ProtobufBuilder<>(context, NetWorker.getRequestQueue(context));
        return builder.ResponseClass(t);
    }

    /**
     * May be null, in which case ProtobufRequest sends no body.
     */
    private final Message mRequestProtobuf;

    protected ProtobufNetRequest(ProtobufBuilder<T> builder) {
        super(builder);
        mRequestProtobuf = builder.mRequestProtobuf;
        mT = builder.mT;
        // The success code is 0, the same value the envelope check in deliverResponse treats as
        // success.
        mSuccessCode = ProtobufRequest.STATUS_SUCCESS;
    }


    @Override
    protected Request<?> createRequest(String headerStr, JSONObject requestData) {
        // Hands the decoded message to mListener when one is set; with no listener a successful
        // reply is dropped.
        Response.Listener<T> listener = message -> {
            if (LogUtils.isLogEnable()) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (mRequestProtobuf != null) {
                    JsonFormat.printToString(mRequestProtobuf);
                }
                ErrorFormatter.format("", "",
                        "", "");
                if (message != null) {
                    JsonFormat.printToString(message);
                }
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            if (mListener != null) {
                mListener.onResponse(message);
            }
        };
        // Every failure reaches this listener: transport errors, ParseError from bad bytes and
        // QuavafenServerError for non-zero envelope codes; it forwards them to mErrorListener when
        // set.
        Response.ErrorListener errorListener = error -> {
            if (LogUtils.isLogEnable()) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (mRequestProtobuf != null) {
                    JsonFormat.printToString(mRequestProtobuf);
                }
                ErrorFormatter.format("", "",
                        "", "");
                if (error != null) {
                    error.getMessage();
                }
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            if (mErrorListener != null) {
                mErrorListener.onErrorResponse(error);
            }
        };

        Request<byte[]> request = new ProtobufRequest<>(mMethod, mRequestUrl, headerStr, mRequestProtobuf, mT, listener, errorListener);

        // Without a caller policy Volley's DefaultRetryPolicy(30000, 1, 1.0f) applies: one retry,
        // and since the multiplier adds timeout × 1.0, the first attempt waits 30 s and the retry
        // 60 s.
        if (mDefaultRetryPolicy != null) {
            request.setRetryPolicy(mDefaultRetryPolicy);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        }
        if (LogUtils.isLogEnable()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            if (mRequestArray != null) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                mRequestArray.toString();
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (mRequestProtobuf != null) {
                    JsonFormat.printToString(mRequestProtobuf);
                }
            }
            ErrorFormatter.format("", "",
                    "", "");
        }

        return request;
    }


    /**
     * 使用ProtoBuffer进行数据之间的传输
     */
    public static class ProtobufRequest<T extends Message> extends Request<byte[]> {

        /**
         * Envelope code meaning success; every other code is routed to the error listener.
         */
        public static final int STATUS_SUCCESS = 0;
        private final Object mLock = new Object();
        private final Response.Listener<T> mSuccessListener;
        private final MessageLite mRequestProtobuf;
        private final T mT;
        private final String mHeaderStr;

        public ProtobufRequest(int method, String url, String headerStr, MessageLite requestProtobuf,
                final T t, Response.Listener<T> listener, @Nullable Response.ErrorListener errorListener) {
            super(method, url, errorListener);
            this.mHeaderStr = headerStr;
            this.mRequestProtobuf = requestProtobuf;
            this.mSuccessListener = listener;
            this.mT = t;
        }

        /**
         * Serializes the message again on each call; a null request message gives a request with
         * no body.
         */
        @Override
        public byte[] getBody() {
            if (mRequestProtobuf != null) {
                return mRequestProtobuf.toByteArray();
            }
            return null;
        }

        @Override
        public String getBodyContentType() {
            return StringDecoder.decode("");
        }

        /**
         * Returns a list of extra HTTP headers to go along with this request. Can
         * throw {@link AuthFailureError} as authentication may be required to
         * provide these values.
         *
         * @throws AuthFailureError In the event of auth failure
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            // With a non-empty header string the returned map holds just that one header;
            // otherwise Volley's default headers are used.
            if (!TextUtils.isEmpty(mHeaderStr)) {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put(StringDecoder.decode(""), mHeaderStr);
                return headers;
            }
            return super.getHeaders();
        }

        /**
         * Passes the bytes through unparsed, keeping the cache headers; protobuf decoding happens
         * later in deliverResponse.
         */
        @Override
        protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            try {
                return Response.success(
                        response.data,
                        HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                // Any exception here, such as from cache-header parsing, is delivered as a
                // ParseError.
                return Response.error(new ParseError(e));
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void deliverResponse(byte[] response) {
            try {
                // The body must be a NetProtobuf.Response envelope; bytes that fail to parse throw
                // InvalidProtocolBufferException and take the catch branch.
                NetProtobuf.Response proResp = NetProtobuf.Response.parseFrom(response);
                StringDecoder.decode("");
                StringDecoder.decode("");
                JsonFormat.printToString(proResp);
                // Example: code 0 with data holding a serialized T gives the listener that T; code
                // 5 with msg "x" gives the error listener a QuavafenServerError with code 5 and
                // message "x".
                if (proResp.getCode() == STATUS_SUCCESS) {

                    if (mSuccessListener != null) {
                        Response.Listener<T> successListener;
                        synchronized (mLock) {
                            successListener = mSuccessListener;
                        }
                        // The cast is unchecked because newBuilderForType returns a plain
                        // Message.Builder; it builds mT's runtime type. Data that fails to parse
                        // as T also throws InvalidProtocolBufferException and ends in the catch
                        // below.
                        successListener
                                .onResponse((T) mT.newBuilderForType().mergeFrom(proResp.getData()).build());
                    }

                } else {
                    QuavafenServerError quavafenServerError = new QuavafenServerError();
                    quavafenServerError.setErrorCode(proResp.getCode());
                    quavafenServerError.setMessage(proResp.getMsg());
                    deliverError(quavafenServerError);
                }
            } catch (InvalidProtocolBufferException e) {
                if (LogUtils.isLogEnable()) {
                    e.printStackTrace();
                }
                ParseError parseError = new ParseError(e);
                parseError.setStackTrace(e.getStackTrace());
                deliverError(parseError);
            }
        }
    }

    public static class ProtobufBuilder<T extends Message> extends AbstractNetRequestBuilder<ProtobufNetRequest<T>, T> {

        /**
         * Set only through the private ResponseClass, so only requestBuilder can supply the
         * response prototype.
         */
        private T mT;

        /**
         * 请求参数 Protobuf 类对象
         */
        private Message mRequestProtobuf;

        private ProtobufBuilder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        private ProtobufBuilder<T> ResponseClass(T t) {
            this.mT = t;
            return this;
        }

        /**
         * 请求参数 Protobuf 类对象
         */
        public <M extends Message> ProtobufBuilder<T> RequestProtobuf(M requestProtobuf) {
            this.mRequestProtobuf = requestProtobuf;
            return this;
        }

        /**
         * A missing request data object defaults to an empty JSONObject, while a missing URL fails
         * fast with IllegalArgumentException before any request object exists.
         */
        @Override
        public ProtobufNetRequest<T> build() {
            if (mRequestData == null) {
                mRequestData = new JSONObject();
            }
            if (mRequestUrl == null) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }

            return new ProtobufNetRequest<T>(this);
        }

    }

}
