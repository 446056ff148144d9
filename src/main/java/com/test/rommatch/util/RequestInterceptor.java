/*
 * OkHttp interceptor, held as one shared instance, that passes each outgoing request on down the
 * chain.
 */
package com.test.rommatch.util;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class RequestInterceptor implements Interceptor {

    // 单例
    public static final RequestInterceptor INSTANCE = new RequestInterceptor();

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request oldRequest = chain.request();
        String userId = RequestUtil.userId;
        // The builder applies no changes, so the rebuilt request matches the original one.
        return chain.proceed(oldRequest.newBuilder()
                .build());
    }

    private RequestInterceptor() {
    }
}
