package com.xm.ark.base.common.events;

import com.xm.ark.base.common.BaseEvent;

/**
 * An EventBus event: a code and its data.
 */
public class WheelEvent extends BaseEvent<Object> {
    public WheelEvent(int what) {
        super(what, null);
    }

    public WheelEvent(int what, Object data) {
        super(what, data);
    }
}
