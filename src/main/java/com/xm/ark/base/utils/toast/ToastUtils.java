package com.xm.ark.base.utils.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * The SDK's toasts.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context.getApplicationContext(), text, duration);
    }
}
