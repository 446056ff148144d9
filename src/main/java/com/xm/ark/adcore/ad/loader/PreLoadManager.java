/*
 * Preloads ads for configured positions and refills cache pools. startPreLoad fetches a
 * PreLoadBean, then handlePreLoadBean starts up to maxConcurrentLoads chains. Each chain takes the
 * head of the shared position list, skips keys that are cached or already in flight, and after
 * every success or failure starts the next entry from the same list. A read/write-locked set of
 * in-flight keys is shared by these chains and by loadFromCache; both check it before starting a
 * load and clear it when the load finishes. Once nothing is loading, control passes to
 * HighEcpmLoader.loadPositions.
 */
package com.xm.ark.adcore.ad.loader;

import android.text.TextUtils;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.controller.AdControllerProvider;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.PreLoadBean;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.ad.loader.cache.AdCacheStore;
import com.xm.ark.adcore.ad.loader.cache.AdCachePool;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.net.ICommonRequestListener;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class PreLoadManager {

    private static final String TAG = StringDecoder.decode("");

    private static class SingletonHolder {
        private static final PreLoadManager INSTANCE = new PreLoadManager();
    }

    public static PreLoadManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Keys with a load in flight. A key is marked before its worker starts and removed by the
     * worker's listener on success or failure, and the set is only touched under the lock.
     */
    private final Set<String> loadingPositionIds = new HashSet<>();

    /**
     * Configs whose preload worker has started and not yet reported back; fetchPreLoadConfig waits
     * for this list to be empty.
     */
    private final List<PreLoadBean.AdConfigBean> loadingConfigs = new CopyOnWriteArrayList<>();
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Set on the first hand-off to HighEcpmLoader and never cleared here, so that hand-off happens
     * at most once for the singleton.
     */
    private final AtomicBoolean requesting = new AtomicBoolean(false);
    /**
     * Guards the config request. It is cleared only on failure, so after a successful response
     * later startPreLoad calls do nothing.
     */
    private final AtomicBoolean fetchingConfig = new AtomicBoolean(false);
    /**
     * Upper bound on parallel preload chains. It is replaced by the server's adLoadQueueSize on
     * each config response and passed on to HighEcpmLoader.
     */
    private int maxConcurrentLoads = 3;

    public void startPreLoad() {
        if (fetchingConfig.compareAndSet(false, true)) {
            AdControllerProvider.getInstance(AdSdkManager.getApplication())
                    .requestPreLoadConfig(new ICommonRequestListener<PreLoadBean>() {
                        @Override
                        public void onSuccess(PreLoadBean response) {
                            handlePreLoadBean(response);
                        }

                        @Override
                        public void onFail(String msg) {
                            fetchingConfig.set(false);
                        }
                    });
        }
    }

    /**
     * Returns without loading when the SDK is not initialized. An empty position list goes
     * straight to fetchPreLoadConfig.
     */
    private void handlePreLoadBean(PreLoadBean response) {
        if (!AdSdkManager.isSdkInitialized()) {
            StringDecoder.decode("");
            return;
        }
        maxConcurrentLoads = response.adLoadQueueSize;
        StringDecoder.decode("");
        List<PreLoadBean.AdConfigBean> positionList = response.positionList;
        StringDecoder.decode("");
        positionList.toString();
        if (positionList.isEmpty()) {
            StringDecoder.decode("");
            fetchPreLoadConfig();
            return;
        }

        // Starts min(list size, queue size) chains: for example, 5 positions with a queue size of
        // 3 gives 3. A queue size of 0 or below starts none.
        int runCount = positionList.size() < maxConcurrentLoads
                ? positionList.size() : maxConcurrentLoads;
        for (int i = 0; i < runCount; i++) {
            // Each call removes at least the head, and skipped positions recurse into further
            // entries, so the list can empty before the loop ends.
            if (positionList.isEmpty()) {
                return;
            }
            preloadPosition(positionList, positionList.get(0));
        }
    }

    private void fetchPreLoadConfig() {
        if (loadingConfigs.isEmpty() && requesting.compareAndSet(false, true)) {
            StringDecoder.decode("");
            HighEcpmLoader.getInstance().loadPositions(maxConcurrentLoads);
        }
    }

    private void preloadPosition(List<PreLoadBean.AdConfigBean> positionList,
                                 PreLoadBean.AdConfigBean config) {
        String posKey;
        String cacheKey;
        String adPosId = config.adPosId;
        String vAdPosId = config.vAdPosId;
        // The virtual position id, when present, is the key for the cache and in-flight checks;
        // the request itself is still built with adPosId.
        if (TextUtils.isEmpty(vAdPosId)) {
            posKey = adPosId;
        } else {
            posKey = vAdPosId;
        }
        // Cached or in-flight positions are dropped from the list and the chain moves on
        // recursively, so one call can consume several entries.
        if (AdCachePool.getNormalPool().hasCache(posKey)) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            positionList.remove(config);
            loadNext(positionList);
            return;
        }

        if (isLoading(posKey)) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            positionList.remove(config);
            loadNext(positionList);
            return;
        } else {
            markLoading(posKey);
        }

        // Captured for the listener so that the key cleared on completion is the same one marked
        // above.
        cacheKey = posKey;
        SceneAdRequest adRequest = new SceneAdRequest(adPosId);
        final AdWorker adWorker = new AdWorker(AdSdkManager.getApplication(),
                adRequest,
                new AdWorkerParams(), new AdEventListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                clearLoading(PreLoadManager.this, cacheKey);
                loadingConfigs.remove(config);
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                loadingConfigs.size();
                StringDecoder.decode("");
                loadingConfigs.toString();
                // Success and failure are handled alike: the chain continues with the next list
                // entry, then HighEcpmLoader is tried if no preload is still pending.
                loadNext(positionList);
                fetchPreLoadConfig();
            }

            @Override
            public void onAdFailed(String s) {
                super.onAdFailed(s);
                clearLoading(PreLoadManager.this, cacheKey);
                loadingConfigs.remove(config);
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                loadingConfigs.size();
                StringDecoder.decode("");
                loadingConfigs.toString();
                loadNext(positionList);
                fetchPreLoadConfig();
            }
        });
        // The load method follows the key choice above: the virtual-id fill path when vAdPosId is
        // set, and the push-cache path otherwise.
        if (!TextUtils.isEmpty(vAdPosId)) {
            adWorker.loadFillVADPosIdCacheForStartPreLoad();
        } else {
            adWorker.loadPushCacheForStartPreLoad();
        }
        // Moves the config from the pending list to the in-flight list.
        positionList.remove(config);
        loadingConfigs.add(config);
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        loadingConfigs.size();
        StringDecoder.decode("");
        loadingConfigs.toString();
    }

    /**
     * Continues a chain with the current head of the list; an empty list ends the chain.
     */
    private void loadNext(List<PreLoadBean.AdConfigBean> positionList) {
        if (positionList.isEmpty()) {
            return;
        }
        preloadPosition(positionList, positionList.get(0));
    }

    /**
     * Static so the anonymous listeners can call it with PreLoadManager.this. It takes the write
     * lock because it changes the shared set.
     */
    static void clearLoading(PreLoadManager adPreLoadManager, String posKey) {
        final Lock writeLock = adPreLoadManager.lock.writeLock();
        writeLock.lock();
        try {
            adPreLoadManager.loadingPositionIds.remove(posKey);
        } finally {
            writeLock.unlock();
        }
    }

    private void markLoading(String posKey) {
        lock.writeLock().lock();
        try {
            loadingPositionIds.add(posKey);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * The read lock lets concurrent checks proceed together while keeping out markLoading and
     * clearLoading.
     */
    private boolean isLoading(String posKey) {
        lock.readLock().lock();
        try {
            return loadingPositionIds.contains(posKey);
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Starts a cache-refill load for a group's worker, keyed by the group's cacheKey. With
     * earlyPush it proceeds only when the position config for posKey is missing, or when that
     * config has cache-empty auto push enabled and the group reports all loaders processed.
     * Without earlyPush it always goes on to the in-flight check. A null group is ignored.
     */
    void loadFromCache(AdLoaderStratifyGroup task, boolean earlyPush) {
        if (task == null) {
            StringDecoder.decode("");
            return;
        }
        String posKey = task.posKey;
        String cacheKey = task.cacheKey;
        if (earlyPush) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            PositionConfigBean positionConfigBean = AdCacheStore.loadPositionConfig(posKey);
            if (positionConfigBean != null) {
                if (!positionConfigBean.isCacheEmptyAutoPush()) {
                    return;
                } else {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    if (!task.isAllProcessed()) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        return;
                    }
                }
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }

        // An in-flight cacheKey means a refill is already running, so nothing new starts.
        if (isLoading(cacheKey)) {
            StringDecoder.decode("");
            StringDecoder.decode("");
        } else {
            markLoading(cacheKey);
            StringDecoder.decode("");
            StringDecoder.decode("");
            AdWorker adWorker = task.worker;
            // The refill runs on a cache worker derived from the group's worker, and its listener
            // frees the key on either outcome.
            AdWorker newWorker = AdWorker.newCacheAdWorker(adWorker);
            newWorker.setAdListener(new AdEventListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    clearLoading(PreLoadManager.this, cacheKey);
                }

                @Override
                public void onAdFailed(String s) {
                    super.onAdFailed(s);
                    clearLoading(PreLoadManager.this, cacheKey);
                }
            });

            // One of four load methods is chosen. The original worker's request mode picks
            // virtual-id fill or push cache, and each has an auto-push variant used when earlyPush
            // is set.
            if (adWorker.isVAdPosIdRequestMode()) {
                if (earlyPush) {
                    newWorker.loadFillVADPosIdCacheEmptyAutoPush();
                } else {
                    newWorker.loadFillVADPosIdCache();
                }
            } else {
                if (earlyPush) {
                    newWorker.loadPushCacheCheckCacheEmptyAutoPush();
                } else {
                    newWorker.loadPushCache();
                }
            }
        }
    }

}
