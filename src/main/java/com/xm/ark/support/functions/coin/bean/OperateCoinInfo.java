package com.xm.ark.support.functions.coin.bean;

/**
 * The answer to adding or subtracting coins: the coins actually changed.
 */
public class OperateCoinInfo {
    private double actualCoin;

    public void setActualCoin(double actualCoin) {
        this.actualCoin = actualCoin;
    }
}
