package com.xm.ark.support.functions.signInDialog.event;

import com.xm.ark.base.common.BaseEvent;

/**
 * An EventBus event of a sign-in request: 0 sent, 1 answered with its bean, 2 failed.
 */
public class SignInDataEvent extends BaseEvent<Object> {
    public SignInDataEvent(int what) {
        super(what, null);
    }

    public SignInDataEvent(int what, Object data) {
        super(what, data);
    }
}
