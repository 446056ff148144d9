/*
 * Shared, stateless Volley error listener that reports a failed request by posting a UserEvent
 * with code 23 on the default EventBus. The VolleyError itself is not passed on. bindPhone uses it
 * as its failure path.
 */
package com.xm.ark.coin.controller;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.common.account.UserEvent;

import org.greenrobot.eventbus.EventBus;

public final class CoinErrorListener implements Response.ErrorListener {
    public static final CoinErrorListener instance = new CoinErrorListener();

    private CoinErrorListener() {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        EventBus.getDefault().post(new UserEvent(23));
    }
}
