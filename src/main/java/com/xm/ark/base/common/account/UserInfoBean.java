package com.xm.ark.base.common.account;

/**
 * The user's account as the server gives it.
 */
public class UserInfoBean {
    private CoinBean userCoin;
    private double balance;

    public CoinBean getUserCoin() {
        return userCoin;
    }

    public void setUserCoin(CoinBean userCoin) {
        this.userCoin = userCoin;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
