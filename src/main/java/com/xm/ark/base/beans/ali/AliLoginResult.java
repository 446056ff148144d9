package com.xm.ark.base.beans.ali;

/**
 * The Alipay account that a login bound.
 */
public class AliLoginResult {
    private String aliUserId;

    public String getAliUserId() {
        return aliUserId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }
}
