/*
 * Orders cached ad entries in three groups. Entries whose loader matches the given scene id come
 * first, then those matching the ad position id, then the rest. Within each group, older cache
 * times come first.
 */
package com.xm.ark.adcore.ad.loader.cache;

import java.util.Comparator;

/**
 * As a raw Comparator, compare casts both arguments to AdCacheEntry, so any other type throws
 * ClassCastException.
 */
public final class AdSortComparator implements Comparator {

    public final String sceneAdId;
    public final String adPosId;

    public AdSortComparator(String sceneAdId, String adPosId) {
        this.sceneAdId = sceneAdId;
        this.adPosId = adPosId;
    }

    @Override
    public final int compare(Object object, Object object1) {
        AdCacheEntry adCacheEntry = (AdCacheEntry) object;
        AdCacheEntry adCacheEntry1 = (AdCacheEntry) object1;
        boolean containsSceneAdIdOfO1 = adCacheEntry.loader.getSceneAdId().equals(this.sceneAdId);
        boolean containsSceneAdIdOfO2 = adCacheEntry1.loader.getSceneAdId().equals(this.sceneAdId);
        boolean containsAdPositionIdOfO1 = adCacheEntry.loader.getAdPosId() != null && adCacheEntry.loader.getAdPosId().equals(this.adPosId);
        boolean containsAdPositionIdOfO2 = adCacheEntry1.loader.getAdPosId() != null && adCacheEntry1.loader.getAdPosId().equals(this.adPosId);
        // Example: A matches the scene at time 200, B matches only the position at 100, and C
        // matches neither at 50, so sorting gives A, B, C. A scene match outranks a position
        // match, so position ids decide only when neither entry matches the scene.
        if (containsSceneAdIdOfO1 && containsSceneAdIdOfO2) {
            // 都包含sceneAdId，按时间排序
            return Long.compare(adCacheEntry.getCacheTime(), adCacheEntry1.getCacheTime());
        }
        if (!containsSceneAdIdOfO1 && containsSceneAdIdOfO2) {
            return 1;
        }
        if (containsSceneAdIdOfO1) {
            //containsSceneAdIdOfO2 false
            return -1;
        }
        // 两个都不包含sceneAdId,判断adPositionId
        if (containsAdPositionIdOfO1 && containsAdPositionIdOfO2) {
            // 都包含adPositionId，按时间排序
            return Long.compare(adCacheEntry.getCacheTime(), adCacheEntry1.getCacheTime());
        }
        if (!containsAdPositionIdOfO1 && containsAdPositionIdOfO2) {
            return 1;
        }
        if (containsAdPositionIdOfO1) {
            //containsAdPositionIdOfO2 false
            return -1;
        }

        // 两个都不包含adPositionId，按时间排序
        return Long.compare(adCacheEntry.getCacheTime(), adCacheEntry1.getCacheTime());
    }
}
