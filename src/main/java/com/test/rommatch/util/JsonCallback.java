/*
 * OkHttp callback that turns a response body into a model and delivers it to a ConfigLoadCallback.
 * A network failure, an empty body, or an error while posting the work each report failure through
 * RequestUtil. A non-empty body is posted to the main thread as a SafeJsonParseTask, which parses
 * it into modelClass.
 */
package com.test.rommatch.util;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import unnamed.ConfigLoadCallback;

class JsonCallback implements Callback {
    final ConfigLoadCallback callback;
    final Class modelClass;

    JsonCallback(ConfigLoadCallback configLoadCallback, Class cls) {
        this.callback = configLoadCallback;
        this.modelClass = cls;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        RequestUtil.notifyFailure(this.callback);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Without a callback or a model class the response is dropped and nothing is reported, not
        // even a failure.
        if (this.callback != null && this.modelClass != null) {
            ResponseBody body = response.body();
            String string = body == null ? "" : body.string();
            if (TextUtils.isEmpty(string)) {
                RequestUtil.notifyFailure(this.callback);
                return;
            }
            try {
                MainThreadPoster.post(new SafeJsonParseTask(this.callback, string, this.modelClass));
            } catch (Exception unused) {
                RequestUtil.notifyFailure(this.callback);
            }
        }
    }
}
