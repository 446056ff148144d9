package com.xm.ark.base.beans.qzxsign;

import java.io.Serializable;

/**
 * What the Qzx sign-in dialog shows: the coins, the 3-day and 30-day sign-in, the new user's reward, the red packets and where it came from.
 */
public class QzxSignInDialogBean implements Serializable {
    private int reward;
    private String coinFrom;
    private String fromTitle;
    private int isNewUser;
    private int hasSign3DayWithDay;
    private String sign3DayTitle;
    private String sign3DayFormat;
    private String rewardTitle;
    private String rewardImageUrl;
    private String headImage;
    private String signInTitle;
    private String tipText;
    private int redPackNumber;
    private String jumpUrl;
    private boolean showDouble;

    public int getReward() { return reward; }
    public void setReward(int reward) { this.reward = reward; }
    public String getCoinFrom() { return coinFrom; }
    public void setCoinFrom(String coinFrom) { this.coinFrom = coinFrom; }
    public String getFromTitle() { return fromTitle; }
    public void setFromTitle(String fromTitle) { this.fromTitle = fromTitle; }
    public int getIsNewUser() { return isNewUser; }
    public void setIsNewUser(int isNewUser) { this.isNewUser = isNewUser; }
    public int getHasSign3DayWithDay() { return hasSign3DayWithDay; }
    public void setHasSign3DayWithDay(int hasSign3DayWithDay) { this.hasSign3DayWithDay = hasSign3DayWithDay; }
    public String getSign3DayTitle() { return sign3DayTitle; }
    public void setSign3DayTitle(String sign3DayTitle) { this.sign3DayTitle = sign3DayTitle; }
    public String getSign3DayFormat() { return sign3DayFormat; }
    public void setSign3DayFormat(String sign3DayFormat) { this.sign3DayFormat = sign3DayFormat; }
    public String getRewardTitle() { return rewardTitle; }
    public void setRewardTitle(String rewardTitle) { this.rewardTitle = rewardTitle; }
    public String getRewardImageUrl() { return rewardImageUrl; }
    public void setRewardImageUrl(String rewardImageUrl) { this.rewardImageUrl = rewardImageUrl; }
    public String getHeadImage() { return headImage; }
    public void setHeadImage(String headImage) { this.headImage = headImage; }
    public String getSignInTitle() { return signInTitle; }
    public void setSignInTitle(String signInTitle) { this.signInTitle = signInTitle; }
    public String getTipText() { return tipText; }
    public void setTipText(String tipText) { this.tipText = tipText; }
    public int getRedPackNumber() { return redPackNumber; }
    public void setRedPackNumber(int redPackNumber) { this.redPackNumber = redPackNumber; }
    public String getJumpUrl() { return jumpUrl; }
    public void setJumpUrl(String jumpUrl) { this.jumpUrl = jumpUrl; }
    public boolean isShowDouble() { return showDouble; }
    public void setShowDouble(boolean showDouble) { this.showDouble = showDouble; }
}
