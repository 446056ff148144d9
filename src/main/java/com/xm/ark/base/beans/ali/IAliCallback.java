package com.xm.ark.base.beans.ali;

/**
 * Result of an Alipay login.
 */
public interface IAliCallback {
    void onLoginSuccessful(AliLoginResult result);

    void onLoginFailure(String message);
}
