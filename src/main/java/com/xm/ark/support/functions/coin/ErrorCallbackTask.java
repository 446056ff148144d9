/*
 * Delivers a stored VolleyError to a CallBackErrorListener when run, converting it first with
 * CommonResp.dealByVolleyError. The callback runs on whichever thread executes the task, so
 * callers can post it to the thread they want. SuccessCallbackTask is the success counterpart.
 */
package com.xm.ark.support.functions.coin;

import android.os.Build;

import com.android.volley.VolleyError;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CommonResp;

public final class ErrorCallbackTask implements Runnable {
    public final CallBackErrorListener callback;
    public final VolleyError error;

    @Override
    public final void run() {
        CallBackErrorListener callBackErrorListener = this.callback;
        VolleyError volleyError = this.error;
        // A null listener is allowed. The error is then dropped, and dealByVolleyError is not
        // called.
        if (callBackErrorListener != null) {
            callBackErrorListener.onError(CommonResp.dealByVolleyError(volleyError));
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public ErrorCallbackTask(CallBackErrorListener callBackErrorListener, VolleyError volleyError) {
        this.callback = callBackErrorListener;
        this.error = volleyError;
    }
}
