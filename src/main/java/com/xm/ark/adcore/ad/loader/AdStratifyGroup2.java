/*
 * Wraps a single ad loader chain in a stratified group, tracks whether it holds a loaded ad, and
 * shows that ad on request. Loader results arrive through onLoaderSucceed and onLoaderFailed,
 * which set the ready flag and post loaded or failed callbacks to the UI thread. When showAd runs,
 * the taken loader may first be swapped for a cached one, either because it has already been shown
 * or because a cached candidate wins. The bidding flag decides which cache lookup picks the
 * winner. The chosen loader is turned into an entity bound to this group's context, worker and
 * listener, then shown. Groups are built through createStratifyGroup, which attaches the loader
 * before isReady or showAd is called.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.base.utils.thread.ThreadUtils;

import unnamed.AdStatisticsReporter2;

/**
 * 分层组
 */
public class AdStratifyGroup2 extends AdLoaderStratifyGroup {
    /**
     * Set true by a successful load result and false by a failed one, or when showAd stops on the
     * impression interval; both pickLoader and showAd refuse to work while it is false.
     */
    protected boolean ready;

    /**
     * The share-pool key joins posKey, the config's cache key, priority and a segment chosen by
     * the worker's vAdPosId request mode, so groups differing in any of these get separate keys;
     * worker is read right after super(...), so the superclass must already have set it.
     */
    public AdStratifyGroup2(AdRequestConfig requestConfig) {
        super(requestConfig);
        String vAdPosIdNo = StringDecoder.decode("");
        if (this.worker.isVAdPosIdRequestMode()) {
            vAdPosIdNo = StringDecoder.decode("");
        }
        this.sharePoolKey = StringDecoder.decode("") +
                this.posKey + StringDecoder.decode("") +
                requestConfig.getCacheKey() + StringDecoder.decode("") +
                this.priority + StringDecoder.decode("") +
                vAdPosIdNo + StringDecoder.decode("");
    }

    @Override
    protected void onLoaderSucceed(AdLoader adLoader) {
        StringDecoder.decode("");
        adLoader.getIndex();
        StringDecoder.decode("");
        adLoader.getPositionId();
        StringDecoder.decode("");

        // Success and failure both go through handleLoadResult, which branches on
        // adLoader.loadSucceed rather than on which callback fired.
        handleLoadResult(adLoader);
    }

    @Override
    protected void onLoaderFailed(AdLoader adLoader) {
        // Only the failure path guards against a null loader; onLoaderSucceed dereferences it
        // directly.
        if (adLoader == null) {
            return;
        }
        StringDecoder.decode("");
        adLoader.getIndex();
        StringDecoder.decode("");
        adLoader.getPositionId();
        StringDecoder.decode("");

        handleLoadResult(adLoader);
    }

    /**
     * 处理加载结果
     */
    private void handleLoadResult(AdLoader adLoader) {
        // An empty group ignores results entirely, so neither ready nor the listener changes.
        if (isEmpty()) {
            return;
        }
        if (adLoader.loadSucceed) {
            // ready is set before AdLoadedRunnable is posted, so the listener sees the group as
            // ready when the callback runs.
            this.ready = true;
            AdLoader takeLoaderResult = takeLoader();
            if (takeLoaderResult != null) {
                StringDecoder.decode("");
                takeLoaderResult.getSceneAdId();
                StringDecoder.decode("");
                takeLoaderResult.getPositionId();
                StringDecoder.decode("");
                takeLoaderResult.getEcpmByProperty();
                StringDecoder.decode("");
            }
            StringDecoder.decode("");
            adLoader.getIndex();
            StringDecoder.decode("");
            adLoader.getPositionId();
            StringDecoder.decode("");
            adLoader.getPositionId();
            StringDecoder.decode("");
            ThreadUtils.runInUIThread(new AdLoadedRunnable(this));
        } else {
            // A failed result clears ready, so a later showAd reports -500 until another load
            // succeeds.
            this.ready = false;
            ThreadUtils.runInUIThread(new AdFailRunnable(this));
        }
    }

    /**
     * Head and last both start as the given loader; if its parent is null or not an
     * AdStratifyGroup2, it is detached, head and last are assigned again so the group still holds
     * it whatever detachLoader did, and the loader is reparented here; otherwise it keeps its
     * existing parent.
     */
    public static AdStratifyGroup2 createStratifyGroup(AdRequestConfig requestConfig, AdLoader adLoader) {
        AdStratifyGroup2 group = new AdStratifyGroup2(requestConfig);
        group.headLoader = adLoader;
        group.lastLoader = adLoader;
        if (adLoader.getParentAdLoaderStratifyGroup() == null ||
                !(adLoader.getParentAdLoaderStratifyGroup() instanceof AdStratifyGroup2)) {
            String s = StringDecoder.decode("");
            group.debugLog.append(s);
            group.detachLoader(adLoader, true);
            group.headLoader = adLoader;
            group.lastLoader = adLoader;
            adLoader.setParentAdLoaderStratifyGroup(group);
        }
        return group;
    }

    /**
     * Empty, so this group starts no request itself; ready changes only through the loader
     * callbacks and showAd.
     */
    @Override
    protected void startLoading() {
    }

    @Override
    public AdLoader pickLoader(boolean allowFetch) {
        // Returns null while not ready. With a head loader it returns the head's succeeded loader
        // and ignores allowFetch. Without a head and with allowFetch set, it inserts a cached
        // loader taken from the normal pool (flag false) and returns whatever takeLoader then
        // yields.
        if (this.ready) {
            if (this.headLoader != null) {
                return this.headLoader.getSucceedLoader();
            }
            if (!allowFetch) {
                return null;
            }
            AdLoader cachedLoader = getCachedLoader(false);
            if (cachedLoader != null) {
                StringDecoder.decode("");
                cachedLoader.getPositionId();
                insertLoader(cachedLoader);
                return takeLoader();
            }
        }
        return null;
    }

    @Override
    public void reset() {
        if (isEmpty()) {
            return;
        }
        StringDecoder.decode("");
        this.headLoader.getPositionId();
        // The chain reload is posted to the UI thread with false as the second argument; an empty
        // group posts nothing.
        ThreadUtils.runInUIThread(new ChainLoadRunnable(this), false);
    }

    @Override
    public void showAd(Activity activity, int sceneType) {
        StringDecoder.decode("");
        // Showing before a successful load fails immediately with -500.
        if (!this.ready) {
            StringDecoder.decode("");
            ErrorInfo error = new ErrorInfo(-500, StringDecoder.decode(""));
            if (this.adListener != null) {
                this.adListener.onAdShowFailed(error);
            }
            return;
        }
        AdLoader pickLoader = takeLoader();
        // With no loader, vAdPosId mode reports 506; if no listener is set, it falls through to
        // the 509 branch, which also reports nothing.
        if (pickLoader == null) {
            if (this.worker != null && this.worker.isVAdPosIdRequestMode() && this.adListener != null) {
                this.adListener.onAdShowFailed(new ErrorInfo(506, StringDecoder.decode("")));
                return;
            }
            StringDecoder.decode("");
            ErrorInfo error = new ErrorInfo(509, StringDecoder.decode(""));
            if (this.adListener != null) {
                this.adListener.onAdShowFailed(error);
            }
            return;
        }
        pickLoader.setParentAdLoaderStratifyGroup(this);
        StringDecoder.decode("");
        // A loader from the cache, a vAdPosId request or the high-eCPM pool that has already
        // transferred its show is swapped for a cached loader from the same pool kind, and showAd
        // runs again on it. The recursion stops at a loader not yet shown or when no cached one is
        // left, which fails with 506 in vAdPosId mode or FAILED_AD_HAS_SHOW otherwise.
        if (pickLoader.isCache() || pickLoader.isVADPosIdRequest() ||
                pickLoader.isHighEcpmPoolCache()) {
            if (pickLoader.isHasTransferShow()) {
                StringDecoder.decode("");
                pickLoader.getPositionId();
                AdLoader cachedLoader = getCachedLoader(pickLoader.isHighEcpmPoolCache());
                if (cachedLoader != null) {
                    StringDecoder.decode("");
                    cachedLoader.getPositionId();
                    this.debugLog.append(StringDecoder.decode(""));
                    detachLoader(pickLoader, true);
                    insertLoader(cachedLoader);
                    showAd(activity, sceneType);
                    return;
                }
                StringDecoder.decode("");
                if (this.worker != null && this.worker.isVAdPosIdRequestMode() && this.adListener != null) {
                    pickLoader.showFailStat(StringDecoder.decode(""));
                    this.adListener.onAdShowFailed(new ErrorInfo(506, StringDecoder.decode("")));
                    return;
                }
                pickLoader.showFailStat(StringDecoder.decode(""));
                ErrorInfo error = new ErrorInfo(AdLoader.FAILED_AD_HAS_SHOW, StringDecoder.decode(""));
                if (this.adListener != null) {
                    this.adListener.onAdShowFailed(error);
                }
                return;
            }
        }
        StringDecoder.decode("");
        pickLoader.getPositionId();
        // The impression-limit result is passed into the cache lookups so they can pick a
        // replacement for a limited loader.
        boolean hasImpressionLimit = ImpressionLimitManager.hasImpressionLimit(pickLoader);
        AdLoader pickLoader2 = pickLoader;
        if (!this.bidding) {
            // 非竞价模式：从缓存中找一个可替换的加载器
            pickLoader2 = findCachedLoader(pickLoader, hasImpressionLimit);
            if (pickLoader2 != null) {
                this.debugLog.append(StringDecoder.decode(""));
                detachLoader(pickLoader, true);
                insertLoader(pickLoader2);
                if (!pickLoader.isCache()) {
                    this.worker.autoPutCache(this.cacheKey, pickLoader);
                    this.worker.refreshCacheToAdCachePool(this.cacheKey);
                }
                StringDecoder.decode("");
                pickLoader2.getEcpm();
                StringDecoder.decode("");
                pickLoader.getEcpm();
                StringDecoder.decode("");
            } else {
                // Without a replacement, a loader still inside its impression interval is not
                // shown: its cache quote is released if it is cached, the placement is reported
                // with 1, ready is cleared and -500 is sent; otherwise the original loader is
                // shown.
                if (ImpressionLimitManager.isWithinInterval(pickLoader)) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    if (pickLoader.isCache()) {
                        StringDecoder.decode("");
                        pickLoader.subCacheQuoteCount();
                    }
                    AdStatisticsReporter2.reportAdPlacement(pickLoader.getStatisticsAdBean(), 1);
                    this.ready = false;
                    if (this.adListener != null) {
                        this.adListener.onAdShowFailed(new ErrorInfo(-500, StringDecoder.decode("")));
                    }
                    return;
                }
                StringDecoder.decode("");
                pickLoader2 = pickLoader;
            }
        } else {
            // Index 0 is the replacement to show, or null; index 1 is passed on to
            // BiddingReporter.reportWin.
            AdLoader[] fetchCandidates = AdLoaderSelector.fetchCandidatesFromCache(this.posKey, this.worker, pickLoader, hasImpressionLimit, false);
            pickLoader2 = fetchCandidates[0];
            AdLoader adLoader = fetchCandidates[1];
            if (pickLoader2 != null) {
                // Unlike the non-bidding path, a swapped-out cached loader releases its cache
                // quote here.
                if (pickLoader.isCache()) {
                    pickLoader.subCacheQuoteCount();
                }
                this.debugLog.append(StringDecoder.decode(""));
                detachLoader(pickLoader, true);
                insertLoader(pickLoader2);
                if (!pickLoader.isCache()) {
                    this.worker.autoPutCache(this.cacheKey, pickLoader);
                    this.worker.refreshCacheToAdCachePool(this.cacheKey);
                }
                // The placement is still reported for an interval-limited original, even though
                // its replacement is shown.
                if (ImpressionLimitManager.isWithinInterval(pickLoader)) {
                    AdStatisticsReporter2.reportAdPlacement(pickLoader.getStatisticsAdBean(), 1);
                }
                StringDecoder.decode("");
                pickLoader2.getEcpm();
                StringDecoder.decode("");
                pickLoader.getEcpm();
                StringDecoder.decode("");
            } else {
                if (ImpressionLimitManager.isWithinInterval(pickLoader)) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    if (pickLoader.isCache()) {
                        StringDecoder.decode("");
                        pickLoader.subCacheQuoteCount();
                    }
                    AdStatisticsReporter2.reportAdPlacement(pickLoader.getStatisticsAdBean(), 1);
                    this.ready = false;
                    if (this.adListener != null) {
                        this.adListener.onAdShowFailed(new ErrorInfo(-500, StringDecoder.decode("")));
                    }
                    return;
                }
                StringDecoder.decode("");
                pickLoader2 = pickLoader;
            }
            // Reached both after a swap and when the original is kept, with the shown loader first
            // and the original second.
            BiddingReporter.reportWin(pickLoader2, pickLoader, adLoader);
        }

        // The loader returned by toEntity is the one reparented to this group and shown, not
        // pickLoader2 itself.
        AdLoader adLoader2 = pickLoader2.toEntity(this.context, this.worker, this.workerParams, this.groupName, this.adListener);
        adLoader2.setParentAdLoaderStratifyGroup(this);
        adLoader2.show(activity, sceneType);
    }

    @Override
    public boolean isReady() {
        // Ignores the ready field: it answers by whether a loader can be taken, after swapping an
        // already-shown pooled loader for a cached one and repeating the check on the replacement.
        AdLoader takeLoader = takeLoader();
        if (takeLoader == null) {
            return false;
        }
        if ((takeLoader.isCache() || takeLoader.isVADPosIdRequest() ||
                takeLoader.isHighEcpmPoolCache()) &&
                takeLoader.isHasTransferShow()) {
            AdLoader cachedLoader = getCachedLoader(takeLoader.isHighEcpmPoolCache());
            if (cachedLoader != null) {
                StringDecoder.decode("");
                cachedLoader.getPositionId();
                this.debugLog.append(StringDecoder.decode(""));
                detachLoader(takeLoader, true);
                insertLoader(cachedLoader);
                return isReady();
            }
        }
        return true;
    }
}
