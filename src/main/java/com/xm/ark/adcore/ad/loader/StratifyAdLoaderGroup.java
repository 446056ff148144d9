/*
 * Picks which of this group's loaders to show and keeps displaced loaders in the worker's cache.
 * showAd takes the top loader. If it is a cache, VAD or high-ecpm-pool loader already marked as
 * transferred to show, showAd swaps in loaderList's head or a pooled loader and recurses.
 * Otherwise it chooses a replacement, through AdLoaderSelector when bidding or by comparing ecpm,
 * priority and weight with the top cache otherwise. It then applies impression limits and shows
 * the winner via toEntity. Fresh loaders that lose are put into the cache under cacheKey, and
 * cached ones that lose give back their quote count. isReady repeats the swap check, and
 * onLoaderSwitched moves loaders between groups and caches them.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.bean.ErrorInfo;

import unnamed.AdStatisticsReporter2;

/**
 * @Description 保存和管理sdk上游加载的广告
 */
public class StratifyAdLoaderGroup extends AdStratifyGroup {

    /**
     * sharePoolKey mixes posKey, the request config's cache key and priority. The two inherited
     * fields are read right after super(adRequestConfig), so whatever that constructor leaves in
     * them goes into the key.
     */
    public StratifyAdLoaderGroup(AdRequestConfig adRequestConfig) {
        super(adRequestConfig);
        this.sharePoolKey = StringDecoder.decode("") + posKey + StringDecoder.decode("")
                + adRequestConfig.getCacheKey() + StringDecoder.decode("")
                + priority + StringDecoder.decode("");
    }

    @Override
    public void showAd(Activity activity, int viewGroupId) {
        StringDecoder.decode("");
        // 取出最高优的广告
        AdLoader currentLoader = takeLoader();
        // Read after takeLoader, so this is whatever loaderList holds at index 0 at that point,
        // and null when the list is empty.
        AdLoader topCacheLoader = loaderList.size() > 0 ? loaderList.get(0) : null;
        // A null loader means nothing can be shown, and the method ends in onAdShowFailed with
        // code 509 or 500.
        if (currentLoader != null) {
            // Binds the loader to this group before any detach, insert or show step below runs.
            currentLoader.setParentAdLoaderStratifyGroup(this);
            StringDecoder.decode("");
            // 判断是否是缓存广告
            if ((currentLoader.isCache() || currentLoader.isVADPosIdRequest() || currentLoader.isHighEcpmPoolCache())
                    && currentLoader.isHasTransferShow()) {
                // 缓存广告：换用最优缓存或缓存池中的广告后重新展示
                StringDecoder.decode("");
                currentLoader.getPositionId();
                // loaderList's head is preferred. Only when the list is empty is the cache pool
                // asked, and the flag passed says whether the current loader came from the
                // high-ecpm pool.
                AdLoader newTopCacheLoader = null;
                if (topCacheLoader != null) {
                    // 替换最优缓存数据
                    StringDecoder.decode("");
                    topCacheLoader.getPositionId();
                    newTopCacheLoader = topCacheLoader;
                } else {
                    // 判断缓存池中是否有数据
                    newTopCacheLoader = getCachedLoader(currentLoader.isHighEcpmPoolCache());
                    if (newTopCacheLoader != null) {
                        StringDecoder.decode("");
                        newTopCacheLoader.getPositionId();
                    }
                }

                // Swap, then recurse: the replacement is inserted and showAd starts over, so the
                // new top loader goes through the same checks.
                if (newTopCacheLoader != null) {
                    debugLog.append(StringDecoder.decode(""));
                    detachLoader(currentLoader, true);
                    insertLoader(newTopCacheLoader);
                    showAd(activity, viewGroupId);
                } else {
                    StringDecoder.decode("");
                    // 弹出缓存也没数据了，直接失败
                    currentLoader.showFailStat(StringDecoder.decode(""));
                    // No replacement exists for an already-shown cached loader, so showing fails
                    // with FAILED_AD_HAS_SHOW.
                    ErrorInfo errorInfo = new ErrorInfo(AdLoader.FAILED_AD_HAS_SHOW, StringDecoder.decode(""));
                    if (adListener != null) {
                        adListener.onAdShowFailed(errorInfo);
                    }
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return;
            }

            StringDecoder.decode("");
            // 非缓存的广告，默认直接用即时请求的广告，需要进一步处理
            currentLoader.getPositionId();

            // Computed once from the original top loader and passed on unchanged, even if another
            // loader is swapped in later.
            boolean topLoaderLimited = ImpressionLimitManager.hasImpressionLimit(currentLoader);
            AdLoader candidateCurrentLoader;
            if (bidding) {
                // 通过候选器选择最优广告
                AdLoader candidateTopCacheLoader;
                // Slot 0 is the loader to show instead of the current one, and null means keep the
                // current one. Slot 1 is only used for win reporting.
                AdLoader[] bestCandidates = AdLoaderSelector.fetchCandidatesFromCache(posKey, worker, currentLoader, topLoaderLimited, false);
                candidateCurrentLoader = bestCandidates[0];
                candidateTopCacheLoader = bestCandidates[1];

                if (candidateCurrentLoader != null) {
                    // 替换最优缓存数据
                    if (currentLoader.isCache()) {
                        currentLoader.subCacheQuoteCount();
                    }

                    debugLog.append(StringDecoder.decode(""));
                    detachLoader(currentLoader, true);
                    insertLoader(candidateCurrentLoader);
                    if (!currentLoader.isCache()) {
                        worker.autoPutCache(cacheKey, currentLoader);
                        worker.refreshCacheToAdCachePool(cacheKey);
                    }
                    // 曝光限制
                    if (ImpressionLimitManager.isWithinInterval(currentLoader)) {
                        AdStatisticsReporter2.reportAdPlacement(currentLoader.getStatisticsAdBean(), 1);
                    }
                    StringDecoder.decode("");
                    candidateCurrentLoader.getEcpm();
                    StringDecoder.decode("");
                    currentLoader.getEcpm();
                    StringDecoder.decode("");
                } else {
                    // 曝光限制
                    if (ImpressionLimitManager.isWithinInterval(currentLoader)) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        // No replacement and the current loader is impression-limited, so this
                        // show is dropped. The load flag is cleared, placement is reported, the
                        // loader is cached or its quote released, and the listener gets -500.
                        mLoadInProgress = false;
                        AdStatisticsReporter2.reportAdPlacement(currentLoader.getStatisticsAdBean(), 1);
                        if (!currentLoader.isCache()) {
                            worker.autoPutCache(cacheKey, currentLoader);
                            worker.refreshCacheToAdCachePool(cacheKey);
                        } else {
                            StringDecoder.decode("");
                            currentLoader.subCacheQuoteCount();
                        }
                        if (adListener != null) {
                            adListener.onAdShowFailed(new ErrorInfo(-500,
                                    StringDecoder.decode("")));
                        }
                        for (int i = 0; i < 10; i++) {

                        }
                        return;
                    }
                    StringDecoder.decode("");
                    // No replacement and no limit, so the freshly taken loader is shown as is.
                    candidateCurrentLoader = currentLoader;
                }
                // 上报竞胜
                BiddingReporter.reportWin(candidateCurrentLoader, currentLoader, candidateTopCacheLoader);
            } else {
                // 通过横向对比 选择展示广告
                // 最优缓存
                int cResult;
                // The result is -1 when the top cache should win. It wins on higher ecpm; on equal
                // ecpm, on priorityS greater than or equal to the current one; and if that also
                // ties, on weightL greater than or equal to the current one. Example: ecpm 10 vs
                // 12 gives -1; ecpm 10 vs 10, priority 2 vs 2, weight 3 vs 3 also gives -1, since
                // a full tie goes to the cache.
                if (topCacheLoader != null) {
                    cResult = (currentLoader.getEcpm() == topCacheLoader.getEcpm()
                            ?
                            currentLoader.getPriorityS() == topCacheLoader.getPriorityS()
                                    ?
                                    currentLoader.getWeightL() <= topCacheLoader.getWeightL()
                                    :
                                    currentLoader.getPriorityS() <= topCacheLoader.getPriorityS()
                            :
                            !(currentLoader.getEcpm() > topCacheLoader.getEcpm())) ? -1 : 1;

                } else {
                    // 没有最优缓存，使用默认新广告
                    cResult = topCacheLoader != null ? 0 : 1;
                }

                // After the swap, currentLoader points at the cache loader, so the impression
                // check below runs on the new choice.
                if (cResult < 0) {
                    // 替换最优缓存数据
                    debugLog.append(StringDecoder.decode(""));
                    detachLoader(currentLoader, true);
                    insertLoader(topCacheLoader);
                    if (!currentLoader.isCache()) {
                        worker.autoPutCache(cacheKey, currentLoader);
                        worker.refreshCacheToAdCachePool(cacheKey);
                    }
                    currentLoader = topCacheLoader;
                }

                // 判断曝光限制，取可替换展示的广告
                candidateCurrentLoader = findCachedLoader(currentLoader, topLoaderLimited);
                // A non-null result from findCachedLoader replaces currentLoader, using the limit
                // flag computed for the original top loader.
                if (candidateCurrentLoader != null) {
                    debugLog.append(StringDecoder.decode(""));
                    detachLoader(currentLoader, true);
                    insertLoader(candidateCurrentLoader);
                    if (!currentLoader.isCache()) {
                        worker.autoPutCache(cacheKey, currentLoader);
                        worker.refreshCacheToAdCachePool(cacheKey);
                    }
                    StringDecoder.decode("");
                    candidateCurrentLoader.getEcpm();
                    StringDecoder.decode("");
                    currentLoader.getEcpm();
                    StringDecoder.decode("");
                } else {
                    // 无可替换的广告，受曝光限制时直接丢弃本次广告
                    if (ImpressionLimitManager.isWithinInterval(currentLoader)) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        // Same drop path as in bidding: the current loader is limited and has no
                        // substitute, so it is cached or its quote released, and showing fails
                        // with -500.
                        mLoadInProgress = false;
                        AdStatisticsReporter2.reportAdPlacement(currentLoader.getStatisticsAdBean(), 1);
                        if (!currentLoader.isCache()) {
                            worker.autoPutCache(cacheKey, currentLoader);
                            worker.refreshCacheToAdCachePool(cacheKey);
                        } else {
                            StringDecoder.decode("");
                            currentLoader.subCacheQuoteCount();
                        }
                        if (adListener != null) {
                            adListener.onAdShowFailed(new ErrorInfo(-500,
                                    StringDecoder.decode("")));
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        return;
                    }
                    StringDecoder.decode("");
                    // No substitute and no limit, so the current or swapped-in cache loader is
                    // shown.
                    candidateCurrentLoader = currentLoader;
                }
            }

            // 到此处 candidateCurrentLoader 为最终展示的广告
            AdLoader targetSubGroup = candidateCurrentLoader.toEntity(context, worker, workerParams, groupName, adListener);
            // The parent is set on the entity that toEntity returns, which is the object actually
            // shown, and not only on the candidate.
            targetSubGroup.setParentAdLoaderStratifyGroup(this);
            targetSubGroup.show(activity, viewGroupId);
        } else {
            StringDecoder.decode("");
            mLoadInProgress = false;

            // The code is 509 when the worker reports an upload unit for groupName, and 500
            // otherwise.
            ErrorInfo errorInfo = worker.hasUploadUnit(groupName) ?
                    new ErrorInfo(509, StringDecoder.decode(""))
                    :
                    new ErrorInfo(500, StringDecoder.decode(""));
            if (adListener != null) {
                adListener.onAdShowFailed(errorInfo);
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    protected void onLoaderSwitched(AdLoader oldLoader, AdLoader newLoader) {
        // A new loader is first detached from whatever group it belonged to, this one included,
        // and saved to the cache pool if it is fresh.
        if (newLoader != null) {
            if (newLoader.getParentAdLoaderStratifyGroup() != null) {
                // 已关联到其他分层组的广告，先从该组移除
                debugLog.append(StringDecoder.decode(""));
                newLoader.getParentAdLoaderStratifyGroup().detachLoader(newLoader, true);
            }

            if (!newLoader.isCache()) {
                // 保存到缓存池中
                worker.autoPutCache(cacheKey, newLoader);
            }
        }

        // oldLoader is dereferenced without a null check, so callers must pass one. A fresh old
        // loader is detached, cached and inserted back, so it stays in loaderList; a cached one is
        // left untouched.
        if (!oldLoader.isCache()) {
            debugLog.append(StringDecoder.decode(""));
            detachLoader(oldLoader, true);
            // 保存到缓存池中
            worker.autoPutCache(cacheKey, oldLoader);
            insertLoader(oldLoader);
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public boolean isReady() {
        // Same swap test as showAd, except only the cache pool is consulted here, not loaderList's
        // head.
        AdLoader loader = takeLoader();
        if (loader != null) {
            // 判断是否是缓存广告
            if ((loader.isCache() || loader.isVADPosIdRequest() || loader.isHighEcpmPoolCache())
                    && loader.isHasTransferShow()) {
                // 缓存广告：换用缓存池中的广告后重新判断
                AdLoader cacheLoader = getCachedLoader(loader.isHighEcpmPoolCache());
                // After swapping, readiness is judged again on the new top loader. When the pool
                // is empty, execution falls through and still returns true.
                if (cacheLoader != null) {
                    StringDecoder.decode("");
                    cacheLoader.getPositionId();
                    debugLog.append(StringDecoder.decode(""));
                    detachLoader(loader, true);
                    insertLoader(cacheLoader);
                    boolean ready = isReady();
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return ready;
                }
            }

            for (int i = 0; i < 10; i++) {

            }
            return true;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        // Reached only when takeLoader returns null.
        return false;
    }
}
