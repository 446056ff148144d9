package com.xm.ark.base.common.ad;

/**
 * The answer to a request that doubles a reward: the coins after doubling, or why it failed.
 */
public interface IDoubleListener {
    void onSuccess(int coin);

    void onFail(String msg);
}
