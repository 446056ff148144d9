/*
 * Maps an order-history response onto the module callbacks: a JSON array read from the response
 * object under a StringDecoder key goes to the success listener. When that array is missing, a
 * CommonResp with code -1 goes to the error listener, so each response produces exactly one
 * callback.
 */
package com.xm.ark.support.functions.innerbuy;

import com.android.volley.Response;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;
import com.xm.ark.base.services.function.common.CommonResp;
import com.quavafen.callshow.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ArrayResponseListener implements Response.Listener {
    public final CallBackListener successListener;
    public final CallBackErrorListener errorListener;

    public ArrayResponseListener(CallBackListener callBackListener,
            CallBackErrorListener callBackErrorListener) {
        this.successListener = callBackListener;
        this.errorListener = callBackErrorListener;
    }

    /**
     * The incoming object is cast to JSONObject, so a response of another type throws here instead
     * of reaching either listener.
     */
    public final void onResponse(Object o) {
        ArrayResponseListener arrayResponseListener = this;
        CallBackListener callBackListener = arrayResponseListener.successListener;
        CallBackErrorListener callBackErrorListener = arrayResponseListener.errorListener;
        // A missing key and a non-array value both give null from optJSONArray and are reported
        // the same way.
        JSONArray array = ((JSONObject) o).optJSONArray(StringDecoder.decode(""));
        if (array != null) {
            callBackListener.onSuccess(array);
        } else {
            callBackErrorListener.onError(
                    new CommonResp(-1, StringDecoder.decode("")));
        }
    }
}
