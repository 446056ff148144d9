package com.xm.ark.base.services.function.common;

/**
 * Error callback of an SDK function.
 */
public interface CallBackErrorListener {
    void onError(CommonResp resp);
}
