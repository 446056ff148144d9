/*
 * Shared Volley success listener for the wheel coin request: every response it receives is turned
 * into WheelEvent(12) on the default EventBus, and the response body itself is not read.
 */
package com.xm.ark.support.functions.WinningDialog.controller;

import com.android.volley.Response;
import com.xm.ark.base.common.events.WheelEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public final class WheelCoinResponseListener implements Response.Listener {
    public static final WheelCoinResponseListener INSTANCE = new WheelCoinResponseListener();

    @Override
    public final void onResponse(Object obj) {
        // The cast throws ClassCastException if Volley delivers anything other than a JSONObject,
        // in which case no event is posted.
        JSONObject jSONObject = (JSONObject) obj;
        EventBus.getDefault().post(new WheelEvent(12));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Private so INSTANCE stays the only instance.
     */
    private WheelCoinResponseListener() {
    }
}
