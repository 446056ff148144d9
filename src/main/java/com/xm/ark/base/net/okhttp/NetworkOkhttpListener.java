package com.xm.ark.base.net.okhttp;

import android.os.SystemClock;
import android.util.Log;

import com.xm.ark.base.utils.log.LogUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * Logs how long each OkHttp call of the SDK took, when the SDK's log is on.
 */
final class NetworkOkhttpListener extends EventListener {
    private static final String TAG = "NetworkOkhttpListener";
    private long start;

    static EventListener.Factory get() {
        return call -> new NetworkOkhttpListener();
    }

    @Override
    public void callStart(Call call) {
        start = SystemClock.elapsedRealtime();
    }

    @Override
    public void callEnd(Call call) {
        log(call, "done");
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        log(call, "failed: " + ioe.getMessage());
    }

    private void log(Call call, String result) {
        if (LogUtils.isLogEnable()) {
            Log.d(TAG, call.request().url() + " " + result + " in " + (SystemClock.elapsedRealtime() - start) + "ms");
        }
    }
}
