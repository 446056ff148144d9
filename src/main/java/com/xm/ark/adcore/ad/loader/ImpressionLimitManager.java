/*
 * Tracks display-interval limits for ads, using static maps shared by every caller. updateConfig
 * rebuilds the limits from global config, keyed by position type and then by source type.
 * getIntervalSeconds picks the matching limit for a loader, or returns null when none applies.
 * recordShow stores the time a position was shown, and isWithinInterval compares the time since
 * then with that limit. isWithinInterval returns false until recordShow has run for the loader's
 * position id.
 */
package com.xm.ark.adcore.ad.loader;

import android.os.SystemClock;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告展示限制管理器
 * 管理广告展示的间隔限制
 */
public class ImpressionLimitManager {

    private static final String tag = StringDecoder.decode("");

    // 记录每个广告位的最后展示时间
    private static final Map<String, Long> lastShownTimes = new HashMap<>();
    
    // 从配置中加载的广告展示限制
    private static final Map<String, Map<String, GlobalConfigBean.PlatformLimit>> limitsByPosition = new HashMap<>();

    /**
     * 更新广告展示限制配置
     * @param config 全局配置
     */
    public static void updateConfig(GlobalConfigBean config) {
        StringDecoder.decode("");
        
        // Clearing first means position types missing from the new config lose their limits, and a
        // config with no impressionLimits leaves every loader unlimited.
        limitsByPosition.clear();
        
        if (config.impressionLimits == null) {
            return;
        }
        
        for (GlobalConfigBean.ImpressionLimit limit : config.impressionLimits) {
            Map<String, GlobalConfigBean.PlatformLimit> platformLimits = new HashMap<>();
            
            // If one position lists the same platform twice, the later entry overwrites the
            // earlier one.
            for (GlobalConfigBean.PlatformLimit platformLimit : limit.platformLimits) {
                platformLimits.put(platformLimit.platform, platformLimit);
            }
            
            StringDecoder.decode("");
            
            // A repeated adPositionType replaces the whole platform map stored for it earlier.
            limitsByPosition.put(limit.adPositionType, platformLimits);
        }
    }

    private static boolean isLimitsEmpty() {
        return limitsByPosition.size() == 0;
    }

    /**
     * 获取展示间隔（秒）
     *
     * @param loader    广告加载器
     * @param needLog   是否需要打印日志
     * @return 如果返回null，表示不受展示间隔限制
     */
    public static Integer getIntervalSeconds(AdLoader loader, boolean needLog) {
        // When no config has been loaded, no loader is limited.
        if (isLimitsEmpty()) {
            if (needLog) {
                StringDecoder.decode("");
                loader.getSceneAdId();
                StringDecoder.decode("");
                loader.getPositionId();
            }
            return null;
        }

        // Position types are looked up as strings, so a type of 3 matches the config key "3".
        String positionType = String.valueOf(loader.getPositionType());
        String source = loader.getSource().getSourceType();

        // A bidding or multilevel loader is exempt below unless its source's limit sets
        // limitedBidding.
        boolean cpmAd = loader.isBiddingMode() || loader.isMultilevelMode();

        Map<String, GlobalConfigBean.PlatformLimit> platformLimits = limitsByPosition.get(positionType);
        if (platformLimits == null || platformLimits.size() == 0) {
            if (needLog) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                loader.getSceneAdId();
                StringDecoder.decode("");
                loader.getPositionId();
            }
            return null;
        }

        GlobalConfigBean.PlatformLimit platformLimit = platformLimits.get(source);

        if (platformLimit == null) {
            if (needLog) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                loader.getSceneAdId();
                StringDecoder.decode("");
                loader.getPositionId();
            }
            return null;
        }

        // 竞价/多层级广告只有在配置了限制竞价时才受限
        if (!platformLimit.limitedBidding && cpmAd) {
            if (needLog) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                loader.getSceneAdId();
                StringDecoder.decode("");
                loader.getPositionId();
            }
            return null;
        }
        if (needLog) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            loader.getSceneAdId();
        }
        // The value is in seconds; isWithinInterval converts it to milliseconds.
        return platformLimit.limitedTime;
    }

    /**
     * 判断来源是否配置了具体展示频次
     * @param loader    广告加载器
     * @return true：本次广告加载有展示频次限制
     */
    public static boolean hasImpressionLimit(AdLoader loader) {
        // Logging is turned off because this is only a yes/no check.
        return getIntervalSeconds(loader, false) != null;
    }
    
    /**
     * 检查广告是否在展示间隔内
     * @param loader 广告加载器
     * @return 是否在间隔内
     */
    public static boolean isWithinInterval(AdLoader loader) {
        // Show times are keyed by position id, not by type and source, so loaders that share a
        // position id share one timestamp.
        String cacheKey = loader.getPositionId();

        Long lastShownTime = lastShownTimes.get(cacheKey);
        // A position that has never been shown is never inside an interval, whatever the config
        // says.
        if (lastShownTime == null) {
            StringDecoder.decode("");
            loader.getSceneAdId();
            StringDecoder.decode("");
            loader.getPositionId();
            StringDecoder.decode("");
            loader.getPositionType();
            StringDecoder.decode("");
            return false;
        }
        
        // 获取广告位配置的间隔时间
        Integer intervalSeconds = getIntervalSeconds(loader, true);

        // With no limit the interval becomes 0 ms. Only a check made in the same millisecond as
        // the last show then counts as within.
        long intervalMs = intervalSeconds != null ? intervalSeconds * 1000L : 0;
        
        long currentTime = SystemClock.elapsedRealtime();
        // The bound is inclusive. With 30 s, a show at 100000 ms and a check at 130000 gives 30000
        // <= 30000, which is true. A check at 131000 gives false.
        boolean withinInterval = (currentTime - lastShownTime) <= intervalMs;
        
        StringDecoder.decode("");
        loader.getSceneAdId();
        StringDecoder.decode("");
        loader.getPositionId();
        StringDecoder.decode("");
        loader.getPositionType();
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");

        return withinInterval;
    }
    
    /**
     * 记录广告已展示
     * @param loader 广告加载器
     */
    public static void recordShow(AdLoader loader) {
        String cacheKey = loader.getPositionId();

        // elapsedRealtime is monotonic since boot and ignores wall-clock changes, matching the
        // reading in isWithinInterval. Each call overwrites the previous time, even for positions
        // with no limit.
        lastShownTimes.put(cacheKey, SystemClock.elapsedRealtime());
    }
}
