package com.xm.ark.adcore.core;

import android.app.Application;

import com.xm.ark.base.logout.LogoutUiStyle;
import android.util.Log;

import com.xm.ark.adcore.ad.controller.GlobalConfigManager;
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
    private static String debugDeviceId;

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
        AppForegroundManager.registerLifecycleObserver();
        try {
            GlobalConfigManager.getInstance(app).requestGlobalConfig(new ICommonRequestListener<GlobalConfigBean>() {
                @Override
                public void onSuccess(GlobalConfigBean config) {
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
    /** A debug build hands the SDK its own device id. */
    public static void updateDeviceId(String id) {
        debugDeviceId = id;
    }

    public static String signRequestBody(String body) {
        return com.xm.ark.encode.EncodeUtils.encrypt(body);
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

    public static String getPrdid() {
        return sceneAdParams != null ? sceneAdParams.getPrdid() : null;
    }

    /** the device's advertising ids as the OAID helper found them */
    public static MdidInfo getMdidInfo() {
        return MdidInfo.INSTANCE;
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

    public static void trackEvent2(String event, JSONObject properties) {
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
     * {@link DoneCallback}, which names no call, so nothing is opened (README, open joins).
     */
    public static void gotoLogin() {
        Log.w(TAG, "no login page: " + (sceneAdParams == null ? null : sceneAdParams.getGotoLoginHandler()));
    }
}
