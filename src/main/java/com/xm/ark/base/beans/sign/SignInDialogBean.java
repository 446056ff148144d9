package com.xm.ark.base.beans.sign;

import com.xm.ark.support.functions.zjtxSignInDialog.data.ZjtxSignInDialogBean;

/**
 * What the 7-day sign-in dialog shows: the sign-in variants' data, with the days of the 3-day sign-in.
 */
public class SignInDialogBean extends ZjtxSignInDialogBean {
    private String sign3WithCount;

    public String getSign3WithCount() {
        return sign3WithCount;
    }

    public void setSign3WithCount(String sign3WithCount) {
        this.sign3WithCount = sign3WithCount;
    }
}
