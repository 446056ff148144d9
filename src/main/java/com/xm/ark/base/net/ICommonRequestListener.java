package com.xm.ark.base.net;

/**
 * Answer of an SDK server request.
 */
public interface ICommonRequestListener<T> {
    void onSuccess(T result);

    void onFail(String message);
}
