package com.xm.ark.base.beans.sign;

/**
 * The coins that a sign-in request gave (parsed by fastjson).
 */
public class SignInDoubleBean {
    private int coinCount;

    public int getCoinCount() {
        return coinCount;
    }

    public void setCoinCount(int coinCount) {
        this.coinCount = coinCount;
    }
}
