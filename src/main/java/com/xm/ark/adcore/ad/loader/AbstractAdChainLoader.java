/*
 * Runs a chain of ad loaders and decides when and how a loaded ad is handed out. reset() starts
 * every loader on the chain and posts a timeout task on the main thread. Each loader's success or
 * failure comes back through onLoaderSucceed or onLoaderFailed, which call onLoaderResult and then
 * startLoading. onLoaderResult moves the ChainState cursor, caches successful loaders, and either
 * dispatches one at once, keeps the best one as pending, or finishes the chain when every loader
 * failed. Dispatch goes to EventNotifier observers when any are registered, otherwise to UI-thread
 * tasks and the worker's cache pool, and a child chain defers to its parent for chain state and
 * loader picking.
 */
package com.xm.ark.adcore.ad.loader;

import android.os.Handler;
import android.os.Looper;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.Observable;

import unnamed.ErrorFormatter;

public abstract class AbstractAdChainLoader extends AdLoaderStratifyGroup {
    /**
     * 链状态，当前或者下一个loader发生改变时需要实时更新状态
     */
    private final ChainState chainState = new ChainState();
    /**
     * 主线程，用于执行延时任务
     */
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * 是否已分发广告
     */
    protected boolean adDispatched;

    /**
     * 加载事件的观察者通知器
     */
    protected EventNotifier eventNotifier;
    /**
     * 已加载成功、等待分发的loader
     */
    private AdLoader pendingLoader;
    /** the best pick after the wait has run, and whether it found an ad */
    boolean loading, hasResult;
    /**
     * Starts at -1 to mean unset. reset() overwrites it with the ecpm of the last loader on the
     * chain, and dispatchFinish only sends its ecpm event when the value is 0 or more.
     */
    private double bestEcpm = -1;

    /**
     * Replaces the pending loader outright, without the weight comparison that onLoaderResult
     * applies.
     */
    void setPendingLoader(AdLoader loader) {
        pendingLoader = loader;
    }

    public AbstractAdChainLoader(AdRequestConfig config) {
        super(config);
    }

    /**
     * 查找链状态
     */
    private ChainState findChainState() {
        // 优先使用父链的状态
        if (parentGroup != null && parentGroup instanceof AbstractAdChainLoader) {
            // Recurses up through every chain ancestor, so the outermost ancestor whose current
            // loader is set wins. When no ancestor has a current loader, this chain's own state is
            // used even if its own current is null.
            ChainState s = ((AbstractAdChainLoader) parentGroup).findChainState();
            if (s.current != null) {
                return s;
            }
        }

        return chainState;
    }

    @Override
    protected void startLoading() {
        // With observers registered, the chain only emits an event and leaves every request-event
        // upload below to whoever observes it.
        if (hasObservers()) {
            LoaderEvent event = new LoaderEvent(StringDecoder.decode(""));
            eventNotifier.notifyObservers(event);
            return;
        }

        // When every loader failed, only a root chain reports the ad unit request; a child leaves
        // that to its parent.
        if(isAllLoadedFailed()){//加载全部失败

            if (parentGroup == null) {
                worker.uploadAdUnitRequestEvent(groupName);
            }
        }else if (!isAllProcessed() || fromCachePool) {
            if (loadFinished) {
                // After loading has finished, an available loader triggers the upload whether this
                // chain is a root or a child.
                AdLoader loader = takeLoader();

                if(loader != null){

                    worker.uploadAdUnitRequestEvent(groupName);

                }else{

                    if (parentGroup == null) {
                        //没有父链，当前是根链
                        worker.uploadAdUnitRequestEvent(groupName);
                    } else if (isAllProcessed()) {
                        worker.uploadAdUnitRequestEvent(groupName);
                    }
                }

            }else{

                if (isAllProcessed()) {//所有loader都已处理完

                    worker.uploadAdUnitRequestEvent(groupName);

                }
            }

        }else{

            // Reached when all loaders are processed and nothing came from the cache pool; as in
            // the all-failed case, only the root uploads.
            if (parentGroup == null) {
                worker.uploadAdUnitRequestEvent(groupName);
            }

        }

    }

    // 当前链没有，则优先父链的
    @Override
    public AdLoader pickLoader(boolean allowFetch) {
        // Looks in this chain first and then walks up the parents, so a child returns its own
        // succeeded loader before any ancestor's. A root with nothing loaded returns null.
        AdLoader loader = findSucceedLoader(allowFetch);
        if (loader != null) {
            return loader;
        }

        if (parentGroup != null) {
            return parentGroup.pickLoader(allowFetch);
        }

        return null;
    }

    @Override
    public void clearListeners() {
        // Drops the pending LoadBestTask and every other posted message first, so no delayed task
        // runs after the listeners are cleared.
        mainHandler.removeCallbacksAndMessages(null);
        super.clearListeners();
    }

    //链加载结束后的分发处理
    protected void dispatchFinish() {

        // Sends the ecpm event only when reset() has recorded a value, since bestEcpm keeps -1
        // otherwise.
        if (hasObservers() && bestEcpm >= 0) {
            LoaderEvent event = new LoaderEvent(StringDecoder.decode(""));
            event.ecpm = bestEcpm;
            eventNotifier.notifyObservers(event);
        }

        // A child chain does not dispatch anything itself: it clears its log and calls its
        // parent's reset(), so the parent's loaders get their turn.
        if (parentGroup != null) {
            StringDecoder.decode("");

            debugLog.setLength(0);
            parentGroup.reset();
        } else {

            StringDecoder.decode("");
            if (hasObservers()) {
                LoaderEvent event = new LoaderEvent(StringDecoder.decode(""));
                eventNotifier.notifyObservers(event);
            } else {
                // A root with no observers tries the shared cache first. If takeLoader then yields
                // a loader, the loaded notification runs on the UI thread; otherwise only a
                // RecordTask is posted.
                if (tryUseSharedCache(null)) {
                    fromCachePool = true;
                }
                AdLoader loader = takeLoader();
                if (loader != null) {
                    started = true;
                    fromCachePool = true;
                    StringDecoder.decode("");
                    ThreadUtils.runInUIThread(new LoadedNotifyTask(this));
                } else {
                    StringDecoder.decode("");
                    ThreadUtils.runInUIThread(new RecordTask(this));
                }

                if (worker != null) {
                    //刷新缓存池
                    worker.refreshCacheToAdCachePool(cacheKey);
                }
            }

            // Only the root path marks the ad as dispatched; a child that handed over to its
            // parent leaves the flag unchanged.
            adDispatched = true;
        }
    }

    @Override
    public void reset() {
        // Clears the list from the previous round. An empty chain finishes at once, without
        // starting loaders or a timeout.
        loaderList.clear();

        if (isEmpty()) {
            dispatchFinish();
            return;
        }

        //依次加载链上的所有loader
        for (AdLoader cur = headLoader, next; cur != null; cur = next) {

            StringDecoder.decode("");
            cur.getIndex();
            StringDecoder.decode("");
            cur.getPositionId();
            StringDecoder.decode("");
            cur.getSource().getSourceType();
            StringDecoder.decode("");
            debugLog.append(StringDecoder.decode("")).append(priority).append(StringDecoder.decode(""));
            // Every loader on the chain is started in this one pass, not one after another on
            // failure, and each start counts as one unit request.
            cur.load();//加载
            worker.addUnitRequestNum(groupName);
            next = cur.getNextLoader();

            // Only the tail loader has no next loader, so bestEcpm ends up holding the last
            // loader's ecpm.
            if (next == null) {
                bestEcpm = cur.getEcpm();
            }
        }

        // Timeout: after timestamp milliseconds LoadBestTask runs unless onLoaderResult or
        // clearListeners removes it first.
        mainHandler.postDelayed(new LoadBestTask(this), timestamp);

        // Points the cursor at the head, so before any result arrives the head is the next loader
        // to watch.
        chainState.next = headLoader;

    }

    //分发加载成功的loader
    protected void dispatchLoadedLoader(AdLoader loader) {
        if (hasObservers()) {
            LoaderEvent event = new LoaderEvent(StringDecoder.decode(""));
            event.chain = this;
            eventNotifier.notifyObservers(event);
        } else {
            // The loader taken here goes to the shared cache, while the debug notifier gets the
            // loader that was passed in.
            AdLoader loader2 = takeLoader();
            tryUseSharedCache(loader2);
            StringDecoder.decode("");
            ThreadUtils.runInUIThread(new AdDebugNotifier(this, loader));
            if (worker != null) {
                //刷新缓存池
                worker.refreshCacheToAdCachePool(cacheKey);
            }
        }
    }

    protected boolean hasObservers() {
        return eventNotifier != null && eventNotifier.countObservers() > 0;
    }

    /**
     * 寻找已经加载成功的广告
     *
     * @param allowFetch 链头为空时是否从缓存中获取
     */
    public AdLoader findSucceedLoader(boolean allowFetch) {
        // Only answers for a chain that is serving from the cache pool; in any other state the
        // result is null.
        if (fromCachePool) {
            //优先从链头拿
            AdLoader loader = headLoader;
            if (loader != null) {
                return loader.getSucceedLoader();
            }

            if (!allowFetch) {
                return null;
            }

            //从缓存中获取
            loader = getCachedLoader(false);
            // Without a head, a cached loader is inserted into the chain, and the recursive call
            // looks it up again through the same head path.
            if (loader != null) {
                StringDecoder.decode("");
                loader.getPositionId();

                fromCachePool = true;
                insertLoader(loader);

                return findSucceedLoader(allowFetch);
            }
        }

        return null;
    }

    /**
     * 对loader的结果进行处理
     * <p>
     * 这里将广告进行了分类：
     * 1、所有广告请求全部失败
     * 2、第一个广告失败且最后一个广告之前（含）没有广告缓存
     * 3、最后一个广告之前（含）有广告缓存
     *
     * @param loader 广告加载器
     */
    protected void onLoaderResult(AdLoader loader) {
        if (isEmpty()) {
            StringDecoder.decode("");
            return;
        }


        //处理当前的loader  和 下个loader
        for (AdLoader cur = headLoader; cur != null && cur.mHasLoadResult; cur = cur.getNextLoader()) {
            if (chainState.current != null) {
                if (!chainState.current.loadSucceed) {
                    chainState.current = cur;
                }
            } else {
                chainState.current = cur;
            }
        }

        // The next target is the pending loader if there is one, else the current loader's
        // successor, else the parent's head. If none of these exists, next keeps its old value.
        if (chainState.current != null) {
            //如果存在pendingLoader，直接指向即可
            if (pendingLoader != null) {
                chainState.next = pendingLoader;
            } else {
                //优先链条里 下一个
                AdLoader next = chainState.current.getNextLoader();
                if (next != null) {
                    chainState.next = next;
                } else {
                    if (parentGroup != null && parentGroup.headLoader != null) {

                        //指向父链的链头
                        chainState.next = parentGroup.headLoader;
                    }
                }
            }
        }

        debugLog.append(StringDecoder.decode(""));
        debugLog.append(loader.getPositionId());
        debugLog.append(StringDecoder.decode(""));
        debugLog.append(loader.getWeightL());
        debugLog.append(StringDecoder.decode(""));

        if (loader.loadSucceed) {//当前加载成功的loader
            worker.addAdLoadedSuccessCount(groupName);

            // A success that arrives after loading has finished is still cached and appended for
            // bidding. The cache pool is refreshed only if an ad was already handed out.
            if (loadFinished) {
                StringDecoder.decode("");
                loader.getIndex();
                StringDecoder.decode("");
                loader.getPositionId();
                StringDecoder.decode("");
                loader.getPositionId();
                debugLog.append(StringDecoder.decode(""));
                detachLoader(loader, true);
                worker.autoPutCache(cacheKey, loader);

                debugLog.append(StringDecoder.decode(""));
                appendLoader(loader);
                bidding = true;
                loaderList.add(loader);
                if (adDispatched) {
                    worker.refreshCacheToAdCachePool(cacheKey);
                }
                startIfReady();
                return;
            }


            boolean preOrSelfFailed = isPrecedingFailed(loader);//自己或者前串全挂了
            // The first success with everything before it failed is dispatched at once. The
            // timeout is cancelled, so LoadBestTask never runs for this round.
            if (!adDispatched && preOrSelfFailed) {
                //若首个广告加载失败且当前已有缓存则立即回调
                mainHandler.removeCallbacksAndMessages(null);//移出超时消息
                fromCachePool = true;

                debugLog.append(StringDecoder.decode(""));
                detachLoader(loader, true);
                worker.autoPutCache(cacheKey, loader);
                insertLoader(loader);
                StringDecoder.decode("");
                loader.getIndex();
                StringDecoder.decode("");
                loader.getPositionId();

                StringDecoder.decode("");
                loader.getPositionId();

                pendingLoader = loader;

                dispatchLoadedLoader(loader);
                adDispatched = true;
            } else {
                // The lowest getWeightL wins the pending slot, and a tie keeps the earlier loader.
                // For example, pending weight 3 and new weight 1 makes the new loader pending.
                if (pendingLoader == null || pendingLoader.getWeightL() > loader.getWeightL()) {
                    pendingLoader = loader;
                }
                //广告请求成功但前面仍有未成功的
                StringDecoder.decode("");
                loader.getIndex();
                StringDecoder.decode("");
                loader.getPositionId();
                StringDecoder.decode("");
                loader.getPositionId();
                debugLog.append(StringDecoder.decode(""));
                detachLoader(loader, true);
                worker.autoPutCache(cacheKey, loader);
            }
        } else {//广告加载失败
            StringDecoder.decode("");
            loader.getIndex();
            StringDecoder.decode("");
            loader.getPositionId();
            StringDecoder.decode("");
            loader.getPositionId();

            // Failures reported after loading has finished are ignored.
            if (loadFinished) {
                StringDecoder.decode("");
                return;
            }
            //广告首位失败且当前有缓存广告时
            if (pendingLoader != null && !adDispatched && isPrecedingFailed(pendingLoader)) {
                mainHandler.removeCallbacksAndMessages(null);//移出超时消息
                fromCachePool = true;

                StringDecoder.decode("");
                pendingLoader.getIndex();
                StringDecoder.decode("");
                pendingLoader.getPositionId();

                StringDecoder.decode("");
                pendingLoader.getPositionId();

                insertLoader(pendingLoader);

                dispatchLoadedLoader(pendingLoader);
                adDispatched = true;
                return;
            } else if (isAllLoadedFailed() && pendingLoader == null) {//全部广告加载失败
                //中断超时监听消息
                mainHandler.removeCallbacksAndMessages(null);
                fromCachePool = false;
                //清空所有已失败的结点，包括当前结点
                clearLoaders(true);
                if (!loadFinished) {
                    StringDecoder.decode("");
                    dispatchFinish();
                }
            }
            startIfReady();
        }

    }

    //广告loader加载失败
    @Override
    protected void onLoaderFailed(AdLoader loader) {
        StringDecoder.decode("");
        loader.getIndex();
        StringDecoder.decode("");
        loader.getPositionId();
        StringDecoder.decode("");
        loader.getEcpm();

        debugLog.append(StringDecoder.decode("")).append(loader.getPriorityS()).append(StringDecoder.decode(""))
                .append(StringDecoder.decode("")).append(loader.getPositionId()).append(StringDecoder.decode(""))
                .append(loader.getWeightL()).append(StringDecoder.decode(""));


        // The result must be applied first, so that startLoading sees the updated processed and
        // failed state.
        onLoaderResult(loader);
        startLoading();
    }

    protected ChainState getChainState() {
        return findChainState();
    }

    //广告loader加载成功
    @Override
    protected void onLoaderSucceed(AdLoader loader) {
        StringDecoder.decode("");
        loader.getIndex();
        StringDecoder.decode("");
        loader.getPositionId();
        StringDecoder.decode("");

        debugLog.append(StringDecoder.decode("")).append(loader.getPriorityS()).append(StringDecoder.decode(""))
                .append(StringDecoder.decode("")).append(loader.getPositionId()).append(StringDecoder.decode(""))
                .append(loader.getWeightL()).append(StringDecoder.decode(""));

        // Same order as on failure: update the chain state first, then let startLoading decide on
        // the upload.
        onLoaderResult(loader);

        startLoading();
    }

    public static final class EventNotifier extends Observable {
        /**
         * 通知前先标记为已改变
         */
        @Override
        public void notifyObservers(Object o) {
            // Observable delivers nothing unless the changed flag is set, so it is set on every
            // call; notifying clears it again.
            setChanged();
            super.notifyObservers(o);
            for (int i = 0; i < 10; i++) {

            }
        }
    }


    /**
     * 链上广告加载状态
     * <p>
     * current 当前loader
     * next    下一个广告
     */
    public static final class ChainState {
        /**
         * Public mutable cursor fields. findChainState may hand out a parent's instance, so a
         * child can read a parent's cursor.
         */
        public AdLoader current, next;
    }

    /**
     * 广告加载事件
     */
    public static final class LoaderEvent {
        public final String tag;
        /**
         * Set only by dispatchFinish, from bestEcpm.
         */
        public double ecpm;
        /**
         * Set only by dispatchLoadedLoader, so observers can reach the chain that loaded.
         */
        public AbstractAdChainLoader chain;

        static {
            ErrorFormatter.format("", "", "");
        }

        public LoaderEvent(String tag) {
            this.tag = tag;
        }
    }
}
