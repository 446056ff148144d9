package com.xm.ark.adcore.ad.controller;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * The tip that floats over a playing video ad (the worker params' video tips): shown when the video starts,
 * hidden when it ends.
 */
public final class VideoAdFloatController {
    private static VideoAdFloatController ins;
    private final Context context;
    private Toast tip;

    private VideoAdFloatController(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized VideoAdFloatController getIns(Context context) {
        if (ins == null) {
            ins = new VideoAdFloatController(context);
        }
        return ins;
    }

    public void showTip(String text) {
        hideTip();
        if (!TextUtils.isEmpty(text)) {
            tip = Toast.makeText(context, text, Toast.LENGTH_LONG);
            tip.show();
        }
    }

    public void hideTip() {
        if (tip != null) {
            tip.cancel();
            tip = null;
        }
    }
}
