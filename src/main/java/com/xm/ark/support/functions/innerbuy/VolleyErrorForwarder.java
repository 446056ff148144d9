/*
 * Hands Volley errors from the commodity-list query to the module error callback. Each error is
 * converted by CommonResp.dealByVolleyError and passed on in a single onError call, with nothing
 * added.
 */
package com.xm.ark.support.functions.innerbuy;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CommonResp;

public final class VolleyErrorForwarder implements Response.ErrorListener {
    public final CallBackErrorListener errorListener;

    public VolleyErrorForwarder(CallBackErrorListener callBackErrorListener) {
        this.errorListener = callBackErrorListener;
    }

    public final void onErrorResponse(VolleyError volleyError) {
        this.errorListener.onError(CommonResp.dealByVolleyError(volleyError));
    }
}
