/*
 * Holds the ad SDK's start-up configuration: ad-network credentials, app identity, privacy and
 * attribution switches, callbacks and class hooks. Instances come only from Builder, because the
 * constructor is package-private. When a setter was never called, Builder.build() fills certain
 * fields from the static defaultXxx methods. Many credential getters pass their stored value to
 * get(), which prefers a non-empty id from ConfigManager's per-platform source configs and falls
 * back to the stored value. toBuilder copies every field into a fresh Builder, and a few setters
 * plus setAppKeysByAdSource change an instance after it is built.
 */
package com.xm.ark.adcore.core;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.loader.config.AdSourceIDConfig;
import com.xm.ark.adcore.logout.IBeforeLogoutHint;
import com.xm.ark.base.common.statistics.IThirdPartyStatistics;
import com.xm.ark.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AidListener;
import unnamed.ConfigManager;
import unnamed.ErrorFormatter;
import unnamed.ItemFilter;
import unnamed.NatureJudger;
import unnamed.ResultCallback;
import unnamed.ShowCallback;

/**
 * Instances can change after construction. setUserIdentify, setChannel, setActivityChannel,
 * setPrivacyPolicyListener and setAppKeysByAdSource all update state in place, so every holder of
 * the same instance sees the new values.
 */
public class SceneAdParams {

    /*** 应用ID */
    public static final int APP_ID = 0;
    /**
     * APP_ID (0), APP_KEY (1) and APP_SECRET (2) are the type values get() switches on to read the
     * appId, appKey or appSecret of an AdSourceIDConfig. Any other value except -1 reads nothing
     * and ends in the fallback with an error report, while -1 skips the remote lookup entirely.
     */
    public static final int APP_KEY = 1;
    /**
     * Used only by getTuiaAppSecret and getMobTechAppSecret, the two getters that read the remote
     * appSecret slot.
     */
    public static final int APP_SECRET = 2;
    public static final int FlAG_AUDIT_MODE_AUTO = 1;

    /*** 网络模式 */
    private int netMode;

    /*** 是否调试模式。true：表示是，false：否 */
    private boolean isDebug;

    /*** 小米  */
    private String xiaomiAppId;
    /*** 广点通  */
    private String gdtAppId;
    /*** 穿山甲  */
    private String csjAppId;
    /*** 穿山甲聚合  */
    private String csjMediationAppId;
    /**
     * Returned unchanged by getYmNovelAppId. Unlike most ad-network ids here, it never consults
     * the remote source configs.
     */
    private String ymNovelAppId;
    /*** 百度  */
    private String baiduAppId;
    /**
     * uMiAppId and uMiAppSecret are returned exactly as built, with no remote override and no
     * default.
     */
    private String uMiAppId;
    private String uMiAppSecret;
    /**
     * Returned as given by getDianjoyAppId, without going through get().
     */
    private String dianjoyAppId;
    /**
     * Fallback for getMercuryMediaId, which reads the remote appId slot first and uses this value
     * only when that slot is empty or the platform config is missing.
     */
    private String mercuryMediaId;
    /**
     * Fallback for getMercuryMediaKey, which reads the remote appKey slot of the same platform
     * config first.
     */
    private String mercuryMediaKey;
    /*** oneway ID  */
    private String oneWayAppId;

    /*** 产品ID */
    private String prdid;
    /*** ************************************业务参数**************************************/
    /*** 隐私政策  */
    private String policyPageUrl;
    /*** 用户协议  */
    private String agreementPageUrl;

    /*** 包渠道号  */
    private String channel;

    /*** 活动渠道  */
    private String activityChannel;

    /*** 用户标识  */
    private String userIdentify;

    /*** 应用名称  */
    private String appName;

    /*** 应用包名  */
    private String appPackageName;

    /*** 应用的versionName  */
    private String appVersion;

    /*** 应用的versionCode   */
    private int appVersionCode;

    /*** 应用的pversionCode */
    private int appPversionCode;

    /*** 微信AppID  */
    private String wxAppId;

    /*** 微信AppSecret  */
    private String wxSecret;

    /**
     * bQGameAppid and bQGameAppHost are plain pass-through values, with no remote lookup and no
     * default; unset, they are null.
     */
    private String bQGameAppid;

    private String bQGameAppHost;

    /**
     * Plain string handed back by getRewardUnit; null unless the builder set it.
     */
    private String rewardUnit;

    /**
     * Callback handed back by getGotoLoginHandler; this class stores it and never invokes it.
     */
    private AdSdkManager.DoneCallback gotoLoginHandler;

    /*** 请求头参数处理  */
    private CoreMarker requestHeaderHandler;

    /*** Mobvista appId  */
    private String mobvistaAppId;

    /*** Mobvista appKey  */
    private String mobvistaAppKey;

    /**
     * Fallback for getBingomobiAppId, used only when the remote appId for its platform is empty or
     * missing.
     */
    private String bingomobiAppId;

    /*** 推啊 AppId  */
    private String tuiaAppId;

    /*** 推啊 AppKey  */
    private String tuiaAppKey;

    /*** 推啊 AppSecret  */
    private String tuiaAppSecret;

    /*** 通万 AppKey  */
    private String tongWanAppKey;

    /*** 快手 AppId  */
    private String kuaiShouAppId;

    /*** 快手 AppKey  */
    private String kuaiShouAppKey;

    /*** 快手 web key  */
    private String kuaiShouAppWebKey;

    /*** 宏翊 AppId  */
    private String hongYiAppId;

    /*** sigmob AppId  */
    private String sigmobAppId;

    /*** sigmob AppKey  */
    private String sigmobAppKey;

    /*** AdTalk AppKey  */
    private String adTalkAppKey;

    /*** vlovePlayer AppId  */
    private String vloveplayerAppId;

    /*** vlovePlayer ApiKey */
    private String vloveplayerApiKey;

    /*** klein AppId  */
    private String kleinAppId;

    /*** PLB AppKey  */
    private String plbAppKey;

    /*** 友盟 AppKey  */
    private String umAppKey;

    /*** 友盟 AppSecret */
    private String umAppSecret;

    /*** inmobi  */
    private String inmobiAppId;

    /*** iqiyi */
    private String iqiyiAppId;

    /*** mobtech */
    private String mobtechAppKey;

    /**
     * Fallback for getMobTechAppSecret, one of the two getters that read the remote appSecret
     * slot.
     */
    private String mobtechAppSecret;

    /*** 是否需要初始化oaid */
    private boolean needInitOaid;

    /*** 是否华为特殊处理oaid */
    private boolean specialHuaweiOaid;

    /*** 应用宝的渠道标 */
    private String yingyongbaoChannel;
    /*** 小米的渠道标 */
    private String xiaomiChannel;
    /*** 不调用oaid接口的渠道名 */
    private List<String> forbiddenOaidChannels;
    /*** 隐私协议通过后再上报的渠道 */
    private List<String> privacyDelayCallbackChannels;
    /*** 是否需要请求IMEI */
    private boolean needRequestIMEI;
    /*** 是否使用内部track */
    private boolean enableInnerTrack;

    /*** 野马appkey */
    private String mustangAppKey;
    /*** 野马securityKey */
    private String mustangSecurityKey;

    /*** oppo的appId */
    private String oppoAppId;

    /*** vivo的appId */
    private String vivoAppId;

    /*** 开屏的slogan*/
    private String SplashSlogan;

    /*** 是否开启内部归因系统*/
    private boolean enableInnerAttribution;

    /*** 是否开启位置归因*/
    private boolean enableLocationAttribution;

    /*** 所有的归因都视为自然量*/
    private boolean forceNatureUser;
    /*** 网脉的key*/
    private String wangMaiAppKey;

    /*** 网脉的token*/
    private String wangMaiApptoken;

    /**
     * TT SDK 使用的自定义 imei
     */
    @Deprecated
    private boolean useTTCustomImei;

    /*** 通知栏的内容描述*/
    private String notificationContent;

    /*** 是否支持通知栏*/
    private boolean canShowNotification;

    /*** 数盟的key*/
    private String shuMengAppKey;

    /*** 数美的appid*/
    private String shumeiAppId;

    /*** csj游戏的id*/
    private String csjGameAppId;

    /**
     * Returned unchanged by getCsjGameMinimumAdId, like csjGameAppId above it.
     */
    private String csjGameMinimumAdId;
    /*** 通知栏自定义的布局*/
    private RemoteViews notificationContentView;

    /**
     * Switch stored as built. build() has no default method for it, so when unset it is the Java
     * default false.
     */
    private boolean useLocalAndroid;

    /*** 是否将部分日志写入到本地文件    */
    private boolean canWriteLogFile;

    /**
     * When its setter was never called, build() fills this from defaultSupportGroupPackages, which
     * yields false.
     */
    private boolean supportGroupPackages;

    /*** 可缓存的广告最长时间（分钟）
     * 设置为-1表示该功能失效；
     * */
    private int maxAdCacheMinute;

    /**
     * Class name string returned unchanged by getListenUsageTimeActivityFullName; nothing in this
     * class checks that it names a real class.
     */
    private String listenUsageTimeActivityFullName;

    /**
     * When the builder leaves it unset, it defaults to false through defaultEnableProductId.
     */
    private boolean enableProductId;

    /**
     * When the builder leaves it unset, it defaults to false through
     * defaultEnableAidRiskManagement.
     */
    private boolean enableAidRiskManagement;

    /**
     * Raw int handed back by getFlags; it stays 0 when the builder never sets it, because it has
     * no Set flag.
     */
    private int flags;

    /**
     * A Class object, not an instance, returned by getThirdPartyStatisticsClass; this class never
     * instantiates it.
     */
    private Class<? extends IThirdPartyStatistics> thirdPartyStatisticsClass;

    /**
     * A Class object returned by getBeforeLogoutHint, stored without being instantiated here.
     */
    private Class<? extends IBeforeLogoutHint> beforeLogoutHint;

    /**
     * Provider returned by getCurrentStepHandle; null unless the builder set one.
     */
    private ValueProvider<String> currentStepHandle;

    /** 审核模式 */
    private ValueHandler<Boolean> auditModeHandler;

    /**
     * Listener returned by getShumengInitListener; this class only stores it and never calls it.
     */
    private ResultCallback shumengInitListener;

    /**
     * Listener returned by getAidListener; this class only stores it and never calls it.
     */
    private AidListener aidListener;

    /**
     * The only callback that can be swapped after build, through setPrivacyPolicyListener.
     */
    private ShowCallback privacyPolicyListener;

    /** 主包启动类 */
    private Class<? extends Activity> mainActivityClass;

    /** 拦截启动流程的任务 */
    private Class<? extends ItemFilter<Runnable>> launchPageChecker;

    /** 手动处理归因的类 */
    private NatureJudger customAttributionController;

    /** 公司全称 */
    private String companyName;

    /** 隐私政策适用的产品名 */
    private String privacyCategory;
    /*** 日志的基本配置  */
    private LogConfigE[] logConfig;

    /**
     * Plain switch with no Set flag, so when unset it is the Java default false.
     */
    private boolean enableAdClickStatisticsInstall;

    /**
     * When privacyMode() was never called, build() fills this from defaultPrivacyMode (0), so an
     * explicit 0 and an unset value end up the same.
     */
    private int privacyMode;

    /**
     * List reference kept as passed in, not copied, so later changes to the caller's list show
     * through getPrivacyActivityChannel.
     */
    private List<String> privacyActivityChannel;

    /**
     * When the builder never sets it, build() fills this from defaultPrivacyDialogStyle (0).
     */
    private int privacyDialogStyle;

    /**
     * Creator returned by getExtraRewardParamCreator; it is only stored here.
     */
    private ExtraRewardParamCreator extraRewardParamCreator;

    /**
     * Defaults to true through defaultExistsLoginModule when unset, so only an explicit false on
     * the builder turns it off.
     */
    private boolean existsLoginModule;

    /**
     * 各个聚合广告源所需要的appid,appkey,appsecret
     */
    private Map<String, List<String>> mAppKeys;

    // 以下为构建器未设置时使用的默认值

    private static boolean defaultCanWriteLogFile() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        // Log files stay off unless the builder calls canWriteLogFile(true).
        return false;
    }

    /**
     * Default that build() uses for enableAidRiskManagement when its Set flag is false: the
     * feature is off.
     */
    private static boolean defaultEnableAidRiskManagement() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return false;
    }

    /**
     * Default that build() uses for enableInnerAttribution: true. Inner attribution is therefore
     * on unless the builder passes false explicitly, making it one of the few switches here that
     * default to on.
     */
    private static boolean defaultEnableInnerAttribution() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return true;
    }

    /**
     * Default for enableProductId when unset: off.
     */
    private static boolean defaultEnableProductId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return false;
    }

    /**
     * Default for existsLoginModule: true. Together with enableInnerAttribution and
     * canShowNotification, it is one of three defaults that start out on.
     */
    private static boolean defaultExistsLoginModule() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return true;
    }

    /**
     * Default for forceNatureUser: false, so attribution results are not overridden unless the
     * builder asks for it.
     */
    private static boolean defaultForceNatureUser() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return false;
    }

    /**
     * Default for logConfig is null rather than an empty array. getLogConfig therefore returns
     * null to callers that never configured logging, and they must check for it.
     */
    private static LogConfigE[] defaultLogConfig() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return null;
    }

    /**
     * When mAppKeys was never set, each built instance gets its own fresh HashMap, so
     * setAppKeysByAdSource and getKeysByAdSource have a non-null map to work on.
     */
    private static Map<String, List<String>> defaultAppKeys() {
        HashMap<String, List<String>> map = new HashMap<>();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return map;
    }

    /**
     * Default for maxAdCacheMinute is -1, which the field's own comment marks as turning the cache
     * limit off. An unset value therefore means no limit, not zero minutes.
     */
    private static int defaultMaxAdCacheMinute() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return -1;
    }

    /**
     * Default for netMode when the builder never calls netMode(): 1. The raw builder field alone
     * would be 0, so the Set flag is what separates an explicit 0 from no value.
     */
    private static int defaultNetMode() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return 1;
    }

    /**
     * Default for privacyDialogStyle when its setter was not called: 0.
     */
    private static int defaultPrivacyDialogStyle() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return 0;
    }

    /**
     * Default for privacyMode when its setter was not called: 0.
     */
    private static int defaultPrivacyMode() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return 0;
    }

    /**
     * Default for the deprecated useTTCustomImei switch: false.
     */
    private static boolean defaultUseTTCustomImei() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return false;
    }

    /**
     * Default xiaomiChannel, taken from StringDecoder. The Set flag decides, so an explicit null
     * set on the builder stays null instead of getting this default.
     */
    private static String defaultXiaomiChannel() {
        String channel = StringDecoder.decode("");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return channel;
    }

    /**
     * Default yingyongbaoChannel, also taken from StringDecoder, used only when the builder never
     * set one.
     */
    private static String defaultYingyongbaoChannel() {
        String channel = StringDecoder.decode("");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return channel;
    }

    /**
     * Default for canShowNotification: true, so the notification is allowed unless it is turned
     * off explicitly.
     */
    private static boolean defaultCanShowNotification() {
        for (int i = 0; i < 10; i++) {}
        return true;
    }

    /**
     * Default for supportGroupPackages when its setter was not called: false.
     */
    private static boolean defaultSupportGroupPackages() {
        for (int i = 0; i < 10; i++) {}
        return false;
    }

    /**
     * Package-private and positional: each field is assigned from the argument in the same
     * position. Adding a field means changing this signature, the single call in Builder.build()
     * and toBuilder together. No argument is checked or copied, so lists, arrays, the map and the
     * RemoteViews are shared with the builder that passed them.
     */
    SceneAdParams(int netMode, boolean isDebug, String xiaomiAppId, String gdtAppId, String csjAppId,
            String csjMediationAppId, String ymNovelAppId, String baiduAppId, String uMiAppId, String uMiAppSecret,
            String dianjoyAppId, String mercuryMediaId, String mercuryMediaKey, String oneWayAppId, String prdid,
            String policyPageUrl, String agreementPageUrl, String channel, String activityChannel, String userIdentify,
            String appName, String appPackageName, String appVersion, int appVersionCode, int appPversionCode,
            String wxAppId, String wxSecret, String bQGameAppid, String bQGameAppHost, String rewardUnit,
            AdSdkManager.DoneCallback gotoLoginHandler, CoreMarker requestHeaderHandler, String mobvistaAppId,
            String mobvistaAppKey, String bingomobiAppId, String tuiaAppId, String tuiaAppKey, String tuiaAppSecret,
            String tongWanAppKey, String kuaiShouAppId, String kuaiShouAppKey, String kuaiShouAppWebKey,
            String hongYiAppId, String sigmobAppId, String sigmobAppKey, String adTalkAppKey, String vloveplayerAppId,
            String vloveplayerApiKey, String kleinAppId, String plbAppKey, String umAppKey, String umAppSecret,
            String inmobiAppId, String iqiyiAppId, String mobtechAppKey, String mobtechAppSecret, boolean needInitOaid,
            boolean specialHuaweiOaid, String yingyongbaoChannel, String xiaomiChannel,
            List<String> forbiddenOaidChannels, List<String> privacyDelayCallbackChannels, boolean needRequestIMEI,
            boolean enableInnerTrack, String mustangAppKey, String mustangSecurityKey, String oppoAppId,
            String vivoAppId, String splashSlogan, boolean enableInnerAttribution, boolean enableLocationAttribution,
            boolean forceNatureUser, String wangMaiAppKey, String wangMaiApptoken, boolean useTTCustomImei,
            String notificationContent, boolean canShowNotification, String shuMengAppKey, String shumeiAppId,
            String csjGameAppId, String csjGameMinimumAdId, RemoteViews notificationContentView,
            boolean useLocalAndroid, boolean canWriteLogFile, int maxAdCacheMinute, boolean supportGroupPackages,
            boolean enableProductId, String listenUsageTimeActivityFullName, boolean enableAidRiskManagement, int flags,
            Class<? extends IThirdPartyStatistics> thirdPartyStatisticsClass,
            Class<? extends IBeforeLogoutHint> beforeLogoutHint, ValueProvider<String> currentStepHandle,
            ValueHandler<Boolean> auditModeHandler, ResultCallback shumengInitListener, AidListener aidListener,
            ShowCallback privacyPolicyListener, Class<? extends Activity> mainActivityClass,
            Class<? extends ItemFilter<Runnable>> launchPageChecker, NatureJudger customAttributionController,
            String companyName, String privacyCategory, LogConfigE[] logConfig,
            boolean enableAdClickStatisticsInstall, int privacyMode, List<String> privacyActivityChannel,
            int privacyDialogStyle, ExtraRewardParamCreator extraRewardParamCreator, boolean existsLoginModule,
            Map<String, List<String>> mAppKeys) {
        this.netMode = netMode;
        this.isDebug = isDebug;
        this.xiaomiAppId = xiaomiAppId;
        this.gdtAppId = gdtAppId;
        this.csjAppId = csjAppId;
        this.csjMediationAppId = csjMediationAppId;
        this.ymNovelAppId = ymNovelAppId;
        this.baiduAppId = baiduAppId;
        this.uMiAppId = uMiAppId;
        this.uMiAppSecret = uMiAppSecret;
        this.dianjoyAppId = dianjoyAppId;
        this.mercuryMediaId = mercuryMediaId;
        this.mercuryMediaKey = mercuryMediaKey;
        this.oneWayAppId = oneWayAppId;
        this.prdid = prdid;
        this.policyPageUrl = policyPageUrl;
        this.agreementPageUrl = agreementPageUrl;
        this.channel = channel;
        this.activityChannel = activityChannel;
        this.userIdentify = userIdentify;
        this.appName = appName;
        this.appPackageName = appPackageName;
        this.appVersion = appVersion;
        this.appVersionCode = appVersionCode;
        this.appPversionCode = appPversionCode;
        this.wxAppId = wxAppId;
        this.wxSecret = wxSecret;
        this.bQGameAppid = bQGameAppid;
        this.bQGameAppHost = bQGameAppHost;
        this.rewardUnit = rewardUnit;
        this.gotoLoginHandler = gotoLoginHandler;
        this.requestHeaderHandler = requestHeaderHandler;
        this.mobvistaAppId = mobvistaAppId;
        this.mobvistaAppKey = mobvistaAppKey;
        this.bingomobiAppId = bingomobiAppId;
        this.tuiaAppId = tuiaAppId;
        this.tuiaAppKey = tuiaAppKey;
        this.tuiaAppSecret = tuiaAppSecret;
        this.tongWanAppKey = tongWanAppKey;
        this.kuaiShouAppId = kuaiShouAppId;
        this.kuaiShouAppKey = kuaiShouAppKey;
        this.kuaiShouAppWebKey = kuaiShouAppWebKey;
        this.hongYiAppId = hongYiAppId;
        this.sigmobAppId = sigmobAppId;
        this.sigmobAppKey = sigmobAppKey;
        this.adTalkAppKey = adTalkAppKey;
        this.vloveplayerAppId = vloveplayerAppId;
        this.vloveplayerApiKey = vloveplayerApiKey;
        this.kleinAppId = kleinAppId;
        this.plbAppKey = plbAppKey;
        this.umAppKey = umAppKey;
        this.umAppSecret = umAppSecret;
        this.inmobiAppId = inmobiAppId;
        this.iqiyiAppId = iqiyiAppId;
        this.mobtechAppKey = mobtechAppKey;
        this.mobtechAppSecret = mobtechAppSecret;
        this.needInitOaid = needInitOaid;
        this.specialHuaweiOaid = specialHuaweiOaid;
        this.yingyongbaoChannel = yingyongbaoChannel;
        this.xiaomiChannel = xiaomiChannel;
        this.forbiddenOaidChannels = forbiddenOaidChannels;
        this.privacyDelayCallbackChannels = privacyDelayCallbackChannels;
        this.needRequestIMEI = needRequestIMEI;
        this.enableInnerTrack = enableInnerTrack;
        this.mustangAppKey = mustangAppKey;
        this.mustangSecurityKey = mustangSecurityKey;
        this.oppoAppId = oppoAppId;
        this.vivoAppId = vivoAppId;
        // The field name starts with a capital letter, so it is assigned without this.; the
        // parameter is splashSlogan in lower case.
        SplashSlogan = splashSlogan;
        this.enableInnerAttribution = enableInnerAttribution;
        this.enableLocationAttribution = enableLocationAttribution;
        this.forceNatureUser = forceNatureUser;
        this.wangMaiAppKey = wangMaiAppKey;
        this.wangMaiApptoken = wangMaiApptoken;
        this.useTTCustomImei = useTTCustomImei;
        this.notificationContent = notificationContent;
        this.canShowNotification = canShowNotification;
        this.shuMengAppKey = shuMengAppKey;
        this.shumeiAppId = shumeiAppId;
        this.csjGameAppId = csjGameAppId;
        this.csjGameMinimumAdId = csjGameMinimumAdId;
        this.notificationContentView = notificationContentView;
        this.useLocalAndroid = useLocalAndroid;
        this.canWriteLogFile = canWriteLogFile;
        this.maxAdCacheMinute = maxAdCacheMinute;
        this.supportGroupPackages = supportGroupPackages;
        this.enableProductId = enableProductId;
        this.listenUsageTimeActivityFullName = listenUsageTimeActivityFullName;
        this.enableAidRiskManagement = enableAidRiskManagement;
        this.flags = flags;
        this.thirdPartyStatisticsClass = thirdPartyStatisticsClass;
        this.beforeLogoutHint = beforeLogoutHint;
        this.currentStepHandle = currentStepHandle;
        this.auditModeHandler = auditModeHandler;
        this.shumengInitListener = shumengInitListener;
        this.aidListener = aidListener;
        this.privacyPolicyListener = privacyPolicyListener;
        this.mainActivityClass = mainActivityClass;
        this.launchPageChecker = launchPageChecker;
        this.customAttributionController = customAttributionController;
        this.companyName = companyName;
        this.privacyCategory = privacyCategory;
        this.logConfig = logConfig;
        this.enableAdClickStatisticsInstall = enableAdClickStatisticsInstall;
        this.privacyMode = privacyMode;
        this.privacyActivityChannel = privacyActivityChannel;
        this.privacyDialogStyle = privacyDialogStyle;
        this.extraRewardParamCreator = extraRewardParamCreator;
        this.existsLoginModule = existsLoginModule;
        // The map is stored by reference, and setAppKeysByAdSource later writes into this same
        // object.
        this.mAppKeys = mAppKeys;
    }

    /**
     * Resolves one credential, preferring the remote value over defaultValue. type -1 returns
     * defaultValue at once. Otherwise the platform name is upper-cased and looked up in
     * ConfigManager's source-id configs, and a non-empty appId, appKey or appSecret (chosen by
     * type) wins. A missing platform, null config, empty value or unknown type all end in one
     * error report and defaultValue. Example: for platform "abc" with a config under "ABC" whose
     * appId is empty, APP_ID yields defaultValue plus a report.
     */
    private String get(String defaultValue, String platform, int type) {
        if (-1 == type) {
            for (int i = 0; i < 10; i++) {}
            return defaultValue;
        }

        // The config map is fetched anew on every call rather than cached in this object.
        Map<String, AdSourceIDConfig> map = ConfigManager.getInstance()
                .getSourceIdConfigs();
        // Keys in the config map are matched in upper case. The platform argument must not be
        // null, or toUpperCase throws.
        String jPlatform = platform.toUpperCase();
        if (map.containsKey(jPlatform)) {
            AdSourceIDConfig config = map
                    .get(jPlatform);
            // containsKey does not rule out a null value stored under the key, hence this second
            // check.
            if (config != null) {
                String finalId = null;
                // Any type other than the three selectors leaves finalId null, which the emptiness
                // check below treats the same as a missing id.
                switch (type) {
                    case APP_ID:
                        finalId = config.appId;
                        break;
                    case APP_KEY:
                        finalId = config.appKey;
                        break;
                    case APP_SECRET:
                        finalId = config.appSecret;
                        break;
                    default:
                        break;
                }
                // TextUtils.isEmpty treats both null and "" as missing, so an empty remote string
                // never overrides the stored value.
                if (!TextUtils.isEmpty(finalId)) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return finalId;
                }
            }
        }
        // 来到这，说明没有从线上拿到ID值，只能使用默认值。但是错误日志要打一份。
        ErrorFormatter.report("", "", "wo68");
        for (int i = 0; i < 10; i++) {}
        return defaultValue;
    }

    /**
     * Entry point for a fresh Builder in which no Set flag is on, so build() applies every default
     * unless setters are called first.
     */
    public static Builder builder() {
        Builder builder = new Builder();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return builder;
    }

    public int getNetMode() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return netMode;
    }

    public boolean isDebug() {
        for (int i = 0; i < 10; i++) {}
        return isDebug;
    }

    public String getXiaomiAppId() {
        for (int i = 0; i < 10; i++) {}
        return xiaomiAppId;
    }

    /**
     * Returns the remote appId for this network's platform when it is non-empty; otherwise returns
     * gdtAppId from the builder, which may be null.
     */
    public String getGdtAppId() {
        String gdtValue = get(gdtAppId, StringDecoder.decode(""), APP_ID);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return gdtValue;
    }

    /**
     * Same remote-first lookup with APP_ID; csjAppId is only the fallback.
     */
    public String getCsjAppId() {
        String csjValue = get(csjAppId, StringDecoder.decode(""), APP_ID);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return csjValue;
    }

    /**
     * Remote-first appId lookup through get(); csjMediationAppId is used only when no non-empty
     * remote id exists.
     */
    public String getCsjMediationAppId() {
        String csjMediationValue = get(csjMediationAppId, StringDecoder.decode(""), APP_ID);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return csjMediationValue;
    }

    /**
     * Returns the stored value directly, with no remote override.
     */
    public String getYmNovelAppId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ymNovelAppId;
    }

    /**
     * Remote-first appId lookup; baiduAppId is the fallback and is also what toBuilder copies.
     */
    public String getBaiduAppId() {
        String baiduValue = get(baiduAppId, StringDecoder.decode(""), APP_ID);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return baiduValue;
    }

    /**
     * The uMi credentials bypass get(), so remote configs cannot change them.
     */
    public String getUMiAppId() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return uMiAppId;
    }

    public String getUMiAppSecret() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return uMiAppSecret;
    }

    /**
     * Returned as stored; dianjoy has no remote lookup.
     */
    public String getDianjoyAppId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return dianjoyAppId;
    }

    /**
     * Resolved with APP_ID against the remote platform config; mercuryMediaId is the fallback.
     */
    public String getMercuryMediaId() {
        String mercuryMediaValue = get(mercuryMediaId, StringDecoder.decode(""), APP_ID);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return mercuryMediaValue;
    }

    /**
     * Same kind of platform lookup as getMercuryMediaId but with APP_KEY, so the media key comes
     * from the appKey slot of that config.
     */
    public String getMercuryMediaKey() {
        String mercuryMediaValue = get(mercuryMediaKey, StringDecoder.decode(""), APP_KEY);
        for (int i = 0; i < 10; i++) {}
        return mercuryMediaValue;
    }

    /**
     * Remote-first appId lookup with oneWayAppId as fallback.
     */
    public String getOneWayAppId() {
        String oneWayAppIdValue = get(oneWayAppId, StringDecoder.decode(""), APP_ID);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return oneWayAppIdValue;
    }

    /**
     * Returns this instance's prdid as built. getMustangAppId does not read this field; it calls
     * AdSdkManager.getPrdid() instead.
     */
    public String getPrdid() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return prdid;
    }

    /**
     * URL string returned unchanged and not validated here.
     */
    public String getPolicyPageUrl() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return policyPageUrl;
    }

    public String getAgreementPageUrl() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return agreementPageUrl;
    }

    /**
     * Reflects the latest setChannel call, since the field can be replaced after build.
     */
    public String getChannel() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return channel;
    }

    /**
     * Reflects the latest setActivityChannel call, if any.
     */
    public String getActivityChannel() {
        for (int i = 0; i < 10; i++) {}
        return activityChannel;
    }

    /**
     * Returns the latest value, which setUserIdentify may have replaced after build.
     */
    public String getUserIdentify() {
        for (int i = 0; i < 10; i++) {}
        return userIdentify;
    }

    /**
     * Replaces the user identifier in place, and a toBuilder call made afterwards carries the new
     * value.
     */
    public void setUserIdentify(String identify) {
        userIdentify = identify;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public String getAppName() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return appName;
    }

    public String getAppPackageName() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return appPackageName;
    }

    public String getAppVersion() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return appVersion;
    }

    public int getAppVersionCode() {
        for (int i = 0; i < 10; i++) {}
        return appVersionCode;
    }

    public int getAppPversionCode() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return appPversionCode;
    }

    public String getWxAppId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return wxAppId;
    }

    public String getWxSecret() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return wxSecret;
    }

    public String getBQGameAppid() {
        for (int i = 0; i < 10; i++) {}
        return bQGameAppid;
    }

    public String getBQGameAppHost() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return bQGameAppHost;
    }

    public String getRewardUnit() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return rewardUnit;
    }

    public AdSdkManager.DoneCallback getGotoLoginHandler() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return gotoLoginHandler;
    }

    public CoreMarker getRequestHeaderHandler() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return requestHeaderHandler;
    }

    /**
     * Reads the remote appId slot; getMobvistaAppKey reads the appKey slot of the same kind of
     * lookup, and each has its own builder fallback.
     */
    public String getMobvistaAppId() {
        String mobvistaAppIdValue = get(mobvistaAppId, StringDecoder.decode(""), APP_ID);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return mobvistaAppIdValue;
    }

    /**
     * Resolved with APP_KEY; mobvistaAppKey is the fallback.
     */
    public String getMobvistaAppKey() {
        String mobvistaAppKeyValue = get(mobvistaAppKey, StringDecoder.decode(""), APP_KEY);
        for (int i = 0; i < 10; i++) {}
        return mobvistaAppKeyValue;
    }

    /**
     * Remote-first appId lookup with bingomobiAppId as fallback.
     */
    public String getBingomobiAppId() {
        String bingomobiAppIdvalue = get(bingomobiAppId, StringDecoder.decode(""), APP_ID);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return bingomobiAppIdvalue;
    }

    /**
     * Tuia uses all three selectors: this getter reads appId, getTuiaAppKey reads appKey and
     * getTuiaAppSecret reads appSecret.
     */
    public String getTuiaAppId() {
        String tuiaAppIdValue = get(tuiaAppId, StringDecoder.decode(""), APP_ID);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return tuiaAppIdValue;
    }

    /**
     * Resolved with APP_KEY; tuiaAppKey is the fallback.
     */
    public String getTuiaAppKey() {
        String tuiaAppKeyValue = get(tuiaAppKey, StringDecoder.decode(""), APP_KEY);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return tuiaAppKeyValue;
    }

    /**
     * Resolved with APP_SECRET; tuiaAppSecret is the fallback.
     */
    public String getTuiaAppSecret() {
        String tuiaAppSecretValue = get(tuiaAppSecret, StringDecoder.decode(""), APP_SECRET);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return tuiaAppSecretValue;
    }

    /**
     * Resolved with APP_ID, so the value comes from the remote appId slot of its platform config;
     * tongWanAppKey is the fallback.
     */
    public String getTongWanAppKey() {
        String tongwanAppkeyValue = get(tongWanAppKey, StringDecoder.decode(""), APP_ID);
        for (int i = 0; i < 10; i++) {}
        return tongwanAppkeyValue;
    }

    /**
     * Remote-first appId lookup with kuaiShouAppId as fallback.
     */
    public String getKuaiShouAppId() {
        String kuaishouAppIdValue = get(kuaiShouAppId, StringDecoder.decode(""), APP_ID);

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return kuaishouAppIdValue;
    }

    /**
     * Resolved with APP_KEY; kuaiShouAppKey is the fallback.
     */
    public String getkuaiShouAppKey() {
        String kuaiShouAppKeyValue = get(kuaiShouAppKey, StringDecoder.decode(""), APP_KEY);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return kuaiShouAppKeyValue;
    }

    /**
     * The web key bypasses get() and is returned exactly as built.
     */
    public String getkuaiShouAppWebKey() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return kuaiShouAppWebKey;
    }

    public boolean isNeedRequestIMEI() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return needRequestIMEI;
    }

    /**
     * Remote-first appId lookup with hongYiAppId as fallback.
     */
    public String getHongYiAppId() {
        String hongYiAppIdValue = get(hongYiAppId, StringDecoder.decode(""), APP_ID);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return hongYiAppIdValue;
    }

    /**
     * Remote-first appId lookup; getSigmobAppKey does the APP_KEY counterpart.
     */
    public String getSigmobAppId() {
        String sigmobAppIdValue = get(sigmobAppId, StringDecoder.decode(""), APP_ID);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return sigmobAppIdValue;
    }

    /**
     * Resolved with APP_KEY; sigmobAppKey is the fallback.
     */
    public String getSigmobAppKey() {
        String sigmobAppKeyValue = get(sigmobAppKey, StringDecoder.decode(""), APP_KEY);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return sigmobAppKeyValue;
    }

    /**
     * Resolved with APP_ID, so it reads the remote appId slot; adTalkAppKey is the fallback.
     */
    public String getAdTalkAppKey() {
        String adTalkAppKeyValue = get(adTalkAppKey, StringDecoder.decode(""), APP_ID);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adTalkAppKeyValue;
    }

    /**
     * Remote-first appId lookup with vloveplayerAppId as fallback.
     */
    public String getVloveplayerAppId() {
        String vloveplayerAppIdValue = get(vloveplayerAppId, StringDecoder.decode(""), APP_ID);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return vloveplayerAppIdValue;
    }

    /**
     * Resolved with APP_KEY; vloveplayerApiKey is the fallback.
     */
    public String getVloveplayerApiKey() {
        String vloveplayerApiKeyValue = get(vloveplayerApiKey, StringDecoder.decode(""), APP_KEY);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return vloveplayerApiKeyValue;
    }

    /**
     * Remote-first appId lookup with kleinAppId as fallback.
     */
    public String getKleinAppId() {
        String kleinAppIdValue = get(kleinAppId, StringDecoder.decode(""), APP_ID);

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return kleinAppIdValue;
    }

    /**
     * Resolved with APP_ID, so it reads the remote appId slot; plbAppKey is the fallback.
     */
    public String getPlbAppKey() {
        String plbAppKeyValue = get(plbAppKey, StringDecoder.decode(""), APP_ID);

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return plbAppKeyValue;
    }

    /**
     * Resolved with APP_ID, so it reads the remote appId slot; umAppKey is the fallback.
     */
    public String getUmAppKey() {
        String umAppKeyValue = get(umAppKey, StringDecoder.decode(""), APP_ID);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return umAppKeyValue;
    }

    /**
     * Resolved with APP_KEY, so it reads the remote appKey slot; umAppSecret is the fallback.
     */
    public String getUmAppSecret() {
        String umAppSecretValue = get(umAppSecret, StringDecoder.decode(""), APP_KEY);

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return umAppSecretValue;
    }

    /**
     * Remote-first appId lookup with inmobiAppId as fallback.
     */
    public String getInmobiAppId() {
        String inmobiAppIdValue = get(inmobiAppId, StringDecoder.decode(""), APP_ID);

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return inmobiAppIdValue;
    }

    /**
     * Remote-first appId lookup with iqiyiAppId as fallback.
     */
    public String getIqiyiAppId() {
        String iqiyiAppIdValue = get(iqiyiAppId, StringDecoder.decode(""), APP_ID);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return iqiyiAppIdValue;
    }

    /**
     * Resolved with APP_KEY; mobtechAppKey is the fallback.
     */
    public String getMobTechAppKey() {
        String mobtechAppKeyValue = get(mobtechAppKey, StringDecoder.decode(""), APP_KEY);

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return mobtechAppKeyValue;
    }

    /**
     * Resolved with APP_SECRET; mobtechAppSecret is the fallback.
     */
    public String getMobTechAppSecret() {
        String mobtechAppSecretValue = get(mobtechAppSecret, StringDecoder.decode(""), APP_SECRET);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return mobtechAppSecretValue;
    }

    public boolean isNeedInitOaid() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return needInitOaid;
    }

    public boolean isSpecialHuaweiOaid() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return specialHuaweiOaid;
    }

    public String getYingyongbaoChannel() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return yingyongbaoChannel;
    }

    public String getXiaomiChannel() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return xiaomiChannel;
    }

    /**
     * Returns the list as passed to the builder, possibly null and not copied.
     */
    public List<String> getForbiddenOaidChannels() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return forbiddenOaidChannels;
    }

    /**
     * Returns the list as passed to the builder, possibly null and not copied.
     */
    public List<String> getPrivacyDelayCallbackChannels() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return privacyDelayCallbackChannels;
    }

    /**
     * Comes from AdSdkManager's static getPrdid, not from this object's prdid field, so toBuilder
     * has nothing to copy for it.
     */
    public String getMustangAppId() {
        String mustangAppId = AdSdkManager.getPrdid();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return mustangAppId;
    }

    public String getMustangAppKey() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return mustangAppKey;
    }

    public String getMustangSecurityKey() {
        for (int i = 0; i < 10; i++) {}
        return mustangSecurityKey;
    }

    /**
     * Remote-first appId lookup with oppoAppId as fallback.
     */
    public String getOppoAppId() {
        String oppoAppIdValue = get(oppoAppId, StringDecoder.decode(""), APP_ID);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return oppoAppIdValue;
    }

    /**
     * Remote-first appId lookup with vivoAppId as fallback.
     */
    public String getVivoAppId() {
        String vivoAppIdValue = get(vivoAppId, StringDecoder.decode(""), APP_ID);

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return vivoAppIdValue;
    }

    public String getSplashSlogan() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return SplashSlogan;
    }

    public boolean isEnableInnerAttribution() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return enableInnerAttribution;
    }

    public boolean isEnableLocationAttribution() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return enableLocationAttribution;
    }

    public boolean isForceNatureUser() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return forceNatureUser;
    }

    public String getWangMaiAppKey() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return wangMaiAppKey;
    }

    public String getWangMaiApptoken() {
        for (int i = 0; i < 10; i++) {}
        return wangMaiApptoken;
    }

    @Deprecated
    public boolean isUseTTCustomImei() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return useTTCustomImei;
    }

    public String getNotificationContent() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return notificationContent;
    }

    public boolean isCanShowNotification() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return canShowNotification;
    }

    /**
     * When shuMengAppKey is null or empty, it is replaced by a value from StringDecoder rather
     * than returned as is.
     */
    public String getShuMengAppKey() {
        String appkey = TextUtils.isEmpty(shuMengAppKey)
                ? StringDecoder.decode("")
                : shuMengAppKey;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return appkey;
    }

    public String getShumeiAppId() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return shumeiAppId;
    }

    public String getCsjGameAppId() {
        for (int i = 0; i < 10; i++) {}
        return csjGameAppId;
    }

    public String getCsjGameMinimumAdId() {
        for (int i = 0; i < 10; i++) {}
        return csjGameMinimumAdId;
    }

    public RemoteViews getNotificationContentView() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return notificationContentView;
    }

    public boolean isUseLocalAndroid() {
        for (int i = 0; i < 10; i++) {}
        return useLocalAndroid;
    }

    public boolean isCanWriteLogFile() {
        for (int i = 0; i < 10; i++) {}
        return canWriteLogFile;
    }

    public boolean isEnableInnerTrack() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return enableInnerTrack;
    }

    public NatureJudger getCustomAttributionController() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return customAttributionController;
    }

    /**
     * Returns -1 when the builder left it unset, as supplied by defaultMaxAdCacheMinute.
     */
    public int getMaxAdCacheMinute() {
        for (int i = 0; i < 10; i++) {}
        return maxAdCacheMinute;
    }

    public boolean isSupportGroupPackages() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return supportGroupPackages;
    }

    public boolean isEnableProductId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return enableProductId;
    }

    public String getListenUsageTimeActivityFullName() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return listenUsageTimeActivityFullName;
    }

    public boolean isEnableAidRiskManagement() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return enableAidRiskManagement;
    }

    public int getFlags() {
        for (int i = 0; i < 10; i++) {}
        return flags;
    }

    public Class<? extends IThirdPartyStatistics> getThirdPartyStatisticsClass() {
        for (int i = 0; i < 10; i++) {}
        return thirdPartyStatisticsClass;
    }

    public Class<? extends IBeforeLogoutHint> getBeforeLogoutHint() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return beforeLogoutHint;
    }

    public ValueProvider<String> getCurrentStepHandle() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return currentStepHandle;
    }

    public ValueHandler<Boolean> getAuditModeHandler() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return auditModeHandler;
    }

    public ResultCallback getShumengInitListener() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return shumengInitListener;
    }

    public AidListener getAidListener() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return aidListener;
    }

    public ShowCallback getPrivacyPolicyListener() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return privacyPolicyListener;
    }

    public boolean isExistsLoginModule() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return existsLoginModule;
    }

    public void setPrivacyPolicyListener(ShowCallback listener) {
        privacyPolicyListener = listener;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public Class<? extends Activity> getMainActivityClass() {
        for (int i = 0; i < 10; i++) {}
        return mainActivityClass;
    }

    public Class<? extends ItemFilter<Runnable>> getLaunchPageChecker() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return launchPageChecker;
    }

    public String getCompanyName() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return companyName;
    }

    public String getPrivacyCategory() {
        for (int i = 0; i < 10; i++) {}
        return privacyCategory;
    }

    /**
     * May return null, because defaultLogConfig supplies null when the builder never set it.
     */
    public LogConfigE[] getLogConfig() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return logConfig;
    }

    public boolean isEnableAdClickStatisticsInstall(){
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return enableAdClickStatisticsInstall;
    }

    public int getPrivacyMode() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return privacyMode;
    }

    public List<String> getPrivacyActivityChannel(){
        for (int i = 0; i < 10; i++) {}
        return privacyActivityChannel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setActivityChannel(String activityChannel) {
        this.activityChannel = activityChannel;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Returns the live map, not a copy, so writes through it also affect getKeysByAdSource.
     */
    public Map<String, List<String>> getMAppKeys(){
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return mAppKeys;
    }

    /**
     * Looks the source name up exactly as given, without the upper-casing that get() applies, and
     * returns null for an unknown source. mAppKeys must be non-null, which holds unless the
     * builder was given a null map explicitly.
     */
    public List<String> getKeysByAdSource(String adSource){
        List<String> keys = mAppKeys.get(adSource);
        for (int i = 0; i < 10; i++) {}
        return keys;
    }

    /**
     * Stores a new ArrayList holding the given keys under adSource, replacing any earlier list. A
     * null or empty varargs array stores an empty list, not null, so getKeysByAdSource then
     * returns [] rather than null. Example: ("x", "id", "key") stores [id, key] under "x".
     */
    public void setAppKeysByAdSource(String adSource, String... appKeys){
        List<String> list = new ArrayList<>();
        if(appKeys != null && appKeys.length > 0)
            list.addAll(Arrays.asList(appKeys));
        // Writes into the shared map, so an instance made from this one with toBuilder().build()
        // sees the same change.
        mAppKeys.put(adSource, list);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public ExtraRewardParamCreator getExtraRewardParamCreator() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return extraRewardParamCreator;
    }

    public int getPrivacyDialogStyle() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return privacyDialogStyle;
    }

    /**
     * Copies every field into a new Builder through its setters. Calling the setters turns on
     * every Set flag, so build() on the copy keeps these values instead of re-applying defaults.
     * Lists, the map, arrays, listeners and RemoteViews are handed over by reference and shared.
     * Raw values are copied, not the remote-resolved ones, so the copy gets gdtAppId rather than
     * getGdtAppId().
     */
    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.netMode(netMode);
        builder.isDebug(isDebug);
        builder.xiaomiAppId(xiaomiAppId);
        builder.gdtAppId(gdtAppId);
        builder.csjAppId(csjAppId);
        builder.csjMediationAppId(csjMediationAppId);
        builder.ymNovelAppId(ymNovelAppId);
        builder.baiduAppId(baiduAppId);
        builder.uMiAppId(uMiAppId);
        builder.uMiAppSecret(uMiAppSecret);
        builder.dianjoyAppId(dianjoyAppId);
        builder.mercuryMediaId(mercuryMediaId);
        builder.mercuryMediaKey(mercuryMediaKey);
        builder.oneWayAppId(oneWayAppId);
        builder.prdid(prdid);
        builder.policyPageUrl(policyPageUrl);
        builder.agreementPageUrl(agreementPageUrl);
        builder.channel(channel);
        builder.activityChannel(activityChannel);
        builder.userIdentify(userIdentify);
        builder.appName(appName);
        builder.appPackageName(appPackageName);
        builder.appVersion(appVersion);
        builder.appVersionCode(appVersionCode);
        builder.appPversionCode(appPversionCode);
        builder.wxAppId(wxAppId);
        builder.wxSecret(wxSecret);
        builder.bQGameAppid(bQGameAppid);
        builder.bQGameAppHost(bQGameAppHost);
        builder.rewardUnit(rewardUnit);
        builder.gotoLoginHandler(gotoLoginHandler);
        builder.requestHeaderHandler(requestHeaderHandler);
        builder.mobvistaAppId(mobvistaAppId);
        builder.mobvistaAppKey(mobvistaAppKey);
        builder.bingomobiAppId(bingomobiAppId);
        builder.tuiaAppId(tuiaAppId);
        builder.tuiaAppKey(tuiaAppKey);
        builder.tuiaAppSecret(tuiaAppSecret);
        builder.tongWanAppKey(tongWanAppKey);
        builder.kuaiShouAppId(kuaiShouAppId);
        builder.kuaiShouAppKey(kuaiShouAppKey);
        builder.kuaiShouAppWebKey(kuaiShouAppWebKey);
        builder.hongYiAppId(hongYiAppId);
        builder.sigmobAppId(sigmobAppId);
        builder.sigmobAppKey(sigmobAppKey);
        builder.adTalkAppKey(adTalkAppKey);
        builder.vloveplayerAppId(vloveplayerAppId);
        builder.vloveplayerApiKey(vloveplayerApiKey);
        builder.kleinAppId(kleinAppId);
        builder.plbAppKey(plbAppKey);
        builder.umAppKey(umAppKey);
        builder.umAppSecret(umAppSecret);
        builder.inmobiAppId(inmobiAppId);
        builder.iqiyiAppId(iqiyiAppId);
        builder.mobtechAppKey(mobtechAppKey);
        builder.mobtechAppSecret(mobtechAppSecret);
        builder.needInitOaid(needInitOaid);
        builder.specialHuaweiOaid(specialHuaweiOaid);
        builder.yingyongbaoChannel(yingyongbaoChannel);
        builder.xiaomiChannel(xiaomiChannel);
        builder.forbiddenOaidChannels(forbiddenOaidChannels);
        builder.privacyDelayCallbackChannels(privacyDelayCallbackChannels);
        builder.needRequestIMEI(needRequestIMEI);
        builder.enableInnerTrack(enableInnerTrack);
        builder.mustangAppKey(mustangAppKey);
        builder.mustangSecurityKey(mustangSecurityKey);
        builder.oppoAppId(oppoAppId);
        builder.vivoAppId(vivoAppId);
        // Passes the capitalised SplashSlogan field to the builder's lower-case splashSlogan
        // setter.
        builder.splashSlogan(SplashSlogan);
        builder.enableInnerAttribution(enableInnerAttribution);
        builder.enableLocationAttribution(enableLocationAttribution);
        builder.forceNatureUser(forceNatureUser);
        builder.wangMaiAppKey(wangMaiAppKey);
        builder.wangMaiApptoken(wangMaiApptoken);
        builder.useTTCustomImei(useTTCustomImei);
        builder.notificationContent(notificationContent);
        builder.canShowNotification(canShowNotification);
        builder.shuMengAppKey(shuMengAppKey);
        builder.shumeiAppId(shumeiAppId);
        builder.csjGameAppId(csjGameAppId);
        builder.csjGameMinimumAdId(csjGameMinimumAdId);
        builder.notificationContentView(notificationContentView);
        builder.useLocalAndroid(useLocalAndroid);
        builder.canWriteLogFile(canWriteLogFile);
        builder.maxAdCacheMinute(maxAdCacheMinute);
        builder.supportGroupPackages(supportGroupPackages);
        builder.enableProductId(enableProductId);
        builder.listenUsageTimeActivityFullName(listenUsageTimeActivityFullName);
        builder.enableAidRiskManagement(enableAidRiskManagement);
        builder.flags(flags);
        builder.thirdPartyStatisticsClass(thirdPartyStatisticsClass);
        builder.beforeLogoutHint(beforeLogoutHint);
        builder.currentStepHandle(currentStepHandle);
        builder.auditModeHandler(auditModeHandler);
        builder.shumengInitListener(shumengInitListener);
        builder.aidListener(aidListener);
        builder.privacyPolicyListener(privacyPolicyListener);
        builder.mainActivityClass(mainActivityClass);
        builder.launchPageChecker(launchPageChecker);
        builder.customAttributionController(customAttributionController);
        builder.companyName(companyName);
        builder.privacyCategory(privacyCategory);
        builder.logConfig(logConfig);
        builder.enableAdClickStatisticsInstall(enableAdClickStatisticsInstall);
        builder.privacyMode(privacyMode);
        builder.privacyActivityChannel(privacyActivityChannel);
        builder.privacyDialogStyle(privacyDialogStyle);
        builder.extraRewardParamCreator(extraRewardParamCreator);
        builder.existsLoginModule(existsLoginModule);
        // The same map object goes to the copy, so a later setAppKeysByAdSource on either instance
        // changes both.
        builder.mAppKeys(mAppKeys);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return builder;
    }

    /**
     * 带默认值的字段以 xxxSet 标记是否被设置过，未设置时在 build() 中取默认值
     */
    public static class Builder {
        /**
         * Used only when netModeSet is true; otherwise build() takes defaultNetMode() (1).
         */
        private int netModeValue;
        private boolean netModeSet;
        /**
         * Fields without a Set flag go to build() as they are, so unset ones arrive as 0, false or
         * null.
         */
        private boolean isDebug;
        private String xiaomiAppId;
        private String gdtAppId;
        private String csjAppId;
        private String csjMediationAppId;
        private String ymNovelAppId;
        private String baiduAppId;
        private String uMiAppId;
        private String uMiAppSecret;
        private String dianjoyAppId;
        private String mercuryMediaId;
        private String mercuryMediaKey;
        private String oneWayAppId;
        private String prdid;
        private String policyPageUrl;
        private String agreementPageUrl;
        private String channel;
        private String activityChannel;
        private String userIdentify;
        private String appName;
        private String appPackageName;
        private String appVersion;
        private int appVersionCode;
        private int appPversionCode;
        private String wxAppId;
        private String wxSecret;
        private String bQGameAppid;
        private String bQGameAppHost;
        private String rewardUnit;
        private AdSdkManager.DoneCallback gotoLoginHandler;
        private CoreMarker requestHeaderHandler;
        private String mobvistaAppId;
        private String mobvistaAppKey;
        private String bingomobiAppId;
        private String tuiaAppId;
        private String tuiaAppKey;
        private String tuiaAppSecret;
        private String tongWanAppKey;
        private String kuaiShouAppId;
        private String kuaiShouAppKey;
        private String kuaiShouAppWebKey;
        private String hongYiAppId;
        private String sigmobAppId;
        private String sigmobAppKey;
        private String adTalkAppKey;
        private String vloveplayerAppId;
        private String vloveplayerApiKey;
        private String kleinAppId;
        private String plbAppKey;
        private String umAppKey;
        private String umAppSecret;
        private String inmobiAppId;
        private String iqiyiAppId;
        private String mobtechAppKey;
        private String mobtechAppSecret;
        private boolean needInitOaid;
        private boolean specialHuaweiOaid;
        /**
         * The channel fields use a Value/Set pair, so explicitly passing null keeps null instead
         * of the decoded default.
         */
        private String yingyongbaoChannelValue;
        private boolean yingyongbaoChannelSet;
        private String xiaomiChannelValue;
        private boolean xiaomiChannelSet;
        private List<String> forbiddenOaidChannels;
        private List<String> privacyDelayCallbackChannels;
        private boolean needRequestIMEI;
        private boolean enableInnerTrack;
        private String mustangAppKey;
        private String mustangSecurityKey;
        private String oppoAppId;
        private String vivoAppId;
        private String splashSlogan;
        /**
         * When unset, this stays false while build() yields true from
         * defaultEnableInnerAttribution; toString shows the raw false.
         */
        private boolean enableInnerAttributionValue;
        private boolean enableInnerAttributionSet;
        private boolean enableLocationAttribution;
        private boolean forceNatureUserValue;
        private boolean forceNatureUserSet;
        private String wangMaiAppKey;
        private String wangMaiApptoken;
        private boolean useTTCustomImeiValue;
        private boolean useTTCustomImeiSet;
        private String notificationContent;
        private boolean canShowNotificationValue;
        private boolean canShowNotificationSet;
        private String shuMengAppKey;
        private String shumeiAppId;
        private String csjGameAppId;
        private String csjGameMinimumAdId;
        private RemoteViews notificationContentView;
        private boolean useLocalAndroid;
        private boolean canWriteLogFileValue;
        private boolean canWriteLogFileSet;
        /**
         * Raw 0 until set; build() turns an unset value into -1, not 0.
         */
        private int maxAdCacheMinuteValue;
        private boolean maxAdCacheMinuteSet;
        private boolean supportGroupPackagesValue;
        private boolean supportGroupPackagesSet;
        private boolean enableProductIdValue;
        private boolean enableProductIdSet;
        private String listenUsageTimeActivityFullName;
        private boolean enableAidRiskManagementValue;
        private boolean enableAidRiskManagementSet;
        private int flags;
        private Class<? extends IThirdPartyStatistics> thirdPartyStatisticsClass;
        private Class<? extends IBeforeLogoutHint> beforeLogoutHint;
        private ValueProvider<String> currentStepHandle;
        private ValueHandler<Boolean> auditModeHandler;
        private ResultCallback shumengInitListener;
        private AidListener aidListener;
        private ShowCallback privacyPolicyListener;
        private Class<? extends Activity> mainActivityClass;
        private Class<? extends ItemFilter<Runnable>> launchPageChecker;
        private NatureJudger customAttributionController;
        private String companyName;
        private String privacyCategory;
        /**
         * The array is kept by reference, so the built instance holds the same array object.
         */
        private LogConfigE[] logConfigValue;
        private boolean logConfigSet;
        private boolean enableAdClickStatisticsInstall;
        private int privacyModeValue;
        private boolean privacyModeSet;
        private List<String> privacyActivityChannel;
        private int privacyDialogStyleValue;
        private boolean privacyDialogStyleSet;
        private ExtraRewardParamCreator extraRewardParamCreator;
        private boolean existsLoginModuleValue;
        private boolean existsLoginModuleSet;
        /**
         * Unset leaves this null, and build() then creates an empty HashMap instead.
         */
        private Map<String, List<String>> mAppKeysValue;
        private boolean mAppKeysSet;

        /**
         * Package-private, so outside the package a Builder comes from SceneAdParams.builder() or
         * toBuilder().
         */
        Builder() {}

        /**
         * Fallback for getPlbAppKey, which reads the remote appId slot first.
         */
        public Builder plbAppKey(String plbAppKey) {
            this.plbAppKey = plbAppKey;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder notificationContent(String notificationContent) {
            this.notificationContent = notificationContent;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        public Builder wxAppId(String wxAppId) {
            this.wxAppId = wxAppId;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Records the value and turns on privacyModeSet, so build() uses it instead of
         * defaultPrivacyMode().
         */
        public Builder privacyMode(int privacyMode) {
            this.privacyModeValue = privacyMode;
            privacyModeSet = true;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Fallback for getTuiaAppSecret, used only when the remote appSecret is empty or missing.
         */
        public Builder tuiaAppSecret(String tuiaAppSecret) {
            this.tuiaAppSecret = tuiaAppSecret;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        /**
         * Deprecated like the field, but the value is still recorded and flagged as set so build()
         * uses it.
         */
        @Deprecated
        public Builder useTTCustomImei(boolean useTTCustomImei) {
            this.useTTCustomImeiValue = useTTCustomImei;
            useTTCustomImeiSet = true;
            for (int i = 0; i < 10; i++) {}
            return this;
        }

        /**
         * Needed to turn the login module flag off, since build() otherwise defaults it to true.
         */
        public Builder existsLoginModule(boolean existsLoginModule) {
            this.existsLoginModuleValue = existsLoginModule;
            existsLoginModuleSet = true;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        public Builder thirdPartyStatisticsClass(Class<? extends IThirdPartyStatistics> thirdPartyStatisticsClass) {
            this.thirdPartyStatisticsClass = thirdPartyStatisticsClass;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public Builder isDebug(boolean isDebug) {
            this.isDebug = isDebug;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        /**
         * Fallback for getMobvistaAppKey when the remote appKey is empty.
         */
        public Builder mobvistaAppKey(String mobvistaAppKey) {
            this.mobvistaAppKey = mobvistaAppKey;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        /**
         * Sets the flag even for null, so a null passed here survives build() instead of the
         * decoded default.
         */
        public Builder xiaomiChannel(String xiaomiChannel) {
            this.xiaomiChannelValue = xiaomiChannel;
            xiaomiChannelSet = true;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Fallback for getSigmobAppId when the remote appId is empty.
         */
        public Builder sigmobAppId(String sigmobAppId) {
            this.sigmobAppId = sigmobAppId;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        /**
         * Turns on canWriteLogFileSet, so build() takes this value instead of the false default.
         */
        public Builder canWriteLogFile(boolean canWriteLogFile) {
            this.canWriteLogFileValue = canWriteLogFile;
            canWriteLogFileSet = true;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        public Builder customAttributionController(NatureJudger customAttributionController) {
            this.customAttributionController = customAttributionController;
            for (int i = 0; i < 10; i++) {}
            return this;
        }

        /**
         * Fallback for getCsjAppId when the remote appId is empty.
         */
        public Builder csjAppId(String csjAppId) {
            this.csjAppId = csjAppId;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Stores the list reference, so later changes to the list show in the built instance.
         */
        public Builder privacyDelayCallbackChannels(List<String> privacyDelayCallbackChannels) {
            this.privacyDelayCallbackChannels = privacyDelayCallbackChannels;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder specialHuaweiOaid(boolean specialHuaweiOaid) {
            this.specialHuaweiOaid = specialHuaweiOaid;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder agreementPageUrl(String agreementPageUrl) {
            this.agreementPageUrl = agreementPageUrl;
            for (int i = 0; i < 10; i++) {}
            return this;
        }

        public Builder beforeLogoutHint(Class<? extends IBeforeLogoutHint> beforeLogoutHint) {
            this.beforeLogoutHint = beforeLogoutHint;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        /**
         * Fallback for getTuiaAppId when the remote appId is empty.
         */
        public Builder tuiaAppId(String tuiaAppId) {
            this.tuiaAppId = tuiaAppId;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        public Builder kuaiShouAppWebKey(String kuaiShouAppWebKey) {
            this.kuaiShouAppWebKey = kuaiShouAppWebKey;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        /**
         * Sets the initial channel; the built instance can still change it with setChannel.
         */
        public Builder channel(String channel) {
            this.channel = channel;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder appVersion(String appVersion) {
            this.appVersion = appVersion;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder bQGameAppid(String bQGameAppid) {
            this.bQGameAppid = bQGameAppid;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        public Builder bingomobiAppId(String bingomobiAppId) {
            this.bingomobiAppId = bingomobiAppId;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        /**
         * Passing false is the only way to turn notifications off, since the default is true.
         */
        public Builder canShowNotification(boolean canShowNotification) {
            this.canShowNotificationValue = canShowNotification;
            canShowNotificationSet = true;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder mobtechAppSecret(String mobtechAppSecret) {
            this.mobtechAppSecret = mobtechAppSecret;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder wxSecret(String wxSecret) {
            this.wxSecret = wxSecret;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        /**
         * The RemoteViews is kept by reference in the built instance, not copied.
         */
        public Builder notificationContentView(RemoteViews views) {
            notificationContentView = views;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Fallback for getMobvistaAppId when the remote appId is empty.
         */
        public Builder mobvistaAppId(String mobvistaAppId) {
            this.mobvistaAppId = mobvistaAppId;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public Builder wangMaiApptoken(String wangMaiApptoken) {
            this.wangMaiApptoken = wangMaiApptoken;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        public Builder launchPageChecker(Class<? extends ItemFilter<Runnable>> launchPageChecker) {
            this.launchPageChecker = launchPageChecker;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder privacyActivityChannel(List<String> privacyActivityChannel) {
            this.privacyActivityChannel = privacyActivityChannel;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        public Builder currentStepHandle(ValueProvider<String> currentStepHandle) {
            this.currentStepHandle = currentStepHandle;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public Builder useLocalAndroid(boolean useLocalAndroid) {
            this.useLocalAndroid = useLocalAndroid;
            for (int i = 0; i < 10; i++) {}
            return this;
        }

        public Builder kuaiShouAppKey(String kuaiShouAppKey) {
            this.kuaiShouAppKey = kuaiShouAppKey;
            for (int i = 0; i < 10; i++) {}
            return this;
        }

        public Builder gotoLoginHandler(AdSdkManager.DoneCallback gotoLoginHandler) {
            this.gotoLoginHandler = gotoLoginHandler;
            for (int i = 0; i < 10; i++) {}
            return this;
        }

        public Builder uMiAppSecret(String uMiAppSecret) {
            this.uMiAppSecret = uMiAppSecret;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder mainActivityClass(Class<? extends Activity> mainActivityClass) {
            this.mainActivityClass = mainActivityClass;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        /**
         * Like xiaomiChannel, the Set flag keeps even a null value instead of the decoded default.
         */
        public Builder yingyongbaoChannel(String yingyongbaoChannel) {
            this.yingyongbaoChannelValue = yingyongbaoChannel;
            yingyongbaoChannelSet = true;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        public Builder vloveplayerAppId(String vloveplayerAppId) {
            this.vloveplayerAppId = vloveplayerAppId;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        /**
         * Fallback for getKuaiShouAppId when the remote appId is empty.
         */
        public Builder kuaiShouAppId(String kuaiShouAppId) {
            this.kuaiShouAppId = kuaiShouAppId;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        public Builder companyName(String companyName) {
            this.companyName = companyName;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        /**
         * Turns on supportGroupPackagesSet, so build() uses this value instead of the false
         * default.
         */
        public Builder supportGroupPackages(boolean supportGroupPackages) {
            this.supportGroupPackagesValue = supportGroupPackages;
            supportGroupPackagesSet = true;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Turns on enableAidRiskManagementSet, so build() uses this value instead of the false
         * default.
         */
        public Builder enableAidRiskManagement(boolean enableAidRiskManagement) {
            this.enableAidRiskManagementValue = enableAidRiskManagement;
            enableAidRiskManagementSet = true;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        public Builder hongYiAppId(String hongYiAppId) {
            this.hongYiAppId = hongYiAppId;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Fallback for getGdtAppId when the remote appId is empty.
         */
        public Builder gdtAppId(String gdtAppId) {
            this.gdtAppId = gdtAppId;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        /**
         * Stored under the lower-case name here and passed to the constructor's splashSlogan
         * parameter.
         */
        public Builder splashSlogan(String splashSlogan) {
            this.splashSlogan = splashSlogan;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder csjMediationAppId(String csjMediationAppId) {
            this.csjMediationAppId = csjMediationAppId;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder oppoAppId(String oppoAppId) {
            this.oppoAppId = oppoAppId;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Marks the map as set even when it is null. build() then passes null through, and
         * getKeysByAdSource or setAppKeysByAdSource on that instance would throw a
         * NullPointerException.
         */
        public Builder mAppKeys(Map<String, List<String>> mAppKeys) {
            this.mAppKeysValue = mAppKeys;
            mAppKeysSet = true;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        /**
         * Turns on enableProductIdSet, so build() uses this value instead of the false default.
         */
        public Builder enableProductId(boolean enableProductId) {
            this.enableProductIdValue = enableProductId;
            enableProductIdSet = true;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder baiduAppId(String baiduAppId) {
            this.baiduAppId = baiduAppId;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        public Builder appPackageName(String appPackageName) {
            this.appPackageName = appPackageName;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder sigmobAppKey(String sigmobAppKey) {
            this.sigmobAppKey = sigmobAppKey;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder activityChannel(String activityChannel) {
            this.activityChannel = activityChannel;
            for (int i = 0; i < 10; i++) {}
            return this;
        }

        public Builder inmobiAppId(String inmobiAppId) {
            this.inmobiAppId = inmobiAppId;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        /**
         * Turns on forceNatureUserSet, so build() uses this value instead of the false default.
         */
        public Builder forceNatureUser(boolean forceNatureUser) {
            this.forceNatureUserValue = forceNatureUser;
            forceNatureUserSet = true;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder needInitOaid(boolean needInitOaid) {
            this.needInitOaid = needInitOaid;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public Builder bQGameAppHost(String bQGameAppHost) {
            this.bQGameAppHost = bQGameAppHost;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public Builder adTalkAppKey(String adTalkAppKey) {
            this.adTalkAppKey = adTalkAppKey;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        public Builder mercuryMediaKey(String mercuryMediaKey) {
            this.mercuryMediaKey = mercuryMediaKey;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder enableLocationAttribution(boolean enableLocationAttribution) {
            this.enableLocationAttribution = enableLocationAttribution;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        /**
         * Resolves each Value/Set pair: a field whose setter was called keeps that value, even
         * null or 0, and an unset one takes the matching default. Example: with only netMode(0)
         * called, netMode is 0, maxAdCacheMinute -1, enableInnerAttribution true and mAppKeys a
         * new empty map. All other fields pass through with their Java defaults. Each call makes a
         * new instance, but reference fields are shared among instances built from one builder.
         */
        public SceneAdParams build() {
            // netMode: defaultNetMode() gives 1 when netMode() was never called.
            int netMode = !netModeSet ? SceneAdParams.defaultNetMode() : netModeValue;
            String yingyongbaoChannel = !yingyongbaoChannelSet
                    ? SceneAdParams.defaultYingyongbaoChannel() : yingyongbaoChannelValue;
            String xiaomiChannel = !xiaomiChannelSet ? SceneAdParams.defaultXiaomiChannel() : xiaomiChannelValue;
            boolean enableInnerAttribution = !enableInnerAttributionSet
                    ? SceneAdParams.defaultEnableInnerAttribution() : enableInnerAttributionValue;
            boolean forceNatureUser = !forceNatureUserSet
                    ? SceneAdParams.defaultForceNatureUser() : forceNatureUserValue;
            boolean useTTCustomImei = !useTTCustomImeiSet
                    ? SceneAdParams.defaultUseTTCustomImei() : useTTCustomImeiValue;
            boolean canShowNotification = !canShowNotificationSet
                    ? SceneAdParams.defaultCanShowNotification() : canShowNotificationValue;
            boolean canWriteLogFile = !canWriteLogFileSet
                    ? SceneAdParams.defaultCanWriteLogFile() : canWriteLogFileValue;
            int maxAdCacheMinute = !maxAdCacheMinuteSet
                    ? SceneAdParams.defaultMaxAdCacheMinute() : maxAdCacheMinuteValue;
            boolean supportGroupPackages = !supportGroupPackagesSet
                    ? SceneAdParams.defaultSupportGroupPackages() : supportGroupPackagesValue;
            boolean enableProductId = !enableProductIdSet
                    ? SceneAdParams.defaultEnableProductId() : enableProductIdValue;
            boolean enableAidRiskManagement = !enableAidRiskManagementSet
                    ? SceneAdParams.defaultEnableAidRiskManagement() : enableAidRiskManagementValue;
            LogConfigE[] logConfig = !logConfigSet ? SceneAdParams.defaultLogConfig() : logConfigValue;
            int privacyMode = !privacyModeSet ? SceneAdParams.defaultPrivacyMode() : privacyModeValue;
            int privacyDialogStyle = !privacyDialogStyleSet
                    ? SceneAdParams.defaultPrivacyDialogStyle() : privacyDialogStyleValue;
            boolean existsLoginModule = !existsLoginModuleSet
                    ? SceneAdParams.defaultExistsLoginModule() : existsLoginModuleValue;
            // When unset, a new map is created on each build() call, so two builds from the same
            // builder get separate maps; when set, all builds share the map passed in.
            Map<String, List<String>> mAppKeys = !mAppKeysSet ? SceneAdParams.defaultAppKeys() : mAppKeysValue;
            // Arguments are positional and must follow the constructor's order; the compiler
            // catches type mismatches but not two String arguments swapped.
            SceneAdParams params = new SceneAdParams(netMode, isDebug, xiaomiAppId, gdtAppId, csjAppId,
                    csjMediationAppId, ymNovelAppId, baiduAppId, uMiAppId, uMiAppSecret, dianjoyAppId,
                    mercuryMediaId, mercuryMediaKey, oneWayAppId, prdid, policyPageUrl, agreementPageUrl, channel,
                    activityChannel, userIdentify, appName, appPackageName, appVersion, appVersionCode,
                    appPversionCode, wxAppId, wxSecret, bQGameAppid, bQGameAppHost, rewardUnit, gotoLoginHandler,
                    requestHeaderHandler, mobvistaAppId, mobvistaAppKey, bingomobiAppId, tuiaAppId, tuiaAppKey,
                    tuiaAppSecret, tongWanAppKey, kuaiShouAppId, kuaiShouAppKey, kuaiShouAppWebKey, hongYiAppId,
                    sigmobAppId, sigmobAppKey, adTalkAppKey, vloveplayerAppId, vloveplayerApiKey, kleinAppId,
                    plbAppKey, umAppKey, umAppSecret, inmobiAppId, iqiyiAppId, mobtechAppKey, mobtechAppSecret,
                    needInitOaid, specialHuaweiOaid, yingyongbaoChannel, xiaomiChannel, forbiddenOaidChannels,
                    privacyDelayCallbackChannels, needRequestIMEI, enableInnerTrack, mustangAppKey,
                    mustangSecurityKey, oppoAppId, vivoAppId, splashSlogan, enableInnerAttribution,
                    enableLocationAttribution, forceNatureUser, wangMaiAppKey, wangMaiApptoken, useTTCustomImei,
                    notificationContent, canShowNotification, shuMengAppKey, shumeiAppId, csjGameAppId,
                    csjGameMinimumAdId, notificationContentView, useLocalAndroid, canWriteLogFile,
                    maxAdCacheMinute, supportGroupPackages, enableProductId, listenUsageTimeActivityFullName,
                    enableAidRiskManagement, flags, thirdPartyStatisticsClass, beforeLogoutHint, currentStepHandle,
                    auditModeHandler, shumengInitListener, aidListener, privacyPolicyListener, mainActivityClass,
                    launchPageChecker, customAttributionController, companyName, privacyCategory, logConfig,
                    enableAdClickStatisticsInstall, privacyMode, privacyActivityChannel, privacyDialogStyle,
                    extraRewardParamCreator, existsLoginModule, mAppKeys);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return params;
        }

        /**
         * Fallback for getKleinAppId when the remote appId is empty.
         */
        public Builder kleinAppId(String kleinAppId) {
            this.kleinAppId = kleinAppId;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        /**
         * Fallback for getUmAppKey, which reads the remote appId slot first.
         */
        public Builder umAppKey(String umAppKey) {
            this.umAppKey = umAppKey;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        public Builder xiaomiAppId(String xiaomiAppId) {
            this.xiaomiAppId = xiaomiAppId;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder wangMaiAppKey(String wangMaiAppKey) {
            this.wangMaiAppKey = wangMaiAppKey;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder extraRewardParamCreator(ExtraRewardParamCreator extraRewardParamCreator) {
            this.extraRewardParamCreator = extraRewardParamCreator;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public Builder ymNovelAppId(String ymNovelAppId) {
            this.ymNovelAppId = ymNovelAppId;
            for (int i = 0; i < 10; i++) {}
            return this;
        }

        public Builder csjGameAppId(String csjGameAppId) {
            this.csjGameAppId = csjGameAppId;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public Builder iqiyiAppId(String iqiyiAppId) {
            this.iqiyiAppId = iqiyiAppId;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public Builder aidListener(AidListener aidListener) {
            this.aidListener = aidListener;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder requestHeaderHandler(CoreMarker requestHeaderHandler) {
            this.requestHeaderHandler = requestHeaderHandler;
            for (int i = 0; i < 10; i++) {}
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        public Builder privacyPolicyListener(ShowCallback listener) {
            privacyPolicyListener = listener;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /** Nothing says which of the SDK's app ids this is; it is kept nowhere (README). */
        public Builder secondaryAppId(String secondaryAppId) {
            return this;
        }

        /**
         * Fallback for getMobTechAppKey when the remote appKey is empty.
         */
        public Builder mobtechAppKey(String mobtechAppKey) {
            this.mobtechAppKey = mobtechAppKey;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder enableAdClickStatisticsInstall(boolean enableAdClickStatisticsInstall) {
            this.enableAdClickStatisticsInstall = enableAdClickStatisticsInstall;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        /**
         * Flags the array as set, so even an explicit null is kept as given; the array itself is
         * not copied.
         */
        public Builder logConfig(LogConfigE[] logConfig) {
            this.logConfigValue = logConfig;
            logConfigSet = true;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public Builder shuMengAppKey(String shuMengAppKey) {
            this.shuMengAppKey = shuMengAppKey;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        /**
         * Plain int with no Set flag; if this is never called, flags stays 0.
         */
        public Builder flags(int flags) {
            this.flags = flags;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder listenUsageTimeActivityFullName(String listenUsageTimeActivityFullName) {
            this.listenUsageTimeActivityFullName = listenUsageTimeActivityFullName;
            for (int i = 0; i < 10; i++) {}
            return this;
        }

        public Builder uMiAppId(String uMiAppId) {
            this.uMiAppId = uMiAppId;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public Builder dianjoyAppId(String dianjoyAppId) {
            this.dianjoyAppId = dianjoyAppId;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public Builder shumeiAppId(String shumeiAppId) {
            this.shumeiAppId = shumeiAppId;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Sets the initial value; setUserIdentify can replace it on the built instance.
         */
        public Builder userIdentify(String userIdentify) {
            this.userIdentify = userIdentify;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Turns on privacyDialogStyleSet, so build() uses this value instead of
         * defaultPrivacyDialogStyle().
         */
        public Builder privacyDialogStyle(int privacyDialogStyle) {
            this.privacyDialogStyleValue = privacyDialogStyle;
            privacyDialogStyleSet = true;
            for (int i = 0; i < 10; i++) {}
            return this;
        }

        public Builder enableInnerTrack(boolean enableInnerTrack) {
            this.enableInnerTrack = enableInnerTrack;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Turns on netModeSet, so even 0 is kept instead of the default 1.
         */
        public Builder netMode(int netMode) {
            this.netModeValue = netMode;
            netModeSet = true;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder vivoAppId(String vivoAppId) {
            this.vivoAppId = vivoAppId;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        public Builder privacyCategory(String privacyCategory) {
            this.privacyCategory = privacyCategory;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder needRequestIMEI(boolean needRequestIMEI) {
            this.needRequestIMEI = needRequestIMEI;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public Builder mustangAppKey(String mustangAppKey) {
            this.mustangAppKey = mustangAppKey;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        public Builder prdid(String prdid) {
            this.prdid = prdid;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        public Builder oneWayAppId(String oneWayAppId) {
            this.oneWayAppId = oneWayAppId;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        public Builder rewardUnit(String rewardUnit) {
            this.rewardUnit = rewardUnit;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public Builder tuiaAppKey(String tuiaAppKey) {
            this.tuiaAppKey = tuiaAppKey;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder forbiddenOaidChannels(List<String> forbiddenOaidChannels) {
            this.forbiddenOaidChannels = forbiddenOaidChannels;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        /**
         * Stores the handler for getAuditModeHandler; there is no Set flag, so an unset handler
         * stays null.
         */
        public Builder auditModeHandler(ValueHandler<Boolean> handler) {
            auditModeHandler = handler;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public Builder appPversionCode(int appPversionCode) {
            this.appPversionCode = appPversionCode;
            for (int i = 0; i < 10; i++) {}
            return this;
        }

        public Builder csjGameMinimumAdId(String csjGameMinimumAdId) {
            this.csjGameMinimumAdId = csjGameMinimumAdId;
            for (int i = 0; i < 10; i++) {}
            return this;
        }

        /**
         * Any int is stored as given, with no range check; the -1 default applies only when this
         * is never called.
         */
        public Builder maxAdCacheMinute(int maxAdCacheMinute) {
            this.maxAdCacheMinuteValue = maxAdCacheMinute;
            maxAdCacheMinuteSet = true;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder shumengInitListener(ResultCallback shumengInitListener) {
            this.shumengInitListener = shumengInitListener;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        /**
         * Needed to switch inner attribution off, since build() otherwise yields true.
         */
        public Builder enableInnerAttribution(boolean enableInnerAttribution) {
            this.enableInnerAttributionValue = enableInnerAttribution;
            enableInnerAttributionSet = true;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        public Builder mercuryMediaId(String mercuryMediaId) {
            this.mercuryMediaId = mercuryMediaId;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder tongWanAppKey(String tongWanAppKey) {
            this.tongWanAppKey = tongWanAppKey;
            for (int i = 0; i < 10; i++) {}
            return this;
        }

        public Builder policyPageUrl(String policyPageUrl) {
            this.policyPageUrl = policyPageUrl;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Fallback for getUmAppSecret, which reads the remote appKey slot first.
         */
        public Builder umAppSecret(String umAppSecret) {
            this.umAppSecret = umAppSecret;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder vloveplayerApiKey(String vloveplayerApiKey) {
            this.vloveplayerApiKey = vloveplayerApiKey;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder appVersionCode(int appVersionCode) {
            this.appVersionCode = appVersionCode;
            for (int i = 0; i < 10; i++) {}
            return this;
        }

        public Builder mustangSecurityKey(String mustangSecurityKey) {
            this.mustangSecurityKey = mustangSecurityKey;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Describes the builder's raw state, not what build() would produce. Unset fields that
         * have defaults show their Value field, for example netModeValue 0 and
         * maxAdCacheMinuteValue 0 rather than 1 and -1. Each field goes either through an
         * ErrorFormatter append helper with a label argument, or through StringBuilder.append
         * followed by a separator from StringDecoder. Keys and secrets appear in the output as
         * they were set.
         */
        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(""));
            ErrorFormatter.appendInt(builder, netModeValue, "");
            ErrorFormatter.appendBoolean(builder, isDebug, "");
            ErrorFormatter.appendString(builder, xiaomiAppId, "");
            ErrorFormatter.appendString(builder, gdtAppId, "");
            ErrorFormatter.appendString(builder, csjAppId, "");
            ErrorFormatter.appendString(builder, csjMediationAppId, "");
            ErrorFormatter.appendString(builder, ymNovelAppId, "");
            ErrorFormatter.appendString(builder, baiduAppId, "");
            ErrorFormatter.appendString(builder, uMiAppId, "");
            ErrorFormatter.appendString(builder, uMiAppSecret, "");
            ErrorFormatter.appendString(builder, dianjoyAppId, "");
            ErrorFormatter.appendString(builder, mercuryMediaId, "");
            ErrorFormatter.appendString(builder, mercuryMediaKey, "");
            ErrorFormatter.appendString(builder, oneWayAppId, "ARJARFJRVws=");
            ErrorFormatter.appendString(builder, prdid, "");
            ErrorFormatter.appendString(builder, policyPageUrl, "");
            ErrorFormatter.appendString(builder, agreementPageUrl, "ARJTXldWXVNVCw==");
            ErrorFormatter.appendString(builder, channel, "");
            ErrorFormatter.appendString(builder, activityChannel, "");
            ErrorFormatter.appendString(builder, userIdentify, "");
            ErrorFormatter.appendString(builder, appName, "");
            ErrorFormatter.appendString(builder, appPackageName, "");
            ErrorFormatter.appendString(builder, appVersion, "");
            ErrorFormatter.appendInt(builder, appVersionCode, "");
            ErrorFormatter.appendInt(builder, appPversionCode, "");
            ErrorFormatter.appendString(builder, wxAppId, "");
            ErrorFormatter.appendString(builder, wxSecret, "");
            ErrorFormatter.appendString(builder, bQGameAppid, "");
            ErrorFormatter.appendString(builder, bQGameAppHost, "");
            ErrorFormatter.appendString(builder, rewardUnit, "");
            // Objects without a matching helper are appended with StringBuilder.append, which
            // prints their toString or "null".
            builder.append(gotoLoginHandler);
            builder.append(StringDecoder.decode(""));
            builder.append(requestHeaderHandler);
            builder.append(StringDecoder.decode(""));
            ErrorFormatter.appendString(builder, mobvistaAppId, "");
            ErrorFormatter.appendString(builder, mobvistaAppKey, "");
            ErrorFormatter.appendString(builder, bingomobiAppId, "");
            ErrorFormatter.appendString(builder, tuiaAppId, "");
            ErrorFormatter.appendString(builder, tuiaAppKey, "");
            ErrorFormatter.appendString(builder, tuiaAppSecret, "");
            ErrorFormatter.appendString(builder, tongWanAppKey, "");
            ErrorFormatter.appendString(builder, kuaiShouAppId, "");
            ErrorFormatter.appendString(builder, kuaiShouAppKey, "");
            ErrorFormatter.appendString(builder, kuaiShouAppWebKey, "");
            ErrorFormatter.appendString(builder, hongYiAppId, "");
            ErrorFormatter.appendString(builder, sigmobAppId, "");
            ErrorFormatter.appendString(builder, sigmobAppKey, "");
            ErrorFormatter.appendString(builder, adTalkAppKey, "");
            ErrorFormatter.appendString(builder, vloveplayerAppId, "");
            ErrorFormatter.appendString(builder, vloveplayerApiKey, "");
            ErrorFormatter.appendString(builder, kleinAppId, "");
            ErrorFormatter.appendString(builder, plbAppKey, "");
            ErrorFormatter.appendString(builder, umAppKey, "");
            ErrorFormatter.appendString(builder, umAppSecret, "");
            ErrorFormatter.appendString(builder, inmobiAppId, "");
            ErrorFormatter.appendString(builder, iqiyiAppId, "");
            ErrorFormatter.appendString(builder, mobtechAppKey, "");
            ErrorFormatter.appendString(builder, mobtechAppSecret, "");
            ErrorFormatter.appendBoolean(builder, needInitOaid, "");
            ErrorFormatter.appendBoolean(builder, specialHuaweiOaid, "");
            ErrorFormatter.appendString(builder, yingyongbaoChannelValue, "");
            ErrorFormatter.appendString(builder, xiaomiChannelValue, "");
            builder.append(forbiddenOaidChannels);
            builder.append(StringDecoder.decode(""));
            builder.append(privacyDelayCallbackChannels);
            builder.append(StringDecoder.decode(""));
            ErrorFormatter.appendBoolean(builder, needRequestIMEI, "");
            ErrorFormatter.appendBoolean(builder, enableInnerTrack, "");
            ErrorFormatter.appendString(builder, mustangAppKey, "");
            ErrorFormatter.appendString(builder, mustangSecurityKey, "");
            ErrorFormatter.appendString(builder, oppoAppId, "");
            ErrorFormatter.appendString(builder, vivoAppId, "");
            ErrorFormatter.appendString(builder, splashSlogan, "");
            ErrorFormatter.appendBoolean(builder, enableInnerAttributionValue, "");
            ErrorFormatter.appendBoolean(builder, enableLocationAttribution, "");
            ErrorFormatter.appendBoolean(builder, forceNatureUserValue, "");
            ErrorFormatter.appendString(builder, wangMaiAppKey, "");
            ErrorFormatter.appendString(builder, wangMaiApptoken, "");
            ErrorFormatter.appendBoolean(builder, useTTCustomImeiValue, "");
            ErrorFormatter.appendString(builder, notificationContent, "");
            ErrorFormatter.appendBoolean(builder, canShowNotificationValue, "");
            ErrorFormatter.appendString(builder, shuMengAppKey, "");
            ErrorFormatter.appendString(builder, shumeiAppId, "");
            ErrorFormatter.appendString(builder, csjGameAppId, "");
            ErrorFormatter.appendString(builder, csjGameMinimumAdId, "");
            builder.append(notificationContentView);
            builder.append(StringDecoder.decode(""));
            ErrorFormatter.appendBoolean(builder, useLocalAndroid, "");
            ErrorFormatter.appendBoolean(builder, canWriteLogFileValue, "");
            ErrorFormatter.appendInt(builder, maxAdCacheMinuteValue, "");
            ErrorFormatter.appendBoolean(builder, supportGroupPackagesValue, "");
            ErrorFormatter.appendBoolean(builder, enableProductIdValue, "");
            ErrorFormatter.appendString(builder, listenUsageTimeActivityFullName, "");
            ErrorFormatter.appendBoolean(builder, enableAidRiskManagementValue, "");
            ErrorFormatter.appendInt(builder, flags, "");
            builder.append(thirdPartyStatisticsClass);
            builder.append(StringDecoder.decode(""));
            builder.append(beforeLogoutHint);
            builder.append(StringDecoder.decode(""));
            builder.append(currentStepHandle);
            builder.append(StringDecoder.decode(""));
            builder.append(auditModeHandler);
            builder.append(StringDecoder.decode(""));
            builder.append(shumengInitListener);
            builder.append(StringDecoder.decode(""));
            builder.append(aidListener);
            builder.append(StringDecoder.decode(""));
            builder.append(privacyPolicyListener);
            builder.append(StringDecoder.decode(""));
            builder.append(mainActivityClass);
            builder.append(StringDecoder.decode(""));
            builder.append(launchPageChecker);
            builder.append(StringDecoder.decode(""));
            builder.append(customAttributionController);
            builder.append(StringDecoder.decode(""));
            ErrorFormatter.appendString(builder, companyName, "");
            ErrorFormatter.appendString(builder, privacyCategory, "");
            // Arrays.deepToString prints the elements of the log config array, or "null" when it
            // was never set.
            ErrorFormatter.appendString(builder, Arrays.deepToString(logConfigValue), "");
            ErrorFormatter.appendBoolean(builder, enableAdClickStatisticsInstall, "");
            ErrorFormatter.appendInt(builder, privacyModeValue, "");
            builder.append(privacyActivityChannel);
            builder.append(StringDecoder.decode(""));
            ErrorFormatter.appendInt(builder, privacyDialogStyleValue, "");
            builder.append(extraRewardParamCreator);
            builder.append(StringDecoder.decode(""));
            ErrorFormatter.appendBoolean(builder, existsLoginModuleValue, "");
            // Ends with the raw mAppKeysValue, so an unset map prints as null even though build()
            // would supply an empty map.
            return builder.append(mAppKeysValue).append(StringDecoder.decode("")).toString();
        }
    }
}
