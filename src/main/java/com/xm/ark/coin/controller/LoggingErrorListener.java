/*
 * Shared, stateless Volley error listener for requests whose failures need no handling. It reads
 * the error's message but otherwise ignores the error and notifies no one.
 */
package com.xm.ark.coin.controller;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecoder;

public final class LoggingErrorListener implements Response.ErrorListener{

    public static final LoggingErrorListener instance = new LoggingErrorListener();


    private LoggingErrorListener() {
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        volleyError.getMessage();
    }
}
