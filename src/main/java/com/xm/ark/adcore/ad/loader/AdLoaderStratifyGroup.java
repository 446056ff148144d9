/*
 * Abstract base for one layer of ad loading that keeps its AdLoader nodes in a doubly linked chain
 * from headLoader to lastLoader. Loaders enter through appendLoader, move to the front with
 * insertLoader, replace the chain with attachFirstLoader, and leave through detachLoader, which
 * hands removal to whichever group owns them. Subclasses supply starting, picking and showing, and
 * use chain checks such as isAllProcessed and isPrecedingFailed to decide when to start or fall
 * through. Groups nest through parentGroup: only a root group starts loading, and clearing
 * listeners climbs every ancestor. tryUseSharedCache can swap in a higher-ecpm loader that another
 * worker left in the shared pool.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.loader.cache.AdCachePool;
import com.xm.ark.adcore.ad.loader.cache.ShareAdCachePool;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdStatisticsReporter2;

/**
 * 分层加载节点封装
 */
//todo 用数组替换链表
public abstract class AdLoaderStratifyGroup {

    /**
     * Starts as the worker's own log text with a decoded suffix added in the constructor.
     */
    public String workerLog;
    protected boolean debugEnabled;
    /**
     * Trace of chain operations, and the text uploaded when isAllProcessed finds a loop;
     * StringBuffer appends are synchronized.
     */
    protected StringBuffer debugLog;

    protected String groupName;

    /**
     * Enclosing group; null marks a root group, the only kind startIfReady lets start loading.
     */
    protected AdLoaderStratifyGroup parentGroup;

    /**
     * Ends of the chain walked through getNextLoader and getPreLoader; headLoader null means the
     * group is empty.
     */
    protected AdLoader lastLoader, headLoader;
    protected List<AdLoader> loaderList;

    protected final int priority;
    protected long timestamp;

    /**
     * fromCachePool turns true when tryUseSharedCache takes a pooled loader with no loader of its
     * own to compare.
     */
    protected boolean started, loadFinished, fromCachePool;
    protected boolean bidding;

    public String sharePoolKey;

    @Nullable
    protected IAdListener2 adListener;

    // 管理功能
    protected final Context context;
    protected final AdWorker worker;
    protected final AdWorkerParams workerParams;
    protected final String posKey;
    protected final String cacheKey;

    /**
     * Copies the request settings out of config; the worker must not be null because its cache key
     * and log are read here.
     */
    public AdLoaderStratifyGroup(AdRequestConfig config) {

        worker = config.getWorker();
        //代码位配置
        groupName = config.getSlotId();
        priority = config.getIndex();
        posKey = config.getAdKey();
        cacheKey = worker.getCacheKey();
        adListener = config.getListener();
        workerParams = config.getParams();
        context = config.getContext();

        config.getPosition();


        started = false;

        workerLog = worker.getAdWorkerLog();
        workerLog += StringDecoder.decode("");

        loaderList = new ArrayList<>();

        this.debugEnabled = AdConfigManager.getInstance().isDebugEnabled();
        this.debugLog = new StringBuffer();

    }


    /**
     * 开始执行广告请求逻辑
     */
    protected abstract void startLoading();

    /**
     * 选择出一个Loader
     */
    public abstract AdLoader pickLoader(boolean allowFetch);

    /**
     * 重置管理器
     */
    public abstract void reset();

    public abstract void showAd(Activity activity, int expectedPosition);

    public abstract boolean isReady();

    public int getPriority() {
        return priority;
    }


    protected abstract void onLoaderFailed(AdLoader loader);

    protected abstract void onLoaderSucceed(AdLoader loader);

    public boolean isLoadFinished() {
        return loadFinished;
    }

    /**
     * True only when every loader has a result and none succeeded, so an empty chain gives true.
     * Example: failed, failed, pending returns false at the third.
     */
    public boolean isAllLoadedFailed() {
        for (AdLoader loader = headLoader; loader != null; loader = loader.getNextLoader()) {
            if (!loader.mHasLoadResult) {
                return false;
            }
            if (loader.loadSucceed) {
                return false;
            }
        }

        return true;
    }

    /**
     * Walks the whole chain, one step per loader; an empty chain gives 0.
     */
    public int getLoaderCount() {
        int count = 0;
        for (AdLoader loader = headLoader; loader != null; loader = loader.getNextLoader()) {
            count++;
        }

        return count;
    }

    public String getGroupName() {
        return groupName;
    }

    /**
     * Works only in normal mode, looking up the shared pool entry by this worker's share key,
     * position and vAdPosId; an entry targeting this same worker is ignored. With no newLoader the
     * pooled loader becomes the group's first loader. Otherwise it is taken only if its ecpm is
     * higher, and the displaced newLoader goes to this worker's cache.
     */
    protected boolean tryUseSharedCache(AdLoader newLoader) {
        if (worker == null) return false;
        if (!worker.isNormalMode()) {
            StringDecoder.decode("");
            return false;
        }

        AdLoader lastShareCacheKey = ((ShareAdCachePool) AdCachePool.getSharePool()).fetchLoader(worker.getAdCodeSharePoolCacheKey(), worker.getPosition(), worker.getVAdPosId());

        // 此时已经有缓存1，但是对不上当前的worker信息，说明1是其他广告源的
        if (lastShareCacheKey != null) {
            if (lastShareCacheKey.getTargetWorker() != worker) {
                StringDecoder.decode("");
                if (newLoader == null) {
                    AdLoader temp = ((ShareAdCachePool) AdCachePool.getSharePool()).obtainLoader(worker.getAdCodeSharePoolCacheKey(), worker.getPosition(), worker.getVAdPosId());
                    if (temp != null) {
                        StringDecoder.decode("");
                        debugLog.append(StringDecoder.decode(""));
                        attachFirstLoader(temp);
                        fromCachePool = true;
                        return true;
                    }
                } else {
                    // Strictly higher wins: newLoader at 30 against a pooled 50 swaps, while 50
                    // against 50 keeps newLoader.
                    if (newLoader.getEcpm() < lastShareCacheKey.getEcpm()) {
                        StringDecoder.decode("");
                        AdLoader temp = ((ShareAdCachePool) AdCachePool.getSharePool()).obtainLoader(worker.getAdCodeSharePoolCacheKey(), worker.getPosition(), worker.getVAdPosId());
                        if (temp != null) {
                            debugLog.append(StringDecoder.decode(""));
                            // newLoader is unlinked with the destroy flag set before it is cached
                            // under this group's cacheKey.
                            detachLoader(newLoader, true);
                            cacheLoader(cacheKey, newLoader);

                            if (newLoader.getTargetWorker() != null) {
                                newLoader.getTargetWorker().updateUnitBeanByShareCachePoolAd(newLoader.getSessionId(), newLoader);
                            }

                            debugLog.append(StringDecoder.decode(""));
                            attachFirstLoader(temp);
                            return true;
                        }
                    }
                }
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
        }

// 都没命中当前广告源
        return false;
    }

    /**
     * Drops the listener here and on every ancestor, so no level of the nesting reports to it
     * afterwards.
     */
    public void clearListeners() {
        adListener = null;
        if (parentGroup != null) {
            parentGroup.clearListeners();
        }
    }

    public long getTimestamp() {
        return timestamp;
    }

    public AdLoaderStratifyGroup getParentGroup() {
        return parentGroup;
    }

    public boolean isStarted() {
        return started;
    }

    public AdLoader takeLoader() {
        return pickLoader(true);
    }


    protected boolean isEmpty() {
        return headLoader == null;
    }

    /**
     * Makes loader both head and tail without unlinking the previous chain. A loader with no owner
     * first goes through detachLoader with destroy set and is then adopted by this group; a loader
     * that already has an owner keeps it.
     */
    public void attachFirstLoader(AdLoader loader) {
        debugLog.append(StringDecoder.decode(""));
        this.headLoader = loader;
        this.lastLoader = loader;
        AdLoaderStratifyGroup parentGroup = loader.getParentAdLoaderStratifyGroup();
        if (parentGroup == null) {
            debugLog.append(StringDecoder.decode(""));
            detachLoader(loader, true);
            headLoader = loader;
            lastLoader = loader;
            loader.setParentAdLoaderStratifyGroup(AdLoaderStratifyGroup.this);
        }
    }

    /**
     * Counts steps from headLoader to loader: for chain A, B, C it gives 2 for C; an empty chain
     * gives -1.
     */
    protected int indexOfLoader(AdLoader loader) {
        if (headLoader == null)
            return -1;

        int index = 0;
        for (AdLoader p = headLoader; p != null; p = p.getNextLoader(), index++) {
            if (p == loader) {
                break;
            }
        }

        return index;
    }

    /**
     * Delegates to worker.autoPutCache, so the cache belongs to the worker, not the group.
     */
    public void cacheLoader(String key, AdLoader cacheAd) {
        worker.autoPutCache(key, cacheAd);
    }

    protected void recordLoadSuccess(AdLoader loaderSelected) {
        worker.addAdLoadedSuccessCount(groupName);
    }

    /**
     * 向尾部添加loader，没有尾部则填充第一个
     */
    public void appendLoader(AdLoader loader) {
        debugLog.append(StringDecoder.decode("")).append(loader.getPositionId()).append(StringDecoder.decode("")).append(loader.getWeightL()).append(StringDecoder.decode(""));

        // An empty chain takes loader as head; otherwise it is linked after the tail. Either way
        // it becomes the tail, takes this group as owner and gets its index, e.g. the third loader
        // appended gets 2.
        if (headLoader == null) {
            headLoader = loader;
        } else {
            lastLoader.setNextLoader(loader);
            loader.setPreLoader(lastLoader);
        }
        lastLoader = loader;
        loader.setParentAdLoaderStratifyGroup(AdLoaderStratifyGroup.this);
        loader.setCurrentIndex(indexOfLoader(loader));
    }

    /**
     * Expects a non-empty chain. Walking from the head, it returns false once an earlier loader is
     * pending or succeeded. It returns true on reaching loader, the chain end, or a loader heavier
     * than loader. Example: weights 1 (failed) then 5 (pending), target weight 2: 5 exceeds 2, so
     * true comes back unchecked.
     */
    protected boolean isPrecedingFailed(AdLoader loader) {
        AdLoader p = headLoader;
        while (true) {
            if (p == loader) {
                break;
            }
            if (!p.mHasLoadResult) {
                return false;
            }
            if (p.loadSucceed) {
                return false;
            }

            p = p.getNextLoader();
            if (p == null || p.getWeightL() > loader.getWeightL()) {
                return true;
            }
        }
        return true;
    }

    public boolean isBidding() {
        return bidding;
    }

    /**
     * Looks up a cached loader by this group's posKey through AdLoaderSelector, with false as the
     * last flag.
     */
    protected AdLoader findCachedLoader(AdLoader loader, boolean notifyFailed) {
        AdLoader adLoader = AdLoaderSelector.fetchFromCache(posKey, worker, loader, notifyFailed, false);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return adLoader;
    }

    /**
     * Returns false at the first loader whose isParentHasProcess is false. visitedSet catches a
     * loop: positions up to the repeated loader are logged, the loop is cut, the log is reported
     * as an event and the walk ends with true.
     */
    public boolean isAllProcessed() {
        AdLoader cur = headLoader;
        final HashSet<AdLoader> visitedSet = new HashSet<>();
        while (cur != null) {
            if (cur.isParentHasProcess()) {
                if (visitedSet.contains(cur)) {
                    // 链表成环：记录环上节点，断开后上报日志
                    debugLog.append(StringDecoder.decode(""));
                    AdLoader p = headLoader;
                    while (p != null) {
                        debugLog.append(p.getPositionId());
                        debugLog.append(StringDecoder.decode(""));
                        if (p == cur) {
                            break;
                        }
                        p = p.getNextLoader();
                    }
                    debugLog.append(StringDecoder.decode(""));

                    // Cutting the predecessor's next link breaks the loop so later walks of the
                    // chain terminate.
                    AdLoader preLoader = cur.getPreLoader();
                    if (preLoader != null) {
                        preLoader.setNextLoader(null);
                    }

                    String log = debugLog.toString();
                    JSONObject object = new JSONObject();
                    try {
                        object.put(StringDecoder.decode(""), 1);
                        object.put(StringDecoder.decode(""), log);
                        AdStatisticsReporter2.sendEventAndUploadStatic(StringDecoder.decode(""), object);
                    } catch (JSONException e) {
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }

                    break;
                }
            } else {
                return false;
            }
            visitedSet.add(cur);

            cur = cur.getNextLoader();
        }

        return true;
    }

    protected AdLoader getCachedLoader(boolean doRemove) {
        return worker.autoGetCache(doRemove);
    }

    public boolean isFromCache() {
        return fromCachePool;
    }

    /**
     * Logs the loader's position and weight, then removes it from whichever group owns it.
     */
    public void detachLoader(AdLoader loader, boolean doDestroy) {
        debugLog.append(StringDecoder.decode("")).append(loader.getPositionId()).append(StringDecoder.decode("")).append(loader.getWeightL()).append(StringDecoder.decode(""));
        removeLoader(loader, doDestroy);
    }

    /**
     * When this group owns loader, it is found from headLoader and unlinked, moving head or tail
     * if it sat at an end, and its own links are cleared. Another owner gets the call forwarded;
     * an ownerless but still linked loader is only logged. disconnect runs only in the owning
     * group and only when doDestroy is set.
     */
    private void removeLoader(AdLoader loader, boolean doDestroy) {
        AdLoaderStratifyGroup parentGroup = loader.getParentAdLoaderStratifyGroup();
        if (parentGroup == AdLoaderStratifyGroup.this) {

            AdLoader matchedLoader = loader;
            // If loader is not found in the chain, matchedLoader ends null and nothing is
            // unlinked.
            if (loader != headLoader) {
                AdLoader cur = headLoader;
                while (cur != null && cur != loader) {
                    cur = cur.getNextLoader();
                }
                matchedLoader = cur == headLoader ? null : cur;
            }

            /**
             * matchedLoader已经指向了loader
             */
            if (matchedLoader != null) {
                if (matchedLoader == headLoader) {
                    headLoader = matchedLoader.getNextLoader();
                } else if (matchedLoader == lastLoader) {
                    lastLoader = matchedLoader.getPreLoader();
                    if (matchedLoader.getPreLoader() != null) {
                        matchedLoader.getPreLoader().setNextLoader(null);
                    }
                } else {
                    if (matchedLoader.getPreLoader() != null) {
                        matchedLoader.getPreLoader().setNextLoader(matchedLoader.getNextLoader());
                    }
                    if (matchedLoader.getNextLoader() != null) {
                        matchedLoader.getNextLoader().setPreLoader(matchedLoader.getPreLoader());
                    }
                }

                matchedLoader.setPreLoader(null);
                matchedLoader.setNextLoader(null);
            }

            if (doDestroy) {
                loader.disconnect();
            }
        } else {
            if (parentGroup != null) {
                parentGroup.removeLoader(loader, doDestroy);
            } else {
                if (loader.getPreLoader() != null || loader.getNextLoader() != null) {
                    debugLog.append(StringDecoder.decode(""));
                    debugLog.append(StringDecoder.decode(""));
                }
            }
        }
    }

    /**
     * Only a root group starts, and only once every loader reports isParentHasProcess.
     */
    protected void startIfReady() {
        if (parentGroup == null) {
            if (isAllProcessed()) {
                StringDecoder.decode("");
                startLoading();
            }
        }
    }

    /**
     * Moves loader to the front: it is detached without destroying from whichever group owned it,
     * then linked before the old head. If the old head had no next loader it becomes the tail; an
     * empty chain makes loader both ends. Inserting the current head does nothing.
     */
    public void insertLoader(AdLoader loader) {
        debugLog.append(StringDecoder.decode("")).append(loader.getPositionId()).append(StringDecoder.decode("")).append(loader.getWeightL()).append(StringDecoder.decode(""));

        if (loader == headLoader) {
            return;
        }

        debugLog.append(StringDecoder.decode(""));
        detachLoader(loader, false);

        if (headLoader != null) {
            headLoader.setPreLoader(loader);
            loader.setNextLoader(headLoader);
            if (headLoader.getNextLoader() == null) {
                lastLoader = headLoader;
            }
        } else {
            loader.setPreLoader(null);
            loader.setNextLoader(null);
            lastLoader = loader;
        }
        headLoader = loader;
        loader.setParentAdLoaderStratifyGroup(AdLoaderStratifyGroup.this);
        loader.setCurrentIndex(indexOfLoader(loader));
    }

    /**
     * Only the head receives destroy, and only when doDestroy is set; the group then drops the
     * chain by clearing headLoader.
     */
    public void clearLoaders(boolean doDestroy) {

        if (headLoader == null) {
            return;
        }

        if (doDestroy)
            headLoader.destroy();

        headLoader = null;
    }
}
