package com.xm.ark.base.services;

import android.app.Application;
import android.content.Context;

import com.xm.ark.base.services.base.IModuleService;

/**
 * The ad SDK's core module: its settings, as the other modules read them.
 */
public interface IModuleSceneAdService extends IModuleService {
    Application getApplication();

    Context getApplicationContext();

    boolean isDebug();

    boolean isOnlyPreInit();

    int getNetMode();

    String getPrdId();

    boolean isDisableAndroidId();

    String getMidInfoDeviceId();

    String getActivityChannel();

    String getCurChannel();

    String getSDKVersionName();

    int getSDKVersionCode();

    int getAppVersionCode();

    int getAppPversionCode();

    String getOaId();

    String getStartFrom();

    String getCdId();

    String getShumeiDeviceId();

    boolean isSceneAdParamEmpty();

    Class<? extends com.xm.ark.base.common.statistics.IThirdPartyStatistics> getThirdPartyStatisticsClass();

    org.json.JSONObject getRequestHeader();

    boolean isTest();

    boolean hasCsjUroiSdkInit();

    String getAgreementPageUrl();

    String getPolicyPageUrl();
    boolean isUseLocalAndroid();
    String getAk();
    String getSk();
    com.xm.ark.base.wx.IWxLoginCallback getWxLoginCallback();
    String getDeviceId();
    void launch(Context context, String actionName);
    void trackEvent(String eventName, org.json.JSONObject jsonObject);
    void trackError(org.json.JSONObject jsonObject);
    boolean onlySpecialGroupUploadStatistics();
    java.util.List<String> getFilterUploadEventList();
}
