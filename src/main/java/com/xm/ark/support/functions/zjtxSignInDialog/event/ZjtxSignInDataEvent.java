package com.xm.ark.support.functions.zjtxSignInDialog.event;

import com.xm.ark.base.common.BaseEvent;

/**
 * An EventBus event of a sign-in request: 0 sent, 1 answered with its bean, 2 failed.
 */
public class ZjtxSignInDataEvent extends BaseEvent<Object> {
    public ZjtxSignInDataEvent(int what) {
        super(what, null);
    }

    public ZjtxSignInDataEvent(int what, Object data) {
        super(what, data);
    }
}
