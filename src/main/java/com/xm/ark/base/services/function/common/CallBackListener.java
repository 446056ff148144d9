package com.xm.ark.base.services.function.common;

/**
 * Success callback of an SDK function.
 */
public interface CallBackListener<T> {
    void onSuccess(T result);
}
