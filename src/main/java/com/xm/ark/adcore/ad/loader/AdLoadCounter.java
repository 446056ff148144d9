/*
 * Keeps daily and running load counters for ad positions, position types and ad sources, each
 * backed by a cache object that AdCacheStore loads on first use and that is then held in a field.
 * Every read or write goes through a private getter. The getter loads its cache lazily. When the
 * stored creationTime falls on a different day from now, it stamps the current time and swaps the
 * daily maps for empty ones, so callers see only today's counts. Writers add one to a map value,
 * treating an absent key or null value as 0. They then hand the whole cache object to
 * CommonCachedExecutors.runInThread for saving. The single instance is reached through
 * getInstance.
 */
package com.xm.ark.adcore.ad.loader;

import android.os.Build;

import androidx.annotation.NonNull;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.loader.cache.AdCacheStore;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.base.utils.TimeCompat;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Lazily built singleton whose fields keep the loaded caches, so AdCacheStore is read once per
 * cache and day rollover is then handled in memory.
 */
public class AdLoadCounter {
    // 各广告位类型的今日及累计展示计数
    private AdCacheStore.TypeShowCountCache positionCache;
    // 今日广告源上展示的广告条数
    private AdCacheStore.SourceShowCountCache sourceCache;
    /**
     * Daily per-ad-position counts plus the time they were started; null until getDailyCounts
     * first loads it.
     */
    private AdCacheStore.AdPositionShowCountCache dailyCache = null;

    /**
     * Private so that the only instance is the one SingletonHolder creates.
     */
    private AdLoadCounter() {

    }

    /**
     * 获取当前的广告位拉取缓存
     * 每天0点会重置清除数据
     *
     * @return ad position <-> load counter
     */
    @NonNull
    private ConcurrentHashMap<String, Integer> getDailyCounts() {
        // The first call loads the saved cache and later calls reuse the same object, so changes
        // to its map are exactly what incrementDailyCount later saves.
        if (dailyCache == null) {
            // 加载本地缓存
            dailyCache = AdCacheStore.loadAdPositionShowCache();
        }
        long lastTime = dailyCache.creationTime;
        long currentTime = System.currentTimeMillis();
        // Rollover example: a cache created at 23:50 and read at 00:05 the next day fails
        // isSameDay, so the map is replaced and the next incrementDailyCount for any key stores 1.
        if (!TimeCompat.isSameDay(currentTime, lastTime)) {
            // 0点，记录时间
            dailyCache.creationTime = System.currentTimeMillis();
            // 隔天清空计数
            dailyCache.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        // A loaded cache may carry no map; an empty one is put in so the NonNull return never
        // yields null.
        if (dailyCache.adPositionCurrentShowCountMap == null) {
            dailyCache.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        ConcurrentHashMap<String, Integer> counts = dailyCache.adPositionCurrentShowCountMap;
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return counts;
    }

    /**
     * Same lazy load and day check as getDailyCounts, but only the two today maps are replaced;
     * totalTypeShowCountMap survives the check, which is what makes getPositionTotal a running
     * total.
     */
    private AdCacheStore.TypeShowCountCache getPositionCounters() {
        if (positionCache == null) {
            positionCache = AdCacheStore.loadTypeShowCache();
        }
        long lastTime = positionCache.creationTime;
        long currentTime = System.currentTimeMillis();
        if (!TimeCompat.isSameDay(currentTime, lastTime)) {
            // 0点，重置时间
            positionCache.creationTime = System.currentTimeMillis();
            // 隔天清空今日广告位展示计数
            positionCache.todayTypeShowCountMap = new ConcurrentHashMap<>();
            // The second today map is reset together with the first so that both always describe
            // the same day.
            positionCache.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        AdCacheStore.TypeShowCountCache cache = positionCache;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return cache;
    }

    /**
     * Holder idiom: INSTANCE is created when SingletonHolder is first touched, on the first
     * getInstance call, and class initialisation creates it exactly once.
     */
    private static class SingletonHolder {

        private static final AdLoadCounter INSTANCE = new AdLoadCounter();
    }

    public static AdLoadCounter getInstance() {
        AdLoadCounter instance = SingletonHolder.INSTANCE;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return instance;
    }

    /**
     * Adds one to today's count for an ad position and schedules a save of the whole daily cache.
     */
    public void incrementDailyCount(String adPositionKey) {
        // Null keys are dropped without counting, since ConcurrentHashMap rejects a null key in
        // put.
        if (adPositionKey == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        ConcurrentHashMap<String, Integer> counters = getDailyCounts();
        int incrementValue = 1;
        // A missing key or null value starts from 0, so with {"a":2} a call for "a" stores 3 and a
        // call for "b" stores 1.
        if (!counters.isEmpty() && counters.containsKey(adPositionKey)) {
            Integer value = counters.get(adPositionKey);
            if (value != null) {
                incrementValue = value + 1;
            }
        }
        counters.put(adPositionKey, incrementValue);
        StringDecoder.decode("");
        StringDecoder.decode("");

        // 在子线程中保存计数缓存
        final AdCacheStore.AdPositionShowCountCache finalCache = dailyCache;
        // dailyCache is the object getDailyCounts just filled or reset, so the save carries this
        // increment; the save is handed to runInThread instead of running on the caller.
        CommonCachedExecutors.runInThread(() -> AdCacheStore.saveAdPositionShowCache(finalCache));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Returns today's count for the key, or 0 when the key is absent or its value is null, which
     * also covers the first read of a new day because getDailyCounts has just emptied the map.
     */
    public int getDailyCount(String adPositionKey) {
        ConcurrentHashMap<String, Integer> counters = getDailyCounts();
        if (!counters.isEmpty() && counters.containsKey(adPositionKey)) {
            Integer value = counters.get(adPositionKey);
            if (value != null) {
                int count = value;
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return count;
            }
        }
        for (int i = 0; i < 10; i++) {}
        return 0;
    }

    /**
     * Today's count for a position type, 0 when none; reading also triggers the day reset in
     * getPositionCounters.
     */
    public int getPositionDayCount(int type) {
        ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap = getPositionCounters().todayTypeShowCountMap;
        if (!todayTypeShowCountMap.isEmpty() && todayTypeShowCountMap.containsKey(type)) {
            Integer value = todayTypeShowCountMap.get(type);
            if (value != null) {
                int count = value;
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return count;
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return 0;
    }

    /**
     * Count for a position type that the day check never clears, so it grows across days; 0 when
     * the type was never recorded.
     */
    public int getPositionTotal(int type) {
        ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap = getPositionCounters().totalTypeShowCountMap;
        if (!totalTypeShowCountMap.isEmpty() && totalTypeShowCountMap.containsKey(type)) {
            Integer value = totalTypeShowCountMap.get(type);
            if (value != null) {
                int count = value;
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return count;
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return 0;
    }

    /**
     * Records one load of the loader's position type in up to three type maps and saves the type
     * cache; when the loader has a source, it also counts the load per source type.
     */
    public void recordLoad(AdLoader loader) {
        int positionType = loader.getPositionType();
        AdCacheStore.TypeShowCountCache cache = getPositionCounters();
        ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap = cache.todayTypeShowCountMap;
        ConcurrentHashMap<Integer, Integer> todayTypeShowCountExcludeSourceMap = cache.todayTypeShowCountMapExcludeBingomobi;
        // Same read-plus-one rule as incrementDailyCount: 0 for a missing key or null value.
        int incrementValue = 1;
        if (!todayTypeShowCountMap.isEmpty() && todayTypeShowCountMap.containsKey(positionType)) {
            Integer value = todayTypeShowCountMap.get(positionType);
            if (value != null) {
                incrementValue = value + 1;
            }
        }
        todayTypeShowCountMap.put(positionType, incrementValue);

        // The second today map counts only loads whose source type differs from this decoded
        // value; a loader with no source gives a null sourceType, which String.equals never
        // matches, so that load is counted.
        String excludedSourceType = StringDecoder.decode("");
        AdSource loaderSource = loader.getSource();
        String sourceType = loaderSource != null ? loaderSource.getSourceType() : null;
        if (!excludedSourceType.equals(sourceType)) {
            // Reset because incrementValue still holds the first map's new value.
            incrementValue = 1;
            if (!todayTypeShowCountExcludeSourceMap.isEmpty() && todayTypeShowCountExcludeSourceMap.containsKey(positionType)) {
                Integer value = todayTypeShowCountExcludeSourceMap.get(positionType);
                if (value != null) {
                    incrementValue = value + 1;
                }
            }
            todayTypeShowCountExcludeSourceMap.put(positionType, incrementValue);
        }

        // The total is bumped on every call, whatever the source.
        ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap = cache.totalTypeShowCountMap;
        incrementValue = 1;
        if (!totalTypeShowCountMap.isEmpty() && totalTypeShowCountMap.containsKey(positionType)) {
            Integer value = totalTypeShowCountMap.get(positionType);
            if (value != null) {
                incrementValue = value + 1;
            }
        }
        totalTypeShowCountMap.put(positionType, incrementValue);
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");

        // adcore 模块广告位累计展示在子线程中落缓存
        final AdCacheStore.TypeShowCountCache finalPositionCache = cache;
        // Saved only after all three type maps are updated, so one save carries the whole load.
        CommonCachedExecutors.runInThread(() -> AdCacheStore.saveTypeShowCache(finalPositionCache));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        // Source counting needs a non-null source; the type counts above are kept even when this
        // part is skipped.
        AdSource source = loader.getSource();
        if (source != null) {
            String adSourceTypeKey = source.getSourceType();
            AdCacheStore.SourceShowCountCache sourceCounters = getSourceShowCountCache();
            ConcurrentHashMap<String, Integer> sourceMap = sourceCounters.todaySourcesShowCountMap;
            int sourceCount = 1;
            // sharedCount belongs to a second fixed key that every sourced load increments, so it
            // sums the day's loads across all source types; with {x:4, shared:9}, a load from x
            // stores x=5 and shared=10.
            int sharedCount = 1;
            if (!sourceMap.isEmpty()) {
                if (sourceMap.containsKey(adSourceTypeKey)) {
                    Integer value = sourceMap.get(adSourceTypeKey);
                    if (value != null) {
                        sourceCount = value + 1;
                    }
                }
                if (sourceMap.containsKey(StringDecoder.decode(""))) {
                    Integer value = sourceMap.get(StringDecoder.decode(""));
                    if (value != null) {
                        sharedCount = value + 1;
                    }
                }
            }

            // 广告源累计展示
            sourceMap.put(StringDecoder.decode(""), sharedCount);
            // Written after the shared key into the same map, which the background save then
            // persists.
            sourceMap.put(adSourceTypeKey, sourceCount);
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");

            // 在子线程中缓存广告源累计展示
            CommonCachedExecutors.runInThread(new Runnable() {
                @Override
                public void run() {
                    // sourceCounters is the live cache object held in sourceCache, so the save
                    // writes whatever the map holds when it runs.
                    AdCacheStore.saveSourceShowCache(sourceCounters);
                }
            });
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 获取当前广告源拉取缓存
     * 每天0点会重置清除数据
     *
     * @return ad source <-> load counter
     */
    @NonNull
    private AdCacheStore.SourceShowCountCache getSourceShowCountCache() {
        // Same lazy load as the other caches; the returned object is shared with later recordLoad
        // calls.
        if (sourceCache == null) {
            sourceCache = AdCacheStore.loadSourceShowCache();
        }
        long lastTime = sourceCache.creationTime;
        long currentTime = System.currentTimeMillis();
        // After a day change only todaySourcesShowCountMap is replaced, so the shared key also
        // restarts from 1.
        if (!TimeCompat.isSameDay(currentTime, lastTime)) {
            // 0点，重置日期
            sourceCache.creationTime = System.currentTimeMillis();
            // 隔天清空
            sourceCache.todaySourcesShowCountMap = new ConcurrentHashMap<>();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        AdCacheStore.SourceShowCountCache cache = sourceCache;
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return cache;
    }
}
