package com.xm.ark.support.functions.signInDialog.event;

import com.xm.ark.base.beans.sign.SignInShowAdBean;
import com.xm.ark.base.common.BaseEvent;

/**
 * An EventBus event of a sign-in request: 0 sent, 1 answered with its bean, 2 failed.
 */
public class SignInShowAdEvent extends BaseEvent<SignInShowAdBean> {
    public SignInShowAdEvent(int what) {
        super(what, null);
    }

    public SignInShowAdEvent(int what, SignInShowAdBean data) {
        super(what, data);
    }
}
