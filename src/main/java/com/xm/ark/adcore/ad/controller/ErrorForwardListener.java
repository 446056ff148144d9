/*
 * Adapts a Volley error callback to an ICommonRequestListener by handing the listener and the
 * VolleyError to AdControllerProvider.deliverError.
 */
package com.xm.ark.adcore.ad.controller;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.ICommonRequestListener;

/**
 * 服务请求失败 错误信息 转换监听
 */
public final class ErrorForwardListener implements Response.ErrorListener{

    public final ICommonRequestListener listener;

    public ErrorForwardListener(ICommonRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Any conversion of the error happens in deliverError; this class only forwards it.
        AdControllerProvider.deliverError(listener, volleyError);
    }

}
