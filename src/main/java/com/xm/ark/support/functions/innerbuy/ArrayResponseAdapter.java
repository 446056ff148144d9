/*
 * Turns a successful Volley response into the caller's callbacks: the response is read as a
 * JSONObject, one JSON array is taken from it under a key produced by StringDecoder, and that
 * array goes to the success callback. If there is no such array, a CommonResp with code -1 goes to
 * the error callback instead.
 */
package com.xm.ark.support.functions.innerbuy;

import com.android.volley.Response;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;
import com.xm.ark.base.services.function.common.CommonResp;
import com.quavafen.callshow.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ArrayResponseAdapter implements Response.Listener {
    public final CallBackListener successListener;
    public final CallBackErrorListener errorListener;

    public ArrayResponseAdapter(CallBackListener callBackListener,
            CallBackErrorListener callBackErrorListener) {
        this.successListener = callBackListener;
        this.errorListener = callBackErrorListener;
    }

    /**
     * Volley calls this with the parsed response; the argument is cast to JSONObject, so any other
     * type throws ClassCastException before either callback runs.
     */
    public final void onResponse(Object o) {
        ArrayResponseAdapter arrayResponseAdapter = this;
        CallBackListener callBackListener = arrayResponseAdapter.successListener;
        CallBackErrorListener callBackErrorListener = arrayResponseAdapter.errorListener;
        // optJSONArray returns null both when the key is missing and when its value is not an
        // array, so both cases take the -1 error branch.
        JSONArray array = ((JSONObject) o).optJSONArray(StringDecoder.decode(""));
        if (array != null) {
            callBackListener.onSuccess(array);
        } else {
            callBackErrorListener.onError(
                    new CommonResp(-1, StringDecoder.decode("")));
        }
    }
}
