package com.xm.ark.adcore.core;

import android.app.Application;

import com.xm.ark.base.logout.LogoutUiStyle;
import android.util.Log;

import com.xm.ark.adcore.ad.loader.ImpressionLimitManager;
import com.xm.ark.adcore.ad.loader.cache.AdCacheStore;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.statistics.AdStatsReporter;
import com.xm.ark.adcore.core.managers.AdCacheConfigListener;

import org.greenrobot.eventbus.EventBus;

import unnamed.GlobalConfig2Event;

import com.xm.ark.adcore.ad.controller.GlobalConfigManager;
import com.xm.ark.adcore.ad.loader.PreLoadManager;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.core.managers.AppForegroundManager;
import com.xm.ark.base.net.ICommonRequestListener;
import android.app.Activity;
import android.content.Context;
import com.xm.ark.base.beans.ali.IAliCallback;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.services.IAliLoginService;
import com.xm.ark.base.services.IWeChatService;
import com.xm.ark.sensorsdata.SensorsDataAgent;
import org.json.JSONObject;
import com.xm.ark.base.services.ModuleService;

/**
 * The ad SDK's entry: the app starts it with its {@link SceneAdParams}, and the SDK's parts read the
 * application and the settings from here.
 */
public final class AdSdkManager {
    private static volatile boolean deviceActivated;
    private static Application application;
    private static SceneAdParams sceneAdParams;
    private static boolean onlyPreInit;
    private static boolean sdkInitialized;
    private static final String TAG = "AdSdkManager";
    public static final int DEFAULT_FLAG = 0;
    private static boolean personalizedAds;
    private static boolean nonNatureChannel;
    /** starts the unshown-high-price monitor when the global config switches it on */
    private static final AdCacheConfigListener CACHE_CONFIG_LISTENER = new AdCacheConfigListener();
    private static String pendingChannel;

    /**
     * Called back when the app has done what the SDK asked for (such as a login).
     */
    public interface DoneCallback {
    }

    private AdSdkManager() {
    }

    /**
     * Starts the SDK: its modules, the app's foreground tracking and the global config request.
     */
    public static void initSdk(Application app, SceneAdParams params) {
        application = app;
        sceneAdParams = params;
        onlyPreInit = false;
        startModules(app);
        AdSourceManager.initInstance(params);
        try {
            AdStatsReporter.getInstance(app).uploadLogs();
        } catch (NullPointerException e) {
            // the statistics cache asks the ad module (hidden class name) for the application (README)
            Log.w(TAG, "statistics upload not started", e);
        }
        com.xm.ark.base.net.imageLoader.ImageOptionUtils.initImageLoaderConfig(app);
        AppForegroundManager.registerLifecycleObserver();
        app.registerActivityLifecycleCallbacks(new ActivityTracker(params));
        if (params.isNeedInitOaid()) {
            try {
                com.xm.ark.adcore.oaid.OaidHelper.getInstance(app).getOaid(app, null);
            } catch (NullPointerException | ClassCastException e) {
                // its report asks the ad module (hidden class name) for the statistics host, and its store's keys
                // are hidden, so one may hold another's value (README)
                Log.w(TAG, "OAID not kept", e);
            }
        }
        new AidBinder().checkRiskControl(params);
        if (!EventBus.getDefault().isRegistered(CACHE_CONFIG_LISTENER)) {
            EventBus.getDefault().register(CACHE_CONFIG_LISTENER);
        }
        try {
            GlobalConfigManager.getInstance(app).requestGlobalConfig(new ICommonRequestListener<GlobalConfigBean>() {
                @Override
                public void onSuccess(GlobalConfigBean config) {
                    AdCacheStore.saveGlobalConfig(config);
                    AdConfigManager.getInstance().updateGlobalConfig(config);
                    ImpressionLimitManager.updateConfig(config);
                    EventBus.getDefault().post(new GlobalConfig2Event(config));
                }

                @Override
                public void onFail(String message) {
                    Log.w(TAG, "global config not received: " + message);
                }
            });
        } catch (NullPointerException e) {
            // the ad module is found by a hidden class name, so the config host is unknown (README)
            Log.w(TAG, "global config not requested", e);
        }
        sdkInitialized = true;
    }

    /**
     * Starts only the SDK's modules, for a start before the user's consent.
     */
    public static void initLightweight(Application app, SceneAdParams params) {
        application = app;
        sceneAdParams = params;
        onlyPreInit = true;
        startModules(app);
    }

    private static void startModules(Application app) {
        try {
            ModuleService.init(app);
        } catch (IllegalStateException e) {
            // the modules' class names are hidden strings, so none is found (README)
            Log.w(TAG, "SDK modules not loaded", e);
        }
    }

    /**
     * Starts the SDK with the params it was given before, or the default ones: lightweight before the user's consent.
     */
    public static void initWithDefaults(Application app, boolean lightweight) {
        SceneAdParams params = sceneAdParams != null ? sceneAdParams : SceneAdParams.builder().build();
        if (lightweight) {
            initLightweight(app, params);
        } else {
            initSdk(app, params);
        }
    }

    /** The SDK was started lightweight and waits for its full start. */
    public static boolean isInitInProgress() {
        return onlyPreInit && !sdkInitialized;
    }

    /** The activation answered a channel (not nature) install. */
    public static void onNonNatureChannel() {
        nonNatureChannel = true;
    }

    /** A channel install gets the SDK's full start. */
    public static void initNonNature(Application app) {
        if (!sdkInitialized) {
            initWithDefaults(app, false);
        }
    }

    /** The logout page's texts: the app gives no style of its own, so the default one. */
    public static LogoutUiStyle getLogoutUiStyle() {
        return LogoutUiStyle.Default;
    }

    /** Keeps the personal-recommend switch and hands it to each registered ad network. */
    public static void setPersonalizedAds(boolean enabled) {
        personalizedAds = enabled;
        AdSourceManager.personalEnableAll(enabled);
    }

    public static boolean isSdkInitialized() {
        return sdkInitialized;
    }

    public static boolean isOnlyPreInit() {
        return onlyPreInit;
    }

    /**
     * Whether this device has been activated with the SDK's server; the activation answer sets it.
     */
    public static boolean isDeviceActivated() {
        return deviceActivated;
    }

    /**
     * A request body in the form the SDK's server takes it (see {@link com.xm.ark.encode.EncodeUtils}).
     */
    /** Loads ahead the ads that the SDK's preload config names. */
    public static void preloadAds() {
        PreLoadManager.getInstance().startPreLoad();
    }

    /** A debug build hands the SDK its own device id. */
    public static void updateDeviceId(String id) {
        MdidInfo.INSTANCE.setDeviceid(id);
    }

    public static String signRequestBody(String body) {
        return com.xm.ark.encode.EncodeUtils.encrypt(body);
    }

    /** Text as the SDK's server carries it (the debug page shows the product id so). */
    public static String encodeText(String text) {
        return com.xm.ark.encode.EncodeUtils.encode(text);
    }

    public static String getChannelName() {
        return sceneAdParams != null ? sceneAdParams.getChannel() : null;
    }

    public static com.xm.ark.base.services.IInnerBuyService getInnerBuyService() {
        return ModuleService.getService(com.xm.ark.base.services.IInnerBuyService.class);
    }

    public static Application getApplication() {
        return application;
    }

    public static SceneAdParams getSceneAdParams() {
        return sceneAdParams;
    }

    public static SceneAdParams getParams() {
        return sceneAdParams;
    }

    /** A news channel that a launch protocol brought (LaunchUtils). */
    public static void setPendingChannel(String channel) {
        pendingChannel = channel;
    }

    /** Whether the SDK's web pages may use the web cache: when the app keeps ads cached at all. */
    public static boolean isCacheEnabled() {
        return sceneAdParams != null && sceneAdParams.getMaxAdCacheMinute() > 0;
    }

    public static Activity getTopActivity() {
        return ActivityTracker.getCurrentActivity();
    }

    /** What the SDK's web pages get with each load: the request header that its server gets. */
    public static JSONObject getWebParams() {
        return buildRequestHeader();
    }

    /** Opens what a launch protocol (a JSON action) names. */
    public static void openLaunchUrl(Context context, String launchUrl) {
        com.xm.ark.adcore.core.launch.LaunchUtils.dispatchLaunch(context, launchUrl);
    }

    /** The request header of the SDK's server requests. */
    public static JSONObject buildRequestHeader() {
        return com.xm.ark.base.net.NetSeverUtils.getPheadJson(application);
    }

    /** Hands a web page's message (its type and content) to the SDK's open web pages. */
    public static void postMessage(String type, String content) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new unnamed.WebMessageEvent(0, new unnamed.Pair2(type, content)));
    }

    /** A web page takes back the user's privacy consent: the SDK's dialog for it. */
    public static void notifyActivity(Activity activity) {
        com.xm.ark.deviceActivate.DeviceActivateManager.getInstance().showBackPrivacyDialog(activity);
    }

    /** The WeChat service that the SDK logs in with. */
    public static IWeChatService getWxLoginCallback() {
        return ModuleService.getService(IWeChatService.class);
    }

    /** Opens the account logout page (the web pages' "logout" link). */
    public static void openLaunchPage(Activity activity) {
        new com.xm.ark.adcore.logout.LaunchLogoutRunnable(activity).run();
    }

    public static String getPrdid() {
        return sceneAdParams != null ? sceneAdParams.getPrdid() : null;
    }

    /** The OAID that the OAID helper found. */
    public static void updateOaid(String oaid) {
        MdidInfo.INSTANCE.setOaid(oaid);
    }

    /** The server the SDK asks: 0 the test servers. */
    public static int getNetMode() {
        return sceneAdParams != null ? sceneAdParams.getNetMode() : 0;
    }

    public static boolean isTest() {
        return getNetMode() == 0;
    }

    public static String getCurChannel() {
        return sceneAdParams != null ? sceneAdParams.getChannel() : null;
    }

    public static String getActivityChannel() {
        return sceneAdParams != null ? sceneAdParams.getActivityChannel() : null;
    }

    /** Where the app was started from: the channel that a launch protocol brought ({@link #setPendingChannel}). */
    public static String getStartFrom() {
        return pendingChannel;
    }

    /** the device's advertising ids as the OAID helper found them */
    public static MdidInfo getMdidInfo() {
        return MdidInfo.INSTANCE;
    }

    /** The user has agreed to the privacy terms, so the SDK may send its requests. */
    public static boolean isNetworkAllowed() {
        return com.xm.ark.deviceActivate.DeviceActivateManager.getInstance().isAgreed();
    }

    public static boolean isDebug() {
        return sceneAdParams != null && sceneAdParams.isDebug();
    }

    /** Logs in with WeChat as the SDK's own login (from 1). */
    public static void wxLogin(Context context, IWxCallback callback) {
        ModuleService.getService(IWeChatService.class).callWxLoginAuthorize(context, 1, callback);
    }

    public static void loginWithAli(Activity activity, IAliCallback callback) {
        ModuleService.getService(IAliLoginService.class).callAliLoginAuthorize(activity, callback);
    }

    public static void trackEvent(String event, JSONObject properties) {
        SensorsDataAgent.getInstance().track(event, properties);
    }

    public static String getUserIdentify() {
        return sceneAdParams != null ? sceneAdParams.getUserIdentify() : null;
    }

    public static boolean hasUserIdentify() {
        return !android.text.TextUtils.isEmpty(getUserIdentify());
    }

    /**
     * Asks the app to log its user in. The app's handler ({@link SceneAdParams#getGotoLoginHandler()}) is a
     * {@link DoneCallback}, which names no call, so nothing is opened (README).
     */
    public static void gotoLogin() {
        Log.w(TAG, "no login page: " + (sceneAdParams == null ? null : sceneAdParams.getGotoLoginHandler()));
    }
}
