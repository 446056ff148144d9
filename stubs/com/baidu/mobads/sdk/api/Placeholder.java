/*
 * Part of the Baidu ad SDK stand-in (not served): the plain placeholder ad that every load answers with, a
 * solid view, and the main thread on which the SDK calls back.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

final class Placeholder {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** A 1x1 grey PNG: the ad's image, with nothing to fetch. */
    static final String IMAGE_URL = "data:image/png;base64,"
            + "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mOolpT8DwAE0wIXlZ5ifAAAAABJRU5ErkJggg==";

    private Placeholder() {
    }

    static View solidView(Context context, View.OnClickListener onClick) {
        View view = new View(context);
        view.setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
        view.setMinimumHeight(200);
        view.setOnClickListener(onClick);
        return view;
    }
}
