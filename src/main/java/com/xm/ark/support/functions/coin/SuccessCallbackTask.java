/*
 * Delivers a stored result to a CallBackListener's onSuccess when run, on whichever thread
 * executes the task. It mirrors ErrorCallbackTask for the success path.
 */
package com.xm.ark.support.functions.coin;

import com.xm.ark.base.services.function.common.CallBackListener;

public final class SuccessCallbackTask implements Runnable {
    public final CallBackListener callback;
    public final Object result;

    @Override
    public final void run() {
        CallBackListener callBackListener = this.callback;
        Object obj = this.result;
        // A null listener is allowed and simply drops the result.
        if (callBackListener != null) {
            callBackListener.onSuccess(obj);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public SuccessCallbackTask(CallBackListener callBackListener, Object obj) {
        this.callback = callBackListener;
        this.result = obj;
    }
}
