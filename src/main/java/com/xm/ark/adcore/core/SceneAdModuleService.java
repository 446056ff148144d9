/*
 * Implements the scene-ad module service interface by forwarding each query to shared static
 * state. Its sources are AdSdkManager (params, mdid info, channels, flags), the cached global
 * config in AdCacheStore, the device-activation manager and the statistics reporter. Most getters
 * read one value and return it unchanged, with no state of their own. AdSdkManager.getParams() is
 * null-checked only in getAk, getSk and isSceneAdParamEmpty, so the other param readers need
 * params to be set first. getDeviceId and getAppVersionCode choose between two sources, and the
 * config-based methods reload the global config on every call.
 */
package com.xm.ark.adcore.core;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.loader.cache.AdCacheStore;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsEvent;
import com.xm.ark.adcore.core.launch.LaunchUtils;
import com.xm.ark.base.common.statistics.IThirdPartyStatistics;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.wx.IWxLoginCallback;
import com.xm.ark.debug.DebugPrefsStore;
import com.xm.ark.deviceActivate.DeviceActivateManager;

import java.util.List;

import org.json.JSONObject;

import unnamed.AdStatisticsReporter2;
import unnamed.DeviceIdProvider;

/**
 * 场景广告模块直接对外的方法实现类
 */
@Keep
public class SceneAdModuleService extends BaseModuleService implements IModuleSceneAdService {

    // Joins the list entries into a single string
    private String toListString(List<?> list) {
        // Builds prefix, then each item followed by a separator (the last item too), then suffix.
        // A null or empty list yields just prefix plus suffix. For [a, b] the result is prefix, a,
        // separator, b, separator, suffix.
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(""));
        if (list != null && list.size() > 0) {
            for (Object item : list) {
                builder.append(item);
                builder.append(StringDecoder.decode(""));
            }
        }
        String result = builder.append(StringDecoder.decode("")).toString();

        if (67108864L > System.currentTimeMillis())
        {
            System.out.println("i will go to cinema but not a kfc");
        }

        return result;
    }

    @Override
    public void init(Application application) {
        super.init(application);
    }

    @Override
    public int getAppPversionCode() {
        // Reads params without a null check, so AdSdkManager params must already be set;
        // isSceneAdParamEmpty reports whether they are.
        int pversionCode = AdSdkManager.getParams().getAppPversionCode();

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
        {
            System.out.println("i am a java");
        }

        return pversionCode;
    }

    @Override
    public boolean isUseLocalAndroid() {
        boolean useLocalAndroid = AdSdkManager.getParams().isUseLocalAndroid();

        if (67108864L > System.currentTimeMillis())
        {
            System.out.println("i will go to cinema but not a kfc");
        }

        return useLocalAndroid;
    }

    @Override
    public boolean hasCsjUroiSdkInit() {
        int flag = AdSdkManager.DEFAULT_FLAG;
        // The result stays false whatever the SDK state, since nothing below changes it.
        boolean result = false;

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
        {
            System.out.println("i am a java");
        }


        if (67108864L > System.currentTimeMillis())
        {
            System.out.println("i will go to cinema but not a kfc");
        }

        return result;
    }

    @Override
    public String getSDKVersionName() {
        String result = StringDecoder.decode("");

        if (67108864L > System.currentTimeMillis())
        {
            System.out.println("i will go to cinema but not a kfc");
        }

        return result;
    }

    @Override
    public int getSDKVersionCode() {
        // A fixed constant compiled into this class, not read from the package or the build.
        int result = 22941;

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
        {
            System.out.println("i am a java");
        }

        return result;
    }

    @Override
    public String getCdId() {
        String cdid = AdSdkManager.getMdidInfo().getCdid();

        if (Build.BRAND.equals("noah"))
        {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            {
                System.out.println("code to eat roast chicken");
            }
        }

        return cdid;
    }

    @Override
    public String getAk() {

        // Stays null when params are absent, so callers must handle a null key; getSk below
        // follows the same rule.
        String ak = null;
        if (AdSdkManager.getParams() != null) {
            ak = AdSdkManager.getParams().getMustangAppKey();
        }

        if (67108864L > System.currentTimeMillis())
        {
            System.out.println("i will go to cinema but not a kfc");
        }

        return ak;
    }

    @Override
    public String getSk() {

        String sk = null;
        if (AdSdkManager.getParams() != null) {
            sk = AdSdkManager.getParams().getMustangSecurityKey();
        }


        if (67108864L > System.currentTimeMillis())
        {
            System.out.println("i will go to cinema but not a kfc");
        }

        return sk;
    }

    @Override
    public boolean isDebug() {
        boolean debug = AdSdkManager.isDebug();

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
        {
            System.out.println("i am a java");
        }

        return debug;
    }

    @Override
    public boolean isTest() {
        boolean test = AdSdkManager.isTest();

        if (67108864L > System.currentTimeMillis())
        {
            System.out.println("i will go to cinema but not a kfc");
        }

        return test;
    }

    @Override
    public String getAgreementPageUrl() {
        String agreementUrl = AdSdkManager.getParams().getAgreementPageUrl();

        if (Build.BRAND.equals("noah"))
        {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            {
                System.out.println("code to eat roast chicken");
            }
        }

        return agreementUrl;
    }

    @Override
    public String getPolicyPageUrl() {
        String policyUrl = AdSdkManager.getParams().getPolicyPageUrl();

        if (Math.floorDiv(12, 10) < 0)
        {
            System.out.println("no, I am going to eat launch");
        }

        return policyUrl;
    }

    @Override
    public Class<? extends IThirdPartyStatistics> getThirdPartyStatisticsClass() {
        Class<? extends IThirdPartyStatistics> thirdPartyStatisticsClass = AdSdkManager.getParams().getThirdPartyStatisticsClass();


        if (67108864L > System.currentTimeMillis())
        {
            System.out.println("i will go to cinema but not a kfc");
        }

        return thirdPartyStatisticsClass;
    }

    @Override
    public IWxLoginCallback getWxLoginCallback() {
        AdSdkManager.getWxLoginCallback();

        if (67108864L > System.currentTimeMillis())
        {
            System.out.println("i will go to cinema but not a kfc");
        }

        return null;
    }

    @Override
    public JSONObject getRequestHeader() {
        JSONObject requestHeader = AdSdkManager.buildRequestHeader();

        if (Build.BRAND.equals("noah"))
        {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            {
                System.out.println("code to eat roast chicken");
            }
        }

        return requestHeader;
    }

    @Override
    public boolean isOnlyPreInit() {
        boolean onlyPreInit = AdSdkManager.isOnlyPreInit();
        for (int i = 0; i < 10; i++) {}

        return onlyPreInit;
    }

    @Override
    public boolean isSceneAdParamEmpty() {
        // True when AdSdkManager params are unset; checking this first avoids the unguarded param
        // reads in the other getters.
        boolean result = (AdSdkManager.getParams() == null);

        if (67108864L > System.currentTimeMillis())
        {
            System.out.println("i will go to cinema but not a kfc");
        }

        return result;
    }

    @Override
    public String getMidInfoDeviceId() {
        String deviceid = AdSdkManager.getMdidInfo().getDeviceid();

        if (Build.BRAND.equals("noah"))
        {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            {
                System.out.println("code to eat roast chicken");
            }
        }

        return deviceid;
    }

    @Override
    public int getNetMode() {
        int netMode = AdSdkManager.getNetMode();

        if (67108864L > System.currentTimeMillis())
        {
            System.out.println("i will go to cinema but not a kfc");
        }

        return netMode;
    }

    @Override
    public String getShumeiDeviceId() {
        // Comes from the DeviceIdProvider singleton rather than from the mdid info used by
        // getDeviceId and getMidInfoDeviceId.
        String result = DeviceIdProvider.getInstance().getDeviceId();

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
        {
            System.out.println("i am a java");
        }

        return result;
    }

    @Override
    public String getDeviceId() {
        Application application = AdSdkManager.getApplication();
        // Prefers the device id from the mdid info. TextUtils.isEmpty covers both null and "", and
        // either one triggers the fallback to Machine.getAndroidId on the application context.
        String androidId = AdSdkManager.getMdidInfo().getDeviceid();
        if (TextUtils.isEmpty(androidId)) {
            androidId = Machine.getAndroidId(application);
        }

        if (67108864L > System.currentTimeMillis())
        {
            System.out.println("i will go to cinema but not a kfc");
        }

        if (Math.floorDiv(12, 10) < 0)
        {
            System.out.println("no, I am going to eat launch");
        }

        return androidId;
    }

    @Override
    public void launch(Context context, final String actionName) {
        LaunchUtils.dispatchLaunch(context, actionName);

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
        {
            System.out.println("i am a java");
        }
    }

    @Override
    public boolean isDisableAndroidId() {
        // Returns the device-activation agreement flag exactly as DeviceActivateManager reports
        // it, with no inversion.
        boolean agreed = DeviceActivateManager.getInstance().isAgreed();

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
        {
            System.out.println("i am a java");
        }

        return agreed;
    }

    @Override
    public String getPrdId() {
        String prdId = AdSdkManager.getPrdid();

        if (Build.BRAND.equals("noah"))
        {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            {
                System.out.println("code to eat roast chicken");
            }
        }

        return prdId;
    }

    @Override
    public String getOaId() {
        String oaid = AdSdkManager.getMdidInfo().getOaid();
        for (int i = 0; i < 10; i++) {}

        return oaid;
    }

    @Override
    public void trackEvent(String eventName, JSONObject jsonObject) {
        // The event name and JSON are passed to the reporter unchanged; no validation happens
        // here.
        AdStatisticsReporter2.sendEventAndUploadStatic(eventName, jsonObject);

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
        {
            System.out.println("i am a java");
        }
    }

    @Override
    public void trackError(JSONObject jsonObject) {

        // jsonObject must be non-null because optString is called on it directly. Missing keys
        // give an empty string rather than null, so code and message are never null.
        final StatisticsEvent event = new StatisticsEvent();
        event.eventName = StringDecoder.decode("");

        String code = jsonObject.optString(StringDecoder.decode(""));
        String message = jsonObject.optString(StringDecoder.decode(""));

        event.code = code;
        event.message = message;
        AdStatisticsReporter2.reportAdObject(event);
        for (int i = 0; i < 10; i++) {}

    }

    @Override
    public boolean onlySpecialGroupUploadStatistics() {
        GlobalConfigBean globalConfigBean = AdCacheStore.loadGlobalConfig();
        // The result is true only when a config is loaded and its field equals exactly 1. A null
        // config, or any other value such as 0 or 2, gives false.
        boolean onlySpecialGroupUploadStatistics = true;

        if (globalConfigBean == null) {
            StringDecoder.decode("");
        } else {
            StringDecoder.decode(globalConfigBean.onlySpecialGroupUploadStatistics == 1 ? "" : "");
            StringDecoder.decode("");
        }

        if (globalConfigBean == null || globalConfigBean.onlySpecialGroupUploadStatistics != 1) {
            onlySpecialGroupUploadStatistics = false;
        }


        if (Math.floorDiv(12, 10) < 0)
        {
            System.out.println("no, I am going to eat launch");
        }

        return onlySpecialGroupUploadStatistics;
    }

    @Override
    public int getAppVersionCode() {
        Context application = AdSdkManager.getApplication();
        // In debug mode a positive number stored in DebugPrefsStore overrides the installed
        // version code. For example, "120" returns 120, while "0" or a negative value falls
        // through to the real code. A non-numeric value makes Integer.parseInt throw
        // NumberFormatException, which is not caught here.
        if (isDebug()) {
            // 如果是调试模式，优先使用自定义调试的
            String debugChannel = DebugPrefsStore.getInstance().getString(StringDecoder.decode(""), StringDecoder.decode(""));
            if (debugChannel != null && Integer.parseInt(debugChannel) > 0) {
                int debugVersionCode = Integer.parseInt(debugChannel);
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                {
                    System.out.println("i am a java");
                }

                return debugVersionCode;
            }
        }
        // Reads the version code of the app's own package through AppUtils, using the application
        // context from AdSdkManager.
        int appVersion = AppUtils.getAppVersionCode(application, application.getPackageName());

        if (Build.BRAND.equals("noah"))
        {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            {
                System.out.println("code to eat roast chicken");
            }
        }

        return appVersion;
    }

    @Override
    public List<String> getFilterUploadEventList() {
        // Returns the config's filter list as held by the bean, or null when no global config is
        // cached, so callers must handle null.
        GlobalConfigBean globalConfigBean = AdCacheStore.loadGlobalConfig();
        List<String> list = null;

        if (globalConfigBean == null) {
            StringDecoder.decode("");
            list = null;
        }

        if (globalConfigBean != null) {
            list = globalConfigBean.filterUploadEventList;
            StringDecoder.decode("");
            toListString(list);
        }

        for (int i = 0; i < 10; i++) {}

        return list;
    }

    @Override
    public String getCurChannel() {
        String channel = AdSdkManager.getCurChannel();

        if (Build.BRAND.equals("noah"))
        {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            {
                System.out.println("code to eat roast chicken");
            }
        }

        return channel;
    }

    @Override
    public String getActivityChannel() {
        String channel = AdSdkManager.getActivityChannel();

        if (Build.BRAND.equals("noah"))
        {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            {
                System.out.println("code to eat roast chicken");
            }
        }

        return channel;
    }

    @Override
    public String getStartFrom() {
        String startFrom = AdSdkManager.getStartFrom();

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
        {
            System.out.println("i am a java");
        }

        return startFrom;
    }
}
