package com.xm.ark.base.common.events;

import com.xm.ark.base.common.BaseEvent;

/**
 * An EventBus event: a code and its data.
 */
public class WithdrawEvent extends BaseEvent<Object> {
    public WithdrawEvent(int what) {
        super(what, null);
    }

    public WithdrawEvent(int what, Object data) {
        super(what, data);
    }
}
