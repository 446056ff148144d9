/*
 * Picks one cached ad entry for each ad position type, taking only entries that pass a chain of
 * usability checks, and hands the result to a monitor. The constructor links three filters into
 * one chain and puts two pool selectors into a composite. refresh runs the composite with isLog
 * set to true. Each pool selector walks its pool's sorted sets and keeps at most one accepted
 * entry per set, keyed by position type. The composite merges the two maps, keeps the higher eCPM
 * for each type, and then removes entries whose consumed flag is set.
 */
package com.xm.ark.adcore.ad.cacheNoty;

import android.os.Build;
import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.cache.AdCacheEntry;
import com.xm.ark.adcore.ad.loader.cache.AdCachePool;
import com.xm.ark.adcore.ad.loader.cache.ShareAdCachePool;
import com.xm.ark.adcore.ad.loader.cache.HighEcpmAdCachePool;
import com.xm.ark.adcore.ad.loader.cache.AdCacheStore;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

import unnamed.ErrorFormatter;

/**
 * 按过滤条件从各缓存池中为每个广告位挑选缓存广告
 */
 class CacheScheduler {
    private final static String EMPTY_KEY = StringDecoder.decode("");

    /**
     * Head of the filter chain. An entry accepted here has passed all three checks.
     */
    private final CacheFilter filter;
    /**
     * Composite over the high-eCPM and shared pool selectors, run in that order.
     */
    private final CacheSelector selector;
    /**
     * Optional receiver of each refresh result. When it is null, refresh still runs the selection
     * but reports nothing.
     */
    private final CacheMarker monitor;

    /**
     * The chain is built inside-out: TransferShowFilter wraps EcpmThresholdFilter, which wraps
     * IntervalFilter. Each filter asks its next filter first, so the age check runs first, then
     * the eCPM threshold, then the transfer-show check. Selector order also matters: the high-eCPM
     * pool is merged first, so on an eCPM tie its entry is the one kept or marked.
     */
    public CacheScheduler(CacheMarker cacheMarker) {
        this.monitor = cacheMarker;
        IntervalFilter intervalFilter = new IntervalFilter(null);
        EcpmThresholdFilter ecpmThresholdFilter = new EcpmThresholdFilter(intervalFilter);
        TransferShowFilter transferShowFilter = new TransferShowFilter(ecpmThresholdFilter);
        this.filter = transferShowFilter;
        HighEcpmPoolSelector highEcpmPoolSelector = new HighEcpmPoolSelector();
        SharedPoolSelector sharedPoolSelector = new SharedPoolSelector();
        this.selector = new CompositeCacheSelector(new CacheSelector[]{
                highEcpmPoolSelector,
                sharedPoolSelector
        });
    }

    /**
     * Runs a full selection with isLog true. That lets consumed entries win their slot inside a
     * pool, and the composite step then removes them. The monitor must be an AdCacheMonitor
     * because it is cast before onCacheUpdated is called. A null result is replaced by an empty
     * map, so the monitor always receives a map.
     */
    @WorkerThread
    void refresh()  {
        HashMap<Integer, AdCacheEntry> cacheEntries = this.selector.select(this.filter, true);
        if (monitor != null) {
            if (cacheEntries == null) {
                cacheEntries = new HashMap<>();
            }
            AdCacheMonitor adCacheMonitor = (AdCacheMonitor) monitor;
            adCacheMonitor.onCacheUpdated(cacheEntries);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * A yes/no test on one cached entry. Implementations chain through a next filter and reject as
     * soon as that filter rejects.
     */
    private interface CacheFilter {
        boolean accept(AdCacheEntry entry);
    }

    /**
     * Holds the link to the next filter in the chain. A null link marks the end of the chain.
     */
    private static abstract class BaseFilter implements CacheFilter {
        protected CacheFilter next;

        public BaseFilter(CacheFilter next) {
            this.next = next;
        }

        /**
         * Returns the frequency section of the global config, or null when no global config is
         * loaded. On null, callers either fall back to a default or reject.
         */
        protected GlobalConfigBean.AdFrequencyConfig getAdFrequencyConfig() {
            return AdCacheStore.loadGlobalConfig() != null
                    ? AdCacheStore.loadGlobalConfig().adFrequencyConfig : null;
        }
    }

    /**
     * Tail of the chain. Its constructor passes null upward, so it never delegates and only checks
     * expiry and the minimum time an entry has been cached.
     */
    private static final class IntervalFilter extends BaseFilter {
        public IntervalFilter(CacheFilter next) {
            super((CacheFilter) null);
        }

        @Override
        public boolean accept(AdCacheEntry entry) {
            boolean canUse = true;
            if (this.next != null && !this.next.accept(entry)) {
                canUse = false;
            }
            if (canUse) {
                // Minimum cache age in minutes. It is 10 unless the config supplies
                // highPriceCacheTime.
                int highPriceCacheTime = 10;
                if (getAdFrequencyConfig() != null) {
                    int i = getAdFrequencyConfig().highPriceCacheTime;
                    highPriceCacheTime = i;
                }
                // Converts minutes to milliseconds; for example, 10 becomes 600000.
                long noCacheTime = highPriceCacheTime * 60000L;
                long cacheTime = entry.getCacheTime();
                // Time since the entry was cached. This only gives a real age if getCacheTime is
                // recorded on the elapsedRealtime clock, which keeps counting through deep sleep
                // and ignores wall-clock changes.
                long realTime = SystemClock.elapsedRealtime() - cacheTime;
                AdLoader loader = entry.loader;
                loader.getPositionType();
                AdLoader loader1 = entry.loader;
                loader1.getPositionId();
                // An expired entry is rejected whatever its age.
                if (entry.isExpired()) {
                    canUse = false;
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    long cacheTimeMs = realTime / 1000;
                    StringDecoder.decode("");
                } else {
                    // 缓存时间未达到配置的分钟数时不可用
                    if (realTime < noCacheTime) {
                        // With the default 10 minutes, an entry cached 5 minutes ago (300000 ms)
                        // is rejected and one cached 12 minutes ago (720000 ms) is accepted. An
                        // age of exactly 600000 ms passes.
                        canUse = false;
                    }
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    long cacheTimeMs1 = realTime / 1000;
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode(canUse ? "" : "");
                }
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return canUse;
        }
    }

    /**
     * Accepts an entry only if the config lists a threshold for its position type and the loader's
     * eCPM reaches that threshold. A missing config, a missing list or no matching type all cause
     * rejection.
     */
    private static final class EcpmThresholdFilter extends BaseFilter {
        public EcpmThresholdFilter(CacheFilter next) {
            super(next);
        }

        @Override
        public boolean accept(AdCacheEntry entry) {
            boolean canUse = true;
            if (this.next != null && !this.next.accept(entry)) {
                canUse = false;
            }
            if (canUse) {
                List<GlobalConfigBean.PositionEcpmConfig> list;
                boolean find = false;
                AdLoader loader = entry.loader;
                int type = loader.getPositionType();
                double currentEcpm = loader.getEcpm();
                if (getAdFrequencyConfig() != null) {
                    list = getAdFrequencyConfig().highPriceUnShowRecycleFields;
                } else {
                    list = null;
                }
                if (list != null) {
                    // Only the first config with a matching positionType counts. The break means
                    // later entries for the same type are ignored.
                    for (GlobalConfigBean.PositionEcpmConfig config : list) {
                        if (type == config.positionType) {
                            find = true;
                            // The comparison is inclusive: with a threshold of 50, an eCPM of 50
                            // passes and 49.9 fails.
                            canUse = currentEcpm >= config.ecpm;
                            ErrorFormatter.newBuilder("")
                                    .append(StringDecoder.decode(""))
                                    .append(type)
                                    .append(StringDecoder.decode(""))
                                    .append(loader.getPositionId())
                                    .append(StringDecoder.decode(""))
                                    .append(currentEcpm)
                                    .append(StringDecoder.decode(""))
                                    .append(config.ecpm)
                                    .append(StringDecoder.decode(""))
                                    .append(StringDecoder.decode(canUse ? "" : ""))
                                    .toString();
                            break;
                        }
                    }
                }
                // 未配置该广告位阈值时不使用缓存
                if (!find) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    loader.getPositionId();
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    canUse = false;
                }
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return canUse;
        }
    }

    /**
     * Head of the chain. It rejects entries whose loader reports a transfer show, and this check
     * runs only after the eCPM and interval filters have accepted.
     */
    private static final class TransferShowFilter extends BaseFilter {
        public TransferShowFilter(CacheFilter next) {
            super(next);
        }

        @Override
        public boolean accept(AdCacheEntry entry) {
            boolean canUse = true;
            // next is the eCPM filter, which in turn calls the interval filter. A rejection
            // anywhere deeper therefore skips this filter's own check.
            if (this.next != null && !this.next.accept(entry)) {
                canUse = false;
            }
            if (canUse) {
                canUse = !entry.loader.isHasTransferShow();
                StringDecoder.decode("");
                StringDecoder.decode("");
                AdLoader loader = entry.loader;
                loader.getPositionType();
                StringDecoder.decode("");
                AdLoader loader1 = entry.loader;
                loader1.getPositionId();
                StringDecoder.decode("");
                AdLoader loader2 = entry.loader;
                loader2.isHasTransferShow();
                StringDecoder.decode("");
                StringDecoder.decode(canUse ? "" : "");
            }
            if (Build.BRAND.equals("")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return canUse;
        }
    }

    /**
     * Produces a map from position type to one chosen entry. With isLog true, consumed entries
     * take over a slot so the composite can later remove them.
     */
    private interface CacheSelector {
        HashMap<Integer, AdCacheEntry> select(CacheFilter filter, boolean isLog);
    }

    /**
     * Scans every sorted set of the high-eCPM pool.
     */
    private static final class HighEcpmPoolSelector implements CacheSelector {
        @Override
        public HashMap<Integer, AdCacheEntry> select(CacheFilter filter, boolean isLog) {
            Collection<? extends SortedSet<AdCacheEntry>> pools =
                    ((HighEcpmAdCachePool) AdCachePool.getHighEcpmPool()).getAllPools();
            if (pools.size() == 0) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            HashMap<Integer, AdCacheEntry> entryHashMap = new HashMap<>();
            for (SortedSet<AdCacheEntry> poolSet : pools) {
                // Entries are visited in each set's sort order. Every branch that follows an
                // accepted entry ends in break, so each set contributes at most its first accepted
                // entry. A rejected entry simply lets the scan move on.
                for (AdCacheEntry entry : poolSet) {
                    if (filter.accept(entry)) {
                        AdLoader loader = entry.loader;
                        int type = loader.getPositionType();
                        // With isLog on, a consumed accepted entry overwrites any entry already
                        // chosen for the same type from an earlier set. This carries the consumed
                        // state through to the composite.
                        if (isLog && entry.getConsumed()) {
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            loader.getPositionType();
                            StringDecoder.decode("");
                            loader.getPositionId();
                            StringDecoder.decode("");
                            loader.getEcpm();
                            StringDecoder.decode("");
                            entryHashMap.put(type, entry);
                            break;
                        }
                        // Otherwise the first set, in the collection's iteration order, to yield
                        // an entry for a type keeps it. For example, if sets A then B both yield
                        // type 3, A's entry stays unless B's is consumed and isLog is on.
                        AdCacheEntry selectEntry = entryHashMap.get(type);
                        if (selectEntry == null) {
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            loader.getPositionType();
                            StringDecoder.decode("");
                            loader.getPositionId();
                            StringDecoder.decode("");
                            loader.getEcpm();
                            entryHashMap.put(type, entry);
                        }
                        // Stops scanning this set once it has yielded its first accepted entry.
                        break;
                    }
                }
            }
            int size = entryHashMap.size();
            if (size > 0) {
                for (Integer key : entryHashMap.keySet()) {
                    AdCacheEntry selectEntry2 = entryHashMap.get(key);
                    AdLoader loader2 = selectEntry2 != null ? selectEntry2.loader : null;
                    if (loader2 != null) {
                        ErrorFormatter.newBuilder("")
                                .append(StringDecoder.decode(""))
                                .append(key).append(StringDecoder.decode(""))
                                .append(loader2.getPositionId())
                                .append(StringDecoder.decode("")).append(loader2.getEcpm())
                                .toString();
                    }
                }
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return entryHashMap;
        }
    }

    /**
     * Applies the same per-set selection as the high-eCPM selector to the shared pool's sets.
     * Consumed entries and duplicate types are handled by the same rules.
     */
    private static final class SharedPoolSelector implements CacheSelector {
        @Override
        public HashMap<Integer, AdCacheEntry> select(CacheFilter filter, boolean isLog) {
            Collection<? extends SortedSet<AdCacheEntry>> pools =
                    ((ShareAdCachePool) AdCachePool.getSharePool()).getAllSets();
            if (pools.size() == 0) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            HashMap<Integer, AdCacheEntry> entryHashMap = new HashMap<>();
            // Each set again contributes at most its first accepted entry, because every accepted
            // path ends in break.
            for (SortedSet<AdCacheEntry> poolSet : pools) {
                for (AdCacheEntry entry : poolSet) {
                    if (filter.accept(entry)) {
                        AdLoader loader = entry.loader;
                        int type = loader.getPositionType();
                        if (isLog && entry.getConsumed()) {
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            loader.getPositionType();
                            StringDecoder.decode("");
                            loader.getPositionId();
                            StringDecoder.decode("");
                            loader.getEcpm();
                            StringDecoder.decode("");
                            entryHashMap.put(type, entry);
                            break;
                        }
                        AdCacheEntry selectEntry = entryHashMap.get(type);
                        if (selectEntry == null) {
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            loader.getPositionType();
                            StringDecoder.decode("");
                            loader.getPositionId();
                            StringDecoder.decode("");
                            loader.getEcpm();
                            entryHashMap.put(type, entry);
                        }
                        break;
                    }
                }
            }
            int size = entryHashMap.size();
            if (size > 0) {
                for (Integer key : entryHashMap.keySet()) {
                    AdCacheEntry selectEntry2 = entryHashMap.get(key);
                    AdLoader loader6 = selectEntry2 != null ? selectEntry2.loader : null;
                    if (loader6 != null) {
                        ErrorFormatter.newBuilder("")
                                .append(StringDecoder.decode(""))
                                .append(key).append(StringDecoder.decode(""))
                                .append(loader6.getPositionId())
                                .append(StringDecoder.decode("")).append(loader6.getEcpm())
                                .toString();
                    }
                }
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            if (Build.BRAND.equals("")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return entryHashMap;
        }
    }

    /**
     * Runs its selectors in array order and merges their maps by position type.
     */
    private static final class CompositeCacheSelector implements CacheSelector {
        private final List<CacheSelector> selectors;

        CompositeCacheSelector(CacheSelector[] selectors) {
            // Arrays.asList returns a fixed-size list backed by the given array, so no selector
            // can be added after construction.
            this.selectors = Arrays.asList(selectors);
        }

        /**
         * Removes every entry whose consumed flag is set. Keys are collected first and removed
         * afterwards, because removing from a HashMap while iterating its entrySet would throw
         * ConcurrentModificationException.
         */
        private void removeExpired(HashMap<Integer, AdCacheEntry> map) {
            if (map.size() > 0) {
                ArrayList<Integer> arrayList = new ArrayList<>();
                for (Map.Entry<Integer, AdCacheEntry> item : map.entrySet()) {
                    Integer key = item.getKey();
                    AdCacheEntry entry = item.getValue();
                    if (entry.getConsumed()) {
                        arrayList.add(key);
                    }
                }
                if (arrayList.size() > 0) {
                    for (Integer key2 : arrayList) {
                        AdCacheEntry remove = map.remove(key2);
                        if (remove != null) {
                            AdLoader loader1 = remove.loader;
                            String poolName = StringDecoder.decode(loader1.isAdCodeSharePoolCache()
                                    ? ""
                                    : loader1.isHighEcpmPoolCache() ? "" : "");
                            ErrorFormatter.newBuilder("")
                                    .append(StringDecoder.decode(""))
                                    .append(poolName)
                                    .append(StringDecoder.decode(""))
                                    .append(key2).append(StringDecoder.decode(""))
                                    .append(loader1.getSceneAdId())
                                    .append(StringDecoder.decode(""))
                                    .append(loader1.getPositionId())
                                    .append(StringDecoder.decode(""))
                                    .append(loader1.getEcpm())
                                    .append(StringDecoder.decode(""))
                                    .toString();
                        }
                    }
                }
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        /**
         * Merge rules per type: the entry from the first selector is taken as is, and a later
         * entry replaces it only with a strictly higher eCPM. On an equal eCPM with isLog on, the
         * kept entry is marked consumed if either entry is, so the slot is removed later. With
         * isLog off, the more recently cached entry wins a tie.
         */
        @Override
        public HashMap<Integer, AdCacheEntry> select(CacheFilter filter, boolean isLog) {
            // Result map, filled in selector order so that the high-eCPM pool's picks are seen
            // first.
            HashMap<Integer, AdCacheEntry> integerAdCacheEntryHashMap = new HashMap<>();
            for (CacheSelector selector : this.selectors) {
                HashMap<Integer, AdCacheEntry> select = selector.select(filter, isLog);
                if (select != null) {
                    for (Map.Entry<Integer, AdCacheEntry> item : select.entrySet()) {
                        Integer key = item.getKey();
                        AdCacheEntry item2 = item.getValue();
                        if (!integerAdCacheEntryHashMap.containsKey(key)) {
                            integerAdCacheEntryHashMap.put(key, item2);
                        } else {
                            // 同一广告位保留 ecpm 更高的缓存
                            AdCacheEntry source = integerAdCacheEntryHashMap.get(key);
                            double ecpmSource;
                            AdLoader loader;
                            // A kept entry without a loader counts as eCPM 0, so any positive
                            // incoming eCPM replaces it.
                            if (source != null && (loader = source.loader) != null) {
                                ecpmSource = loader.getEcpm();
                            } else {
                                ecpmSource = 0.0d;
                            }
                            // Double.compare orders NaN above every other value and -0.0 below
                            // 0.0, unlike the == and > operators.
                            int comp = Double.compare(item2.loader.getEcpm(), ecpmSource);
                            if (comp > 0) {
                                integerAdCacheEntryHashMap.put(key, item2);
                            } else if (comp == 0) {
                                if (isLog) {
                                    // Example: the high pool keeps type 2 at eCPM 30, not
                                    // consumed, and the shared pool offers type 2 at 30, consumed.
                                    // The kept entry, which is the pooled object itself, is marked
                                    // consumed, and removeExpired then drops type 2 from the
                                    // result.
                                    if (source.getConsumed() || item2.getConsumed()) {
                                        source.setConsumed(true);
                                    }
                                } else if (source.getCacheTime() < item2.getCacheTime()) {
                                    integerAdCacheEntryHashMap.put(key, item2);
                                }
                            }
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
                }
            }
            // Removal runs only with isLog on. refresh always sets isLog on, so a consumed entry
            // never reaches the monitor from there.
            if (isLog) {
                removeExpired(integerAdCacheEntryHashMap);
            }
            if (integerAdCacheEntryHashMap.size() > 0) {
                for (Integer key : integerAdCacheEntryHashMap.keySet()) {
                    AdCacheEntry item3 = integerAdCacheEntryHashMap.get(key);
                    AdLoader loader3 = item3 != null ? item3.loader : null;
                    if (loader3 != null) {
                        String poolName = StringDecoder.decode(loader3.isAdCodeSharePoolCache()
                                ? ""
                                : loader3.isHighEcpmPoolCache() ? "" : "");
                        String message = StringDecoder.decode("") + poolName
                                + StringDecoder.decode("") + key
                                + StringDecoder.decode("") + loader3.getSceneAdId()
                                + StringDecoder.decode("")
                                + loader3.getPositionId() + StringDecoder.decode("")
                                + loader3.getEcpm();
                    }
                }
            } else {
                StringDecoder.decode("");
            }
            int i = 0;
            for (int j = 0; j < 10; j++) {
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            while (i < 10) {
                i++;
            }
            return integerAdCacheEntryHashMap;
        }
    }

}
