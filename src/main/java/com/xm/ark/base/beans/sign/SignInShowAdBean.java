package com.xm.ark.base.beans.sign;

/**
 * The coins that a sign-in request gave (parsed by fastjson).
 */
public class SignInShowAdBean {
    private int coinCount;

    public int getCoinCount() {
        return coinCount;
    }

    public void setCoinCount(int coinCount) {
        this.coinCount = coinCount;
    }
}
