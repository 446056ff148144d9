package com.xm.ark.base.common.account;

import com.xm.ark.base.common.BaseEvent;

/**
 * An EventBus event of the user account: 1-3 user info refresh (start, done, failed), 11-13 account bind,
 * 21-23 phone bind.
 */
public class UserEvent extends BaseEvent<Object> {
    public UserEvent(int what) {
        super(what, null);
    }

    public UserEvent(int what, Object data) {
        super(what, data);
    }
}
