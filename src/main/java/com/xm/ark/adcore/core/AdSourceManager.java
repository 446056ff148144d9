/*
 * Holds one AdSource per ad platform, keyed by platform type, in a process-wide singleton;
 * initInstance must run before getInstance. The constructor registers each platform whose
 * credentials from SceneAdParams are all non-empty, plus a built-in ReadyAdSource. When
 * shouldUseAttribution is true it then initialises sources. registerConfiguredSources later adds
 * platforms from AdSourceConfigStore that are not yet registered. registeredPlatforms holds
 * upper-cased names of platforms with a real implementation only, while adSources also holds
 * NamedAdSource placeholders.
 */
package com.xm.ark.adcore.core;

import android.text.TextUtils;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.loader.AdComponentLoaderFactory;
import com.xm.ark.adcore.ad.loader.AdVersionRegistry;
import com.xm.ark.adcore.ad.loader.config.AdSourceIDConfig;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.source.NamedAdSource;
import com.xm.ark.adcore.ad.source.ReadyAdSource;
import com.xm.ark.deviceActivate.ActivateHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AdSourceConfigStore;
import unnamed.ErrorFormatter;

public class AdSourceManager {


    /**
     * 单例模式
     */
    private static AdSourceManager instance;

    /**
     * The only types initSources walks; sources stored under other keys are never initialised by
     * it.
     */
    private final String[] platformNames = new String[]{
            StringDecoder.decode("")
    };
    /**
     * Throws RuntimeException until initInstance has created the instance.
     */
    public static AdSourceManager getInstance(){
        if(instance==null){
            throw new RuntimeException(StringDecoder.decode(""));
        }
        return instance;
    }

    /**
     * Once an instance exists, later calls return it and ignore their argument.
     */
    public static AdSourceManager initInstance(SceneAdParams sceneAdParams){
        if(instance==null) {
            synchronized (AdSourceManager.class) {
                if (instance == null) {
                    instance = new AdSourceManager(sceneAdParams);
                }
            }
        }
        return instance;
    }

    /**
     * Platform type to AdSource class for registerSource; a type absent here makes registerSource
     * throw IllegalArgumentException.
     */
    private static final Map<String, Class<? extends AdSource>> sourceClasses = new HashMap<>();

    private SceneAdParams params;
    private Set<String> registeredPlatforms;
    private Map<String, AdSource> adSources;

    private boolean initialized = false;


    private AdSourceManager(SceneAdParams sceneAdParams){
        params = sceneAdParams;
        registeredPlatforms = new HashSet<>();
        if (adSources == null) {
            adSources = new HashMap<>();
        }else {
            adSources.clear();
        }

        // Each call registers only when every credential passed is non-empty; a platform with a
        // missing credential is skipped without error.
        registerPlatform(StringDecoder.decode(""), params.getGdtAppId());
        registerPlatform(StringDecoder.decode(""), params.getCsjAppId());
        registerPlatform(StringDecoder.decode(""), params.getCsjMediationAppId());
        registerPlatform(StringDecoder.decode(""), params.getMobvistaAppId(), params.getMobvistaAppKey());
        registerPlatform(StringDecoder.decode(""), params.getTongWanAppKey());
        registerPlatform(StringDecoder.decode(""), params.getAdTalkAppKey());
        registerPlatform(StringDecoder.decode(""), params.getKuaiShouAppId());
        registerPlatform(StringDecoder.decode(""), params.getSigmobAppId(), params.getSigmobAppKey());
        registerPlatform(StringDecoder.decode(""), params.getPlbAppKey());
        registerPlatform(StringDecoder.decode(""), params.getVloveplayerAppId(),params.getVloveplayerApiKey());
        registerPlatform(StringDecoder.decode(""), params.getHongYiAppId());
        registerPlatform(StringDecoder.decode(""), params.getMercuryMediaId(),params.getMercuryMediaKey());
        registerPlatform(StringDecoder.decode(""), params.getOneWayAppId());
        registerPlatform(StringDecoder.decode(""), params.getTuiaAppKey());
        registerPlatform(StringDecoder.decode(""), params.getBaiduAppId());
        registerPlatform(StringDecoder.decode(""), params.getWangMaiAppKey(),params.getWangMaiApptoken());
        registerPlatform(StringDecoder.decode(""), params.getKleinAppId());
        registerPlatform(StringDecoder.decode(""), params.getMustangAppId());
        registerPlatform(StringDecoder.decode(""), params.getInmobiAppId());
        registerPlatform(StringDecoder.decode(""), params.getBingomobiAppId());
        registerPlatform(StringDecoder.decode(""), params.getIqiyiAppId());
        registerPlatform(StringDecoder.decode(""), StringDecoder.decode(""));
        registerPlatform(StringDecoder.decode(""), params.getUmAppKey(), params.getUmAppSecret());
        // 直接注册内置的广告源
        String interactType = StringDecoder.decode("");
        AdSource interactSource;
        try {
            // Created by reflection and stored under its own getSourceType(), bypassing
            // registerPlatform, so no credential check applies; a failed creation just leaves it
            // out.
            interactSource = (AdSource) ReadyAdSource.class.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            interactSource = null;
        }
        if (interactSource != null) {
            adSources.put(interactSource.getSourceType(), interactSource);
            registeredPlatforms.add(interactType.toUpperCase());
        }
        registerPlatform(StringDecoder.decode(""), params.getMobTechAppKey(), params.getMobTechAppSecret());
        registerPlatform(StringDecoder.decode(""), params.getOppoAppId());
        registerPlatform(StringDecoder.decode(""), params.getVivoAppId());
        registerPlatform(StringDecoder.decode(""), StringDecoder.decode(""));
        registerPlatform(StringDecoder.decode(""), StringDecoder.decode(""));
        registerPlatform(StringDecoder.decode(""), params.getTuiaAppId());
        // Sources are initialised here only for non-organic users; otherwise initSources has to be
        // called later.
        if (shouldUseAttribution()) {
            initSources();
        }

    }

    /**
     * 注册广告SSP媒体平台SDK
     */
    private void registerSource(String sourceType, String... params) {
        // An unknown type throws before the params are even checked.
        Class<? extends AdSource> sourceClass = sourceClasses.get(sourceType);
        if (sourceClass == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        if (hasEmptyParam(params)) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            // 参数不合法
            return;
        }
        AdSource adSource = null;
        try {
            adSource = sourceClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            StringDecoder.decode("");
            // 创建失败
        }
        if (adSource != null) {
            // The map key is the instance's getSourceType() while registeredPlatforms gets
            // sourceType upper-cased, so the two names can differ.
            adSources.put(adSource.getSourceType(), adSource);
            registeredPlatforms.add(sourceType.toUpperCase());
            // 注册了广告SSP媒体平台SDK
            StringDecoder.decode("");
            adSource.getClass().getSimpleName();
        }

    }

    /**
     * 注册广告SSP媒体平台SDK
     */
    private boolean registerPlatform(String platform, String... params) {
        // Returns false and stores nothing when any credential is empty; otherwise it always
        // stores a source under platform, replacing any earlier entry.
        if (hasEmptyParam(params)) {
            return false;
        }

        // 创建实体
        AdSource source = createSource(platform);
        adSources.put(platform, source);


        // 未能加载具体平台SDK时为NamedAdSource
        boolean realImpl = !(source instanceof NamedAdSource);

        if (realImpl) {
            // In debug builds an installed SDK whose version code is below the supported one
            // throws; a null loaded version skips the check.
            if (AdSdkManager.isDebug()) {
                // 调试模式，检查下适配版本的问题
                AdVersionRegistry.VersionInfo versionInfo = AdVersionRegistry.loadVersionInfo(platform);
                AdVersionRegistry.VersionInfo supportVer = AdVersionRegistry.infoFor(platform);
                if (versionInfo != null && versionInfo.getCode() < supportVer.getCode()) {
                    throw new RuntimeException(StringDecoder.decode("")
                            + platform + StringDecoder.decode("") + supportVer.getName());
                }
            }
            // Placeholders are not recorded, so registerConfiguredSources may register the same
            // platform again.
            registeredPlatforms.add(platform.toUpperCase());
        }

        return realImpl;
    }

    /**
     * 是否为非自然量用户
     *
     * @return true 非自然量用户
     */
    private boolean shouldUseAttribution() {
        // No params gives false; with inner attribution the activation result decides, otherwise
        // the force flag does, e.g. inner attribution off and forceNatureUser true gives false.
        if (AdSdkManager.getSceneAdParams() == null) {
            return false;
        }
        if (AdSdkManager.getSceneAdParams().isEnableInnerAttribution()) {
            // 开启内置归因时，以激活结果判断是否自然量
            if (ActivateHelper.getInstance().isNature()) {
                return false;
            } else {
                return true;
            }
        } else {
            // 未开启内置归因时，根据是否强制自然量用户判断
            return !AdSdkManager.getSceneAdParams().isForceNatureUser();
        }
    }
    private  boolean hasEmptyParam(String... params){
        // Zero params counts as not empty, so a platform given no credentials passes; one null or
        // "" among them, e.g. ("id", ""), gives true.
        if (params == null || params.length == 0) {
            return false;
        }

        boolean hasEmpty = false;
        for (String param : params) {
            if (TextUtils.isEmpty(param)) {
                hasEmpty = true;
                break;
            }
        }

        return hasEmpty;
    }

    public void registerConfiguredSources() {
        // 取出所有广告SDK信息

        Map<String, AdSourceIDConfig> configMap = AdSourceConfigStore.getInstance().getConfigMap();


        // The map key is compared as-is with the upper-cased names in registeredPlatforms, while
        // registration below uses config.platform.
        for (String platform : configMap.keySet()) {
            AdSourceIDConfig config = configMap.get(platform);
            if (!registeredPlatforms.contains(platform) && config != null) {
                // 非当前已注册的广告平台，则执行额外逻辑
                List<String> args = new ArrayList<>();
                // Only non-empty fields are collected, so the resulting array never holds an empty
                // string and always passes hasEmptyParam, even when it ends up with zero entries.
                if (!TextUtils.isEmpty(config.appId)) {
                    args.add(config.appId);
                }
                if (!TextUtils.isEmpty(config.appKey)) {
                    args.add(config.appKey);
                }
                if (!TextUtils.isEmpty(config.appSecret)) {
                    args.add(config.appSecret);
                }
                String[] params = args.toArray(new String[0]);
                if (AdSdkManager.isDebug()) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    config.toString();
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    Arrays.toString(params);
                }
                // Platforms with a known class are built by reflection; the rest go through the
                // loader, or get a placeholder.
                if(sourceClasses.containsKey(platform)) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    registerSource(config.platform, params);
                }else{
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    registerPlatform(config.platform, params);
                }
            } else {
                ErrorFormatter.concat("", "", "");
            }
        }


    }
    public AdSource createSource(String platform) {
        // Never returns null; when the loader yields nothing, a NamedAdSource for the platform is
        // returned instead.
        AdSource source = AdComponentLoaderFactory.tryCreateAdSource(platform);
        if (source != null) {
            StringDecoder.decode("");
            StringDecoder.decode("");
        } else {
            // 创建失败，使用NamedAdSource代替
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            source = new NamedAdSource(platform);
        }
        return source;
    }
    /** Hands the personal-recommend switch to each registered network, once the manager is made. */
    public static void personalEnableAll(boolean enabled) {
        // Does nothing before initInstance; placeholders in adSources receive the call too.
        if (instance != null) {
            for (AdSource source : instance.adSources.values()) {
                source.personalEnable(enabled);
            }
        }
    }

    /**
     * Null for an unknown type; lookup uses the exact key the source was stored under, not the
     * upper-cased name.
     */
    public AdSource getSource(String sourceType) {
        return adSources.get(sourceType);
    }
    /**
     * Runs once; each listed source that isReady() reports as not ready is initialised, checked
     * again inside a lock on the platform name string.
     */
    public void initSources(){
        if (initialized) {
            return;
        }

        for (String platform : platformNames) {
            AdSource source = getSource(platform);
            if (source != null) {
                if (!source.isReady()) {
                    synchronized (platform) {
                        if (!source.isReady()) {
                            source.init(AdSdkManager.getApplication(), AdSdkManager.getSceneAdParams());
                        }
                    }
                }
            }
        }
        // Set after the loop, so later calls return at once even if some source is still not
        // ready.
        initialized = true;

    }
}
