/*
 * Runnable that tells a ResultCallback that bindAccount succeeded, reporting true with a null
 * message; bindAccount posts it to the UI thread. The stored userInfo is not passed to the
 * callback.
 */
package com.xm.ark.coin.controller;

import com.xm.ark.base.common.account.UserInfoBean;

import unnamed.ResultCallback;

public final class SuccessRunnable implements Runnable {

    public final ResultCallback callback;
    public final UserInfoBean userInfo;

    public SuccessRunnable(ResultCallback callback, UserInfoBean userInfo) {
        this.callback = callback;
        this.userInfo = userInfo;
    }

    @Override
    public void run() {
        callback.onResult(true, null);
    }
}
