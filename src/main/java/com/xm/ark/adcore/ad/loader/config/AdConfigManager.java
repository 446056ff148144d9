package com.xm.ark.adcore.ad.loader.config;

import com.alibaba.fastjson.JSON;
import com.xm.ark.adcore.ad.loader.cache.AdCacheStore;
import com.xm.ark.base.utils.thread.ThreadUtils;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.PreLoadManager;
import com.xm.ark.adcore.core.AdSdkManager;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The SDK's ad settings: the product id to position id map (asked for by {@link ConfigLoadTask}, kept
 * in {@link AdCacheStore}) and the global config with its switches.
 */
public class AdConfigManager {
    private static volatile AdConfigManager instance;

    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final Map<String, String> positionMap = new HashMap<>();
    /** position ids already looked up by product id */
    private final Map<String, String> sourceCache = new ConcurrentHashMap<>();
    private volatile GlobalConfigBean globalConfig;
    private volatile boolean preloadStarted;

    private AdConfigManager() {
        Map<String, String> saved = AdCacheStore.loadStringMap();
        if (saved != null) {
            positionMap.putAll(saved);
        }
        globalConfig = AdCacheStore.loadGlobalConfig();
    }

    public static AdConfigManager getInstance() {
        if (instance == null) {
            synchronized (AdConfigManager.class) {
                if (instance == null) {
                    instance = new AdConfigManager();
                }
            }
        }
        return instance;
    }

    static ReadWriteLock getLock(AdConfigManager manager) {
        return manager.lock;
    }

    static Map<String, String> getPositionMap(AdConfigManager manager) {
        return manager.positionMap;
    }

    static Map<String, String> getSourceCache(AdConfigManager manager) {
        return manager.sourceCache;
    }

    /**
     * Asks the server for the product id to position id map again.
     */
    public void refreshConfig() {
        ThreadUtils.runInGlobalWorkThread(new ConfigLoadTask(this));
    }

    public boolean hasProductId(String productId) {
        if (productId == null) {
            return false;
        }
        lock.readLock().lock();
        try {
            return positionMap.containsKey(productId);
        } finally {
            lock.readLock().unlock();
        }
    }

    public String getPositionIdByProductId(String productId) {
        String cached = productId == null ? null : sourceCache.get(productId);
        if (cached != null) {
            return cached;
        }
        lock.readLock().lock();
        try {
            String positionId = positionMap.get(productId);
            if (positionId != null) {
                sourceCache.put(productId, positionId);
            }
            return positionId;
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Takes a global config that the server sent.
     */
    public void updateGlobalConfig(GlobalConfigBean config) {
        if (config != null) {
            globalConfig = config;
        }
    }

    public GlobalConfigBean getGlobalConfig() {
        return globalConfig;
    }

    public GlobalConfigBean.PositionAdTypeConfig getPositionTypeConfig(int adPositionType) {
        GlobalConfigBean config = globalConfig;
        if (config != null && config.configs != null) {
            for (GlobalConfigBean.PositionAdTypeConfig typeConfig : config.configs) {
                if (typeConfig.adType == adPositionType) {
                    return typeConfig;
                }
            }
        }
        return new GlobalConfigBean.PositionAdTypeConfig();
    }

    public BigDecimal getWinOffset() {
        return toPrice(globalConfig == null ? null : globalConfig.winPrice);
    }

    public BigDecimal getLossOffset() {
        return toPrice(globalConfig == null ? null : globalConfig.lossPrice);
    }

    /** GDT's bidding mode: 1 is server-to-server bidding, anything else bidding through the SDK. */
    public int getBiddingMode() {
        return globalConfig == null ? 0 : globalConfig.biddingMode;
    }

    private static BigDecimal toPrice(String price) {
        try {
            return new BigDecimal(price);
        } catch (RuntimeException notAPrice) {
            return BigDecimal.ZERO;
        }
    }

    private static GlobalConfigBean.AdFrequencyConfig frequencyConfig() {
        GlobalConfigBean config = getInstance().globalConfig;
        return config == null ? null : config.adFrequencyConfig;
    }

    /** the position ecpm share switch */
    public static boolean isShareOpen() {
        GlobalConfigBean.AdFrequencyConfig frequency = frequencyConfig();
        return frequency != null && frequency.shareStatus;
    }

    /** the code share pool follows the share switch */
    public static boolean isCodeShareEnabled() {
        return isShareOpen();
    }

    /** without the bid cache, the share pool keeps no bidding (priority 0) ads */
    public boolean isPriorityFilterEnabled() {
        return !isPriorityCacheEnabled();
    }

    /** only the special user group uploads statistics */
    public boolean isLoadFailStatEnabled() {
        GlobalConfigBean config = globalConfig;
        return config != null && config.onlySpecialGroupUploadStatistics == 1;
    }

    public static boolean isSharePoolEnabled() {
        return isShareOpen();
    }

    public static boolean isEcpmEnabled() {
        return isShareOpen();
    }

    /** the shared ecpm */
    public static Double getEcpmValue() {
        GlobalConfigBean.AdFrequencyConfig frequency = frequencyConfig();
        return frequency == null ? null : frequency.shareEcpm;
    }

    public static Double getSharePoolEcpmThreshold() {
        return getEcpmValue();
    }

    /** the bid cache switch */
    public boolean isPriorityCacheEnabled() {
        GlobalConfigBean.AdFrequencyConfig frequency = frequencyConfig();
        return frequency != null && frequency.bidCacheStatus;
    }

    /** the saved config of an ad position */
    public PositionConfigBean getAdPositionConfig(String adPositionId) {
        return AdCacheStore.loadPositionConfig(adPositionId);
    }

    public boolean isDebugEnabled() {
        return AdSdkManager.isDebug();
    }

    /** The start preload ({@link PreLoadManager#startPreLoad()}) ran in this process. */
    public boolean isPreloadEnabled() {
        return preloadStarted;
    }

    public boolean isPreloadReady() {
        return preloadStarted;
    }

    public void startPreload() {
        preloadStarted = true;
        PreLoadManager.getInstance().startPreLoad();
    }

    /** the global config as the statistics send it */
    public String getAdConfig() {
        GlobalConfigBean config = globalConfig;
        return config == null ? null : JSON.toJSONString(config);
    }

    /**
     * Whether CSJ's bid answer keeps its price placeholder (the win price is not put in): the global config
     * has no switch for it yet, so the price is put in.
     */
    public boolean isBidReplaceDisabled() {
        return false;
    }
}
