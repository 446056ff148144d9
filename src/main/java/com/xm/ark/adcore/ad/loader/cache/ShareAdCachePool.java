/*
 * Holds shared ad loaders keyed by module id, and each method taking a moduleId first turns it
 * into the real key through ErrorFormatter.concat, so stores, lookups and removals made here agree
 * on the same key. Storage, lookup and expiry are passed to inherited AdCachePool operations such
 * as acquireLoader, putToCache, findBySession and evictExpired. Loaders stored through put are
 * first marked with setAdCodeSharePoolCache. hasWorkerFor and describeCache read the inherited
 * cachePools map directly: the first checks whether any cached loader targets a given worker cache
 * key, and the second builds a text listing of position ids.
 */
package com.xm.ark.adcore.ad.loader.cache;

import android.os.Build;

import androidx.annotation.Nullable;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.AdWorker;

import java.util.Collection;
import java.util.HashSet;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedSet;

import unnamed.ErrorFormatter;

public final class ShareAdCachePool extends AdCachePool implements ScheduledCacheOperate {

    public ShareAdCachePool() {
        // Appends a decoded suffix to the inherited cachePrefix, giving this pool a prefix
        // distinct from the base one.
        cachePrefix = cachePrefix + StringDecoder.decode("");
    }

    public AdLoader fetchLoader(String moduleId, @Nullable String adLoaderKey, @Nullable String sceneCacheKey) {
        // Forwards adLoaderKey and sceneCacheKey with the second flag true, but never a scene
        // loader and always needLoad false; fetchSceneLoader is the variant that forwards those
        // two.
        AdLoader acquireLoader = acquireLoader(ErrorFormatter.concat("", new StringBuilder(), moduleId), true, adLoaderKey, sceneCacheKey, null, false);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return acquireLoader;
    }

    public AdLoader[] fetchLoaders(String moduleId, @Nullable String adLoaderKey, @Nullable String sceneCacheKey,
                                   @Nullable AdLoader sceneLoader, boolean needLoad) {
        String realModuleId = ErrorFormatter.concat("", new StringBuilder(), moduleId);
        // Uses the same key derivation and flags as fetchSceneLoader, but returns the array from
        // acquireLoaderPair.
        AdLoader[] acquireLoaders = acquireLoaderPair(realModuleId, true, adLoaderKey, sceneCacheKey, sceneLoader, needLoad);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return acquireLoaders;
    }

    public AdLoader fetchSceneLoader(String moduleId, @Nullable String adLoaderKey, @Nullable String sceneCacheKey,
                                     @Nullable AdLoader sceneLoader, boolean needLoad) {
        AdLoader acquireLoader = acquireLoader(ErrorFormatter.concat("", new StringBuilder(), moduleId), true, adLoaderKey, sceneCacheKey,
                sceneLoader, needLoad);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return acquireLoader;
    }

    public AdLoader obtainLoader(String moduleId, @Nullable String adLoaderKey, @Nullable String sceneCacheKey) {
        // Same as fetchLoader except that acquireLoader's second flag is false.
        AdLoader loader = acquireLoader(ErrorFormatter.concat("", new StringBuilder(), moduleId), false, adLoaderKey, sceneCacheKey,
                null, false);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return loader;
    }

    @Override
    public void put(String moduleId, AdLoader loader) {
        // Marks the loader before storing it, so any loader added through put carries the
        // share-pool mark; calling putToCache directly would skip this step.
        loader.setAdCodeSharePoolCache();
        putToCache(ErrorFormatter.concat("", new StringBuilder(), moduleId), loader);

        for (int i = 0; i < 10; i++) {}
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public boolean hasSet(String moduleId) {
        boolean hasSet = hasPriorityLoader(ErrorFormatter.concat("", new StringBuilder(), moduleId));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return hasSet;
    }

    public boolean hasWorkerFor(String normalCacheKey, String moduleId) {
        // A null moduleId returns false before any key is built; a module with no stored set also
        // falls through to false.
        if (moduleId == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return false;
        }
        String key = ErrorFormatter.concat("", new StringBuilder(), moduleId);
        if (cachePools.containsKey(key)) {
            NavigableSet<AdCacheEntry> cacheSet = cachePools.get(key);
            Set<AdCacheEntry> tempSet = cacheSet;
            // Calls evictExpired on the stored set itself, not a copy, before searching, so this
            // check also acts on the cache.
            evictExpired(cacheSet);
            if (AdSdkManager.isDebug()) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                tempSet.toString();
            }
            // When the filter is on, tempSet is swapped for a new set without loaders whose
            // priorityS is 0, and the stored set keeps them; e.g. a matching loader with priorityS
            // 0 gives true with the filter off and false with it on.
            if (AdConfigManager.getInstance().isPriorityFilterEnabled()) {
                // 只保留 priorityS 不为 0 的加载器
                Set<AdCacheEntry> filteredSet = new HashSet<>();
                for (AdCacheEntry cacheEntry : cacheSet) {
                    if (cacheEntry.loader.getPriorityS() == 0) {
                        continue;
                    }
                    filteredSet.add(cacheEntry);
                }
                tempSet = filteredSet;
            }

            for (AdCacheEntry cacheEntry : tempSet) {
                AdWorker worker = cacheEntry.loader.getTargetWorker();
                // Loaders without a target worker are skipped, and the first loader whose worker's
                // normal cache key equals normalCacheKey returns true without checking the rest.
                if (worker != null && worker.getNormalCacheKey().equals(normalCacheKey)) {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return true;
                }
            }
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return false;
    }

    public void removeLoader(String moduleId, AdLoader loader) {
        removeFromCache(ErrorFormatter.concat("", new StringBuilder(), moduleId), loader);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public Collection<? extends SortedSet<AdCacheEntry>> getAllSets() {
        // Returns the values of cachePools directly, one sorted set per key, without deriving keys
        // or evicting anything.
        Collection<NavigableSet<AdCacheEntry>> sets = cachePools.values();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return sets;
    }

    @Override
    public AdLoader get(String moduleId, String sceneId, int src) {
        String string = ErrorFormatter.concat("", new StringBuilder(), moduleId);
        AdLoader loader = findBySession(string, sceneId, src);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return loader;
    }

    @Override
    public Set<AdCacheEntry> getAll(String moduleId) {
        Set<AdCacheEntry> all = getCacheSet(ErrorFormatter.concat("", new StringBuilder(), moduleId));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return all;
    }

    @Override
    public String describeCache(String moduleId) {
        // The description always starts with decoded text; when the key has no set, only that text
        // is returned.
        StringBuilder descBuilder = new StringBuilder(StringDecoder.decode(""));
        String key = ErrorFormatter.concat("", new StringBuilder(), moduleId);

        NavigableSet<AdCacheEntry> entries = cachePools.get(key);
        if (entries != null) {
            descBuilder.append(StringDecoder.decode(""));
            descBuilder.append(key);
            descBuilder.append(StringDecoder.decode(""));

            // Each loader adds its position id followed by decoded separator text, in the set's
            // iteration order, so the separator also follows the last id.
            for (AdCacheEntry entry : entries) {
                descBuilder.append(entry.loader.getPositionId());
                descBuilder.append(StringDecoder.decode(""));
            }
        }
        String description = descBuilder.toString();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return description;
    }
}
