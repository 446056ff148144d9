package com.xm.ark.base.common;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers the SDK's subscribers on the default event bus, once each.
 */
public final class EventBusUtil {

    private EventBusUtil() {
    }

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /** Posts the call module's event of this code. */
    public static void setEvent(int what) {
        EventBus.getDefault().post(new MessageEvent(what, null));
    }
}
