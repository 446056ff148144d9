package com.xm.ark.base.common.events;

import com.xm.ark.base.common.BaseEvent;

/**
 * An EventBus event: a code and its data.
 */
public class ThirdPartyDataEvent extends BaseEvent<Object> {
    public ThirdPartyDataEvent(int what) {
        super(what, null);
    }

    public ThirdPartyDataEvent(int what, Object data) {
        super(what, data);
    }
}
