/*
 * Shows ads for one layer of a stratified ad chain and answers whether one is ready. showAd takes
 * this layer's succeeded loader, may swap it for a cached or higher-ranked loader, returns unused
 * fresh loaders to the worker's cache, and shows an entity built from the chosen loader; with no
 * succeeded loader it defers to parentGroup or reports a show failure. isReady runs the same first
 * swap, so both methods can detach and insert loaders, and calling isReady changes what a later
 * showAd finds.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.bean.ErrorInfo;

import unnamed.AdStatisticsReporter2;

public class StratifyAdLoader extends AbstractAdChainLoader {

    public StratifyAdLoader(AdRequestConfig requestConfig) {
        super(requestConfig);
        // The key joins posKey, the request config's cache key and priority in that order, each
        // separated by a decoded string.
        sharePoolKey = StringDecoder.decode("") + posKey + StringDecoder.decode("")
                + requestConfig.getCacheKey() + StringDecoder.decode("") + priority + StringDecoder.decode("");
    }

    @Override
    public void showAd(Activity activity, int sceneAdId) {
        StringDecoder.decode("");
        // A null result means no loader in this layer has succeeded, and control goes to the
        // parentGroup or failure branch at the end.
        AdLoader adLoader = findSucceedLoader(true);
        AdLoader highLoader = null;
        // Ranks the other loaders: highest getEcpm wins, on equal eCPM the higher getPriorityS,
        // and on equal priority the higher getWeightL. Example: eCPM 5 with priority 2 against
        // eCPM 5 with priority 3 picks the second; at equal priority, weights 10 and 20 pick the
        // one with 20. Comparisons are strict, so on a full tie the earlier loader stays.
        for (AdLoader loader : loaderList) {
            if (loader == adLoader) {
                continue;
            }
            if (highLoader == null) {
                highLoader = loader;
            } else if (highLoader.getEcpm() == loader.getEcpm()) {
                if (highLoader.getPriorityS() == loader.getPriorityS() ? highLoader.getWeightL() < loader.getWeightL() : highLoader.getPriorityS() < loader.getPriorityS()) {
                    highLoader = loader;
                }
            } else if (highLoader.getEcpm() < loader.getEcpm()) {
                highLoader = loader;
            }
        }
        String brand = Build.BRAND;
        if (brand.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        // The worker's cache pool is refreshed under cacheKey whenever the list is non-empty,
        // before any show or swap.
        if (loaderList.size() > 0) {
            worker.refreshCacheToAdCachePool(cacheKey);
        }
        int counter = 0;
        if (adLoader != null) {
            adLoader.setParentAdLoaderStratifyGroup(this);
            StringDecoder.decode("");
            // A loader from a cache, a VAD position request or the high-eCPM pool whose
            // isHasTransferShow is true is not shown here; it is replaced instead.
            if ((adLoader.isCache() || adLoader.isVADPosIdRequest() || adLoader.isHighEcpmPoolCache()) && adLoader.isHasTransferShow()) {
                StringDecoder.decode("");
                adLoader.getPositionId();
                // The ranked loader is taken out of loaderList and inserted again below; without
                // one, a loader is pulled from the cache matching adLoader's pool.
                if (highLoader != null) {
                    loaderList.remove(highLoader);
                    StringDecoder.decode("");
                    highLoader.getPositionId();
                } else {
                    highLoader = getCachedLoader(adLoader.isHighEcpmPoolCache());
                    if (highLoader != null) {
                        StringDecoder.decode("");
                        highLoader.getPositionId();
                    }
                }
                // On a real replacement adLoader is detached, the replacement inserted, and showAd
                // recurses so selection runs again on the changed list; otherwise the show fails
                // with FAILED_AD_HAS_SHOW.
                if (highLoader != null && highLoader != adLoader) {
                    StringDecoder.decode("");
                    highLoader.getPositionId();
                    debugLog.append(StringDecoder.decode(""));
                    detachLoader(adLoader, true);
                    insertLoader(highLoader);
                    showAd(activity, sceneAdId);
                } else {
                    StringDecoder.decode("");
                    adLoader.showFailStat(StringDecoder.decode(""));
                    if (this.adListener != null) {
                        this.adListener.onAdShowFailed(new ErrorInfo(AdLoader.FAILED_AD_HAS_SHOW, StringDecoder.decode("")));
                    }
                }
                if (brand.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return;
            }
            StringDecoder.decode("");
            adLoader.getPositionId();
            boolean hasLimitImp = ImpressionLimitManager.hasImpressionLimit(adLoader);
            AdLoader newLoader;
            if (bidding) {
                // Index 0 is a cached loader to show in place of adLoader, or null; index 1 is
                // only passed on to BiddingReporter.reportWin.
                AdLoader[] cacheLoaders = AdLoaderSelector.fetchCandidatesFromCache(posKey, worker, adLoader, hasLimitImp, false);
                newLoader = cacheLoaders[0];
                AdLoader cacheLoader = cacheLoaders[1];
                if (newLoader != null) {
                    // A cached adLoader being replaced gives back one quote count; a fresh one
                    // goes into the worker's cache under cacheKey and the pool is refreshed, so
                    // its ad stays available.
                    if (adLoader.isCache()) {
                        adLoader.subCacheQuoteCount();
                    }
                    debugLog.append(StringDecoder.decode(""));
                    detachLoader(adLoader, true);
                    insertLoader(newLoader);
                    if (!adLoader.isCache()) {
                        worker.autoPutCache(cacheKey, adLoader);
                        worker.refreshCacheToAdCachePool(cacheKey);
                    }
                    // Inside the impression interval the unshown adLoader's placement is still
                    // reported with a count of 1.
                    if (ImpressionLimitManager.isWithinInterval(adLoader)) {
                        AdStatisticsReporter2.reportAdPlacement(adLoader.getStatisticsAdBean(), 1);
                    }
                    StringDecoder.decode("");
                    newLoader.getEcpm();
                    StringDecoder.decode("");
                    adLoader.getEcpm();
                    StringDecoder.decode("");

                } else {
                    // With no candidate and adLoader inside the impression interval, the show is
                    // refused: placement is reported, the loader is cached or its quote count
                    // reduced, adDispatched is cleared and the listener gets error -500.
                    if (ImpressionLimitManager.isWithinInterval(adLoader)) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        AdStatisticsReporter2.reportAdPlacement(adLoader.getStatisticsAdBean(), 1);
                        if (!adLoader.isCache()) {
                            debugLog.append(StringDecoder.decode(""));
                            detachLoader(adLoader, true);
                            worker.autoPutCache(cacheKey, adLoader);
                            worker.refreshCacheToAdCachePool(cacheKey);
                        } else {
                            StringDecoder.decode("");
                            adLoader.subCacheQuoteCount();
                        }
                        adDispatched = false;
                        if (adListener != null) {
                            adListener.onAdShowFailed(new ErrorInfo(-500, StringDecoder.decode("")));
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        return;
                    }
                    StringDecoder.decode("");
                    // Outside the interval adLoader itself is shown.
                    newLoader = adLoader;
                }
                // The first two arguments are the same object when no swap happened.
                BiddingReporter.reportWin(newLoader, adLoader, cacheLoader);
            } else {
                // Without bidding the cache lookup yields a single replacement and swapping
                // reports no placement; the failure path matches the bidding one.
                newLoader = findCachedLoader(adLoader, hasLimitImp);
                if (newLoader != null) {
                    debugLog.append(StringDecoder.decode(""));
                    detachLoader(adLoader, true);
                    insertLoader(newLoader);
                    if (!adLoader.isCache()) {
                        worker.autoPutCache(cacheKey, adLoader);
                        worker.refreshCacheToAdCachePool(cacheKey);
                    }
                    StringDecoder.decode("");
                    newLoader.getEcpm();
                    StringDecoder.decode("");
                    adLoader.getEcpm();
                    StringDecoder.decode("");

                } else {
                    if (ImpressionLimitManager.isWithinInterval(adLoader)) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        AdStatisticsReporter2.reportAdPlacement(adLoader.getStatisticsAdBean(), 1);
                        if (!adLoader.isCache()) {
                            debugLog.append(StringDecoder.decode(""));
                            detachLoader(adLoader, true);
                            worker.autoPutCache(cacheKey, adLoader);
                            worker.refreshCacheToAdCachePool(cacheKey);
                        } else {
                            StringDecoder.decode("");
                            adLoader.subCacheQuoteCount();
                        }
                        adDispatched = false;
                        if (adListener != null) {
                            adListener.onAdShowFailed(new ErrorInfo(-500, StringDecoder.decode("")));
                        }
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                        return;
                    }
                    StringDecoder.decode("");
                    newLoader = adLoader;
                }
            }
            // The entity built from the chosen loader is shown, not the loader itself, with this
            // group set as its parent as adLoader was above.
            AdLoader realLoader = newLoader.toEntity(context, worker, workerParams, groupName, adListener);
            realLoader.setParentAdLoaderStratifyGroup(this);
            realLoader.show(activity, sceneAdId);
        } else if (parentGroup != null) {
            StringDecoder.decode("");
            parentGroup.showAd(activity, sceneAdId);
        } else {
            StringDecoder.decode("");
            adDispatched = false;
            int errorCode;
            String errorMsg;
            // Error 509 is reported when the worker has an upload unit for groupName, otherwise
            // 500.
            if (worker.hasUploadUnit(groupName)) {
                errorCode = 509;
                errorMsg = StringDecoder.decode("");
            } else {
                errorCode = 500;
                errorMsg = StringDecoder.decode("");
            }
            if (this.adListener != null) {
                this.adListener.onAdShowFailed(new ErrorInfo(errorCode, errorMsg));
            }
        }
        for (; counter < 10; counter++) {
        }
    }

    /**
     * True as soon as a succeeded loader exists; for a cache, VAD or high-eCPM-pool loader with
     * isHasTransferShow set, a cached loader is swapped in and the check recurses, but true is
     * still returned when no cached loader is found.
     */
    @Override
    public boolean isReady() {
        AdLoader suceesLoader = findSucceedLoader(true);
        if (suceesLoader != null) {
            if ((suceesLoader.isCache() || suceesLoader.isVADPosIdRequest() || suceesLoader.isHighEcpmPoolCache()) && suceesLoader.isHasTransferShow()) {
                AdLoader adLoader = getCachedLoader(suceesLoader.isHighEcpmPoolCache());
                if (adLoader != null) {
                    StringDecoder.decode("");
                    adLoader.getPositionId();
                    debugLog.append(StringDecoder.decode(""));
                    detachLoader(suceesLoader, true);
                    insertLoader(adLoader);
                    boolean ready = isReady();
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                    return ready;
                }
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return true;
        }
        // Without a succeeded loader the answer comes from parentGroup, or is false at the top of
        // the chain.
        if (parentGroup != null) {
            boolean ready = parentGroup.isReady();
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return ready;
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return false;
    }
}
