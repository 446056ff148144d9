/*
 * Turns a failed request's exception into a short toast message and reports whether the failure
 * came from Volley. The two shorter overloads normalize their arguments and delegate to the
 * three-argument form. That form picks a message, falls back to a generic network-error string,
 * and shows the toast on the main thread.
 */
package com.xm.ark.base.net;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.xm.ark.base.R;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.base.utils.toast.ToastUtils;

public class NetErrorHandler {

    /**
     * Anything that is not an Exception, including null, becomes a null error, so only the generic
     * fallback message can be shown and the result is false.
     */
    public static boolean handleNetError(final Context context, Object errorObj) {
        Exception error = null;
        if (errorObj != null && errorObj instanceof Exception) {
            error = (Exception) errorObj;
        }

        return handleNetError(context, error, null);
    }

    public static boolean handleNetError(final Context context, Exception error) {
        return handleNetError(context, error, null);
    }

    /**
     * Returns false without showing anything when context is null. Otherwise it always shows a
     * toast, and returns true only when error is a VolleyError; defaultMsg is used only for
     * non-Volley or null errors.
     */
    public static boolean handleNetError(final Context context, Exception error, String defaultMsg) {
        if (context == null) {
            return false;
        }

        String errorMsg = defaultMsg;

        boolean isServiceError = false;

        if (error != null) {
            if (error instanceof VolleyError) {
                // This is tested before the generic Volley subtypes so that its own getMessage
                // text is shown instead of a stock tip. A null or blank message still falls
                // through to the generic string below.
                if (error instanceof QuavafenServerError) {
                    QuavafenServerError serverError = (QuavafenServerError) error;
                    errorMsg = serverError.getMessage();
                }else if (error instanceof TimeoutError) {
                    errorMsg = context.getString(R.string.sceneAdSdk_network_error_timeout_tips);
                } else if (error instanceof ServerError) {
                    errorMsg = context.getString(R.string.sceneAdSdk_network_error_server_error_tips);
                } else if (error instanceof ParseError) {
                    errorMsg = context.getString(R.string.sceneAdSdk_network_error_parse_error_tips);
                } else if (error instanceof NetworkError) {
                    // NetworkError, AuthFailureError and any other VolleyError all map to the same
                    // generic network-error string.
                    errorMsg = context.getString(R.string.sceneAdSdk_net_work_error);
                } else if (error instanceof AuthFailureError) {
                    errorMsg = context.getString(R.string.sceneAdSdk_net_work_error);
                } else {
                    errorMsg = context.getString(R.string.sceneAdSdk_net_work_error);
                }
                isServiceError = true;
            }
        }

        // Example: an IOException with defaultMsg null leaves errorMsg null, so the generic
        // network-error string is shown and the method returns false.
        if (errorMsg == null || TextUtils.isEmpty(errorMsg.trim())) {
            errorMsg = context.getString(R.string.sceneAdSdk_net_work_error);
        }

        // A toast must be created on the main looper, so a call from a background thread posts the
        // work through ThreadUtils.runInUIThread. The message is copied to a final local so the
        // Runnable can capture it.
        Looper myLooper = Looper.myLooper();
        final String finalMessage = errorMsg;
        if (myLooper == Looper.getMainLooper()) {
            ToastUtils.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
        } else {
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    if (context != null) {
                        ToastUtils.makeText(context, finalMessage, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        return isServiceError;
    }
}
