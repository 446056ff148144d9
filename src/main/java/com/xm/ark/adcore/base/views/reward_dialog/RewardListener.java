/*
 * Callbacks offered by the reward dialog: finishing its host activity and saving recommendation
 * data.
 */
package com.xm.ark.adcore.base.views.reward_dialog;

/**
 * RewardDialog接口
 */
public interface RewardListener {
    void finishHostActivity();

    void saveRewardJson(String rewardJsonArray);
}
