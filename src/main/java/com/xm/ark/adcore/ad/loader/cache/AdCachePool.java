/*
 * Caches ad loaders per key, each key mapping to a sorted concurrent set of AdCacheEntry wrappers,
 * and exposes three shared pool instances through static getters. Loaders enter through putToCache
 * or mergeSets and leave the set through removeFromCache, evictExpired or the stale-entry checks
 * inside the acquire methods. acquireLoader and acquireLoaderPair first call evictExpired, then
 * walk the set in its sort order and use pickBestCandidate to choose among entries of equal eCPM
 * by scene and position preference. When AdConfigManager enables priority caching, zero-priority
 * loaders are passed over when acquiring, and dropping one triggers a bidding-loss report through
 * notifyLoaderReplaced. All methods share the cachePools map, guarded only by its concurrent
 * collections.
 */
package com.xm.ark.adcore.ad.loader.cache;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.BiddingReporter;
import com.xm.ark.adcore.ad.loader.ImpressionLimitManager;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.AdWorker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

import unnamed.AdStatisticsReporter2;
import unnamed.ErrorFormatter;

/**
 * @explain : 缓存池抽象表达
 */
public abstract class AdCachePool {

    /**
     * Naming prefix for the pool; the named constructor appends to it.
     */
    protected String cachePrefix = StringDecoder.decode("");
    /**
     * Key to sorted entries; ConcurrentSkipListSet without a comparator orders by AdCacheEntry's
     * natural ordering, and the methods here treat first() as a pool's top candidate. Its
     * iterators are weakly consistent, so entries can be removed during iteration without an
     * exception.
     */
    protected final Map<String, NavigableSet<AdCacheEntry>> cachePools = new ConcurrentHashMap<>();

    /**
     * Leaves cachePrefix at its field initializer value; subclasses that want a named prefix use
     * the String constructor.
     */
    protected AdCachePool() {
    }

    /**
     * Holder idiom: the JVM initializes this class once, on first access to any of its fields, so
     * all three pools are created together and exactly once, with class initialization providing
     * the thread safety.
     */
    private static class PoolHolder {

        private static final PersistentCacheOperate highEcpmPool = new HighEcpmAdCachePool();

        private static final AdLoaderCache normalPool = new AdLoaderCache();

        static final ScheduledCacheOperate sharePool = new ShareAdCachePool();

    }

    /**
     * Returns the shared normal pool, which triggers PoolHolder initialization on first call.
     */
    public static AdLoaderCache getNormalPool() {
        return PoolHolder.normalPool;
    }

    public static ScheduledCacheOperate getSharePool() {
        return PoolHolder.sharePool;
    }

    /**
     * Returns adCacheEntry unchanged unless a scene or position id is given. Otherwise it scans
     * the set from the start, skipping expired, transferred and the candidate itself, and collects
     * eligible entries whose eCPM equals the candidate's, stopping at the first eligible entry
     * with another eCPM. Example: candidate A at 12.0 and set order A(12.0), B(12.0), C(10.0): B
     * is collected, the scan stops at C, and [A, B] sorted by AdSortComparator decides the result.
     * If an eligible entry with a different eCPM comes before the candidate, nothing is collected.
     */
    private AdCacheEntry pickBestCandidate(String adCacheKey, AdCacheEntry adCacheEntry,
            NavigableSet<AdCacheEntry> adCacheEntrySet,
            @Nullable String sceneAdId, @Nullable String positionId, boolean shouldRemoveFromList,
            boolean checkIntervalLimit) {
        // Tie-breaking only applies when the caller names a scene or position; with both empty the
        // first eligible entry stays the winner.
        if (!TextUtils.isEmpty(sceneAdId) || !TextUtils.isEmpty(positionId)) {
            List<AdCacheEntry> sameEcpmAdList = new ArrayList<>();
            double currentEcpm = adCacheEntry.loader.getEcpmByProperty();
            for (AdCacheEntry remoteCache : adCacheEntrySet) {
                AdLoader loader = remoteCache.loader;
                // A peer must be unexpired, not already shown through a transfer, and not the
                // candidate object itself.
                if (!remoteCache.isExpired() && (loader == null || !loader.isHasTransferShow())
                        && remoteCache != adCacheEntry) {
                    // 优先级模式下跳过 priorityS 为 0 的广告
                    if (!shouldRemoveFromList && AdConfigManager.getInstance().isPriorityCacheEnabled() && loader != null
                            && loader.getPriorityS() == 0) {
                        if (ErrorFormatter.format("", "", loader, "") != null) {
                            AdWorker adWorker = loader.getTargetWorker();
                            adWorker.getNormalCacheKey();
                        }
                        StringDecoder.decode("");
                        continue;
                    }
                    // With checkIntervalLimit set, peers still inside their impression interval
                    // cannot win the tie.
                    if (checkIntervalLimit && ImpressionLimitManager.isWithinInterval(loader)) {
                        continue;
                    }
                    // A null loader counts as eCPM 0, so it only ties with a candidate whose eCPM
                    // is also 0.
                    double loaderEcpm = loader != null ? loader.getEcpmByProperty() : 0;
                    // Ending the scan here relies on the set's order keeping equal-eCPM entries
                    // together; entries after the first differing value are never examined.
                    if (currentEcpm != loaderEcpm) {
                        break;
                    } else {
                        // The candidate is inserted once, ahead of the first peer, so it competes
                        // in the sort instead of being replaced by default.
                        if (sameEcpmAdList.size() == 0) {
                            sameEcpmAdList.add(adCacheEntry);
                        }
                        sameEcpmAdList.add(remoteCache);
                    }
                }
            }
            if (sameEcpmAdList.size() > 0) {
                // The comparator is bound to the requested scene and position ids, so the head of
                // the sorted list is the entry that best matches that request.
                AdSortComparator adSortComparator = new AdSortComparator(sceneAdId, positionId);
                Collections.sort(sameEcpmAdList, adSortComparator);

                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                new SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA);
                for (AdCacheEntry it : sameEcpmAdList) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    it.loader.getSceneAdId();
                    StringDecoder.decode("");
                    it.loader.getAdPosId();
                    StringDecoder.decode("");
                    it.loader.getPositionId();
                    StringDecoder.decode("");
                    it.loader.getSource().getSourceType();
                    StringDecoder.decode("");
                    it.loader.getEcpm();
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
                StringDecoder.decode("");
                // The head may be the original candidate; the returned entry always comes from the
                // same set.
                adCacheEntry = sameEcpmAdList.get(0);
                StringDecoder.decode("");
                StringDecoder.decode("");
                adCacheEntry.loader.getSceneAdId();
                StringDecoder.decode("");
                adCacheEntry.loader.getPositionId();
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
                adCacheEntry.loader.getPositionId();
            }
        }
        return adCacheEntry;
    }

    /**
     * 被淘汰的广告，在优先级模式下按需上报竞败
     *
     * @param oldLoader 被淘汰的广告
     * @param newLoader 替代它的广告，可为空
     */
    private void notifyLoaderReplaced(AdLoader oldLoader, AdLoader newLoader) {
        // Outside priority mode nothing is reported and the method only reads loader fields. Every
        // branch calls methods on oldLoader, so callers must pass a non-null one.
        if (!AdConfigManager.getInstance().isPriorityCacheEnabled()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            oldLoader.getSource().getSourceType();
            StringDecoder.decode("");
            oldLoader.getSceneAdId();
            oldLoader.getPositionId();
            oldLoader.getEcpmByProperty();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            oldLoader.getSceneAdId();
            oldLoader.getPositionId();
            StringDecoder.decode("");
            return;
        }

        StringDecoder.decode("");
        StringDecoder.decode("");
        // Only zero-priority loaders get a loss report; a null oldLoader falls into the else
        // branch.
        if (oldLoader != null && oldLoader.getPriorityS() == 0) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            oldLoader.getSource().getSourceType();
            StringDecoder.decode("");
            oldLoader.getSceneAdId();
            oldLoader.getPositionId();
            oldLoader.getEcpmByProperty();
            StringDecoder.decode("");
            // 上报败者竞价日志
            if (oldLoader.getTargetWorker() != null) {
                // newLoader is null when the caller has no replacement, as in the acquire methods,
                // and is the highest first entry of the related pools when called from
                // evictExpired.
                BiddingReporter.reportLoss(oldLoader, newLoader);
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            StringDecoder.decode("");
            StringDecoder.decode("");
            oldLoader.getSource().getSourceType();
            StringDecoder.decode("");
            oldLoader.getSceneAdId();
            oldLoader.getPositionId();
            oldLoader.getEcpmByProperty();
            StringDecoder.decode("");

        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
            oldLoader.getSource().getSourceType();
            StringDecoder.decode("");
            oldLoader.getSceneAdId();
            oldLoader.getPositionId();
            oldLoader.getEcpmByProperty();
            StringDecoder.decode("");
        }
    }

    /**
     * Sends an ad-show statistics event for a loader leaving the cache; callers use 1 for expiry
     * and 2 for transferred display. A null loader is ignored. Without a target worker the cache
     * key stays null, the bean gets no pool description, and the event is still sent.
     */
    private void reportCacheEvent(AdLoader loader, int showDataReportType) {
        if (loader == null) {
            return;
        }
        StatisticsAdBean adBean = loader.getStatisticsAdBean();
        String cacheKey = null;
        if (loader.getTargetWorker() != null) {
            cacheKey = loader.getTargetWorker().getCacheKey();
        }
        if (!TextUtils.isEmpty(cacheKey)) {
            // Records the current contents of the worker's pool at reporting time, so it must run
            // before the event is sent.
            adBean.setCachePoolStrWhenAdShow(describeCache(cacheKey));
        }
        AdStatisticsReporter2.reportAdShow(adBean, cacheKey, showDataReportType,
                loader.getPositionId());
    }

    /**
     * Returns the shared high-eCPM pool; like the other getters it initializes all three pools on
     * first use.
     */
    public static PersistentCacheOperate getHighEcpmPool() {
        return PoolHolder.highEcpmPool;
    }

    /**
     * 从缓存池中移除指定广告
     *
     * @param positionId  缓存池key
     * @param cacheEntity 操作对象
     */
    protected void removeFromCache(String positionId, AdLoader cacheEntity) {
        StringDecoder.decode("");
        // A null key is ignored silently; an unknown key or empty set also returns without change.
        if (positionId == null) {
            return;
        }
        if (cachePools.containsKey(positionId)) {
            NavigableSet<AdCacheEntry> oldSet = cachePools.get(positionId);
            if (oldSet.isEmpty()) {
                return;
            }
            // A new wrapper is built for the lookup, and the skip-list set finds matches through
            // compareTo, so removal succeeds only when the stored entry compares equal to this
            // fresh wrapper.
            AdCacheEntry newEntity = AdCacheEntry.create(cacheEntity);
            boolean success = oldSet.remove(newEntity);
            StringDecoder.decode("");
            // 按比较规则移除失败时，按 loader 引用查找后手工移除
            if (!success) {
                StringDecoder.decode("");
                newEntity.loader.getPositionId();
                // Fallback works by identity: copy the set, drop the entry holding this exact
                // loader, then replace the mapping with a new set of the remaining entries. Anyone
                // still holding the previous set reference keeps the unmodified set.
                List<AdCacheEntry> oldList = new ArrayList<>(oldSet);
                AdCacheEntry retItem = null;
                for (AdCacheEntry it : oldList) {
                    if (it.loader == newEntity.loader) {
                        retItem = it;
                        break;
                    }
                }
                if (retItem != null) {
                    oldList.remove(retItem);
                }
                // 将剩余元素重新填充置入
                cachePools.put(positionId, new ConcurrentSkipListSet<>(oldList));
            } else {
                if (ErrorFormatter.format("", "", cacheEntity, "") != null) {
                    AdWorker adWorker = cacheEntity.getTargetWorker();
                    adWorker.getNormalCacheKey();
                }
                StringDecoder.decode("");
            }

            // Runs only in debug builds; it reads the set without changing it.
            if (AdSdkManager.isDebug()) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                oldSet.toString();
            }

        }
    }

    /**
     * 除去过期及已转层展示的缓存
     */
    protected void evictExpired(NavigableSet<AdCacheEntry> adCacheEntrySet) {
        // Removes expired entries and those already shown through a transfer, reporting each as a
        // cache event. Removal during the for-each is allowed by the set's weakly consistent
        // iterator. A failed remove means the entry was already gone, so no report is sent twice
        // for it.
        if (adCacheEntrySet == null) {
            return;
        }
        for (AdCacheEntry it : adCacheEntrySet) {
            AdLoader adLoader = it.loader;
            if (it.isExpired()) {
                boolean success = adCacheEntrySet.remove(it);
                StringDecoder.decode("");
                StringDecoder.decode("");
                adLoader.getSceneAdId();
                StringDecoder.decode("");
                adLoader.getPositionId();
                StringDecoder.decode("");
                adLoader.getEcpmByProperty();
                StringDecoder.decode("");
                if (!success) {
                    continue;
                }
                // 过期对象移除后，从相关缓存池中找出首位ecpm最高的对象
                AdWorker adWorker = it.loader.getTargetWorker();
                // Builds the three pool keys tied to the expired loader's worker; without a worker
                // the keys stay at their defaults and the search below finds nothing tied to it.
                String normalCacheKey = "";
                String sharePoolCacheKey = adWorker != null
                        ? StringDecoder.decode("") + it.loader.getTargetWorker().getAdCodeSharePoolCacheKey()
                        : "";
                String highEcpmPoolCacheKey = it.loader.getTargetWorker() != null
                        ? StringDecoder.decode("") + it.loader.getTargetWorker().getHighEcpmPoolCacheKey()
                        : "";
                if (it.loader.getTargetWorker() != null) {
                    normalCacheKey = it.loader.getTargetWorker().getNormalCacheKey();
                }

                AdLoader optimalReplacementLoader = null;
                AdCacheEntry maxAdCacheEntry = null;
                // Compares the first entry of each related pool by getEcpm and keeps the highest;
                // ties keep the one seen first. Example: share pool first at 8.0 and normal pool
                // first at 11.0 give the normal pool's first loader as the replacement.
                for (String key : cachePools.keySet()) {
                    if (key.equals(sharePoolCacheKey)
                            || key.equals(highEcpmPoolCacheKey)
                            || key.equals(normalCacheKey)) {
                        NavigableSet<AdCacheEntry> list = cachePools.get(key);
                        if (list == null || list.size() == 0) {
                            continue;
                        }

                        if (maxAdCacheEntry == null) {
                            maxAdCacheEntry = list.first();
                        } else if (maxAdCacheEntry.loader.getEcpm() < list.first().loader.getEcpm()) {
                            maxAdCacheEntry = list.first();
                        }
                    }
                }
                if (maxAdCacheEntry != null) {
                    optimalReplacementLoader = maxAdCacheEntry.loader;
                }
                // 实施竞败策略
                notifyLoaderReplaced(it.loader, optimalReplacementLoader);
                // 上报统计——广告失效；
                reportCacheEvent(adLoader, 1);
                continue;
            }

            // Transferred entries get no loss report, only a type 2 cache event.
            if (adLoader.isHasTransferShow()) {
                boolean success = adCacheEntrySet.remove(it);
                if (!success) {
                    continue;
                }
                // 转层对象移除
                reportCacheEvent(adLoader, 2);
            }
        }
    }

    /**
     * 从缓存池中取出一个广告
     *
     * @param positionId    缓存池key
     * @param fromScheduler 是否来自调度池；
     * @return 取出的广告，没有时为空
     */
    protected AdLoader acquireLoader(String positionId, boolean fromScheduler,
            @Nullable String sceneAdId, @Nullable String adPosId, @Nullable AdLoader adLoader, boolean hasSkipExpose) {
        // Priority mode branch: identical flow to the branch below except that zero-priority
        // entries cannot be returned, expired or transferred entries met here are removed without
        // a cache event, and pickBestCandidate is asked to filter zero-priority peers too. The
        // returned loader stays in the set; removeFromCache is the method here that takes it out.
        if (AdConfigManager.getInstance().isPriorityCacheEnabled()) {
            if (!cachePools.containsKey(positionId)) {
                return null;
            }
            NavigableSet<AdCacheEntry> adCacheEntrySet = cachePools.get(positionId);
            if (adCacheEntrySet == null) {
                return null;
            }

            if (adCacheEntrySet.isEmpty()) {
                return null;
            }

            // 过期数据清理
            evictExpired(adCacheEntrySet);
            // evictExpired may empty the set, in which case there is nothing to acquire.
            if (adCacheEntrySet.isEmpty()) {
                return null;
            }

            // Entries can still expire or transfer between the eviction pass and this walk, so
            // each one is checked again.
            Iterator<AdCacheEntry> iterator = adCacheEntrySet.iterator();
            boolean supplementStatistics = false;
            while (iterator.hasNext()) {
                AdCacheEntry cacheEntry = iterator.next();
                AdLoader retAdLoader = cacheEntry.loader;
                if (cacheEntry.isExpired()) {
                    if (AdSdkManager.isDebug()) {
                        if (fromScheduler) {
                            if (ErrorFormatter.format("", "", retAdLoader, "") != null) {
                                AdWorker adWorker = retAdLoader.getTargetWorker();
                                adWorker.getNormalCacheKey();
                            }
                            StringDecoder.decode("");
                        } else {
                            if (ErrorFormatter.format("", "", retAdLoader, "") != null) {
                                AdWorker adWorker = retAdLoader.getTargetWorker();
                                adWorker.getNormalCacheKey();
                            }
                            StringDecoder.decode("");
                        }
                    }
                    // Removes through the iterator, then reports a loss with no known replacement.
                    iterator.remove();
                    notifyLoaderReplaced(retAdLoader, null);
                    continue;
                }

                if (retAdLoader.isHasTransferShow()) {
                    if (AdSdkManager.isDebug()) {
                        if (fromScheduler) {
                            if (ErrorFormatter.format("", "", retAdLoader, "") != null) {
                                AdWorker adWorker = retAdLoader.getTargetWorker();
                                adWorker.getNormalCacheKey();
                            }
                            StringDecoder.decode("");
                        } else {
                            if (ErrorFormatter.format("", "", retAdLoader, "") != null) {
                                AdWorker adWorker = retAdLoader.getTargetWorker();
                                adWorker.getNormalCacheKey();
                            }
                            StringDecoder.decode("");
                        }
                    }
                    iterator.remove();
                    continue;
                }

                // 优先级模式下不取 priorityS 为 0 的广告
                if (retAdLoader.getPriorityS() == 0) {
                    if (ErrorFormatter.format("", "", retAdLoader, "") != null) {
                        AdWorker adWorker = retAdLoader.getTargetWorker();
                        adWorker.getNormalCacheKey();
                    }
                    StringDecoder.decode("");
                    continue;
                }

                // The first usable entry becomes the candidate; pickBestCandidate may swap it for
                // an equal-eCPM entry that better matches the scene and position.
                AdLoader maxAdCacheEntry = pickBestCandidate(
                        positionId, cacheEntry, adCacheEntrySet, sceneAdId, adPosId, false,
                        hasSkipExpose).loader;
                // A winner still inside its impression interval is skipped and the walk moves to
                // the next entry. If the winner is the caller's own loader, its placement report
                // is deferred; any other skipped winner is reported right away.
                if (hasSkipExpose && ImpressionLimitManager.isWithinInterval(maxAdCacheEntry)) {
                    // 广告处于变现间隔之内，且间隔变现启动，终止变现；
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    maxAdCacheEntry.getPositionId();
                    StringDecoder.decode("");
                    maxAdCacheEntry.getPositionType();
                    StringDecoder.decode("");
                    maxAdCacheEntry.getSessionId();
                    StringDecoder.decode("");
                    if (adLoader != null && maxAdCacheEntry == adLoader) {
                        supplementStatistics = true;
                    } else {
                        AdStatisticsReporter2.reportAdPlacement(maxAdCacheEntry.getStatisticsAdBean(), 1);
                    }
                    continue;
                }

                // 调用方的广告此前被跳过，改用其他广告时补充统计打点
                if (supplementStatistics && maxAdCacheEntry != adLoader) {
                    AdStatisticsReporter2.reportAdPlacement(adLoader.getStatisticsAdBean(), 1);
                }
                if (AdSdkManager.isDebug()) {
                    if (fromScheduler) {
                        if (ErrorFormatter.format("", "", maxAdCacheEntry, "") != null) {
                            AdWorker adWorker = maxAdCacheEntry.getTargetWorker();
                            adWorker.getNormalCacheKey();
                        }
                        StringDecoder.decode("");
                    } else {
                        if (ErrorFormatter.format("", "", maxAdCacheEntry, "") != null) {
                            AdWorker adWorker = maxAdCacheEntry.getTargetWorker();
                            adWorker.getNormalCacheKey();
                        }
                        StringDecoder.decode("");
                    }
                }

                if (AdSdkManager.isDebug()) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    adCacheEntrySet.toString();
                }

                // Quote counts are added only for requests that do not come from the scheduler.
                if (!fromScheduler) {
                    maxAdCacheEntry.addCacheQuoteCount();
                }
                // Resets the pool placement eCPM on the winner's statistics bean before it is
                // handed out.
                maxAdCacheEntry.getStatisticsAdBean().setAdPoolCachePlacementEcpm(-1.0d);
                return maxAdCacheEntry;
            }
            // Every entry was stale, zero-priority or in its interval.
            return null;
        }
        // Non-priority branch: a missing key, null set or empty set gives null.
        if (cachePools.containsKey(positionId)) {
            NavigableSet<AdCacheEntry> adCacheEntrySet = cachePools.get(positionId);
            if (adCacheEntrySet == null || adCacheEntrySet.isEmpty()) {
                return null;
            }
            // 过期数据清理
            evictExpired(adCacheEntrySet);
            if (adCacheEntrySet.isEmpty()) {
                return null;
            }
            Iterator<AdCacheEntry> iterator = adCacheEntrySet.iterator();
            boolean supplementStatistics = false;
            while (iterator.hasNext()) {
                AdCacheEntry cacheEntry = iterator.next();
                AdLoader retAdLoader = cacheEntry.loader;
                if (cacheEntry.isExpired()) {
                    if (AdSdkManager.isDebug()) {
                        if (fromScheduler) {
                            if (ErrorFormatter.format("", "", retAdLoader, "") != null) {
                                AdWorker adWorker = retAdLoader.getTargetWorker();
                                adWorker.getNormalCacheKey();
                            }
                            StringDecoder.decode("");
                        } else {
                            if (ErrorFormatter.format("", "", retAdLoader, "") != null) {
                                AdWorker adWorker = retAdLoader.getTargetWorker();
                                adWorker.getNormalCacheKey();
                            }
                            StringDecoder.decode("");
                        }
                    }
                    // Unlike the priority branch, the expiry event is reported before the entry is
                    // removed.
                    reportCacheEvent(retAdLoader, 1);
                    iterator.remove();
                    notifyLoaderReplaced(retAdLoader, null);
                    continue;
                }

                if (retAdLoader.isHasTransferShow()) {
                    if (AdSdkManager.isDebug()) {
                        if (fromScheduler) {
                            if (ErrorFormatter.format("", "", retAdLoader, "") != null) {
                                AdWorker adWorker = retAdLoader.getTargetWorker();
                                adWorker.getNormalCacheKey();
                            }
                            StringDecoder.decode("");
                        } else {
                            if (ErrorFormatter.format("", "", retAdLoader, "") != null) {
                                AdWorker adWorker = retAdLoader.getTargetWorker();
                                adWorker.getNormalCacheKey();
                            }
                            StringDecoder.decode("");
                        }
                    }
                    // Transferred entries found during the walk are reported with type 2 here as
                    // well.
                    reportCacheEvent(retAdLoader, 2);
                    iterator.remove();
                    continue;
                }

                StringDecoder.decode("");
                StringDecoder.decode("");
                // Passes shouldRemoveFromList as true, so zero-priority peers are not filtered
                // during tie-breaking in this branch.
                AdLoader maxAdCacheEntry = pickBestCandidate(
                        positionId, cacheEntry, adCacheEntrySet, sceneAdId, adPosId, true, hasSkipExpose).loader;
                if (hasSkipExpose && ImpressionLimitManager.isWithinInterval(maxAdCacheEntry)) {
                    // 广告处于变现间隔之内，且间隔变现启动，终止变现；
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    maxAdCacheEntry.getPositionId();
                    StringDecoder.decode("");
                    maxAdCacheEntry.getPositionType();
                    StringDecoder.decode("");
                    maxAdCacheEntry.getSessionId();
                    StringDecoder.decode("");
                    if (adLoader != null && maxAdCacheEntry == adLoader) {
                        supplementStatistics = true;
                    } else {
                        AdStatisticsReporter2.reportAdPlacement(maxAdCacheEntry.getStatisticsAdBean(), 1);
                    }
                    continue;
                }

                // 调用方的广告此前被跳过，改用其他广告时补充统计打点
                if (supplementStatistics && maxAdCacheEntry != adLoader) {
                    AdStatisticsReporter2.reportAdPlacement(adLoader.getStatisticsAdBean(), 1);
                }
                if (AdSdkManager.isDebug()) {
                    if (fromScheduler) {
                        if (ErrorFormatter.format("", "", maxAdCacheEntry, "") != null) {
                            AdWorker adWorker = maxAdCacheEntry.getTargetWorker();
                            adWorker.getNormalCacheKey();
                        }
                        StringDecoder.decode("");
                    } else {
                        if (ErrorFormatter.format("", "", maxAdCacheEntry, "") != null) {
                            AdWorker adWorker = maxAdCacheEntry.getTargetWorker();
                            adWorker.getNormalCacheKey();
                        }
                        StringDecoder.decode("");
                    }
                }
                if (AdSdkManager.isDebug()) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    adCacheEntrySet.toString();
                }

                if (!fromScheduler) {
                    maxAdCacheEntry.addCacheQuoteCount();
                }
                maxAdCacheEntry.getStatisticsAdBean().setAdPoolCachePlacementEcpm(-1.0d);
                return maxAdCacheEntry;

            }
        }
        return null;
    }

    /**
     * Returns the live set stored in the map, so changes made through it change the pool; null for
     * a null or unknown key.
     */
    protected Set<AdCacheEntry> getCacheSet(String cacheKey) {
        if (cacheKey == null) {
            return null;
        }
        if (!cachePools.containsKey(cacheKey)) {
            return null;
        }
        return cachePools.get(cacheKey);
    }


    /**
     * 从缓存池中最多取出两个广告
     *
     * @param positionId 缓存池key
     * @return 长度为2的数组，未取到的位置为空
     */
    protected AdLoader[] acquireLoaderPair(String positionId,
            boolean fromScheduler, @Nullable String sceneAdId, @Nullable String mPositionId, @Nullable AdLoader loadAd,
            boolean hasSkipExpose) {
        // Takes up to two usable entries in set order into a two-slot array, then optionally
        // reorders using pickBestCandidate. Slots left empty stay null, and an unknown key or
        // empty set returns both slots null. Zero-priority entries are not filtered here, and the
        // taken entries stay in the set.
        AdLoader[] retLoaders = new AdLoader[2];
        if (!cachePools.containsKey(positionId)) {
            return retLoaders;
        }
        NavigableSet<AdCacheEntry> adCacheEntrySet = cachePools.get(positionId);
        if (adCacheEntrySet == null || adCacheEntrySet.isEmpty()) {
            return retLoaders;
        }
        // 过期数据清理
        evictExpired(adCacheEntrySet);
        if (adCacheEntrySet.isEmpty()) {
            return retLoaders;
        }
        // loaderCount and countCommon are both incremented once per taken entry, so they always
        // hold the same value.
        int loaderCount = 0;
        Iterator<AdCacheEntry> iterator = adCacheEntrySet.iterator();
        StringDecoder.decode("");
        int countCommon = 0;
        AdCacheEntry entryWinner = null;
        //选取最多两个
        while (iterator.hasNext() && countCommon < 2) {
            StringDecoder.decode("");
            AdCacheEntry cacheEntry = iterator.next();
            AdLoader retAdLoader = cacheEntry.loader;
            if (cacheEntry.isExpired()) {
                if (AdSdkManager.isDebug()) {
                    if (fromScheduler) {
                        if (ErrorFormatter.format("", "", retAdLoader, "") != null) {
                            AdWorker adWorker = retAdLoader.getTargetWorker();
                            adWorker.getNormalCacheKey();
                        }
                        StringDecoder.decode("");
                    } else {
                        if (ErrorFormatter.format("", "", retAdLoader, "") != null) {
                            AdWorker adWorker = retAdLoader.getTargetWorker();
                            adWorker.getNormalCacheKey();
                        }
                        StringDecoder.decode("");
                    }
                }
                iterator.remove();
                notifyLoaderReplaced(retAdLoader, null);
                continue;
            }

            if (retAdLoader.isHasTransferShow()) {
                if (AdSdkManager.isDebug()) {
                    if (fromScheduler) {
                        if (ErrorFormatter.format("", "", retAdLoader, "") != null) {
                            AdWorker adWorker = retAdLoader.getTargetWorker();
                            adWorker.getNormalCacheKey();
                        }
                        StringDecoder.decode("");
                    } else {
                        if (ErrorFormatter.format("", "", retAdLoader, "") != null) {
                            AdWorker adWorker = retAdLoader.getTargetWorker();
                            adWorker.getNormalCacheKey();
                        }
                        StringDecoder.decode("");
                    }
                }
                iterator.remove();
                continue;
            }

            // Entries inside their impression interval are passed over; the caller's own loader
            // gets no placement report, any other one does.
            if (hasSkipExpose && ImpressionLimitManager.isWithinInterval(retAdLoader)) {
                // 广告处于变现间隔之内，且间隔变现启动，终止变现；
                StringDecoder.decode("");
                StringDecoder.decode("");
                retAdLoader.getPositionId();
                StringDecoder.decode("");
                retAdLoader.getPositionType();
                StringDecoder.decode("");
                retAdLoader.getSessionId();
                StringDecoder.decode("");
                if (loadAd != null && retAdLoader == loadAd) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    loadAd.getSceneAdId();
                    StringDecoder.decode("");
                    loadAd.getPositionId();
                    StringDecoder.decode("");
                    continue;
                }
                AdStatisticsReporter2.reportAdPlacement(
                        retAdLoader.getStatisticsAdBean(), 1);
                continue;
            }
            if (AdSdkManager.isDebug()) {
                if (fromScheduler) {
                    if (ErrorFormatter.format("", "", retAdLoader, "") != null) {
                        AdWorker adWorker = retAdLoader.getTargetWorker();
                        adWorker.getNormalCacheKey();
                    }
                    StringDecoder.decode("");
                } else {
                    if (ErrorFormatter.format("", "", retAdLoader, "") != null) {
                        AdWorker adWorker = retAdLoader.getTargetWorker();
                        adWorker.getNormalCacheKey();
                    }
                    StringDecoder.decode("");
                }
            }
            loaderCount++;
            if (AdSdkManager.isDebug()) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                adCacheEntrySet.toString();
            }
            retAdLoader.getStatisticsAdBean().setAdPoolCachePlacementEcpm(-1.0d);
            retLoaders[countCommon++] = retAdLoader;
            // Remembers the last taken entry; it is the candidate handed to pickBestCandidate
            // below.
            entryWinner = cacheEntry;
        }

        // Tie-breaking runs only when something was taken and a scene or position id is given.
        if (loaderCount > 0 && (!TextUtils.isEmpty(sceneAdId) || !TextUtils.isEmpty(mPositionId))) {
            AdLoader maxAdCacheEntry = pickBestCandidate(
                    positionId, entryWinner, adCacheEntrySet, sceneAdId, mPositionId, true, hasSkipExpose).loader;
            // With two taken, a new winner outside both slots takes slot 0 when the two tie on
            // eCPM, pushing the old first to slot 1, or else replaces slot 1. Example: A(10),
            // B(10), winner C gives [C, A]; A(12), B(10), winner C gives [A, C].
            if (loaderCount == 2) {
                AdLoader oldFirst = retLoaders[0];
                AdLoader oldSecond = retLoaders[1];
                if (maxAdCacheEntry != oldFirst && maxAdCacheEntry != oldSecond) {
                    if (oldFirst.getEcpmByProperty() == oldSecond.getEcpmByProperty()) {
                        retLoaders[0] = maxAdCacheEntry;
                        retLoaders[1] = oldFirst;
                    } else {
                        retLoaders[1] = maxAdCacheEntry;
                    }
                } else {
                    // If the winner is already the second slot and the two tie on eCPM, they are
                    // swapped so the preferred one comes first.
                    if (oldFirst.getEcpmByProperty() == oldSecond.getEcpmByProperty()) {
                        if (oldSecond == maxAdCacheEntry) {
                            AdLoader temp = retLoaders[0];
                            retLoaders[0] = retLoaders[1];
                            retLoaders[1] = temp;
                        }
                    }
                }
            } else {
                // With one taken, the winner replaces it, so it may be a different entry than the
                // one taken in the loop.
                retLoaders[0] = maxAdCacheEntry;
            }
        }
        // Quote counts are added after reordering, so they go to the loaders actually returned.
        if (!fromScheduler) {
            for (int i = 0; i < retLoaders.length; i++) {
                if (retLoaders[i] != null) {
                    retLoaders[i].addCacheQuoteCount();
                }
            }
        }
        return retLoaders;
    }

    /**
     * 策略运营填充；
     * 策略ID对应缓存池，不存在则创建；
     *
     * @param positionId 缓存池key
     * @param adLoader   缓存项
     */
    protected void putToCache(String positionId, AdLoader adLoader) {

        // Null loaders, loaders that do not support caching and loaders already shown through a
        // transfer are ignored.
        if (adLoader == null) {
            return;
        }

        if (!adLoader.isSupportCache()) {
            if (AdSdkManager.isDebug()) {
                if (ErrorFormatter.format("", "", adLoader, "") != null) {
                    AdWorker adWorker = adLoader.getTargetWorker();
                    adWorker.getNormalCacheKey();
                }
                StringDecoder.decode("");
            }
            return;
        }

        if (adLoader.isHasTransferShow()) {
            if (AdSdkManager.isDebug()) {
                if (ErrorFormatter.format("", "", adLoader, "") != null) {
                    AdWorker adWorker = adLoader.getTargetWorker();
                    adWorker.getNormalCacheKey();
                }
                StringDecoder.decode("");
            }
            return;
        }

        AdWorker adWorker = adLoader.getTargetWorker();
        if (adWorker != null) {
            // Virtual ad-position fill or host requests take precedence over high-eCPM pool mode;
            // a loader gets at most one of the two marks.
            if (adWorker.isFillVAdPosIdCacheMode() || adWorker.isLoadVAdPosIdHostRequest()) {
                adLoader.setVADPosIdRequest();
            } else if (adWorker.isFillHighEcpmPoolMode()) {
                adLoader.setHighEcpmPoolCache();
            }
        }

        // The pool stores the loader returned by toCache, not the one passed in, and the
        // statistics use that cached loader.
        AdLoader cacheLoader = adLoader.toCache();

        NavigableSet<AdCacheEntry> adCacheEntrySet = null;

        // ConcurrentHashMap cannot hold null values, so a key that is present always yields a set
        // here.
        if (cachePools.containsKey(positionId)) {
            adCacheEntrySet = cachePools.get(positionId);
            if (adCacheEntrySet == null) {
                adCacheEntrySet = new ConcurrentSkipListSet<>();
            }
        } else {
            adCacheEntrySet = new ConcurrentSkipListSet<>();
            cachePools.put(positionId, adCacheEntrySet);
        }

        // Set.add ignores an entry that compares equal to one already stored.
        adCacheEntrySet.add(AdCacheEntry.create(cacheLoader));
        // 填充广告展示顺序字段
        int impressionOrder = 0;
        if (adWorker != null && adWorker.isNormalMode() && adLoader.getSucceedLoader() != null) {
            impressionOrder = 1;
        }
        for (AdCacheEntry entry : adCacheEntrySet) {
            entry.loader.setImpressionOrder(impressionOrder++);
        }

        if (AdSdkManager.isDebug()) {
            if (ErrorFormatter.format("", "", cacheLoader, "") != null) {
                AdWorker adWorker1 = cacheLoader.getTargetWorker();
                adWorker1.getNormalCacheKey();
            }
            StringDecoder.decode("");
        }


        // Puts the set back under the key, which also maps a set created on a path that did not
        // register it.
        cachePools.put(positionId, adCacheEntrySet);


        if (AdSdkManager.isDebug()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            adCacheEntrySet.toString();
        }
    }

    /***
     * 合并两个集合：
     * 将 newSet 中不在 oldSet 里的元素汇入 positionId 对应的缓存池，然后清空 newSet；
     */

    protected void mergeSets(String positionId, Set<AdCacheEntry> newSet, Set<AdCacheEntry> oldSet) {
        // Adds each entry of newSet not found in oldSet to the pool for positionId, creating the
        // pool if needed, then clears newSet. A null or empty oldSet lets every new entry through.
        // The clear empties the caller's own set.
        StringDecoder.decode("");
        StringDecoder.decode("");
        // Nothing to merge; the pool is left untouched and no empty set is created.
        if (newSet == null || newSet.isEmpty()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            return;
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        newSet.toString();
        NavigableSet<AdCacheEntry> adCacheEntrySet = cachePools.get(positionId);

        if (adCacheEntrySet == null) {
            adCacheEntrySet = new ConcurrentSkipListSet<>();
            cachePools.put(positionId, adCacheEntrySet);
        }

        if (oldSet != null && oldSet.size() != 0) {
            for (AdCacheEntry newEntry : newSet) {
                // 注意：contains 依赖对象的【equals】方法做比较
                if (!oldSet.contains(newEntry)) {
                    adCacheEntrySet.add(newEntry);
                } else {
                    // 当前广告已存在于旧集合中
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    newEntry.loader.getPositionId();
                    StringDecoder.decode("");
                }
            }
        } else {
            adCacheEntrySet.addAll(newSet);
        }

        StringDecoder.decode("");
        StringDecoder.decode("");
        adCacheEntrySet.toString();
        newSet.clear();
        StringDecoder.decode("");
        StringDecoder.decode("");
        newSet.toString();
    }

    /**
     * Evicts stale entries first, so this check can remove entries and send cache events. In
     * priority mode it reports whether any entry has priorityS above zero; otherwise whether the
     * pool has any entry left. A null or unknown key gives false.
     */
    protected boolean hasPriorityLoader(String positionId) {
        if (positionId == null) {
            return false;
        }

        // 优先级模式下只统计 priorityS 大于 0 的广告
        if (AdConfigManager.getInstance().isPriorityCacheEnabled()) {
            NavigableSet<AdCacheEntry> adCacheEntrySet;
            if (cachePools.containsKey(positionId)) {
                adCacheEntrySet = cachePools.get(positionId);
                // 过期数据清理
                evictExpired(adCacheEntrySet);
            } else {
                return false;
            }
            // The list is built only to test whether at least one entry qualifies.
            List<AdCacheEntry> leas = new ArrayList<>();
            if (adCacheEntrySet != null) {
                for (AdCacheEntry remoteCache : adCacheEntrySet) {
                    AdLoader loader = remoteCache.loader;
                    if (loader != null && loader.getPriorityS() > 0) {
                        leas.add(remoteCache);
                    }
                }
            }
            return !leas.isEmpty();
        }
        NavigableSet<AdCacheEntry> adCacheEntrySet;
        if (cachePools.containsKey(positionId)) {
            adCacheEntrySet = cachePools.get(positionId);
            // 过期数据清理
            evictExpired(adCacheEntrySet);
        } else {
            return false;
        }
        return adCacheEntrySet != null && !adCacheEntrySet.isEmpty();
    }

    /**
     * Builds a text listing of a pool: the key followed by each entry's loader position id, joined
     * by decoded separators. An unknown key yields only the opening text. reportCacheEvent
     * attaches this text to show statistics.
     */
    public String describeCache(String positionId) {
        StringBuilder description = new StringBuilder(StringDecoder.decode(""));
        NavigableSet<AdCacheEntry> adCacheEntrySet = cachePools.get(positionId);
        if (adCacheEntrySet != null) {
            description.append(StringDecoder.decode(""));
            description.append(positionId);
            description.append(StringDecoder.decode(""));
            for (AdCacheEntry cacheEntry : adCacheEntrySet) {
                description.append(cacheEntry.loader.getPositionId());
                description.append(StringDecoder.decode(""));
            }
        }
        return description.toString();
    }

    /**
     * 按会话ID查找未过期、未转层展示的广告；
     * cacheType 为 1 时只取竞价或多级模式的广告，否则只取两者都不是的广告
     */
    protected AdLoader findBySession(String positionId, String sessionId, int cacheType) {
        // Returns the first entry in set order whose loader matches the session and the cache
        // type, skipping expired and transferred entries without removing or reporting them.
        // Example: with cacheType typeBidding, a matching loader in bidding or multilevel mode is
        // returned; any other cacheType accepts only loaders in neither mode.
        if (sessionId == null) {
            return null;
        }
        if (!cachePools.containsKey(positionId)) {
            return null;
        }

        NavigableSet<AdCacheEntry> adCacheEntrySet = cachePools.get(positionId);
        if (adCacheEntrySet == null) {
            return null;
        }

        for (AdCacheEntry cacheEntry : adCacheEntrySet) {
            if (cacheEntry.isExpired()) {
                continue;
            }
            AdLoader resultLoader = cacheEntry.loader;
            if (resultLoader == null || resultLoader.isHasTransferShow()) {
                continue;
            }

            AdLoader adLoader = resultLoader;
            if (!sessionId.equals(adLoader.getSessionId())) {
                continue;
            }
            if (cacheType == ICacheOperate.CacheType.typeBidding) {
                if (!adLoader.isBiddingMode() && !adLoader.isMultilevelMode()) {
                    continue;
                }
            } else {
                if (adLoader.isBiddingMode() || adLoader.isMultilevelMode()) {
                    continue;
                }
            }
            return adLoader;
        }

        return null;
    }

    /**
     * Appends a decoded separator and the given name to the prefix set by the field initializer.
     */
    protected AdCachePool(String name) {
        cachePrefix = cachePrefix + StringDecoder.decode("") + name;
    }


}
