/*
 * Runs one tier of a layered ad-loading chain. reset starts every AdLoader linked from headLoader,
 * and each result arrives through onLoaderSucceed or onLoaderFailed. Once enough results are in, a
 * winner is chosen by eCPM against the ad picked by the parent tier (mTopLoader), the child tier's
 * chain state, a floor price and the worker's high-eCPM-pool limit. The debugEnabled flag selects
 * one of two pipelines, handleBiddingLoadResult feeding handleFillResult or onS2sLoaderResult
 * feeding handleBidResult, with the handlers posted to the main thread. Server-to-server bidding
 * loaders first return a price and then load material under a delay of timestamp milliseconds,
 * tracked through mLoaderBidStatus and two main-looper handlers; update delivers parent results,
 * and after dispatch mLoadInProgress routes later successes to the cache pool.
 */
package com.xm.ark.adcore.ad.loader;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import unnamed.AdStatisticsReporter2;
import unnamed.ErrorFormatter;

/**
 * 公共父类
 */
public abstract class AdStratifyGroup
        extends AdLoaderStratifyGroup
        implements Observer {

    /**
     * 子层级分组
     */
    protected AbstractAdChainLoader mSubGroup;
    /**
     * 父层级分组
     */
    protected AbstractAdChainLoader mParentGroup;
    /**
     * 等待加载结果是否已超时
     */
    protected boolean mIsBidding;
    /**
     * 上层分组结果是否已就绪
     */
    protected boolean mHasStratifyConfig;

    /**
     * 上层分组选出的广告
     */
    protected AdLoader mTopLoader;

    /**
     * 本层是否已填充
     */
    protected boolean mLoadInProgress;
    /**
     * 是否末端层
     */
    protected boolean mIsLastGroup;
    /**
     * 填充高价池时等待素材的 S2S 广告
     */
    private AdLoader mPendingLoader;
    /**
     * 竞败结果是否已通知，防止重复通知
     */
    private boolean mSecondaryNotified = false;
    /**
     * 竞胜后等待素材加载的 S2S 广告
     */
    private AdLoader mPendingS2sLoader;
    /**
     * S2S 素材超时后不再参与比价
     */
    private boolean mWaitingFirstLoader;
    /**
     * S2S 广告是否竞价成功
     */
    private boolean mBiddingWon;
    /**
     * S2S 素材加载是否超时
     */
    protected boolean mS2sTimedOut;

    /**
     * Carries the group timeout (loadAllLoaders) and the S2S material timeouts;
     * removeCallbacksAndMessages(null) on it cancels all of them together, so cancelling one also
     * cancels the others.
     */
    protected final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Holds per-loader material timeout messages with what 1 and the loader as obj, so
     * removeMessages(1, adLoader) can cancel a single loader's timeout without touching the
     * others.
     */
    protected final Handler mTimeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Marks the loader TRUE in mLoaderBidStatus; isBiddingReady then treats it as settled,
            // and handleBiddingLoadResult treats any later success from it as late.
            if (msg.what == 1) {
                AdLoader loader = (AdLoader) msg.obj;
                mLoaderBidStatus.put(loader, Boolean.TRUE);
                StringDecoder.decode("");
                loader.getSource().getSourceType();
                StringDecoder.decode("");
                loader.getPositionId();
                StringDecoder.decode("");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    };

    /**
     * S2S 广告素材请求状态，TRUE 表示素材请求已超时
     */
    private final Map<AdLoader, Boolean> mLoaderBidStatus = new HashMap<>();
    /**
     * 底价，小于 0 表示未设置
     */
    private double mFloorEcpm = -1.0;
    /**
     * 是否已在上层处理完成后发起过填充处理
     */
    private boolean mFillPosted = false;

    /**
     * Nothing loads until reset is called.
     */
    public AdStratifyGroup(AdRequestConfig adRequestConfig) {
        super(adRequestConfig);
    }

    /**
     * Finds a rival price for a winner, skipping adLoader. Successful loaders compete on price,
     * with ties and null prices never taking over, but an S2S bidding loader returns immediately
     * when its price beats the best seen so far, so chain order can change the result.
     */
    private AdLoader findBestOtherLoader(AdLoader adLoader) {
        AdLoader current = this.headLoader;
        AdLoader best = null;
        if (current == null) {
            return null;
        }
        for (; current != null; current = current.getNextLoader()) {
            if (current != adLoader) {
                // Example excluding X: chain A (loaded, 5), B (S2S, price 3), C (loaded, 8) sets
                // best to A, B does not beat 5, and C ends with 8; with B placed first, B is
                // returned at once with 3 even though C pays more.
                if (current.isBiddingMode() && current.isBiddingModeS2s()) {
                    if (best == null && current.curADSourceEcpmPrice != null) {
                        return current;
                    }
                    Double price = current.curADSourceEcpmPrice;
                    if (price != null && price > best.curADSourceEcpmPrice) {
                        return current;
                    }
                }
                if (current.mHasLoadResult && current.loadSucceed) {
                    if (best != null || current.curADSourceEcpmPrice == null) {
                        Double price = current.curADSourceEcpmPrice;
                        if (price == null || !(price > best.curADSourceEcpmPrice)) {
                            continue;
                        }
                    }
                    best = current;
                }
            }
        }
        return best;
    }

    /**
     * True unless some loader has no load result and is not an S2S loader whose material request
     * was flagged as timed out; an empty chain counts as ready.
     */
    private boolean isBiddingReady() {
        AdLoader adLoader = this.headLoader;
        // 最多检查 25 个广告
        int remaining = 25;
        // The walk stops after 25 loaders, so loaders further down the chain never hold readiness
        // back.
        while (adLoader != null && remaining > 0) {
            Boolean bidStatus = this.mLoaderBidStatus.get(adLoader);
            boolean materialTimedOut = adLoader.isBiddingModeS2s() && Boolean.TRUE.equals(bidStatus);
            if (!adLoader.mHasLoadResult && !materialTimedOut) {
                return false;
            }
            remaining--;
            adLoader = adLoader.getNextLoader();
        }
        if (remaining == 0 && LogUtils.isLogEnable()) {
            StringDecoder.decode("");
            new Throwable();
        }
        return true;
    }

    /**
     * Dispatches the winner now held by this chain: tells the subclass of the switch, runs the
     * request-event check, records the winner as mTopLoader, posts the loaded notifier on the UI
     * thread, sets mLoadInProgress and refreshes the worker's cache pool. Used by handleFillResult
     * and onFloorPriceChanged; the dispatch tail of handleBidResult repeats these steps.
     */
    private void notifyBiddingResult() {
        AdLoader takeLoader = takeLoader();
        if (takeLoader != null && (takeLoader.isBiddingMode() || takeLoader.isMultilevelMode())) {
            // onLoaderSwitched runs before mTopLoader is overwritten, so it receives the parent
            // tier's ad rather than the new winner.
            onLoaderSwitched(takeLoader, this.mTopLoader);
        }
        if (takeLoader != null) {
            String logMessage = StringDecoder.decode("") + takeLoader.getSceneAdId() + StringDecoder.decode("")
                    + takeLoader.getPositionId() + StringDecoder.decode("") + takeLoader.getEcpmByProperty()
                    + StringDecoder.decode("");
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        startLoading();
        mTopLoader = takeLoader;
        AdLoader takeLoader2 = takeLoader();
        if (takeLoader2 != null) {
            String logMessage2 = StringDecoder.decode("") + takeLoader2.getSceneAdId() + StringDecoder.decode("")
                    + takeLoader2.getPositionId() + StringDecoder.decode("") + takeLoader2.getEcpmByProperty()
                    + StringDecoder.decode("");
        }
        StringDecoder.decode("");
        ThreadUtils.runInUIThread(new AdLoadedNotifier2(this));
        // From here on handleFillResult only refreshes the cache pool and handleBidResult only
        // returns an unchosen parent ad to its group's cache.
        this.mLoadInProgress = true;
        AdWorker adWorker = this.worker;
        if (adWorker != null) {
            adWorker.refreshCacheToAdCachePool(this.cacheKey);
        }
        StringDecoder.decode("");
    }

    /**
     * 找到填充成功的最高价广告，最多遍历 25 个
     *
     * @return AdLoader 没有填充成功的广告时返回 null
     */
    private AdLoader findBestSucceedLoader() {
        // Strict greater-than keeps the earlier loader on equal prices, and a null price never
        // becomes best. Example: succeeded loaders priced 5, null and 7 plus a failed one at 9
        // give 7.
        AdLoader adLoader = this.headLoader;
        AdLoader best = null;
        if (adLoader == null) {
            return null;
        }
        int remaining;
        for (remaining = 25; adLoader != null && remaining > 0; remaining--, adLoader = adLoader.getNextLoader()) {
            if (isLoaderAvailable(adLoader) && adLoader.mHasLoadResult && adLoader.loadSucceed) {
                if (best != null || adLoader.curADSourceEcpmPrice == null) {
                    Double price = adLoader.curADSourceEcpmPrice;
                    if (price == null || !(price > best.curADSourceEcpmPrice)) {
                        continue;
                    }
                }
                best = adLoader;
            }
        }
        if (remaining == 0 && LogUtils.isLogEnable()) {
            StringDecoder.decode("");
            new Throwable();
        }
        return best;
    }

    /**
     * 找到可用的最高价广告
     *
     * @return AdLoader 没有可用广告时返回 null
     */
    private AdLoader findBestRequestLoader() {
        // Unlike findBestSucceedLoader this also counts S2S loaders that so far only hold a price
        // (see isLoaderAvailable) and walks the whole chain without the 25-loader cap; ties and
        // null prices are treated the same way.
        AdLoader adLoader = this.headLoader;
        AdLoader best = null;
        if (adLoader == null) {
            return null;
        }
        for (; adLoader != null; adLoader = adLoader.getNextLoader()) {
            if (isLoaderAvailable(adLoader)) {
                if (best != null || adLoader.curADSourceEcpmPrice == null) {
                    Double price = adLoader.curADSourceEcpmPrice;
                    if (price == null || !(price > best.curADSourceEcpmPrice)) {
                        continue;
                    }
                }
                best = adLoader;
            }
        }
        return best;
    }

    /**
     * Drops a loader whose material did not arrive in time and reruns this tier's handling;
     * mLoadInProgress and fromCachePool are cleared so the rerun is not taken for an already
     * dispatched result.
     */
    private void resetAndRequest(AdLoader adLoader) {
        if (adLoader != null) {
            this.debugLog.append(StringDecoder.decode(""));
            detachLoader(adLoader, true);
        }
        this.mLoadInProgress = false;
        this.fromCachePool = false;
        // With mWaitingFirstLoader set, handleBidResult ignores its own candidates, and
        // startLoading no longer blocks on mBiddingWon.
        this.mWaitingFirstLoader = true;
        if (this.debugEnabled) {
            postHandleFill();
        } else {
            postHandleBidResult();
        }
    }

    /**
     * 判断是否要上传请求事件
     */
    @Override
    protected void startLoading() {
        // In the handleFillResult pipeline the event is uploaded once results are settled or the
        // group timed out, and this tier either has no child tier, has its parent result without a
        // parent chain, or has a parent that finished. This runs after every loader result, so the
        // upload can be reached more than once.
        if (this.debugEnabled) {
            StringDecoder.decode("");
            boolean ready = this.mIsBidding || isBiddingReady();
            boolean noSubGroup = this.mSubGroup == null;
            boolean parentMissing = this.mHasStratifyConfig && this.mParentGroup == null;
            AdLoaderStratifyGroup parentGroup = this.mParentGroup;
            boolean parentDone = parentGroup != null
                    && (parentGroup.isAllProcessed() || this.mParentGroup.loadFinished);
            boolean canUpload = noSubGroup || parentMissing || parentDone;
            StringDecoder.decode("");
            StringDecoder.decode("");
            if (ready && canUpload) {
                this.worker.uploadAdUnitRequestEvent(this.groupName);
                StringDecoder.decode("");
            }
            return;
        }
        // The other pipeline needs the parent result first: with a parent tier, mHasStratifyConfig
        // plus a fully processed parent; without one, the parent result or the group timeout.
        AdLoaderStratifyGroup adLoaderStratifyGroup2 = this.mParentGroup;
        if (adLoaderStratifyGroup2 != null) {
            if (!this.mHasStratifyConfig) {
                StringDecoder.decode("");
                return;
            } else if (!adLoaderStratifyGroup2.isAllProcessed()) {
                StringDecoder.decode("");
                return;
            }
        } else if (!this.mHasStratifyConfig && !this.mIsBidding) {
            StringDecoder.decode("");
            return;
        }
        // While a won S2S ad waits for material, upload only once it was dispatched with a winner
        // in the chain, or after a material timeout set mWaitingFirstLoader.
        if (this.mBiddingWon) {
            if (this.mLoadInProgress && takeLoader() != null) {
                StringDecoder.decode("");
                this.worker.uploadAdUnitRequestEvent(this.groupName);
                return;
            } else if (!this.mWaitingFirstLoader) {
                StringDecoder.decode("");
                return;
            }
        }
        // Otherwise every own loader must be processed or the group timeout must have fired.
        if (!this.mIsBidding && !isAllProcessed()) {
            StringDecoder.decode("");
            return;
        }
        StringDecoder.decode("");
        this.worker.uploadAdUnitRequestEvent(this.groupName);
    }

    @Override
    public AdLoader pickLoader(boolean allowFetch) {
        // Serves an ad only after this tier reached a result (fromCachePool). With a live chain
        // the head's succeeded loader is returned; with an empty chain and allowFetch, a cached ad
        // is attached to this chain and returned via takeLoader; otherwise null.
        if (this.fromCachePool) {
            AdLoader head = this.headLoader;
            if (head != null) {
                return head.getSucceedLoader();
            }
            if (!allowFetch) {
                return null;
            }
            AdLoader cachedLoader = getCachedLoader(false);
            if (cachedLoader != null) {
                StringDecoder.decode("");
                cachedLoader.getPositionId();
                attachFirstLoader(cachedLoader);
                return takeLoader();
            }
        }
        return null;
    }

    @Override
    public void clearListeners() {
        super.clearListeners();
        AbstractAdChainLoader abstractAdChainLoader = this.mSubGroup;
        if (abstractAdChainLoader != null) {
            abstractAdChainLoader.clearListeners();
        }
        // Cancels the group timeout, any S2S material timeouts and queued timeout messages, so
        // none of them run handlers on a group whose listeners are gone.
        this.mMainHandler.removeCallbacksAndMessages(null);
        this.mTimeoutHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Decides this tier's winner in the onS2sLoaderResult pipeline once results are complete, the
     * group timed out or an S2S material timeout occurred. It weighs the best available candidate
     * against the child tier (before the parent result) or mTopLoader (after), applies the
     * high-eCPM-pool limit, reports bid wins and losses, then waits for a won S2S ad's material or
     * dispatches. After dispatch it only returns an unchosen parent ad to its cache.
     */
    public void handleBidResult() {
        if (this.mLoadInProgress) {
            // 已分发过结果，上层广告未被选中时放回缓存池
            if (this.mTopLoader != null) {
                AdLoader takeLoader = takeLoader();
                if ((takeLoader == null || takeLoader != this.mTopLoader)
                        && this.mTopLoader.getParentAdLoaderStratifyGroup() != null) {
                    this.mTopLoader.getParentAdLoaderStratifyGroup().cacheLoader(this.cacheKey, this.mTopLoader);
                    if (this.mTopLoader.getTargetWorker() != null) {
                        this.mTopLoader.getTargetWorker().refreshCacheToAdCachePool(this.cacheKey);
                    }
                }
            }
        } else if (!this.mIsBidding && !this.mS2sTimedOut && !isAllProcessed()) {
            // Nothing to decide yet: no group timeout, no S2S material timeout, and some loaders
            // are still outstanding.
            StringDecoder.decode("");
        } else {
            StringDecoder.decode("");
            // Example: once resetAndRequest has run, bestLoader is null even if own loaders
            // succeeded, so a middle tier takes mTopLoader and a last tier reports whatever
            // takeLoader holds, or failure.
            AdLoader bestLoader = this.mWaitingFirstLoader ? null : findBestRequestLoader();
            if (bestLoader == null) {
                StringDecoder.decode("");
            } else {
                StringDecoder.decode("");
                bestLoader.getPositionId();
                StringDecoder.decode("");
                bestLoader.getEcpmByProperty();
            }
            AdLoader nextLoader;
            boolean beatsSubGroup;
            // Without the parent result this tier may settle early only if its best candidate
            // outbids the child tier's chain state; nextLoader then keeps the loader it beat, used
            // later as the second price.
            if (!this.mHasStratifyConfig) {
                StringDecoder.decode("");
                if (bestLoader != null) {
                    AbstractAdChainLoader subGroup = this.mSubGroup;
                    if (subGroup != null) {
                        AbstractAdChainLoader.ChainState chainState = subGroup.getChainState();
                        AdLoader current = chainState.current;
                        nextLoader = chainState.next;
                        double ecpm = bestLoader.getEcpm();
                        // Examples with best eCPM 8: current 7 wins against 7; current 10 already
                        // loaded means no win; current 10 not loaded with next 6 wins against 6;
                        // current 10 not loaded with no next wins with no second price.
                        if (current != null) {
                            double currentEcpm = current.getEcpm();
                            StringDecoder.decode("");
                            current.getPositionId();
                            StringDecoder.decode("");
                            if (ecpm >= currentEcpm) {
                                StringDecoder.decode("");
                                nextLoader = current;
                                beatsSubGroup = true;
                            } else if (current.loadSucceed) {
                                beatsSubGroup = false;
                                nextLoader = null;
                            } else if (nextLoader == null) {
                                StringDecoder.decode("");
                                nextLoader = null;
                                beatsSubGroup = true;
                            } else {
                                double nextEcpm = nextLoader.getEcpm();
                                StringDecoder.decode("");
                                nextLoader.getPositionId();
                                StringDecoder.decode("");
                                if (!(ecpm >= nextEcpm)) {
                                    beatsSubGroup = false;
                                    nextLoader = null;
                                } else {
                                    StringDecoder.decode("");
                                    beatsSubGroup = true;
                                }
                            }
                        } else if (nextLoader == null) {
                            // Neither a current nor a next loader in the child chain, so there is
                            // nothing to outbid and the tier keeps waiting.
                            beatsSubGroup = false;
                            nextLoader = null;
                        } else {
                            double nextEcpm = nextLoader.getEcpm();
                            StringDecoder.decode("");
                            nextLoader.getPositionId();
                            StringDecoder.decode("");
                            if (!(ecpm >= nextEcpm)) {
                                beatsSubGroup = false;
                                nextLoader = null;
                            } else {
                                StringDecoder.decode("");
                                beatsSubGroup = true;
                            }
                        }
                    } else {
                        beatsSubGroup = false;
                        nextLoader = null;
                    }
                } else {
                    beatsSubGroup = false;
                    nextLoader = null;
                }
                // Not enough to settle early; update reposts this handler when the parent result
                // arrives.
                if (!beatsSubGroup) {
                    return;
                }
            } else {
                // With the parent result known, the comparison below is against mTopLoader and the
                // child tier plays no part.
                beatsSubGroup = false;
                nextLoader = null;
            }
            if (bestLoader != null) {
                StringDecoder.decode("");
                // z stays true outside high-eCPM-pool mode; in that mode it turns true only when
                // no limit is set or the best candidate reaches it.
                boolean z = !this.worker.isFillHighEcpmPoolMode();
                boolean isFillHighEcpmPoolMode = this.worker.isFillHighEcpmPoolMode();
                Double bidLimitEcpmWhenFillHighEcpmPoolMode = this.worker.getBidLimitEcpmWhenFillHighEcpmPoolMode();
                if (isFillHighEcpmPoolMode) {
                    // Below the limit this tier gives up its own candidates: losses are reported,
                    // the chain is cleared, mBiddingWon is reset and the parent's ad becomes the
                    // only entry. Example: limit 20 with best 15 ends here.
                    if (bidLimitEcpmWhenFillHighEcpmPoolMode != null
                            && bestLoader.getEcpmByProperty() < bidLimitEcpmWhenFillHighEcpmPoolMode) {
                        StringBuilder builder = new StringBuilder();
                        ErrorFormatter.append(builder, this.sharePoolKey, "");
                        ErrorFormatter.append(builder, bestLoader.positionId, "");
                        builder.append(this.worker.getBidLimitEcpmWhenFillHighEcpmPoolMode())
                                .append(StringDecoder.decode("")).toString();
                        // The loop starts at bestLoader itself and follows its successors, so
                        // bestLoader also gets a loss notice; S2S loaders are told whatever their
                        // load state, other bidding loaders only when loaded successfully.
                        for (AdLoader loser = bestLoader; loser != null; loser = loser.getNextLoader()) {
                            if (loser.isBiddingMode()) {
                                if (loser.isBiddingModeS2s()) {
                                    loser.biddingECPMLoss(bestLoader);
                                } else if (loser.mHasLoadResult && loser.loadSucceed) {
                                    loser.biddingECPMLoss(bestLoader);
                                }
                            }
                        }
                        clearLoaders(false);
                        this.fromCachePool = true;
                        this.mBiddingWon = false;
                        AdLoader topLoader = this.mTopLoader;
                        if (topLoader != null) {
                            AdLoaderStratifyGroup parentAdLoaderStratifyGroup = topLoader.getParentAdLoaderStratifyGroup();
                            if (parentAdLoaderStratifyGroup != null) {
                                this.debugLog.append(StringDecoder.decode(""));
                                parentAdLoaderStratifyGroup.detachLoader(this.mTopLoader, false);
                            }
                            attachFirstLoader(this.mTopLoader);
                        }
                    } else {
                        StringBuilder builder = new StringBuilder();
                        ErrorFormatter.append(builder, this.sharePoolKey, "");
                        builder.append(this.worker.getBidLimitEcpmWhenFillHighEcpmPoolMode()).toString();
                        z = true;
                    }
                }
                if (z) {
                    // Reaching here with beatsSubGroup false implies the parent result is known,
                    // so this branch is a middle tier weighing its best candidate against
                    // mTopLoader.
                    if (!beatsSubGroup && (!this.mHasStratifyConfig || !this.mIsLastGroup)) {
                        StringDecoder.decode("");
                        bestLoader.getEcpmByProperty();
                        StringDecoder.decode("");
                        this.mTopLoader.getEcpmByProperty();
                        // A tie goes to the own candidate. Its second price is the best other
                        // loader when that pays more than mTopLoader, else mTopLoader. Example:
                        // best 10, top 8, other 9 gives 9; other 7 gives top at 8.
                        if (bestLoader.getEcpmByProperty() >= this.mTopLoader.getEcpmByProperty()) {
                            StringDecoder.decode("");
                            AdLoader otherLoader = findBestOtherLoader(bestLoader);
                            AdLoader topLoader = this.mTopLoader;
                            bestLoader.biddingECPMWin(otherLoader == null
                                    || !(otherLoader.getEcpmByProperty() > this.mTopLoader.getEcpmByProperty())
                                    ? topLoader : otherLoader);
                            if (bestLoader.isBiddingMode() && bestLoader.isBiddingModeS2s()) {
                                this.mBiddingWon = true;
                            }
                            attachFirstLoader(bestLoader);
                        } else {
                            StringDecoder.decode("");
                            this.fromCachePool = true;
                            // The parent's ad wins, yet a candidate at or above the high-eCPM-pool
                            // limit is still claimed: detached, told it won with no rival, and
                            // cached at once or, for an S2S ad without material, after that
                            // material loads.
                            if (this.worker.isFillHighEcpmPoolMode()
                                    && this.worker.getBidLimitEcpmWhenFillHighEcpmPoolMode() != null
                                    && bestLoader.getEcpm() >= this.worker.getBidLimitEcpmWhenFillHighEcpmPoolMode()) {
                                StringBuilder builder = new StringBuilder();
                                ErrorFormatter.append(builder, this.sharePoolKey, "");
                                builder.append(this.worker.getBidLimitEcpmWhenFillHighEcpmPoolMode()).toString();
                                this.debugLog.append(StringDecoder.decode(""));
                                detachLoader(bestLoader, false);
                                bestLoader.biddingECPMWin(null);
                                if (bestLoader.isBiddingModeS2s()) {
                                    if (!bestLoader.loadSucceed) {
                                        this.mLoadInProgress = true;
                                        this.mPendingLoader = bestLoader;
                                        AdLoader pendingLoader = bestLoader;
                                        // If the material misses the delay, the tier reruns
                                        // handling without own candidates; onS2sLoaderResult
                                        // cancels this callback when the material succeeds.
                                        this.mMainHandler.postDelayed(() -> {
                                            mS2sTimedOut = true;
                                            StringDecoder.decode("");
                                            resetAndRequest(pendingLoader);
                                        }, this.timestamp);
                                        ((S2sBiddingAdLoader) bestLoader).startBiddingLoad();
                                    }
                                } else if (bestLoader.loadSucceed) {
                                    StringDecoder.decode("");
                                    cacheLoader(this.cacheKey, bestLoader);
                                    recordLoadSuccess(bestLoader);
                                }
                            }
                            AdLoader topLoader = this.mTopLoader;
                            if (topLoader != null) {
                                AdLoaderStratifyGroup parentAdLoaderStratifyGroup2 = topLoader.getParentAdLoaderStratifyGroup();
                                if (parentAdLoaderStratifyGroup2 != null) {
                                    this.debugLog.append(StringDecoder.decode(""));
                                    parentAdLoaderStratifyGroup2.detachLoader(this.mTopLoader, false);
                                }
                            }
                            // The parent's ad is moved out of its own group and attached to this
                            // chain so it is what this tier passes on.
                            attachFirstLoader(this.mTopLoader);
                        }
                    } else {
                        if (beatsSubGroup) {
                            StringDecoder.decode("");
                        }
                        if (this.mHasStratifyConfig && this.mIsLastGroup) {
                            StringDecoder.decode("");
                        }
                        // The own candidate wins outright, having outbid the child tier or sitting
                        // in the last tier. The second price is nextLoader only when it has a
                        // result and pays more than the best other loader or none exists;
                        // otherwise that other loader, possibly null. Example: next 6 loaded,
                        // other 5 gives 6.
                        AdLoader otherLoader = findBestOtherLoader(bestLoader);
                        bestLoader.biddingECPMWin(nextLoader == null || !nextLoader.mHasLoadResult
                                || otherLoader != null && !(nextLoader.getEcpmByProperty() > otherLoader.getEcpmByProperty())
                                ? otherLoader : nextLoader);
                        if (bestLoader.isBiddingMode() && bestLoader.isBiddingModeS2s()) {
                            this.mBiddingWon = true;
                        }
                        attachFirstLoader(bestLoader);
                    }
                }
            } else {
                StringDecoder.decode("");
                // No candidate in the last tier: there is no lower tier to fall back on, so the ad
                // takeLoader holds is reported as loaded, or failure is reported, and the tier is
                // marked dispatched.
                if (this.mIsLastGroup) {
                    mTopLoader = null;
                    if (takeLoader() != null) {
                        this.started = true;
                        StringDecoder.decode("");
                        ThreadUtils.runInUIThread(new AdLoadedNotifier(this));
                    } else {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        ThreadUtils.runInUIThread(new AdFailureNotifier(this));
                    }
                    startLoading();
                    this.mLoadInProgress = true;
                    AdWorker adWorker = this.worker;
                    if (adWorker != null) {
                        adWorker.refreshCacheToAdCachePool(this.cacheKey);
                    }
                    return;
                }
                StringDecoder.decode("");
                // No candidate in a middle tier: the parent's ad is carried into this chain and
                // passed on.
                this.fromCachePool = true;
                AdLoader topLoader = this.mTopLoader;
                if (topLoader != null) {
                    AdLoaderStratifyGroup parentAdLoaderStratifyGroup3 = topLoader.getParentAdLoaderStratifyGroup();
                    if (parentAdLoaderStratifyGroup3 != null) {
                        this.debugLog.append(StringDecoder.decode(""));
                        parentAdLoaderStratifyGroup3.detachLoader(this.mTopLoader, false);
                    }
                }
                attachFirstLoader(this.mTopLoader);
            }
            // Runs at most once per instance, as no method here clears mSecondaryNotified: every
            // bidding loader other than the winner gets a loss notice and the chain is cut down to
            // the winner. getTopSucceedLoader needs fromCachePool, so nothing happens before a
            // result exists.
            if (!this.mSecondaryNotified) {
                StringDecoder.decode("");
                if (this.headLoader != null) {
                    AdLoader topSucceedLoader = getTopSucceedLoader();
                    if (topSucceedLoader != null) {
                        for (AdLoader adLoader = this.headLoader; adLoader != null; adLoader = adLoader.getNextLoader()) {
                            if (adLoader != topSucceedLoader && adLoader.isBiddingMode()) {
                                if (adLoader.isBiddingModeS2s()) {
                                    adLoader.biddingECPMLoss(topSucceedLoader);
                                } else if (adLoader.mHasLoadResult && adLoader.loadSucceed) {
                                    adLoader.biddingECPMLoss(topSucceedLoader);
                                }
                            }
                        }
                        clearLoaders(false);
                        attachFirstLoader(topSucceedLoader);
                        StringDecoder.decode("");
                        this.mSecondaryNotified = true;
                    }
                }
            }
            // A won S2S ad still needs its material, so dispatch is left to onS2sLoaderResult and
            // mLoadInProgress blocks re-entry meanwhile; if the material misses the delay,
            // resetAndRequest drops the ad and reruns handling.
            if (this.mBiddingWon) {
                StringDecoder.decode("");
                AdLoader topSucceedLoader2 = getTopSucceedLoader();
                if (topSucceedLoader2 == null && !this.fromCachePool) {
                    StringDecoder.decode("");
                }
                // 竞胜的 S2S 广告还需加载素材，超时后重新选择
                if (topSucceedLoader2 instanceof S2sBiddingAdLoader && topSucceedLoader2.isBiddingMode()
                        && topSucceedLoader2.isBiddingModeS2s() && !topSucceedLoader2.loadSucceed) {
                    StringDecoder.decode("");
                    this.mPendingS2sLoader = topSucceedLoader2;
                    this.mLoadInProgress = true;
                    this.mMainHandler.postDelayed(() -> {
                        mS2sTimedOut = true;
                        StringDecoder.decode("");
                        resetAndRequest(mPendingS2sLoader);
                    }, this.timestamp);
                    ((S2sBiddingAdLoader) this.mPendingS2sLoader).startBiddingLoad();
                    this.mPendingS2sLoader.mStatisticsAdBean.setS2sStartRequestMaterialTime(SystemClock.uptimeMillis());
                    return;
                }
            }
            // Dispatch, in the same order as notifyBiddingResult, so onLoaderSwitched still
            // receives the parent's ad.
            AdLoader takeLoader = takeLoader();
            if (takeLoader != null && (takeLoader.isBiddingMode() || takeLoader.isMultilevelMode())) {
                onLoaderSwitched(takeLoader, this.mTopLoader);
            }
            startLoading();
            if (takeLoader != null) {
                StringDecoder.decode("");
                takeLoader.getSceneAdId();
                StringDecoder.decode("");
                takeLoader.getPositionId();
                StringDecoder.decode("");
                takeLoader.getEcpmByProperty();
                StringDecoder.decode("");
            }
            StringDecoder.decode("");
            StringDecoder.decode("");
            mTopLoader = takeLoader;
            AdLoader takeLoader2 = takeLoader();
            if (takeLoader2 != null) {
                StringDecoder.decode("");
                takeLoader2.getSceneAdId();
                StringDecoder.decode("");
                takeLoader2.getPositionId();
                StringDecoder.decode("");
                takeLoader2.getEcpmByProperty();
                StringDecoder.decode("");
            }
            StringDecoder.decode("");
            ThreadUtils.runInUIThread(new AdLoadedNotifier2(this));
            this.mLoadInProgress = true;
            AdWorker adWorker = this.worker;
            if (adWorker != null) {
                adWorker.refreshCacheToAdCachePool(this.cacheKey);
            }
        }
    }

    /**
     * 获取填充成功的最高价广告，考虑 S2S 广告
     */
    public AdLoader getTopSucceedLoader() {
        // Returns null until this tier has a result (fromCachePool) and a head exists; otherwise
        // the head chooses.
        if (this.fromCachePool) {
            AdLoader head = this.headLoader;
            if (head != null) {
                return head.getSucceedLoaderConsiderS2S();
            }
        }
        return null;
    }

    /**
     * Per-loader handling for the handleFillResult pipeline. Late successes go to the cache pool,
     * a priced S2S ad starts its material request under a per-loader timeout, settled successes
     * are cached and the best succeeded loader is attached, and once isBiddingReady holds a fill
     * pass is posted. When every loader failed the chain is cleared and handling reruns.
     */
    protected void handleBiddingLoadResult(AdLoader adLoader) {
        if (isEmpty()) {
            return;
        }
        Boolean bidStatus = this.mLoaderBidStatus.get(adLoader);
        boolean allFailed = false;
        if (adLoader.loadSucceed) {
            boolean lateSuccess;
            // Late means this loader's material timeout already fired or the whole group timed
            // out; the S2S status entry is removed here so the loader is not treated as late
            // again.
            if (adLoader.isBiddingModeS2s() && Boolean.TRUE.equals(bidStatus)) {
                this.mLoaderBidStatus.remove(adLoader);
                lateSuccess = true;
            } else {
                lateSuccess = (adLoader.isBiddingMode() || adLoader.isMultilevelMode()) && this.mIsBidding;
            }
            // 超时后才填充成功的广告直接放入缓存池
            if (lateSuccess) {
                StringDecoder.decode("");
                adLoader.getPositionId();
                this.debugLog.append(StringDecoder.decode(""));
                detachLoader(adLoader, true);
                cacheLoader(this.cacheKey, adLoader);
                // The worker's pool is refreshed here only after dispatch; before dispatch
                // notifyBiddingResult refreshes it.
                if (this.mLoadInProgress) {
                    AdWorker adWorker = this.worker;
                    if (adWorker != null) {
                        adWorker.refreshCacheToAdCachePool(this.cacheKey);
                    }
                }
                return;
            }
        }
        // After the group timeout nothing more is decided here; an S2S ad whose price came back
        // with no material request started is reported with code 500, its request and price times
        // set to now.
        if (this.mIsBidding) {
            if (adLoader.isBiddingModeS2s() && adLoader.isBiddingStatusS2sGetPriceSuccess()
                    && !this.mLoaderBidStatus.containsKey(adLoader)) {
                long uptimeMillis = SystemClock.uptimeMillis();
                adLoader.getStatisticsAdBean().setFinishRequestTime(uptimeMillis);
                if (adLoader.isBiddingModeS2s()) {
                    adLoader.getStatisticsAdBean().setS2sRequestPriceTime(uptimeMillis);
                }
                StringDecoder.decode("");
                AdStatisticsReporter2.reportSourceRequest(adLoader.getStatisticsAdBean(), 500, StringDecoder.decode(""));
            } else {
                StringDecoder.decode("");
            }
            return;
        }
        // All loaders processed: the group timeout and pending S2S timeouts on mMainHandler are
        // cancelled, and a fill pass is posted at most once, as no method here clears mFillPosted,
        // while some results are still missing.
        if (isAllProcessed()) {
            this.mMainHandler.removeCallbacksAndMessages(null);
            if (!this.mFillPosted && !isBiddingReady()) {
                this.mFillPosted = true;
                StringDecoder.decode("");
                postHandleFill();
            }
        }
        // S2S 广告拿到价格后请求素材，超时后标记
        if (!this.mLoaderBidStatus.containsKey(adLoader) && adLoader instanceof S2sBiddingAdLoader
                && adLoader.isBiddingMode() && adLoader.isBiddingModeS2s() && !adLoader.loadSucceed
                && !adLoader.hasCallBackADLoadORADFailed) {
            // First price for an S2S ad: FALSE marks the material as requested and not timed out,
            // and a what-1 message after timestamp milliseconds flips it to TRUE so isBiddingReady
            // stops waiting on it.
            this.mLoaderBidStatus.put(adLoader, Boolean.FALSE);
            Message message = Message.obtain(this.mTimeoutHandler, 1, adLoader);
            this.mTimeoutHandler.sendMessageDelayed(message, this.timestamp);
            StringDecoder.decode("");
            adLoader.getSceneAdId();
            StringDecoder.decode("");
            adLoader.getPositionId();
            StringDecoder.decode("");
            ((S2sBiddingAdLoader) adLoader).startBiddingLoad();
            adLoader.mStatisticsAdBean.setS2sStartRequestMaterialTime(SystemClock.uptimeMillis());
            return;
        }
        StringDecoder.decode("");
        adLoader.getSceneAdId();
        StringDecoder.decode("");
        adLoader.getPositionId();
        StringDecoder.decode("");
        // The result is final for this loader, so its material timeout and status entry are
        // dropped.
        this.mTimeoutHandler.removeMessages(1, adLoader);
        this.mLoaderBidStatus.remove(adLoader);
        if (isLoaderAvailable(adLoader)) {
            if (adLoader.loadSucceed) {
                recordLoadSuccess(adLoader);
                this.debugLog.append(StringDecoder.decode(""));
                detachLoader(adLoader, false);
                cacheLoader(this.cacheKey, adLoader);
                this.debugLog.append(StringDecoder.decode(""));
                loaderList.remove(adLoader);
            }
            // The best succeeded loader is tagged with this group as its parent and, when nothing
            // was dispatched yet, attached to this chain so a later pickLoader or dispatch finds
            // it.
            AdLoader bestLoader = findBestSucceedLoader();
            if (bestLoader != null) {
                bestLoader.setParentAdLoaderStratifyGroup(this);
                StringDecoder.decode("");
                bestLoader.getPositionId();
                StringDecoder.decode("");
                bestLoader.getEcpmByProperty();
                if (!this.mLoadInProgress) {
                    this.debugLog.append(StringDecoder.decode(""));
                    detachLoader(bestLoader, false);
                    attachFirstLoader(bestLoader);
                }
            }
            // Once every loader has settled, the group timeout is cancelled and a fill pass is
            // posted; otherwise more results are awaited.
            if (isBiddingReady()) {
                this.mMainHandler.removeCallbacksAndMessages(null);
                if (bestLoader != null) {
                    this.fromCachePool = true;
                    String logMessage = this.sharePoolKey + bestLoader.getPositionId() + StringDecoder.decode("")
                            + bestLoader.getSource().getSourceType()
                            + StringDecoder.decode("")
                            + bestLoader.getParentAdLoaderStratifyGroup();
                }
                postHandleFill();
            } else {
                StringDecoder.decode("");
            }
            return;
        }
        // A failure arriving after everything settled still triggers a fill pass when some loader
        // succeeded.
        if (isBiddingReady() && findBestSucceedLoader() != null) {
            this.mMainHandler.removeCallbacksAndMessages(null);
            this.fromCachePool = true;
            postHandleFill();
            return;
        }
        // Checks whether every loader failed by stopping at the first loader still pending or
        // successful; reaching the 25-loader cap also counts as all failed.
        AdLoader current = this.headLoader;
        int remaining = 25;
        while (true) {
            if (current == null || remaining <= 0) {
                if (remaining == 0 && LogUtils.isLogEnable()) {
                    StringDecoder.decode("");
                    new Throwable();
                }
                allFailed = true;
                break;
            }
            if (!current.mHasLoadResult || current.loadSucceed) {
                break;
            }
            remaining--;
            current = current.getNextLoader();
        }
        // All failed: the chain is cleared and result handling reruns through resetRequestState.
        if (allFailed) {
            this.mMainHandler.removeCallbacksAndMessages(null);
            StringDecoder.decode("");
            clearLoaders(true);
            resetRequestState();
        }
    }

    /**
     * 等待超时，用已有结果继续处理
     */
    public void loadAllLoaders() {
        // Group timeout scheduled by reset. mIsBidding makes later successes count as late and
        // lets the handlers decide with partial results; fromCachePool records whether any
        // candidate exists.
        this.mIsBidding = true;
        StringDecoder.decode("");
        if (this.debugEnabled) {
            this.fromCachePool = findBestSucceedLoader() != null;
            postHandleFill();
        } else {
            this.fromCachePool = findBestRequestLoader() != null;
            postHandleBidResult();
        }
    }

    public AbstractAdChainLoader getSubGroup() {
        return this.mSubGroup;
    }

    @Override
    public void reset() {
        // Starts a round: clears loaderList and resets the child tier. Without a child this tier
        // needs no parent result and counts as last, so both flags are set at once. An empty chain
        // reruns handling straight away; otherwise every loader starts loading, each counted as a
        // unit request, and loadAllLoaders is scheduled as the group timeout.
        this.loaderList.clear();
        AbstractAdChainLoader abstractAdChainLoader = this.mSubGroup;
        if (abstractAdChainLoader != null) {
            abstractAdChainLoader.reset();
        } else {
            this.mIsLastGroup = true;
            this.mHasStratifyConfig = true;
        }
        if (isEmpty()) {
            resetRequestState();
            return;
        }
        AdLoader adLoader = this.headLoader;
        StringDecoder.decode("");
        StringDecoder.decode(this.debugEnabled ? "" : "");
        for (; adLoader != null; adLoader = adLoader.getNextLoader()) {
            StringDecoder.decode(adLoader.isMultilevelMode() ? ""
                    : adLoader.isBiddingModeS2s() ? "" : adLoader.isBiddingMode() ? "" : "");
            StringDecoder.decode("");
            adLoader.getIndex();
            StringDecoder.decode("");
            adLoader.getPositionId();
            StringDecoder.decode("");
            adLoader.getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            adLoader.load();
            this.worker.addUnitRequestNum(this.groupName);
        }
        this.mMainHandler.postDelayed(this::loadAllLoaders, this.timestamp);
    }

    public void postHandleBidResult() {
        // Queues handleBidResult on the UI thread instead of running it inline.
        ThreadUtils.runInUIThread(this::handleBidResult, false);
    }

    /**
     * Per-loader handling for the handleBidResult pipeline. Results for the pending won S2S ad or
     * the pending high-pool ad are settled first; after the group timeout the handler runs at
     * once; otherwise the best available loader is attached, and handling is posted when all
     * loaders are processed, or the round is reset when every loader failed.
     */
    protected void onS2sLoaderResult(AdLoader adLoader) {
        if (isEmpty()) {
            return;
        }
        AdLoader pendingS2sLoader = this.mPendingS2sLoader;
        if (pendingS2sLoader != null && adLoader == pendingS2sLoader) {
            // Material arrived after its timeout: resetAndRequest has already moved on, so a
            // successful ad is only kept in loaderList.
            if (this.mS2sTimedOut) {
                StringDecoder.decode("");
                if (adLoader.isBiddingMode() && adLoader.isBiddingModeS2s() && adLoader.loadSucceed) {
                    this.loaderList.add(adLoader);
                }
                return;
            }
            if (adLoader.isBiddingMode() && adLoader.isBiddingModeS2s()) {
                // Cancels the material timeout along with every other mMainHandler callback, the
                // group timeout included.
                this.mMainHandler.removeCallbacksAndMessages(null);
                // Material loaded in time: the won ad is dispatched directly, in
                // notifyBiddingResult's order but through LoadedDebugRunnable.
                if (adLoader.loadSucceed) {
                    recordLoadSuccess(adLoader);
                    onLoaderSwitched(adLoader, this.mTopLoader);
                    AdLoader takeLoader = takeLoader();
                    if (takeLoader != null) {
                        StringDecoder.decode("");
                        takeLoader.getSceneAdId();
                        StringDecoder.decode("");
                        takeLoader.getPositionId();
                        StringDecoder.decode("");
                        takeLoader.getEcpmByProperty();
                        StringDecoder.decode("");
                    }
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    mTopLoader = takeLoader;
                    AdLoader takeLoader2 = takeLoader();
                    if (takeLoader2 != null) {
                        StringDecoder.decode("");
                        takeLoader2.getSceneAdId();
                        StringDecoder.decode("");
                        takeLoader2.getPositionId();
                        StringDecoder.decode("");
                        takeLoader2.getEcpmByProperty();
                        StringDecoder.decode("");
                    }
                    StringDecoder.decode("");
                    ThreadUtils.runInUIThread(new LoadedDebugRunnable(this));
                    this.mLoadInProgress = true;
                    AdWorker adWorker = this.worker;
                    if (adWorker != null) {
                        adWorker.refreshCacheToAdCachePool(this.cacheKey);
                    }
                    return;
                }
                StringDecoder.decode("");
                this.mPendingS2sLoader.getPositionId();
                StringDecoder.decode("");
                this.mPendingS2sLoader.getPositionId();
                // Material failed: the ad is dropped and handling reruns. No return follows, so
                // the checks below also run for this loader.
                resetAndRequest(this.mPendingS2sLoader);
            }
        }
        // High-pool ad claimed while the parent's ad won: a success cancels its timeout and stores
        // it in the cache; a failure leaves the timeout to call resetAndRequest.
        AdLoader pendingLoader = this.mPendingLoader;
        if (pendingLoader != null && adLoader == pendingLoader) {
            if (adLoader.loadSucceed) {
                this.mMainHandler.removeCallbacksAndMessages(null);
                cacheLoader(this.cacheKey, adLoader);
                this.mPendingLoader = null;
                StringDecoder.decode("");
            } else {
                StringDecoder.decode("");
            }
            return;
        }
        // After the group timeout each result calls handleBidResult directly on this thread; after
        // dispatch that only re-caches an unchosen parent ad.
        if (this.mIsBidding) {
            if (adLoader.isBiddingModeS2s() && adLoader.isBiddingStatusS2sGetPriceSuccess() && !adLoader.mHasLoadResult) {
                long j = SystemClock.uptimeMillis();
                adLoader.getStatisticsAdBean().setFinishRequestTime(j);
                if (adLoader.isBiddingModeS2s()) {
                    adLoader.getStatisticsAdBean().setS2sRequestPriceTime(j);
                }
                StringDecoder.decode("");
                AdStatisticsReporter2.reportSourceRequest(adLoader.getStatisticsAdBean(), 500, StringDecoder.decode(""));
            } else {
                StringDecoder.decode("");
            }
            handleBidResult();
            return;
        }
        boolean allFailed = false;
        // Priced S2S ads and loaded successes both count, and the best of them is attached even
        // before all loaders finish.
        if (isLoaderAvailable(adLoader)) {
            if (adLoader.loadSucceed) {
                recordLoadSuccess(adLoader);
            }
            AdLoader bestLoader = findBestRequestLoader();
            if (bestLoader != null) {
                StringDecoder.decode("");
                this.debugLog.append(StringDecoder.decode(""));
                detachLoader(bestLoader, false);
                attachFirstLoader(bestLoader);
            }
            if (isAllProcessed()) {
                this.mMainHandler.removeCallbacksAndMessages(null);
                if (bestLoader != null) {
                    this.fromCachePool = true;
                    bestLoader.getPositionId();
                    StringDecoder.decode("");
                    bestLoader.getSource().getSourceType();
                }
                postHandleBidResult();
            } else {
                StringDecoder.decode("");
            }
            return;
        }
        // A failure still triggers handling when all loaders are processed and a candidate exists.
        if (isAllProcessed() && findBestRequestLoader() != null) {
            this.mMainHandler.removeCallbacksAndMessages(null);
            this.fromCachePool = true;
            postHandleBidResult();
            return;
        }
        // Looks for any loader still pending, succeeded, or an S2S ad holding a price; if none
        // exists every loader failed and the round is reset. Unlike the other pipeline this scan
        // has no 25-loader cap.
        AdLoader current = this.headLoader;
        while (true) {
            if (current == null) {
                allFailed = true;
                break;
            }
            if (current.isBiddingMode() && current.isBiddingModeS2s() && current.isBiddingStatusS2sGetPriceSuccess()
                    || !current.mHasLoadResult || current.loadSucceed) {
                break;
            }
            current = current.getNextLoader();
        }
        if (allFailed) {
            this.mMainHandler.removeCallbacksAndMessages(null);
            StringDecoder.decode("");
            clearLoaders(true);
            resetRequestState();
        }
    }

    /**
     * Decides this tier's winner in the handleBiddingLoadResult pipeline from the best succeeded
     * loader, the best available loader, the floor price and mTopLoader, then passes the chain to
     * notifyBiddingResult. Before the parent result only a success meeting the floor may settle
     * early; afterwards a middle tier defers to mTopLoader when it pays more.
     */
    public void handleFillResult() {
        // Already dispatched: only the worker's cache pool is refreshed.
        if (this.mLoadInProgress) {
            StringDecoder.decode("");
            AdWorker adWorker = this.worker;
            if (adWorker != null) {
                adWorker.refreshCacheToAdCachePool(this.cacheKey);
            }
        } else if (!this.mIsBidding && !isAllProcessed()) {
            StringDecoder.decode("");
        } else {
            StringDecoder.decode("");
            AdLoader findBestRequestLoader = findBestRequestLoader();
            AdLoader findBestSucceedLoader = findBestSucceedLoader();
            if (findBestSucceedLoader == null) {
                StringDecoder.decode("");
            } else {
                StringDecoder.decode("");
                findBestSucceedLoader.getPositionId();
                StringDecoder.decode("");
                findBestSucceedLoader.getEcpmByProperty();
            }
            boolean reachesFloor;
            boolean topLoaderWins;
            if (!this.mHasStratifyConfig) {
                StringDecoder.decode("");
                // The floor counts only once set to a non-negative value. Example: floor 5 with
                // best success 6 settles now; floor -1 or best 4 waits for the parent result or a
                // floor change.
                if (this.mFloorEcpm >= 0.0 && findBestSucceedLoader != null
                        && findBestSucceedLoader.getEcpmByProperty() >= this.mFloorEcpm) {
                    ErrorFormatter.join("", "", "");
                    reachesFloor = true;
                } else {
                    reachesFloor = false;
                }
                if (!reachesFloor) {
                    StringDecoder.decode("");
                    return;
                }
                topLoaderWins = false;
            } else {
                boolean hasRequestLoader = findBestRequestLoader != null;
                // The parent's ad wins when it pays strictly more than the best available loader,
                // which may be an S2S ad holding only a price; the last tier never defers.
                // Example: top 9 over best 8 takes the top; 8 against 8 does not.
                topLoaderWins = hasRequestLoader && !this.mIsLastGroup
                        && this.mTopLoader.getEcpm() > findBestRequestLoader.getEcpmByProperty();
                if (topLoaderWins) {
                    StringDecoder.decode("");
                    this.mTopLoader.getEcpm();
                    StringDecoder.decode("");
                    findBestRequestLoader.getEcpmByProperty();
                    StringDecoder.decode("");
                } else if (!hasRequestLoader) {
                    StringDecoder.decode("");
                }
                reachesFloor = false;
            }
            // The parent's ad is moved into this chain and passed on in place of own candidates.
            if (topLoaderWins) {
                StringDecoder.decode("");
                this.mTopLoader.getEcpm();
                StringDecoder.decode("");
                findBestRequestLoader.getEcpmByProperty();
                StringDecoder.decode("");
                this.fromCachePool = true;
                AdLoaderStratifyGroup parentAdLoaderStratifyGroup = this.mTopLoader.getParentAdLoaderStratifyGroup();
                if (parentAdLoaderStratifyGroup != null) {
                    this.debugLog.append(StringDecoder.decode(""));
                    parentAdLoaderStratifyGroup.detachLoader(this.mTopLoader, false);
                }
                attachFirstLoader(this.mTopLoader);
            } else if (reachesFloor) {
                // A success meeting the floor settles before the parent result; an S2S winner sets
                // mBiddingWon.
                if (findBestSucceedLoader.isBiddingMode() && findBestSucceedLoader.isBiddingModeS2s()) {
                    this.mBiddingWon = true;
                }
                attachFirstLoader(findBestSucceedLoader);
            } else {
                // Without a floor or parent win, the decision waits until every loader has
                // settled.
                if (!isBiddingReady()) {
                    StringDecoder.decode("");
                    return;
                }
                if (findBestSucceedLoader != null) {
                    StringDecoder.decode("");
                    // The last tier takes its best success outright; a middle tier keeps it only
                    // when it pays at least as much as mTopLoader, else passes on the parent's ad.
                    if (this.mHasStratifyConfig && this.mIsLastGroup) {
                        StringDecoder.decode("");
                        if (findBestSucceedLoader.isBiddingMode() && findBestSucceedLoader.isBiddingModeS2s()) {
                            this.mBiddingWon = true;
                        }
                        attachFirstLoader(findBestSucceedLoader);
                    } else {
                        StringDecoder.decode("");
                        findBestSucceedLoader.getEcpmByProperty();
                        StringDecoder.decode("");
                        this.mTopLoader.getEcpmByProperty();
                        if (findBestSucceedLoader.getEcpmByProperty() >= this.mTopLoader.getEcpmByProperty()) {
                            StringDecoder.decode("");
                            if (findBestSucceedLoader.isBiddingMode() && findBestSucceedLoader.isBiddingModeS2s()) {
                                this.mBiddingWon = true;
                            }
                            attachFirstLoader(findBestSucceedLoader);
                        } else {
                            StringDecoder.decode("");
                            this.fromCachePool = true;
                            AdLoader topLoader = this.mTopLoader;
                            if (topLoader != null) {
                                AdLoaderStratifyGroup parentAdLoaderStratifyGroup2 = topLoader.getParentAdLoaderStratifyGroup();
                                if (parentAdLoaderStratifyGroup2 != null) {
                                    this.debugLog.append(StringDecoder.decode(""));
                                    parentAdLoaderStratifyGroup2.detachLoader(this.mTopLoader, false);
                                }
                            }
                            attachFirstLoader(this.mTopLoader);
                        }
                    }
                } else {
                    StringDecoder.decode("");
                    // Nothing succeeded in the last tier: loaded is reported if takeLoader still
                    // holds an ad, else failure, and the tier is marked dispatched without calling
                    // notifyBiddingResult.
                    if (this.mIsLastGroup) {
                        mTopLoader = null;
                        if (takeLoader() != null) {
                            StringDecoder.decode("");
                            ThreadUtils.runInUIThread(new LoadedCallbackRunnable(this));
                        } else {
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            ThreadUtils.runInUIThread(new FailCallbackTask(this));
                        }
                        this.mLoadInProgress = true;
                        startLoading();
                        AdWorker adWorker = this.worker;
                        if (adWorker != null) {
                            adWorker.refreshCacheToAdCachePool(this.cacheKey);
                        }
                        return;
                    }
                    StringDecoder.decode("");
                    this.fromCachePool = true;
                    AdLoader topLoader = this.mTopLoader;
                    if (topLoader != null) {
                        AdLoaderStratifyGroup parentAdLoaderStratifyGroup3 = topLoader.getParentAdLoaderStratifyGroup();
                        if (parentAdLoaderStratifyGroup3 != null) {
                            this.debugLog.append(StringDecoder.decode(""));
                            parentAdLoaderStratifyGroup3.detachLoader(this.mTopLoader, false);
                        }
                    }
                    attachFirstLoader(this.mTopLoader);
                }
            }
            // Unlike handleBidResult, no material wait is started here; a won S2S ad is only
            // recorded and dispatch proceeds at once.
            if (this.mBiddingWon) {
                AdLoader topSucceedLoader = getTopSucceedLoader();
                if (topSucceedLoader instanceof S2sBiddingAdLoader && topSucceedLoader.isBiddingMode()
                        && topSucceedLoader.isBiddingModeS2s()) {
                    this.mPendingS2sLoader = topSucceedLoader;
                }
            }
            notifyBiddingResult();
        }
    }

    /**
     * 在主线程处理填充结果
     */
    public void postHandleFill() {
        ThreadUtils.runInUIThread(this::handleFillResult, false);
    }

    /**
     * A loader is a candidate once it loaded successfully, or when it is an S2S bidding ad whose
     * price request succeeded and which has had neither a load nor a failure callback yet.
     */
    protected boolean isLoaderAvailable(AdLoader adLoader) {
        if (adLoader.isBiddingMode() && adLoader.isBiddingModeS2s() && adLoader.isBiddingStatusS2sGetPriceSuccess()
                && !adLoader.hasCallBackADLoadORADFailed) {
            return true;
        }
        return adLoader.mHasLoadResult && adLoader.loadSucceed;
    }

    /**
     * Failure callback: appended to debugLog, routed to the pipeline chosen by debugEnabled, then
     * the request-event check runs again.
     */
    @Override
    @SuppressLint("DefaultLocale")
    protected void onLoaderFailed(AdLoader adLoader) {
        String.format(StringDecoder.decode(""), this.sharePoolKey, Integer.valueOf(adLoader.getIndex()),
                adLoader.curADSourceEcpmPrice, adLoader.getPositionId(), adLoader.getSource().getSourceType());
        this.debugLog.append(StringDecoder.decode("")).append(adLoader.getPositionId())
                .append(StringDecoder.decode("")).append(adLoader.getWeightL()).append(StringDecoder.decode(""));
        if (this.debugEnabled) {
            handleBiddingLoadResult(adLoader);
        } else {
            onS2sLoaderResult(adLoader);
        }
        startLoading();
    }

    /**
     * 处理底价更新
     */
    public void onFloorPriceChanged(AbstractAdChainLoader.LoaderEvent loaderEvent) {
        // The floor is stored even when negative, which handleFillResult reads as unset. It
        // dispatches here only while nothing is dispatched, the group has not timed out and every
        // loader settled; otherwise handleFillResult applies it later. Example: floor 3 with best
        // success 4 dispatches; floor 5 does not.
        double d = loaderEvent.ecpm;
        this.mFloorEcpm = d;
        if (this.mLoadInProgress) {
            StringDecoder.decode("");
            StringDecoder.decode("");
        } else if (this.mIsBidding) {
            StringDecoder.decode("");
            StringDecoder.decode("");
        } else if (!isBiddingReady()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
        } else {
            AdLoader findBestSucceedLoader = findBestSucceedLoader();
            if (findBestSucceedLoader != null) {
                if (findBestSucceedLoader.getEcpmByProperty() >= d && d >= 0.0) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    findBestSucceedLoader.getEcpmByProperty();
                    StringDecoder.decode("");
                    attachFirstLoader(findBestSucceedLoader);
                    notifyBiddingResult();
                } else {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    findBestSucceedLoader.getEcpmByProperty();
                    StringDecoder.decode("");
                }
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        }
    }

    /**
     * Success callback, handled the same way as failures: logged, routed by debugEnabled, then the
     * request-event check runs again.
     */
    @Override
    protected void onLoaderSucceed(AdLoader adLoader) {
        StringDecoder.decode("");
        adLoader.getIndex();
        StringDecoder.decode("");
        adLoader.getPositionId();
        StringDecoder.decode("");
        this.debugLog.append(StringDecoder.decode("")).append(adLoader.getPositionId())
                .append(StringDecoder.decode("")).append(adLoader.getWeightL()).append(StringDecoder.decode(""));
        if (this.debugEnabled) {
            handleBiddingLoadResult(adLoader);
        } else {
            onS2sLoaderResult(adLoader);
        }
        startLoading();
    }

    /**
     * 重置状态并重新处理结果
     */
    protected void resetRequestState() {
        // Clearing fromCachePool hides the old result from pickLoader and getTopSucceedLoader
        // until the rerun sets it again.
        this.fromCachePool = false;
        if (this.debugEnabled) {
            postHandleFill();
        } else {
            postHandleBidResult();
        }
    }

    /**
     * Observer hook for events from related tiers; only LoaderEvent objects are handled, chosen by
     * their tag.
     */
    @Override
    public void update(Observable observable, Object obj) {
        if (!(obj instanceof AbstractAdChainLoader.LoaderEvent)) {
            return;
        }
        AbstractAdChainLoader.LoaderEvent loaderEvent = (AbstractAdChainLoader.LoaderEvent) obj;
        String tag = loaderEvent.tag;
        // First tag: rerun this tier's handling and check the request event again.
        if (StringDecoder.decode("").equals(tag)) {
            StringDecoder.decode("");
            if (this.debugEnabled) {
                postHandleFill();
            } else {
                postHandleBidResult();
            }
            startLoading();
        } else if (StringDecoder.decode("").equals(tag)) {
            // Second tag carries the parent result: its debugLog is merged in, its chain becomes
            // mParentGroup and that chain's current winner becomes mTopLoader; a null chain or a
            // chain with no winner makes this the last tier.
            AdLoaderStratifyGroup adLoaderStratifyGroup = loaderEvent.chain;
            StringBuffer chainLog = adLoaderStratifyGroup != null ? adLoaderStratifyGroup.debugLog : null;
            if (chainLog != null) {
                this.debugLog.append(StringDecoder.decode(""));
                this.debugLog.append(chainLog);
                this.debugLog.append(StringDecoder.decode(""));
            }
            AbstractAdChainLoader abstractAdChainLoader = loaderEvent.chain;
            this.mParentGroup = abstractAdChainLoader;
            this.mHasStratifyConfig = true;
            if (abstractAdChainLoader == null) {
                this.mIsLastGroup = true;
            } else {
                this.mTopLoader = abstractAdChainLoader.takeLoader();
                this.mIsLastGroup = this.mTopLoader == null;
            }
            // Handling runs now only when every own loader is processed; otherwise the per-loader
            // callbacks post it later.
            if (isAllProcessed()) {
                if (this.debugEnabled) {
                    postHandleFill();
                } else {
                    postHandleBidResult();
                }
            } else {
                StringDecoder.decode("");
            }
        } else if (StringDecoder.decode("").equals(tag)) {
            StringDecoder.decode("");
            // Third tag: a floor-price change, applied on the UI thread.
            ThreadUtils.runInUIThread(() -> onFloorPriceChanged(loaderEvent));
        }
    }

    /**
     * Called just before a winner replaces mTopLoader, with the winner and the previous
     * mTopLoader.
     */
    protected abstract void onLoaderSwitched(AdLoader loader, AdLoader topLoader);
}
