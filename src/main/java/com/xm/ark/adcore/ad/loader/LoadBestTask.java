/*
 * Supplies the host chain loader with a ready ad. It first asks the worker's waterfall cache for a
 * loader under the host's cache key and group name; on a hit it hands that loader on and starts
 * loading. On a miss, and only for a host without a parent group, it scans the worker's stratify
 * groups for the best already-loaded loader before starting loading. The miss path always ends
 * with dispatchFinish.
 */
package com.xm.ark.adcore.ad.loader;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.loader.cache.ICacheOperate;

import java.util.Collections;
import java.util.List;

public final class LoadBestTask implements Runnable {

    public final AbstractAdChainLoader host;

    @Override public final void run() {
        AbstractAdChainLoader adChainLoader = this.host;
        // hasResult is reset so that it reflects only what this run finds.
        adChainLoader.loading = true;
        adChainLoader.hasResult = false;
        AdLoader resultLoader =
                adChainLoader.worker.getCache(adChainLoader.cacheKey, adChainLoader.groupName, ICacheOperate.CacheType.typeWaterfall);
        if (resultLoader != null) {
            StringDecoder.decode("");
            resultLoader.getPositionId();
            // Cache hit: the loader is made pending and reported as loaded, then startLoading
            // runs; dispatchFinish is not called on this path.
            adChainLoader.setPendingLoader(resultLoader);
            adChainLoader.hasResult = true;
            adChainLoader.dispatchLoadedLoader(resultLoader);
            StringDecoder.decode("");
            adChainLoader.startLoading();
        } else {
            StringDecoder.decode("");
            AdLoaderStratifyGroup adLoaderStratifyGroup;
            // Only a host with no parent group searches the groups; a host with a parent goes
            // straight to dispatchFinish.
            if (adChainLoader.parentGroup == null) {
                AdLoaderStratifyGroup firstGroup = adChainLoader.worker
                        .getAdLoaderStratifyGroup();
                // Walks from the worker's first group along parentGroup links and stops at the
                // first group that yields a candidate.
                for (adLoaderStratifyGroup = firstGroup;
                     adLoaderStratifyGroup != null;
                     adLoaderStratifyGroup = adLoaderStratifyGroup.parentGroup) {
                    if (adLoaderStratifyGroup.loaderList.size() > 0) {
                        List<AdLoader> cloneList = adLoaderStratifyGroup.loaderList;
                        AdLoader maxAdLoader = null;
                        if (cloneList == null || cloneList.size() == 0) {
                            cloneList = Collections.emptyList();
                        }
                        // Among loaders that succeeded and have not been transferred to show, the
                        // highest ecpm wins, then the higher priorityS, then the higher weightL;
                        // on a full tie the earlier loader stays. Example: ecpm 10 with priority 2
                        // followed by ecpm 10 with priority 3 picks the second.
                        for (AdLoader adLoader : cloneList) {
                            if (adLoader.isHasTransferShow()) {
                                continue;
                            }

                            if (adLoader.loadSucceed) {
                                if (maxAdLoader == null) {
                                    maxAdLoader = adLoader;
                                } else if (maxAdLoader.getEcpm() < adLoader.getEcpm()) {
                                    maxAdLoader = adLoader;
                                } else if (maxAdLoader.getEcpm() == adLoader.getEcpm()) {
                                    if (maxAdLoader.getPriorityS() < adLoader.getPriorityS()) {
                                        maxAdLoader = adLoader;
                                    } else if (maxAdLoader.getPriorityS() == adLoader.getPriorityS() && maxAdLoader.getWeightL() < adLoader.getWeightL()) {
                                        maxAdLoader = adLoader;
                                    }
                                }
                            }
                        }
                        if (maxAdLoader != null) {
                            StringDecoder.decode("");
                            maxAdLoader.getPositionId();
                            adChainLoader.setPendingLoader(maxAdLoader);
                            adChainLoader.hasResult = true;
                            // The host's own list is cleared before the chosen loader is
                            // dispatched.
                            adChainLoader.loaderList.clear();
                            adChainLoader.dispatchLoadedLoader(maxAdLoader);
                            break;
                        }
                    }
                }
                StringDecoder.decode("");
                // Runs whether or not a loaded loader was found.
                adChainLoader.startLoading();
            }
            adChainLoader.dispatchFinish();
        }
    }

    public LoadBestTask(AbstractAdChainLoader host) {
        this.host = host;
    }
}
