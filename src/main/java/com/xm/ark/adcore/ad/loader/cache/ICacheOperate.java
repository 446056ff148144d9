package com.xm.ark.adcore.ad.loader.cache;

import com.xm.ark.adcore.ad.loader.AdLoader;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Set;

public interface ICacheOperate {

    // 缓存类型
    @Retention(RetentionPolicy.SOURCE)
    @interface CacheType {
        // 瀑布流模式
        int typeWaterfall = 0;
        // 竞价模式
        int typeBidding = 1;
    }

    /**
     * 存放到缓存
     *
     * @param sceneAdId       场景id
     * @param adLoader        广告加载器
     */
    void put(String sceneAdId,
             AdLoader adLoader);

    /**
     *
     * @param sceneAdId       场景id
     * @param positionId      广告位id
     * @param cacheModeWaterfallOrBidding 缓存类型
     * @return 获取缓存
     */
    AdLoader get(String sceneAdId,
                 String positionId,
                 @CacheType int cacheModeWaterfallOrBidding);

    Set<AdCacheEntry> getAll(String sceneAdId);
}
