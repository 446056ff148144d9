/*
 * Shared, stateless Volley error listener that reports a failure by posting UserEvent code 3 on
 * the default EventBus. refreshUserInfo uses it, so subscribers see event 1 followed by either 2
 * or 3.
 */
package com.xm.ark.coin.controller;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.common.account.UserEvent;

import org.greenrobot.eventbus.EventBus;

public final class EventErrorListener implements Response.ErrorListener {
    public static final EventErrorListener instance = new EventErrorListener();

    private EventErrorListener() {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        EventBus.getDefault().post(new UserEvent(3));
    }
}
