package com.test.rommatch.util;

import com.test.rommatch.bean.BaseModel;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import unnamed.ConfigLoadCallback;
import unnamed.ValueSource;

/** The module's requests to its server: the reply is parsed into a model and handed to the callback. */
public final class RequestUtil {
    public static String userId;
    private static OkHttpClient client;

    private RequestUtil() {
    }

    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder().addInterceptor(RequestInterceptor.INSTANCE).build();
        }
        return client;
    }

    public static void get(String url, Class<? extends BaseModel> modelClass, ConfigLoadCallback<ValueSource<BaseModel>> callback) {
        getClient().newCall(new Request.Builder().url(url).build()).enqueue(new JsonCallback(callback, modelClass));
    }

    /** Hands an empty result to the callback on the main thread. */
    static void notifyFailure(ConfigLoadCallback callback) {
        if (callback != null) {
            MainThreadPoster.post(new DefaultResultTask(callback));
        }
    }
}
