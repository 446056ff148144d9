package com.xm.ark.base.beans;

/**
 * A reward module's state as a web page hands it to the daily-reward dialogs: its name and action, the rewards
 * of today and in all, the rewards left, the user's coins and the module that the dialog recommends next.
 */
public class AdModuleExcitationBean {
    private String moduleName;
    private String moduleAction;
    private int totalAward;
    private int todayAward;
    private int totalAwardCount;
    private int usableAwardCount;
    private int userCoin;
    private int bouncedStyle;
    private String recommendModuleName;
    private String recommendModuleBanner;
    private String recommendProtocol;
    private String quitBannerImgName;
    private String quitBannerImgUrl;
    private String textLine1;
    private String textLine2;

    public String getModuleName() { return moduleName; }
    public void setModuleName(String moduleName) { this.moduleName = moduleName; }
    public String getModuleAction() { return moduleAction; }
    public void setModuleAction(String moduleAction) { this.moduleAction = moduleAction; }
    public int getTotalAward() { return totalAward; }
    public void setTotalAward(int totalAward) { this.totalAward = totalAward; }
    public int getTodayAward() { return todayAward; }
    public void setTodayAward(int todayAward) { this.todayAward = todayAward; }
    public int getTotalAwardCount() { return totalAwardCount; }
    public void setTotalAwardCount(int totalAwardCount) { this.totalAwardCount = totalAwardCount; }
    public int getUsableAwardCount() { return usableAwardCount; }
    public void setUsableAwardCount(int usableAwardCount) { this.usableAwardCount = usableAwardCount; }
    public int getUserCoin() { return userCoin; }
    public void setUserCoin(int userCoin) { this.userCoin = userCoin; }
    public int getBouncedStyle() { return bouncedStyle; }
    public void setBouncedStyle(int bouncedStyle) { this.bouncedStyle = bouncedStyle; }
    public String getRecommendModuleName() { return recommendModuleName; }
    public void setRecommendModuleName(String recommendModuleName) { this.recommendModuleName = recommendModuleName; }
    public String getRecommendModuleBanner() { return recommendModuleBanner; }
    public void setRecommendModuleBanner(String recommendModuleBanner) { this.recommendModuleBanner = recommendModuleBanner; }
    public String getRecommendProtocol() { return recommendProtocol; }
    public void setRecommendProtocol(String recommendProtocol) { this.recommendProtocol = recommendProtocol; }
    public String getQuitBannerImgName() { return quitBannerImgName; }
    public void setQuitBannerImgName(String quitBannerImgName) { this.quitBannerImgName = quitBannerImgName; }
    public String getQuitBannerImgUrl() { return quitBannerImgUrl; }
    public void setQuitBannerImgUrl(String quitBannerImgUrl) { this.quitBannerImgUrl = quitBannerImgUrl; }
    public String getTextLine1() { return textLine1; }
    public void setTextLine1(String textLine1) { this.textLine1 = textLine1; }
    public String getTextLine2() { return textLine2; }
    public void setTextLine2(String textLine2) { this.textLine2 = textLine2; }
}
