/*
 * Volley error listener that passes each failure unchanged to a wrapped listener and does nothing
 * further.
 */
package com.xm.ark.coin.controller;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecoder;

public final class ForwardingErrorListener implements Response.ErrorListener{

    public final Response.ErrorListener listener;

    public ForwardingErrorListener(Response.ErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Response.ErrorListener listener = this.listener;

        StringDecoder.decode("");
        StringDecoder.decode("");
        volleyError.getMessage();

        // A null wrapped listener turns this into a no-op, so callers may pass null to ignore
        // errors.
        if (listener != null) {
            listener.onErrorResponse(volleyError);
        }
    }
}
