package com.xm.ark.base.beans;

import java.io.Serializable;

/**
 * What the reward (winning) dialog shows and does: the coins and their unit, the double-reward video and its request, the ads' positions, the more button's text and jump type, and how it closes.
 */
public class GeneralWinningDialogBean implements Serializable {
    private int reward;
    private String rewardUnit;
    private String rewardTip;
    private String tips;
    private String showTip;
    private String fromTitle;
    private String coinFrom;
    private String windowName;
    private String multiple;
    private int newUser;
    private int closeType;
    private int hasHideHeadImage;
    private String hasShowTitleImage;
    private int isShowAd;
    private int isShowDoubleBtn;
    private int isShowMoreBtn;
    private String moreBtnText;
    private int moreBtnJumpType;
    private long delayDisplayMoreBtnTime;
    private SimulateClick simulateClick;
    private String position;
    private String flowPosition;
    private String closeDialogPosition;
    private String closeAdTip;
    private String adPositionAfterDouble;
    private String requestDoubleJsonString;
    private String thirdPartyDoubleBefore;
    private String thirdParthDoubleAfter;
    private long coinDetailId;
    private int businessType;
    private int coinDetailType;

    public int getReward() { return reward; }
    public void setReward(int reward) { this.reward = reward; }
    public String getRewardUnit() { return rewardUnit; }
    public void setRewardUnit(String rewardUnit) { this.rewardUnit = rewardUnit; }
    public String getRewardTip() { return rewardTip; }
    public void setRewardTip(String rewardTip) { this.rewardTip = rewardTip; }
    public String getTips() { return tips; }
    public void setTips(String tips) { this.tips = tips; }
    public String getShowTip() { return showTip; }
    public void setShowTip(String showTip) { this.showTip = showTip; }
    public String getFromTitle() { return fromTitle; }
    public void setFromTitle(String fromTitle) { this.fromTitle = fromTitle; }
    public String getCoinFrom() { return coinFrom; }
    public void setCoinFrom(String coinFrom) { this.coinFrom = coinFrom; }
    public String getWindowName() { return windowName; }
    public void setWindowName(String windowName) { this.windowName = windowName; }
    public String getMultiple() { return multiple; }
    public void setMultiple(String multiple) { this.multiple = multiple; }
    public int getNewUser() { return newUser; }
    public void setNewUser(int newUser) { this.newUser = newUser; }
    public int getCloseType() { return closeType; }
    public void setCloseType(int closeType) { this.closeType = closeType; }
    public int getHasHideHeadImage() { return hasHideHeadImage; }
    public void setHasHideHeadImage(int hasHideHeadImage) { this.hasHideHeadImage = hasHideHeadImage; }
    public String getHasShowTitleImage() { return hasShowTitleImage; }
    public void setHasShowTitleImage(String hasShowTitleImage) { this.hasShowTitleImage = hasShowTitleImage; }
    public int getIsShowAd() { return isShowAd; }
    public void setIsShowAd(int isShowAd) { this.isShowAd = isShowAd; }
    public int getIsShowDoubleBtn() { return isShowDoubleBtn; }
    public void setIsShowDoubleBtn(int isShowDoubleBtn) { this.isShowDoubleBtn = isShowDoubleBtn; }
    public int getIsShowMoreBtn() { return isShowMoreBtn; }
    public void setIsShowMoreBtn(int isShowMoreBtn) { this.isShowMoreBtn = isShowMoreBtn; }
    public String getMoreBtnText() { return moreBtnText; }
    public void setMoreBtnText(String moreBtnText) { this.moreBtnText = moreBtnText; }
    public int getMoreBtnJumpType() { return moreBtnJumpType; }
    public void setMoreBtnJumpType(int moreBtnJumpType) { this.moreBtnJumpType = moreBtnJumpType; }
    public long getDelayDisplayMoreBtnTime() { return delayDisplayMoreBtnTime; }
    public void setDelayDisplayMoreBtnTime(long delayDisplayMoreBtnTime) { this.delayDisplayMoreBtnTime = delayDisplayMoreBtnTime; }
    public SimulateClick getSimulateClick() { return simulateClick; }
    public void setSimulateClick(SimulateClick simulateClick) { this.simulateClick = simulateClick; }
    public String getPosition() { return position; }
    public void setPosition(String position) { this.position = position; }
    public String getFlowPosition() { return flowPosition; }
    public void setFlowPosition(String flowPosition) { this.flowPosition = flowPosition; }
    public String getCloseDialogPosition() { return closeDialogPosition; }
    public void setCloseDialogPosition(String closeDialogPosition) { this.closeDialogPosition = closeDialogPosition; }
    public String getCloseAdTip() { return closeAdTip; }
    public void setCloseAdTip(String closeAdTip) { this.closeAdTip = closeAdTip; }
    public String getAdPositionAfterDouble() { return adPositionAfterDouble; }
    public void setAdPositionAfterDouble(String adPositionAfterDouble) { this.adPositionAfterDouble = adPositionAfterDouble; }
    public String getRequestDoubleJsonString() { return requestDoubleJsonString; }
    public void setRequestDoubleJsonString(String requestDoubleJsonString) { this.requestDoubleJsonString = requestDoubleJsonString; }
    public String getThirdPartyDoubleBefore() { return thirdPartyDoubleBefore; }
    public void setThirdPartyDoubleBefore(String thirdPartyDoubleBefore) { this.thirdPartyDoubleBefore = thirdPartyDoubleBefore; }
    public String getThirdParthDoubleAfter() { return thirdParthDoubleAfter; }
    public void setThirdParthDoubleAfter(String thirdParthDoubleAfter) { this.thirdParthDoubleAfter = thirdParthDoubleAfter; }
    public long getCoinDetailId() { return coinDetailId; }
    public void setCoinDetailId(long coinDetailId) { this.coinDetailId = coinDetailId; }
    public int getBusinessType() { return businessType; }
    public void setBusinessType(int businessType) { this.businessType = businessType; }
    public int getCoinDetailType() { return coinDetailType; }
    public void setCoinDetailType(int coinDetailType) { this.coinDetailType = coinDetailType; }

    /** When the more button (jump type 3) clicks the ad for the user: after how many shows, then every how many. */
    public static class SimulateClick implements Serializable {
        private int currentCount;
        private int afterHowMannyTimes;
        private int everyNumTimes;

        public int getCurrentCount() { return currentCount; }
        public void setCurrentCount(int currentCount) { this.currentCount = currentCount; }
        public int getAfterHowMannyTimes() { return afterHowMannyTimes; }
        public void setAfterHowMannyTimes(int afterHowMannyTimes) { this.afterHowMannyTimes = afterHowMannyTimes; }
        public int getEveryNumTimes() { return everyNumTimes; }
        public void setEveryNumTimes(int everyNumTimes) { this.everyNumTimes = everyNumTimes; }
    }
}
