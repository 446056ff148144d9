package com.xm.ark.base.utils.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * The SDK's toasts.
 */
public final class ToastUtils {

    private static Toast singleToast;

    private ToastUtils() {
    }

    /** Shows the text short, in place of the toast this showed before. */
    public static void showSingleToast(Context context, String text) {
        if (singleToast != null) {
            singleToast.cancel();
        }
        singleToast = makeText(context, text, Toast.LENGTH_SHORT);
        singleToast.show();
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context.getApplicationContext(), text, duration);
    }
}
