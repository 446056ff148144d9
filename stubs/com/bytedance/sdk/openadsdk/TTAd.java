/*
 * Stand-in for what the CSJ ad SDK's ads share (not served): a placeholder ad with no request ids, whose
 * callbacks come on the main thread, and a solid view for the ads that show one.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class TTAd {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    TTAppDownloadListener downloadListener;

    static void post(Runnable task) {
        MAIN.post(task);
    }

    static View placeholder(Context context) {
        View view = new View(context);
        view.setBackgroundColor(Color.rgb(0x2E, 0x7D, 0x32));
        return view;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public int getInteractionType() {
        return 2;
    }
}
