/*
 * Caches one preloaded ad loader per ad product id. Each loader comes from an AdWorker, and
 * requests are queued once five or more loads are active. preloadAdWithCache skips an id whose
 * cached loader is still fresh or which is already loading. Otherwise it registers the request in
 * the active set under the write lock and starts the worker. The worker's success and failure
 * callbacks both drop the id from the active set, start one queued request through loadPending,
 * then call refreshStaleLoaders. That method reloads expired entries, gated by an interval and by
 * idle queues.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告预加载缓存池
 */
public class AdPreloadManager {

    /**
     * Keyed by ad product id; each successful load overwrites the entry with loader.toCache(), and
     * nothing here removes entries.
     */
    private ConcurrentMap<String, AdLoader> loaders = new ConcurrentHashMap<>();
    /**
     * Wall-clock millis of the last successful load per id; isExpired treats a missing entry as
     * expired.
     */
    private ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap<>();

    // 当前正在加载中的广告记录，由读写锁保护
    private volatile Set<SceneAdRequest> activeRequests = new HashSet<>();
    /**
     * Read lock guards scans of activeRequests, write lock guards add and remove, because the set
     * is a plain HashSet shared with listener callbacks.
     */
    private ReadWriteLock lock = new ReentrantReadWriteLock();

    // 等待加载的 request，加载中的请求达到 5 个时入队，有请求结束（成功或失败）后出队一个
    private Queue<SceneAdRequest> pendingRequests = new LinkedBlockingQueue<>();

    private static final String tag = StringDecoder.decode("");

    /**
     * Starts at 0, so the first refreshStaleLoaders call normally passes the interval gate.
     */
    private volatile long lastCleanupTime;

    // 过期时间，默认为 45 分钟，可通过 setExpireMinutes 修改
    private static long expireMillis = TimeUnit.MINUTES.toMillis(45);// @ 45 min

    private AdPreloadManager() {
    }

    private static volatile AdPreloadManager instance;

    /**
     * Double-checked lazy singleton; the volatile field makes the constructed instance visible to
     * other threads.
     */
    public static AdPreloadManager getInstance() {
        if (null == instance) {
            synchronized (AdPreloadManager.class) {
                if (null == instance) {
                    instance = new AdPreloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Changes the static expiry for both isExpired and the refresh interval; 10 gives 600000 ms,
     * and 0 makes every cached entry count as expired at once.
     */
    public void setExpireMinutes(int minutes) {
        expireMillis = TimeUnit.MINUTES.toMillis(minutes);
    }

    /**
     * The request and its product id are dereferenced without checks; a null activity, or one
     * without an application context, ends the call with no load.
     */
    public void preloadAdWithCache(final Activity context, SceneAdRequest request, boolean isForceCache) {
        if (null == context || null == context.getApplicationContext()) {
            StringDecoder.decode("");
            return;
        }
        // Loads only when nothing is cached or the cache is stale: with 45-minute expiry, a loader
        // cached 30 minutes ago is kept, one cached 50 minutes ago is reloaded.
        if (loaders.get(request.getAdProductId()) == null || isExpired(request.getAdProductId())) {
            // Scans under the read lock so a product already being loaded is not started a second
            // time.
            lock.readLock().lock();
            boolean isLoading = false;
            try {
                for (SceneAdRequest item : activeRequests) {
                    if (item.getAdProductId().equals(request.getAdProductId())) {
                        isLoading = true;
                        break;
                    }
                }
            } finally {
                lock.readLock().unlock();
            }
            if (!isLoading) {
                // With four active, this request loads now; with five, it waits in pendingRequests
                // until a finished load polls it.
                if (activeRequests.size() < 5) {
                    StringDecoder.decode("");

                    AdWorkerParams newParams = new AdWorkerParams();
                    newParams.setUseCache(true);
                    // 设置是否强制缓存模式
                    newParams.setForceCache(isForceCache);

                    final AdWorker worker = new AdWorker(context, request, newParams);

                    // Captured so both callbacks clear exactly this id from the active set.
                    final String productId = request.getAdProductId();
                    worker.setAdListener(new AdEventListener() {
                        @Override
                        public void onAdLoaded() {
                            AdLoader loader = worker.getSucceedLoader();
                            if (null != loader) {
                                // Stores the cacheable form and stamps the time, which keeps later
                                // preloads of this id skipped until expireMillis passes.
                                loaders.put(productId, loader.toCache());
                                loadTimes.put(productId, System.currentTimeMillis());

                                // move to pool
                                StringDecoder.decode("");
                                // The id is removed before loadPending so the freed slot is
                                // counted when the polled request checks the limit of five.
                                StringDecoder.decode("");

                                // 从广告池删除
                                removeRequestsByProductId(productId);
                                // 开启下一个请求
                                loadPending(AdPreloadManager.this);
                                // 触发刷新，按需刷新其他缓存
                                refreshStaleLoaders();
                            }
                        }

                        // Same cleanup as success but nothing is cached, so the id stays eligible
                        // for the next preload.
                        @Override
                        public void onAdFailed(String msg) {
                            // 从广告池删除
                            removeRequestsByProductId(productId);
                            // 开启下一个请求
                            loadPending(AdPreloadManager.this);

                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            // 触发刷新，按需刷新其他缓存
                            refreshStaleLoaders();
                        }
                    });

                    // 添加到广告池
                    lock.writeLock().lock();
                    try {
                        // Added before load() so the callbacks find an entry to remove.
                        activeRequests.add(request);
                    } finally {
                        lock.writeLock().unlock();
                    }
                    worker.load();
                } else {
                    // Drained one element per finished load by loadPending.
                    pendingRequests.add(request);
                    StringDecoder.decode("");
                }
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
        }
    }

    /**
     * Default path with force-cache off.
     */
    public void preloadAd(Activity context, SceneAdRequest request) {
        preloadAdWithCache(context, request, false);
    }

    // 触发刷新，按需重新加载已过期的缓存
    private void refreshStaleLoaders() {
        // Runs at most once per expiry interval; with 45 minutes, a call 10 minutes after the last
        // refresh returns at once.
        long now = System.currentTimeMillis();
        // 仅当距上次刷新超过过期时间后再次触发刷新
        if ((now - lastCleanupTime) < expireMillis) {
            return;
        }

        // 请求正在处理或者等待中，不做处理
        if (activeRequests.size() != 0 || pendingRequests.size() != 0) {
            return;
        }

        // Stamped only after both gates pass, so a blocked attempt does not postpone the next one.
        StringDecoder.decode("");
        lastCleanupTime = now;

        // 按需刷新其他模块
        for (String key : loaders.keySet()) {
            // Each expired id is re-requested with its loader's own request; since the refresh
            // starts idle, the first five go straight to loading and the rest queue.
            if (loaders.get(key) == null || isExpired(key)) {
                // A null top activity skips this key; it is retried only after another full
                // interval.
                Activity context = AdSdkManager.getTopActivity();
                if (context == null) {
                    continue;
                }

                AdLoader loader = loaders.get(key);
                if (null != loader) {
                    preloadAd(context, loader.getSceneAdRequest());
                }
            }
        }
    }

    /**
     * Matches are gathered first and removed afterwards, since removing from the HashSet while
     * iterating it would throw ConcurrentModificationException.
     */
    private void removeRequestsByProductId(String productId) {
        lock.writeLock().lock();
        try {
            ArrayList<SceneAdRequest> needRemoved = new ArrayList<>();
            for (SceneAdRequest d : activeRequests) {
                if (d.getAdProductId().equals(productId)) {
                    needRemoved.add(d);
                }
            }
            activeRequests.removeAll(needRemoved);
        } finally {
            lock.writeLock().unlock();
        }
    }

    // 检查加载时间是否超过过期时间，没有记录或超时了返回 true
    private boolean isExpired(String productId) {
        // Boundary counts as expired: loaded at T with 45 minutes, it is expired from T + 2700000
        // ms on.
        Long loadTime = loadTimes.get(productId);
        return (loadTime == null || (System.currentTimeMillis() - loadTime) >= expireMillis);
    }


    /**
     * 加载等待队列中的请求
     *
     * @param manager 预加载管理器实例
     */
    static void loadPending(AdPreloadManager manager) {
        // 继续请求
        Activity context = AdSdkManager.getTopActivity();

        // Without a top activity nothing is polled, so the queued request waits for a later call.
        if (null != context) {
            SceneAdRequest request = manager.pendingRequests.poll();
            // A polled request with an empty product id is dropped.
            if (null != request && !TextUtils.isEmpty(request.getAdProductId())) {
                manager.preloadAd(context, request);
            }
        }
    }
}
