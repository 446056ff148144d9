package com.xm.ark.support.functions.zjtxSignInDialog.data;

/**
 * The coins that a sign-in request gave (parsed by fastjson).
 */
public class ZjtxSignInDoubleBean {
    private int coinCount;

    public int getCoinCount() {
        return coinCount;
    }

    public void setCoinCount(int coinCount) {
        this.coinCount = coinCount;
    }
}
