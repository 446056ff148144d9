/*
 * Runnable that delivers a failed result, false plus the Volley error's message, to a
 * ResultCallback. FailNotifyErrorListener posts it to the UI thread only after checking that the
 * callback is non-null.
 */
package com.xm.ark.coin.controller;

import com.android.volley.VolleyError;

import unnamed.ResultCallback;

public final class FailRunnable implements Runnable {

    public final ResultCallback callback;
    public final VolleyError error;

    public FailRunnable(ResultCallback callback, VolleyError error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        callback.onResult(false, error.getMessage());
    }
}
