package com.xm.ark.base.beans.wx;

/**
 * The user that the WeChat login gave.
 */
public class WxUserLoginResult {
    private String userId;

    public String getUserId() {
        return userId;
    }
}
