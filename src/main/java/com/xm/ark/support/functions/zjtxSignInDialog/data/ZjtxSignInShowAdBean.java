package com.xm.ark.support.functions.zjtxSignInDialog.data;

/**
 * The coins that a sign-in request gave (parsed by fastjson).
 */
public class ZjtxSignInShowAdBean {
    private int coinCount;
    private int isShow;

    public int getCoinCount() {
        return coinCount;
    }

    public void setCoinCount(int coinCount) {
        this.coinCount = coinCount;
    }

    /** 1: the close ad is to be shown. */
    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }
}
