package com.xm.ark.support.functions.signInDialog.event;

import com.xm.ark.base.beans.sign.SignInJddAwardBean;
import com.xm.ark.base.common.BaseEvent;

/**
 * An EventBus event of a sign-in request: 0 sent, 1 (or 2 for the three-day award) answered with its bean,
 * 2 (3 for the award) failed.
 */
public class SignInJddDataEvent extends BaseEvent<SignInJddAwardBean> {
    public SignInJddDataEvent(int what) {
        super(what, null);
    }

    public SignInJddDataEvent(int what, SignInJddAwardBean data) {
        super(what, data);
    }
}
