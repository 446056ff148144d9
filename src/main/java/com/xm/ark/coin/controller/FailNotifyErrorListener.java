/*
 * Failure path for bindAccount. It posts UserEvent 13 with the error's message on the default
 * EventBus, then, when a callback was given, schedules FailRunnable so the callback hears of the
 * failure on the UI thread.
 */
package com.xm.ark.coin.controller;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.common.account.UserEvent;
import com.xm.ark.base.utils.thread.ThreadUtils;

import org.greenrobot.eventbus.EventBus;

import unnamed.ResultCallback;

public final class FailNotifyErrorListener implements Response.ErrorListener {

    public final ResultCallback callback;

    public FailNotifyErrorListener(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ResultCallback listener = callback;

        // The event is posted even when callback is null, so EventBus subscribers learn of every
        // failure.
        EventBus.getDefault().post(new UserEvent(13, error.getMessage()));

        if (listener != null) {
            ThreadUtils.runInUIThread(new FailRunnable(listener, error));
        }
    }
}
