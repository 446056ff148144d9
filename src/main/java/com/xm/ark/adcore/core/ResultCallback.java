package com.xm.ark.adcore.core;

/**
 * 结果回调
 *
 */
public interface ResultCallback<T> {

    /**
     * 回调接口
     *
     * @param result 回调的结果
     */
    void onResult(T result);
}
