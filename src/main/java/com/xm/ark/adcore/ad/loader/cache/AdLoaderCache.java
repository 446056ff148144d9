/*
 * Keeps ad loaders grouped under string keys by passing every read and write to inherited
 * AdCachePool operations, offered both through its own methods and through ICacheOperate. The
 * lookup methods differ only in what they forward: the fetch variants pass true as acquireLoader's
 * second argument, while peekLoader passes false. fillSharePool reads entries from another
 * ICacheOperate and moves the qualifying ones into the pool returned by
 * AdCachePool.getSharePool(). It then passes both the remaining entries and the moved ones to
 * mergeSets under the same key.
 */
package com.xm.ark.adcore.ad.loader.cache;

import android.os.Build;

import androidx.annotation.Nullable;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;

import java.util.HashSet;
import java.util.Set;

public final class AdLoaderCache extends AdCachePool implements ICacheOperate {

    /**
     * Appends a decoded suffix to the inherited cachePrefix, so this cache's prefix differs from
     * the base pool's; the testSubDir constructor below skips this step and leaves the prefix as
     * the superclass sets it.
     */
    public AdLoaderCache() {
        cachePrefix = cachePrefix + StringDecoder.decode("");
    }

    public AdLoaderCache(String testSubDir) {
        super(testSubDir);
    }

    /**
     * Returns the single loader from acquireLoader with the second flag true and no adLoaderKey or
     * sceneCacheKey, forwarding sceneLoader and needLoad unchanged.
     */
    public AdLoader fetchLoader(String adLoaderKey, @Nullable AdLoader sceneLoader, boolean needLoad) {
        AdLoader loader = acquireLoader(adLoaderKey, true, null, null, sceneLoader, needLoad);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return loader;
    }

    public AdLoader[] fetchLoaders(String adLoaderKey, @Nullable AdLoader sceneLoader,
                                   boolean needLoad) {
        // Takes the same arguments as fetchLoader but goes through acquireLoaderPair, which
        // returns an array rather than one loader.
        AdLoader[] loaders = acquireLoaderPair(adLoaderKey, true, null, null, sceneLoader, needLoad);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return loaders;
    }

    public AdLoader obtainLoader(String adLoaderKey) {
        // Shorthand for fetchLoader with no scene loader and needLoad false.
        AdLoader loader = fetchLoader(adLoaderKey, null, false);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return loader;
    }

    public AdLoader peekLoader(String adLoaderKey) {
        // Differs from the fetch path only in passing false as acquireLoader's second flag, again
        // with no scene loader and needLoad false.
        AdLoader loader = acquireLoader(adLoaderKey, false, null, null, null, false);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return loader;
    }

    public void removeLoader(String adLoaderKey, AdLoader loader) {
        removeFromCache(adLoaderKey, loader);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void storeLoader(String adLoaderKey, AdLoader loader) {
        // Makes the same call as put; both go straight to putToCache with the key unchanged.
        putToCache(adLoaderKey, loader);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public boolean hasCache(String adLoaderKey) {
        boolean hasCache = hasPriorityLoader(adLoaderKey);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return hasCache;
    }

    @Override
    public AdLoader get(String adLoaderKey, String sessionId, int adt) {
        // sessionId and adt are passed unchanged as the second and third arguments of
        // findBySession.
        AdLoader loader = findBySession(adLoaderKey, sessionId, adt);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return loader;
    }

    @Override
    public void put(String adLoaderKey, AdLoader loader) {
        putToCache(adLoaderKey, loader);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public Set<AdCacheEntry> getAll(String adLoaderKey) {
        Set<AdCacheEntry> cacheSet = getCacheSet(adLoaderKey);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return cacheSet;
    }

    // 把达到 ecpm 阈值且允许进入分享池的加载器移入分享池，其余合并回本缓存
    public void fillSharePool(String adLoaderKey, ICacheOperate sharePool) {
        // Reads the entries from the sharePool argument, not from this cache, and returns early
        // when there are none, so mergeSets is never reached for a null or empty set.
        Set<AdCacheEntry> cacheEntrySet = sharePool.getAll(adLoaderKey);
        if (cacheEntrySet == null || cacheEntrySet.isEmpty()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        // Collects the entries moved to the share pool; it stays empty when the feature is off or
        // no threshold is configured, and mergeSets then receives every entry in cacheEntrySet.
        HashSet<AdCacheEntry> highPriorityEntries = new HashSet<>();

        if (AdConfigManager.isSharePoolEnabled()) {
            Double fillSharePoolEcpmThreshold = AdConfigManager.getSharePoolEcpmThreshold();
            if (fillSharePoolEcpmThreshold != null) {
                double ecpmThresoldValue = fillSharePoolEcpmThreshold;
                StringDecoder.decode("");
                for (AdCacheEntry loaderEntry : cacheEntrySet) {
                    AdLoader sharedLoader = loaderEntry.loader;
                    int adType = sharedLoader.getPositionType();
                    // An entry moves only when its loader allows the share pool and its ecpm
                    // reaches the threshold inclusively; e.g. with threshold 10.0, loaders at ecpm
                    // 10.0 and 12.5 move, one at 9.9 stays, and one at 15.0 that disallows the
                    // share pool also stays.
                    if (sharedLoader.isEnablePutSharePool() && sharedLoader.getEcpm() >= ecpmThresoldValue) {
                        sharedLoader.getPositionId();
                        StringDecoder.decode("");
                        sharedLoader.getEcpm();
                        StringDecoder.decode("");
                        // The share pool is keyed by the loader's position type as a string, e.g.
                        // type 3 goes under "3", not under adLoaderKey.
                        AdCachePool.getSharePool().put(String.valueOf(adType), loaderEntry.loader);// 移入分享池
                        highPriorityEntries.add(loaderEntry);
                    } else if (!sharedLoader.isEnablePutSharePool()) {
                        StringDecoder.decode("");
                        sharedLoader.getSceneAdId();
                        StringDecoder.decode("");
                        sharedLoader.getPositionId();
                        StringDecoder.decode("");
                    }
                }

                if (!highPriorityEntries.isEmpty()) {
                    // Removes the moved entries from the set returned by getAll; when removeAll
                    // reports no change, each entry is removed again one by one as a second
                    // attempt.
                    boolean removeRet = cacheEntrySet.removeAll(highPriorityEntries);
                    if (!removeRet) {
                        for (AdCacheEntry cacheEntry : highPriorityEntries) {
                            cacheEntrySet.remove(cacheEntry);
                        }
                    }
                }

                StringDecoder.decode("");
                cacheEntrySet.size();
                StringDecoder.decode("");
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
        }
        // Runs on every path past the early return, so disabled or unconfigured sharing still
        // hands the entries to mergeSets.
        mergeSets(adLoaderKey, cacheEntrySet, highPriorityEntries);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

}
