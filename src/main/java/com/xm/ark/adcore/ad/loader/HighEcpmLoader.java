/*
 * Fetches a high-eCPM position config, from a server request or a stored copy, and starts AdWorker
 * loads that fill the high-eCPM cache pool for each position type. Batch loading runs
 * loadPositions → loadConfigWithCache → drainPending → loadPendingItem. Each finished batch load
 * then pulls the next item from the shared pendingItems list through loadFirstPending. Single-type
 * loading runs loadPosition or loadCachedPosition → loadItem. Both load paths check and mark the
 * type in loadingTypes under a read-write lock. After a load ends, scheduleRetry queues a delayed
 * reload through retryPosition unless the pool already holds an ad for that type.
 */
package com.xm.ark.adcore.ad.loader;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.controller.AdControllerProvider;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.ad.loader.cache.AdCachePool;
import com.xm.ark.adcore.ad.loader.cache.HighEcpmAdCachePool;
import com.xm.ark.adcore.ad.loader.cache.AdCacheStore;
import com.xm.ark.adcore.ad.statistics.bean.ErrorLogBean;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import unnamed.AdStatisticsReporter2;
import unnamed.ErrorFormatter;

public final class HighEcpmLoader {

    private static final String placeholder = StringDecoder.decode("");
    /**
     * Start time of the latest config lookup; it is passed, along with lastRequestTime, into each
     * loadFillHighEcpmPool call.
     */
    private long requestStartTime;
    /**
     * Time the latest config lookup finished, whether by server success, server failure or the
     * fresh stored copy.
     */
    private long lastRequestTime;
    /**
     * Time of the last successful server response. It starts at zero, so the first
     * loadConfigWithCache call finds the cache stale and goes to the server.
     */
    private long lastSuccessTime;
    /**
     * Retry count per position type; scheduleRetry reads it to size the delay and retryPosition
     * advances it.
     */
    private final Map<String, Integer> retryCounts = new HashMap<>();
    /**
     * Types with a delayed retry queued. scheduleRetry skips a type already here and retryPosition
     * removes it when the retry runs, so each type has at most one retry waiting.
     */
    private final Set<String> scheduledTypes = Collections.synchronizedSet(new HashSet<>());
    /**
     * Guards loadingTypes: the write lock covers adds and removes, the read lock covers the
     * contains check.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Queue for batch loading. loadPositions replaces it wholesale, and it is consumed from the
     * front, with loadPendingItem removing each item it handles.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> pendingItems = new ArrayList<>();

    /**
     * Marks the given ad position type as currently loading.
     */
    private void markLoading(String type) {
        lock.writeLock().lock();
        try {
            loadingTypes.add(type);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Always requests the config from the server, falling back to the locally stored config on failure.
     */
    private void requestConfig(ICommonRequestListener<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> listener) {
        // Recorded before the request so the start time covers the network round trip.
        requestStartTime = System.currentTimeMillis();
        // The stored config is read up front so onFail can fall back to it without another read.
        final HighEcpmPositionConfigBean localConfig = AdCacheStore.loadHighEcpmPositionConfig();
        AdControllerProvider.get(AdSdkManager.getApplication()).requestHighEcpmConfig(new ICommonRequestListener() {
            @Override
            public void onSuccess(Object result) {

                HighEcpmPositionConfigBean bean = (HighEcpmPositionConfigBean) result;
                lastSuccessTime = System.currentTimeMillis();
                lastRequestTime = System.currentTimeMillis();
                // Callers get the items before the new config is saved, so loading starts before
                // the stored copy is updated.
                listener.onSuccess(collectItems(bean));
                AdCacheStore.saveHighEcpmPositionConfig(bean);
            }

            @Override
            public void onFail(String msg) {
                lastRequestTime = System.currentTimeMillis();
                ErrorLogBean errorLogBean = new ErrorLogBean();
                errorLogBean.tag = StringDecoder.decode("");
                errorLogBean.msg = msg;
                AdStatisticsReporter2.reportAdObject(errorLogBean);
                // A stored config from any earlier success is used here regardless of age, so
                // loading goes on without the server. Only when no stored copy exists does the
                // caller see the failure.
                if (localConfig != null) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    listener.onSuccess(collectItems(localConfig));
                } else {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    listener.onFail(msg);
                }
            }
        });
    }

    /**
     * Holder-class singleton: INSTANCE is created when getInstance first touches this nested
     * class, through the JVM's lazy class initialization.
     */
    public static class SingletonHolder {
        private static final HighEcpmLoader INSTANCE = new HighEcpmLoader();
    }

    /**
     * Types with an AdWorker load in flight; this is a plain HashSet, so every access goes through
     * lock.
     */
    private final Set<String> loadingTypes = new HashSet<>();

    /**
     * Checks whether an ad of the given position type is currently loading.
     */
    private boolean isLoading(String type) {
        lock.readLock().lock();
        try {
            return loadingTypes.contains(type);
        } finally {
            lock.readLock().unlock();
        }
    }
    public static HighEcpmLoader getInstance() {
        return HighEcpmLoader.SingletonHolder.INSTANCE;
    }

    /**
     * Loads one pending item; when it finishes, the next pending item is loaded.
     */
    private void loadPendingItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        // The position type is compared as a string, matching the keys used by loadingTypes,
        // retryCounts and the cache pool.
        final String type = String.valueOf(item.getAdPositionType());
        final String poolId = item.getAdPoolId();
        // A type already loading is dropped from the queue and the next item is tried instead, so
        // one busy type does not stall the batch.
        if (isLoading(type)) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            pendingItems.remove(item);
            loadFirstPending();
            return;
        }

        SceneAdRequest request = new SceneAdRequest(poolId);
        AdEventListener listener = new AdEventListener() {
            @Override
            public void onAdLoaded() {
                ErrorFormatter.format("", "", "");
                // The next queued item is started from this completion callback, which chains
                // batch loads one after another in each slot that drainPending opened.
                loadFirstPending();
                HighEcpmLoader.unmarkLoading(HighEcpmLoader.this, type);
                scheduleRetry(type);
            }

            @Override
            public void onAdFailed(String msg) {
                ErrorFormatter.format("", "", "");
                loadFirstPending();
                HighEcpmLoader.unmarkLoading(HighEcpmLoader.this, type);
                final ArrayList<PositionConfigBean.PositionConfigItem> adSourceConfigs = item.getAdConfig();
                final ArrayList<PositionConfigBean.PositionConfigItem> bidSourceConfigs = item.getBidConfigs();
                // A retry is scheduled only if the item has at least one ad source or bid config;
                // with neither, a reload would have nothing to request.
                final boolean notEmpty = adSourceConfigs != null && !adSourceConfigs.isEmpty()
                        || bidSourceConfigs != null && !bidSourceConfigs.isEmpty();
                if (notEmpty) {
                    scheduleRetry(type);
                }
            }
        };
        AdWorker worker = new AdWorker(AdSdkManager.getApplication(), request, new AdWorkerParams(), listener);
        StringDecoder.decode("");
        StringDecoder.decode("");
        worker.setAdWorkerLog(StringDecoder.decode("") + poolId);
        worker.loadFillHighEcpmPool(item, requestStartTime, lastRequestTime);
        // The item leaves the queue after its load starts, so loadFirstPending in the callbacks
        // moves on to another item.
        pendingItems.remove(item);
        // From here until a callback unmarks the type, isLoading reports it as busy to later
        // calls.
        markLoading(type);
    }

    /**
     * Uses the stored config if it was fetched within the last 12 hours, otherwise requests it.
     */
    private void loadConfigWithCache(ICommonRequestListener<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> listener) {
        requestStartTime = System.currentTimeMillis();
        final HighEcpmPositionConfigBean localConfig = AdCacheStore.loadHighEcpmPositionConfig();
        // 12 * 60 * 60 * 1000 = 43,200,000 ms, well inside int range. The stored copy counts as
        // fresh only if the last server success in this instance falls within that window.
        final boolean cacheAvailable = System.currentTimeMillis() - lastSuccessTime <= 12 * 60 * 60 * 1000;

        if (cacheAvailable && localConfig != null) {
            lastRequestTime = System.currentTimeMillis();
            // This path updates lastRequestTime but not lastSuccessTime, so the 12-hour window
            // keeps counting from the last real server success.
            listener.onSuccess(collectItems(localConfig));
        } else {
            AdControllerProvider.get(AdSdkManager.getApplication()).requestHighEcpmConfig(new ICommonRequestListener() {
                @Override
                public void onSuccess(Object result) {
                    HighEcpmPositionConfigBean bean = (HighEcpmPositionConfigBean) result;
                    lastSuccessTime = System.currentTimeMillis();
                    lastRequestTime = System.currentTimeMillis();
                    listener.onSuccess(collectItems(bean));
                    AdCacheStore.saveHighEcpmPositionConfig(bean);
                }

                @Override
                public void onFail(String msg) {
                    lastRequestTime = System.currentTimeMillis();
                    ErrorLogBean errorLogBean = new ErrorLogBean();
                    errorLogBean.tag = StringDecoder.decode("");
                    errorLogBean.msg = msg;
                    AdStatisticsReporter2.reportAdObject(errorLogBean);
                    // As in requestConfig, a stored config of any age is used when the server
                    // request fails.
                    if (localConfig != null) {
                        listener.onSuccess(collectItems(localConfig));
                    } else {
                        listener.onFail(msg);
                    }
                }
            });
        }
    }

    /**
     * Loads up to the given number of high eCPM positions.
     */
    public void loadPositions(int amount) {
        StringDecoder.decode("");
        loadConfigWithCache(new ICommonRequestListener() {
            @Override
            public void onSuccess(Object data) {
                List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = (List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>) data;
                // Items still queued from an earlier batch are replaced, not merged.
                pendingItems = items;
                // amount sets how many loads start at once; the remaining items are started from
                // load callbacks as those finish.
                drainPending(HighEcpmLoader.this, amount);
            }

            // When no config can be obtained at all, the batch does nothing.
            @Override
            public void onFail(String msg) {
            }
        });
    }

    /**
     * Requests a fresh config and loads the item matching the given position type.
     */
    public void loadPosition(String position) {
        StringDecoder.decode("");
        // Unlike loadCachedPosition, this always asks the server first, falling back to the stored
        // copy only on failure.
        requestConfig(new ICommonRequestListener<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                if (items == null || items.isEmpty()) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    return;
                }
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
                    // Only the first item whose type matches is loaded; the loop returns right
                    // after it.
                    if (position.equals(String.valueOf(item.getAdPositionType()))) {
                        loadItem(item);
                        return;
                    }
                }
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    private void loadItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        final String type = String.valueOf(item.getAdPositionType());
        final String poolId = item.getAdPoolId();
        SceneAdRequest request = new SceneAdRequest(poolId);
        // Returns without starting anything when the type is already loading; unlike
        // loadPendingItem, this path does not touch the pending queue.
        if (isLoading(type)) {
            return;
        }

        AdEventListener listener = new AdEventListener() {
            @Override
            public void onAdLoaded() {
                StringDecoder.decode("");
                StringDecoder.decode("");
                HighEcpmLoader.unmarkLoading(HighEcpmLoader.this, type);
                // A retry is scheduled after success too. scheduleRetry returns at once if the
                // pool now holds an ad for this type, so a reload happens only when none is
                // cached.
                scheduleRetry(type);
            }

            @Override
            public void onAdFailed(String msg) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                HighEcpmLoader.unmarkLoading(HighEcpmLoader.this, type);
                scheduleRetry(type);
            }
        };
        AdWorker worker = new AdWorker(AdSdkManager.getApplication(), request, null, listener);
        StringDecoder.decode("");
        worker.loadFillHighEcpmPool(item, requestStartTime, lastRequestTime);
        markLoading(type);
    }

    /**
     * Success items come first, then error items, in a new list. Missing or empty groups are
     * skipped, so a bean with neither yields an empty, non-null list.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> collectItems(HighEcpmPositionConfigBean bean) {
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = new ArrayList<>();
        List<HighEcpmPositionConfigBean.SuccessPositionConfigItem> successItems = bean.successItems;
        if (successItems != null && !successItems.isEmpty()) {
            items.addAll(successItems);
        }
        List<HighEcpmPositionConfigBean.ErrorPositionConfigItem> errorItems = bean.errorItems;
        if (errorItems != null && !errorItems.isEmpty()) {
            items.addAll(errorItems);
        }
        return items;
    }


    /**
     * Like loadPosition, but it goes through loadConfigWithCache, so a config fetched within the
     * last 12 hours is reused. retryPosition takes this path, so retries need not each reach the
     * server.
     */
    public void loadCachedPosition(String cachedPosition) {
        StringDecoder.decode("");
        loadConfigWithCache(new ICommonRequestListener() {
            @Override
            public void onSuccess(Object data) {
                List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = (List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>) data;
                if (items == null || items.isEmpty()) {
                    ErrorFormatter.format("", "", "");
                    return;
                }
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
                    if (cachedPosition.equals(String.valueOf(item.getAdPositionType()))) {
                        loadItem(item);
                        return;
                    }
                }
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
            }

            @Override
            public void onFail(String msg) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        });
    }

    /**
     * Retries loading the given ad position type unless a cached ad already exists.
     *
     * @param type        ad position type
     * @param currRetries number of retries so far
     */
    private void retryPosition(String type, int currRetries) {
        // Cleared first so that a failed retry can schedule another one.
        scheduledTypes.remove(type);
        // If an ad reached the pool while the retry was waiting, the retry is dropped and
        // retryCounts keeps its value.
        if (((HighEcpmAdCachePool) AdCachePool.getHighEcpmPool()).hasCache(type)) {
            return;
        }
        // The new count builds on the value captured at scheduling time. For example, a retry
        // scheduled at 0 stores 1, so the next scheduleRetry for this type waits longer.
        int nextRetryCount = currRetries + 1;
        retryCounts.put(type, nextRetryCount);
        loadCachedPosition(type);
    }

    /**
     * Drops pending items that already have a cached ad, then loads up to maxLimit of the rest.
     *
     * @param maxLimit maximum number of items to load
     */
    static void drainPending(HighEcpmLoader highEcpmLoader, int maxLimit) {
        // Nothing is loaded when there are no pending items, or when every pending type already
        // has a cached ad.
        if (highEcpmLoader.pendingItems == null || highEcpmLoader.pendingItems.isEmpty()) {
            StringDecoder.decode("");
            return;
        }
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> removeItems = new ArrayList<>();
        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem itemItem : highEcpmLoader.pendingItems) {
            // Items whose type already has a cached ad are collected here and removed in one
            // removeAll. Removing them inside the for-each would throw
            // ConcurrentModificationException.
            if (((HighEcpmAdCachePool) AdCachePool.getHighEcpmPool()).hasCache(String.valueOf((itemItem.getAdPositionType())))) {
                removeItems.add(itemItem);
            }
        }
        highEcpmLoader.pendingItems.removeAll(removeItems);
        if (highEcpmLoader.pendingItems.isEmpty()) {
            StringDecoder.decode("");
            return;
        }
        // limit = min(size, maxLimit). For example, with 5 pending and maxLimit 3, three loads
        // start here and the other 2 start from callbacks.
        int limit = highEcpmLoader.pendingItems.size() < maxLimit ? highEcpmLoader.pendingItems.size() : maxLimit;
        for (int i = 0; i < limit; i++) {
            // Each loadPendingItem call removes at least the item it handled, so the list can run
            // empty before limit is reached.
            if (highEcpmLoader.pendingItems.isEmpty()) {
                return;
            }
            // Index 0 is taken each pass because loadPendingItem removes the item it handles, so
            // the head advances.
            HighEcpmPositionConfigBean.HighEcpmPositionConfigItem nextItem = highEcpmLoader.pendingItems.get(0);
            highEcpmLoader.loadPendingItem(nextItem);
        }
    }

    /**
     * Clears the loading mark of the given ad position type.
     */
    static void unmarkLoading(HighEcpmLoader highEcpmLoader, String type) {
        highEcpmLoader.lock.writeLock().lock();
        try {
            highEcpmLoader.loadingTypes.remove(type);
        } finally {
            highEcpmLoader.lock.writeLock().unlock();
        }
    }

    /**
     * Schedules a delayed reload of the given type; the delay grows with its retry count.
     */
    private void scheduleRetry(String type) {
        if (((HighEcpmAdCachePool) AdCachePool.getHighEcpmPool()).hasCache(type)) {
            return;
        }
        if (scheduledTypes.contains(type)) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            return;
        }
        // A type's first retry starts from count 0.
        if (!retryCounts.containsKey(type) || retryCounts.get(type) == null) {
            retryCounts.put(type, 0);
        }

        int currentRetries = retryCounts.get(type);
        // The delay in ms grows with the logarithm of the count. For 0 retries: ln(34 × 0.56155) ≈
        // 2.9493, × 71.45 ≈ 210.73, − 180.00 ≈ 30.73, giving about 30,730 ms. For 1 retry it is
        // about 32,800 ms, and each further step adds a little less.
        int nextRetryDelay = (int) ((Math.log((currentRetries + 34) * 0.5615468709932208) * 71.45003445257866 - 179.9974132387273) * 1000.0);
        StringDecoder.decode("");
        StringDecoder.decode("");
        // The retry runs on the UI thread, and currentRetries is captured now and handed to
        // retryPosition.
        ThreadUtils.runInUIThreadDelayed(() -> retryPosition(type, currentRetries), nextRetryDelay);
        scheduledTypes.add(type);
    }

    /**
     * Starts the head of the queue, if any. It is called from loadPendingItem's callbacks and its
     * busy-type branch to keep the batch moving.
     */
    private void loadFirstPending() {
        if (!pendingItems.isEmpty()) {
            final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem nextItem = pendingItems.get(0);
            loadPendingItem(nextItem);
        }
    }


}
