/*
 * Runs one asynchronous identifier request through Main, protected by a 3-second timeout on the
 * main thread. requestIds arms the timeout, initialises Main with the app key and two config
 * entries, and queries the identifier on a worker thread after 200 ms. The listener cancels the
 * timeout. If the timeout fires first, it reports 500 and clears the callback, so any later
 * listener result is dropped. An empty message or one of three decoded values maps to
 * onResult(-1); any other message is passed to onOaid.
 */
package com.xm.ark.adcore.oaid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.utils.thread.ThreadUtils;

public class ShuzilmClient {

    /**
     * Cleared after a timeout, which is how the late result is suppressed.
     */
    private ShuzilmClient.Callback callback;
    private Handler timeoutHandler;
    private Runnable timeoutTask;

    public interface Callback {
        void onResult(int errorCode);

        void onOaid(String oaid);
    }

    public ShuzilmClient(ShuzilmClient.Callback callback) {
        this.callback = callback;
    }

    private void onTimeout() {
        if (callback == null) {
            //无需再次回调
            return;
        }
        //请求超时，返回给调用方
        callback.onResult(500);
        callback = null;
    }

    /**
     * Each call replaces timeoutHandler and timeoutTask, so one instance tracks only one pending
     * request.
     */
    public void requestIds(Context context, final String appKey) {
        //3s超时保护
        timeoutHandler = new Handler(Looper.getMainLooper());
        timeoutHandler.postDelayed(timeoutTask = () -> onTimeout(), 3 * 1000);

        Main.init(context, appKey);
        Main.setConfig(
                StringDecoder.decode(""),
                StringDecoder.decode(""));
        Main.setConfig(StringDecoder.decode(""),
                StringDecoder.decode(""));

        ThreadUtils.runInGlobalWorkThreadDelay(new Runnable() {
            @Override
            public void run() {
                Main.getOpenAnmsID(context, new cn.shuzilm.core.Listener() {
                    @Override
                    public void handler(String message) {
                        // Clearing the fields makes repeated listener calls skip the cancellation.
                        if (timeoutHandler != null) {
                            timeoutHandler.removeCallbacks(timeoutTask);
                            timeoutHandler = null;
                            timeoutTask = null;
                        }
                        // Empty text or any of the three decoded values counts as failure rather
                        // than as an identifier.
                        if (TextUtils.isEmpty(message)
                                || StringDecoder.decode("")
                                .equals(message) || StringDecoder.decode("")
                                .equals(message) || StringDecoder.decode("")
                                .equals(message)) {
                            if (callback != null) {
                                callback.onResult(-1);
                            }
                        } else {
                            if (callback != null) {
                                callback.onOaid(message);
                            }
                        }
                    }
                });
            }
        }, 200);
    }
}
