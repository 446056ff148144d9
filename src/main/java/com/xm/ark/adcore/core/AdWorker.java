/*
 * Runs the whole life of one ad position: it loads an ad, picks one from the cache pools, shows
 * it, keeps statistics and releases it. Each public load entry clears the loadMode bit mask, sets
 * one or two mode flags and calls loadAd. loadAd may answer at once from an existing loader or a
 * cache pool. Otherwise it asks AdControllerProvider for the position config and hands over an
 * AdLoadCallback. On success, AdLoadCallback builds the chain of stratify groups through build and
 * arms a timeout on the main-thread handler. Listener calls go through one NativeAdListenerAdapter
 * that clears the loading state. Statistics are kept per session id, and uploadAdUnitRequestEvent
 * reports them once per session and then hands this worker's pool back to the shared pools.
 */
package com.xm.ark.adcore.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.controller.AdControllerProvider;
import com.xm.ark.adcore.ad.data.AdInfo2;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.PositionConfigListener;
import com.xm.ark.adcore.ad.listener.NativeAdListenerAdapter;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.AdLoaderSelector;
import com.xm.ark.adcore.ad.loader.AdLoaderStratifyGroup;
import com.xm.ark.adcore.ad.loader.AdRequestConfig;
import com.xm.ark.adcore.ad.loader.AdStratifyGroup;
import com.xm.ark.adcore.ad.loader.AdStratifyGroup2;
import com.xm.ark.adcore.ad.loader.HighEcpmLoader;
import com.xm.ark.adcore.ad.loader.cache.AdCachePool;
import com.xm.ark.adcore.ad.loader.cache.ShareAdCachePool;
import com.xm.ark.adcore.ad.loader.cache.HighEcpmAdCachePool;
import com.xm.ark.adcore.ad.loader.cache.AdCacheStore;
import com.xm.ark.adcore.ad.loader.cache.AdLoaderCache;
import com.xm.ark.adcore.ad.loader.cache.ICacheOperate;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.statistics.bean.AdStatsBean;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.ad.statistics.bean.StatsAdBean;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.adcore.core.bean.ProductItem;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.statistics.AdStatsReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AdStatisticsReporter2;
import unnamed.ErrorFormatter;

/**
 * 广告管理入口，广告的加载，缓存，展示都由此类完成。
 */
public class AdWorker {

    /**
     * 加载模式-缓存模式
     */
    private static final int LOAD_MODE_PUSH_CACHE_MODE = 0x2;

    /**
     * 加载模式-虚拟位请求模式
     */
    private static final int LOAD_VAD_POS_ID_REQUEST = 0x8;

    /**
     * 加载模式-虚拟位宿主请求
     */
    private static final int LOAD_MODE_VAD_POS_ID_HOST_REQUEST = 0x10;

    /**
     * 加载模式-缓存高价值广告模式
     */
    private static final int LOAD_MODE_FILL_HIGH_ECPM = 0x4;

    /**
     * 加载模式-缓存 vAdPosId
     */
    private static final int LOAD_MODE_FILL_VAD_POS_ID_CACHE = 0x20;

    /**
     * 加载模式-缓存高价值广告池模式
     */
    private static final int LOAD_MODE_FILL_HIGH_ECPM_POOL = 0x40;

    /**
     * 加载模式-普通模式
     */
    private static final int LOAD_MODE_NORMAL = 0x1;

    /**
     * 加载模式-缓存安全模式
     */
    private static final int LOAD_MODE_PUSH_CACHE_SAFE_MODE = 0x80;

    /**
     * 加载模式-启动预请求
     */
    private static final int LOAD_MODE_START_PRE_LOAD_MODE = 0x100;

    /**
     * 加载模式-展示后预请求
     */
    private static final int LOAD_MODE_PRELOAD_AFTER_IMPRESSION_MODE = 0x200;

    /**
     * 日志 TAG
     */
    @Deprecated
    public static final String AD_LOG_TAG = StringDecoder.decode("");
    /**
     * 广告位id
     */
    private final String adPositionID;
    /**
     * 广告产品id
     */
    private final String adProductID;
    /**
     * 广告参数
     */
    private AdWorkerParams params;
    /**
     * 附加的广告监听
     */
    private List<IAdListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Created lazily and only filled while AdSdkManager reports debug mode; in release builds
     * appendDebugMessage never stores anything.
     */
    private StringBuilder debugMessage;
    /**
     * Bit mask of the LOAD_MODE_* flags. Every load entry method clears it and then ORs in its
     * flags, so flags never carry over from an earlier load. For example, loadPushCacheSafe gives
     * 0x2 | 0x80 = 0x82, which getLoadMode reports as "10000010".
     */
    private int loadMode = 0;
    /**
     * Set only by loadFillHighEcpmPool and may be null. notifyHighEcpmPoolResult reads it as the
     * config result, and getBidLimitEcpmWhenFillHighEcpmPoolMode reads its bid floor.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmPositionConfigItem;
    /**
     * Supplied by the caller of loadFillHighEcpmPool. notifyHighEcpmPoolResult uses it as the
     * request start time for the session's statistics.
     */
    private long fillHighEcpmPoolPositionConfigBeanStartRequestTimeMillis;
    /**
     * In high-ecpm-pool mode this caller-supplied time replaces "now" as the finish time written
     * into the config statistics.
     */
    private long fillHighEcpmPoolPositionConfigBeanFinishRequestTimeMillis;

    /**
     * Set to true by the adapter's onAdClosed and cleared by build. Together with
     * isHasTransferShow, it lets the debug check in build tell whether the previous ad was neither
     * shown nor closed.
     */
    private boolean hasDealOnAdClosed;
    /**
     * Cleared just before the timeout is armed and set by setIsHasLoad when a load callback
     * arrives. maxWaitingTimeTrigger releases the VAdPosIdHolder claim only while this is still
     * false.
     */
    private boolean hasDealCallBack;
    /**
     * Collects the preparation, show and failure statistics for this position. The load paths
     * reset it and fill it, and the show and failure paths record into it.
     */
    final AdStatsRecorder mShowHelper;
    /**
     * One StatsAdBean per load session. getCurrentAdWorkerStatisticsAdBean creates each entry on
     * first use. Counters, start times and the upload flag of one session therefore never mix with
     * those of another.
     */
    private final Map<String, StatsAdBean> sessionIdAdUnitRequestBean = new ConcurrentHashMap<>();
    /**
     * Bound to the main looper, so the timeout task runs on the UI thread whatever thread armed
     * it.
     */
    private final Handler maxWaitingTimeTriggerHandler;

    /**
     * 当前广告结果是缓存的还是接口请求到的
     */
    private boolean isCacheMode;
    /**
     * Copied from each position config. It is also the source of both the high-ecpm pool key and
     * the share pool key.
     */
    private int adPositionType;
    private String adPositionTypeName;
    /**
     * Guards against overlapping normal-mode loads through compareAndSet. It is cleared by
     * setIsHasLoad when a callback arrives, or by maxWaitingTimeTrigger on timeout.
     */
    private final AtomicBoolean isLoading;
    /**
     * Set once by doDestroy and never cleared. loadAd, show, both AdLoadCallback methods and
     * onAdLoaded check it.
     */
    private final AtomicBoolean mIsDestroy = new AtomicBoolean();
    /**
     * Set to null by doDestroy. newCacheAdWorker then falls back to the application context.
     */
    private Context mContext;
    /**
     * 记录当前广告运行时相关日志
     */
    private String adWorkerLog;

    /**
     * Head of a chain of groups linked through getParentGroup. It is replaced by build, by
     * loadCacheAdLoader and by loadVAdPosIdHostSucceedLoader, and every query about the loaded ad
     * goes through it.
     */
    private AdLoaderStratifyGroup adLoaderStratifyGroup;
    /**
     * Set by loadFillHighEcpm. Its price is what getLowestEcmp returns, and its fields are copied
     * into the upload report in fill-high-ecpm mode.
     */
    private ProductItem fillHighEcpmCacheAdLoader;
    /**
     * When non-empty it becomes the normal cache key in place of adPositionID, and normal loads
     * must first try VAdPosIdHolder with it.
     */
    private String vAdPosId;
    /**
     * Loader supplied by loadVAdPosIdRequest. In vAdPosId request mode it is wrapped as the single
     * group instead of a network request being made.
     */
    private AdLoader vAdPosIdHostSucceedLoader;
    /**
     * Always the adapter built by setAdListener. The constructor calls setAdListener, so it is
     * non-null after construction.
     */
    private NativeAdListenerAdapter listener;
    /**
     * Created on the first call to getAdCachePool. Its type and key are fixed from the mode and
     * cacheKey in effect at that moment.
     */
    private ICacheOperate adCachePool;
    /**
     * Key of the pool that this worker's ad is stored under and taken from.
     * judgmentCacheAdLoaderFromAdPool changes it to the key of the pool it actually took the ad
     * from.
     */
    protected String cacheKey;
    /**
     * 是否所有的广告都 load 失败了
     */
    private volatile boolean isAllAdFailed;
    private long mStartLoadTime;
    private SceneAdRequest mSceneAdRequest;
    /**
     * Uptime in milliseconds, recorded when loadAd starts a request. build subtracts it to get the
     * elapsed request time passed to the loader selector.
     */
    private long mStartLoadTimeStamp;

    /**
     * Shorthand for the full constructor with no params and no extra listener.
     */
    public AdWorker(Context mContext, @NonNull SceneAdRequest request) {
        this(mContext, request, null, null);
    }

    /**
     * Shorthand for the full constructor with no extra listener.
     */
    public AdWorker(Context mContext, @NonNull SceneAdRequest request, AdWorkerParams params) {
        this(mContext, request, params, null);
    }

    /**
     * Takes no network action; loading starts only when a load entry method is called.
     */
    public AdWorker(Context mContext, @NonNull SceneAdRequest request, AdWorkerParams params, IAdListener listener) {
        this.mContext = mContext;
        // Created here so that the timeout always posts to the main thread, even when the worker
        // is built on a background thread.
        maxWaitingTimeTriggerHandler = new Handler(Looper.getMainLooper());
        // 传入的是产品 id 时，换算成对应的广告位 id
        if (AdConfigManager.getInstance().hasProductId(request.getAdProductId())) {
            // The request id is a known product id here, so the position id comes from the config
            // manager's mapping.
            adProductID = request.getAdProductId();
            adPositionID = AdConfigManager.getInstance().getPositionIdByProductId(adProductID);
        } else {
            // The id is not a product id, so it is taken as the position id itself and no product
            // id is kept.
            adProductID = null;
            adPositionID = request.getAdProductId();
        }
        this.params = params;
        // Safe to call here because the field initialiser has already created the listeners list
        // that the adapter wraps.
        setAdListener(listener);
        this.mSceneAdRequest = request;
        // The log line starts with a decoded prefix followed by the position id, and
        // setAdWorkerLog may replace it later.
        adWorkerLog = StringDecoder.decode("") + adPositionID;
        isLoading = new AtomicBoolean(false);
        mShowHelper = new AdStatsRecorder(adPositionID);
        isAllAdFailed = false;
    }

    /**
     * ORs the flag in without touching others, so combined modes such as start preload plus push
     * cache can be built up.
     */
    private void addLoadMode(final int mode) {
        loadMode |= mode;
    }

    /**
     * Picks the preload type by mode precedence: fill high ecpm first, then high-ecpm pool, then
     * push-cache or vAdPosId-cache modes, which split into start preload, preload after impression
     * or real time. Any other mode counts as real time. For example,
     * loadFillVADPosIdCacheForStartPreLoad sets 0x100 | 0x20, which gives
     * PRELOAD_TYPE_START_PRELOAD.
     */
    private void addParameterToUnit(StatisticsAdBean statisticsAdBean, AdStatsBean unit) {
        statisticsAdBean.setMSessionId(unit.getSessionId());
        if (this.isFillHighEcpmMode()) {
            statisticsAdBean.setPreloadType(3);
        } else if (this.isFillHighEcpmPoolMode()) {
            statisticsAdBean.setPreloadType(StatisticsAdBean.PRELOAD_TYPE_FILL_HIGH_ECPM);
        } else if (this.isPushCacheMode() || this.isFillVAdPosIdCacheMode()) {
            if (isStartPreLoadMode()) {
                statisticsAdBean.setPreloadType(StatisticsAdBean.PRELOAD_TYPE_START_PRELOAD);
            } else if (isPreloadAfterImpressionMode()) {
                statisticsAdBean.setPreloadType(StatisticsAdBean.PRELOAD_TYPE_PRELOAD_AFTER_IMPRESSION);
            } else {
                statisticsAdBean.setPreloadType(StatisticsAdBean.PRELOAD_TYPE_REAL_TIME_REQUEST);
            }
        } else {
            statisticsAdBean.setPreloadType(StatisticsAdBean.PRELOAD_TYPE_REAL_TIME_REQUEST);
        }
    }

    /**
     * 根据广告位配置构建分层加载组
     */
    private void build(String sessionId, PositionConfigBean pos) {
        // With no ad list the method returns before touching anything, so an existing group from
        // an earlier load stays in place.
        List<PositionConfigBean.PositionConfigItem> ads = pos.getAdConfig();
        if (ads == null) {
            return;
        }
        if (adLoaderStratifyGroup != null) {
            // debug 下提示：上一条广告未展示就重新加载
            if (AdSdkManager.isDebug()) {
                AdLoader cacheLoaders = getSucceedLoader();
                if (cacheLoaders != null && !cacheLoaders.isHasTransferShow() && !hasDealOnAdClosed) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    ToastUtils.showShort(StringDecoder.decode(""));
                }
            }
            // Clears the closed flag and detaches every listener from the old group before a new
            // group replaces it, so the old loaders stop reporting into this worker.
            hasDealOnAdClosed = false;
            adLoaderStratifyGroup.clearListeners();
        }
        // Time spent between loadAd's timestamp and the moment the config answer is built into
        // loaders. For example, a start at 1000 and a build at 1350 gives 350.
        final long requestTime = SystemClock.uptimeMillis() - mStartLoadTimeStamp;
        // Bidding is requested for every caching mode. Normal loads and vAdPosId request loads are
        // built with bidding set to false.
        boolean bidding = isPushCacheMode() || isFillHighEcpmMode() || isFillVAdPosIdCacheMode() || isFillHighEcpmPoolMode();
        final AdLoaderSelector.AdRequestParams requestParams = new AdLoaderSelector.AdRequestParams();
        requestParams.sessionId = sessionId;
        requestParams.bidding = bidding;
        requestParams.context = mContext;
        requestParams.worker = this;
        requestParams.positionConfig = pos;
        requestParams.sceneAdRequest = mSceneAdRequest;
        requestParams.requestTime = requestTime;
        // The selector may return any group in the chain, and later null checks on
        // adLoaderStratifyGroup treat a null result as "no usable ad config".
        adLoaderStratifyGroup = AdLoaderSelector.buildLoader(requestParams);
    }

    /**
     * 返回 ecpm 较高的一个，任一为空时返回另一个
     */
    private AdLoader compare(AdLoader tmpHighEcpmLoader, AdLoader localCacheLoader) {
        // Ties go to the first argument because of the >= test. With ecpm 5 against 5, the first
        // loader wins; if either side is null, the other one is returned, which may itself be
        // null.
        if (null == localCacheLoader) {
            return tmpHighEcpmLoader;
        } else {
            if (null == tmpHighEcpmLoader) {
                return localCacheLoader;
            } else {
                if (tmpHighEcpmLoader.getEcpm() >= localCacheLoader.getEcpm()) {
                    return tmpHighEcpmLoader;
                } else {
                    return localCacheLoader;
                }
            }
        }
    }

    /**
     * Null-safe, so callers can pass the result of getSucceedLoader directly.
     */
    private void destroyAdLoader(AdLoader adLoader) {
        if (null == adLoader) {
            return;
        }
        adLoader.getParentAdLoaderStratifyGroup();
        adLoader.destroy();
    }

    /**
     * True only when every bit of mode is set. Each constant is a single bit, so this is a plain
     * "flag present" test.
     */
    private boolean hasLoadMode(final int mode) {
        return (loadMode & mode) == mode;
    }

    /**
     * 根据分层信息设置上报时的请求类型
     *
     * @param sessionId 会话 id
     */
    private void initUnitRequestType(String sessionId) {
        // containsHighEcpm depends only on whether the head of the chain is an AdStratifyGroup.
        boolean containsHighEcpm = adLoaderStratifyGroup instanceof AdStratifyGroup;
        boolean containsLowEcpm = false;
        boolean isOneAd = false;
        AdLoaderStratifyGroup adLoaderStratifyGroup = this.adLoaderStratifyGroup;
        // Walks the chain from head to root. A group with fewer than two loaders sets isOneAd, and
        // any larger group sets containsLowEcpm. The walk stops early once both have been seen.
        // isOneAd only causes that early stop; the chosen type depends on containsLowEcpm and
        // containsHighEcpm.
        while (adLoaderStratifyGroup != null) {
            if (adLoaderStratifyGroup.getLoaderCount() < 2) {
                isOneAd = true;
            } else {
                containsLowEcpm = true;
            }
            if (isOneAd && containsLowEcpm) {
                break;
            }
            adLoaderStratifyGroup = adLoaderStratifyGroup.getParentGroup();
        }

        // One of four type labels, chosen by the two flags. For example, a chain whose groups hold
        // 3 and 1 loaders, with an AdStratifyGroup head, takes the first branch.
        String requestType;
        if (containsLowEcpm) {
            if (containsHighEcpm) {
                requestType = StringDecoder.decode("");
            } else {
                requestType = StringDecoder.decode("");
            }
        } else {
            if (containsHighEcpm) {
                requestType = StringDecoder.decode("");
            } else {
                requestType = StringDecoder.decode("");
            }
        }

        getCurrentAdWorkerStatisticsAdBean(sessionId).setUnitRequestType(requestType);
    }

    /**
     * Looks at the best ad in three pools without removing it, keeps the highest ecpm and then
     * takes that ad out of its own pool. It also sets cacheKey to that pool's key. The high-ecpm
     * key and the share key are both the position type as a string.
     */
    private AdLoader judgmentCacheAdLoaderFromAdPool(PositionConfigBean positionConfigBean) {
        String stgId = getNormalCacheKey();
        String highEcpmCacheKey = getHighEcpmPoolCacheKey();
        String adVideoId = getAdCodeSharePoolCacheKey();
        AdLoader singleAdCache;
        // 1. 高价值广告池
        if (positionConfigBean.isEnableCacheHighEcpmAdPool()) {
            StringDecoder.decode("");
            // The high-ecpm pool is only looked at when the config enables it. When it is empty,
            // HighEcpmLoader is asked to load for that key, but this call does not wait for the
            // result.
            singleAdCache = ((HighEcpmAdCachePool) AdCachePool.getHighEcpmPool()).peekLoader(highEcpmCacheKey);
            if (singleAdCache != null) {
                StringDecoder.decode("");
                singleAdCache.getPositionId();
                StringDecoder.decode("");
                singleAdCache.getEcpm();
            } else {
                StringDecoder.decode("");
                HighEcpmLoader.getInstance().loadCachedPosition(highEcpmCacheKey);
            }
        } else {
            StringDecoder.decode("");
            singleAdCache = null;
        }
        // 2. 广告码共享池
        AdLoader adVideoSingle = ((ShareAdCachePool) AdCachePool.getSharePool()).fetchLoader(adVideoId, getPosition(), getVAdPosId());
        boolean isCaching = ((ShareAdCachePool) AdCachePool.getSharePool()).hasWorkerFor(stgId, adVideoId);
        if (adVideoSingle != null) {
            StringDecoder.decode("");
            adVideoSingle.getPositionId();
            StringDecoder.decode("");
            adVideoSingle.getEcpm();
        } else {
            StringDecoder.decode("");
        }

        // 3. 本地缓存
        AdLoader localCacheLoader;
        if (positionConfigBean.isEnableCache()) {
            StringDecoder.decode("");
            localCacheLoader = AdCachePool.getNormalPool().peekLoader(stgId);
            if (localCacheLoader != null) {
                StringDecoder.decode("");
                localCacheLoader.getPositionId();
                StringDecoder.decode("");
                localCacheLoader.getEcpm();
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
            localCacheLoader = null;
        }

        // The nested compare gives ties to the high-ecpm pool, then to the share pool, over the
        // local cache. For example, high 8, share 8 and local 10 select local, while high 8, share
        // 8 and local 8 select the high-ecpm ad.
        AdLoader maxLoader = compare(compare(singleAdCache, adVideoSingle), localCacheLoader);
        // A share-pool ad on its own does not count: when neither of the other two pools had an ad
        // and no worker is caching for these keys, nothing is taken.
        if (singleAdCache == null && localCacheLoader == null && !isCaching) {
            maxLoader = null;
        }
        if (maxLoader != null) {
            // When the high-ecpm pool ad loses, its ecpm and the winning ecpm are written into its
            // own statistics for later reporting.
            if (singleAdCache != null && maxLoader != singleAdCache) {
                singleAdCache.getStatisticsAdBean().setAdPoolCachePlacementEcpm(singleAdCache.getEcpm());
                singleAdCache.getStatisticsAdBean().setWinAdPoolCachePlacementEcpm(maxLoader.getEcpm());
            }
            StringDecoder.decode("");
            maxLoader.getPositionId();
            // 从最高价所在的池中取出广告
            if (maxLoader.isHighEcpmPoolCache()) {
                this.cacheKey = highEcpmCacheKey;
                return ((HighEcpmAdCachePool) AdCachePool.getHighEcpmPool()).acquireSimpleLoader(highEcpmCacheKey);
            }
            if (maxLoader.isAdCodeSharePoolCache()) {
                this.cacheKey = adVideoId;
                return ((ShareAdCachePool) AdCachePool.getSharePool()).obtainLoader(adVideoId, getPosition(), getVAdPosId());
            }
            this.cacheKey = stgId;
            return AdCachePool.getNormalPool().obtainLoader(stgId);
        }
        return null;
    }

    /**
     * Single path behind every load entry method. The result arrives only through listener
     * callbacks, and several paths below return with no callback at all.
     */
    private void loadAd() {
        // SDK 未初始化
        if (!AdSdkManager.isSdkInitialized()) {
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decode(""));
            }
            return;
        }

        // A destroyed worker returns silently, with no listener callback.
        if (isDestroy()) {
            StringDecoder.decode("");
            return;
        }

        // This only triggers preloading when preloading is off or the global config has expired,
        // and startPreload runs only while it is not already ready. The load itself goes on either
        // way.
        boolean needToLoadPreload = AdConfigManager.getInstance().isPreloadEnabled();
        boolean isExpired = AdCacheStore.isGlobalConfigExpired();
        // 预请求未开启或全局配置过期时，重新触发预请求
        if (!needToLoadPreload || isExpired) {
            if (!needToLoadPreload) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            if (!AdConfigManager.getInstance().isPreloadReady()) {
                AdConfigManager.getInstance().startPreload();
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        }

        // The global config may be missing. A closed position is only detected when the list
        // exists, is non-empty and contains adPositionID, and such a position fails at once.
        GlobalConfigBean globalConfig = AdCacheStore.loadGlobalConfig();
        List<String> closePositionList = null;
        if (globalConfig != null) {
            closePositionList = globalConfig.closePositionList;
        }
        StringDecoder.decode("");
        GlobalConfigBean.listToString(closePositionList);
        if (closePositionList != null && closePositionList.size() > 0 && closePositionList.contains(this.adPositionID)) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decode(""));
            }
            return;
        }
        // Resets the stats helper before any branch, so statistics from the previous load cannot
        // leak into this one.
        mShowHelper.reset();

        // High-ecpm pool mode needs no config request. It hops to the shared executor and then
        // back to the UI thread, where notifyHighEcpmPoolResult feeds AdLoadCallback directly.
        if (isFillHighEcpmPoolMode()) { // 高价值广告池缓存
            CommonCachedExecutors.getInstance().execute(() -> {
                startFillHighEcpmPoolMode();
            });
            return;
        }
        long startLoadTime = SystemClock.uptimeMillis();
        mStartLoadTimeStamp = startLoadTime;
        // Config from local storage, which may be null. The network request further down still
        // runs in that case.
        final PositionConfigBean pos = AdCacheStore.loadPositionConfig(adPositionID);
        // Every load gets a fresh session id, which is the key into the per-session statistics
        // map.
        final String sessionId = AdStatisticsReporter2.newSessionId();
        // Only normal mode reports the position request, tries VAdPosIdHolder, applies the
        // duplicate-load guard and tries the cache pools before any network request.
        if (isNormalMode()) {
            StatisticsAdBean statisticsAdBean = new StatisticsAdBean();
            statisticsAdBean.setAdPosId(adPositionID);
            statisticsAdBean.setSessionId(sessionId);
            AdStatisticsReporter2.reportAdPosition(statisticsAdBean);
            if (pos != null) {
                vAdPosId = pos.getVAdPosId();
                adPositionType = pos.getAdPositionType();
                adPositionTypeName = pos.getAdPositionTypeName();
                mShowHelper.fillPositionConfig(pos, sessionId);
                this.cacheKey = getNormalCacheKey();

                // When the holder accepts this worker, the call ends here. No callback is made and
                // isLoading is left unchanged.
                if (!TextUtils.isEmpty(vAdPosId)) { // 判断是否存在虚拟位 id
                    boolean acquired = VAdPosIdHolder.getInstance().tryAcquire(vAdPosId, this);
                    if (acquired) {
                        StringDecoder.decode("");
                        return;
                    } else {
                        StringDecoder.decode("");
                    }
                }
            }

            // 防止重复加载
            if (!isLoading.compareAndSet(false, true)) {
                StringDecoder.decode("");
                return;
            }

            // Reuses the loader from the previous load when it loaded but has not been shown.
            // onAdLoaded goes through the adapter, which clears isLoading again.
            if (!allAdLoaderLoadError()) {
                AdLoader cacheLoaders = getSucceedLoader();
                if (cacheLoaders != null && !cacheLoaders.isHasTransferShow()) {
                    StringDecoder.decode("");
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                    return;
                }
            }
            // A cache pool hit becomes the result at once. The config is still requested with a
            // null callback, so the answer does not drive this load.
            if (pos != null) {
                vAdPosId = pos.getVAdPosId();
                adPositionType = pos.getAdPositionType();
                adPositionTypeName = pos.getAdPositionTypeName();
                AdLoader cacheLoader = judgmentCacheAdLoaderFromAdPool(pos);
                if (cacheLoader != null) {
                    loadCacheAdLoader(pos, cacheLoader, sessionId);
                    AdControllerProvider.getInstance(mContext).request(adProductID, adPositionID, null);
                    return;
                }
            }
        }
        // vAdPosId request mode never makes a config request. With no host loader set, it returns
        // without any callback.
        if (isVAdPosIdRequestMode() && pos != null) {
            vAdPosId = pos.getVAdPosId();
            adPositionType = pos.getAdPositionType();
            adPositionTypeName = pos.getAdPositionTypeName();
            this.cacheKey = getNormalCacheKey();
            if (null != vAdPosIdHostSucceedLoader) {
                loadVAdPosIdHostSucceedLoader(pos, vAdPosIdHostSucceedLoader);
                StringDecoder.decode("");
            }
            return;
        }
        // Safe mode answers success as soon as the normal pool holds an ad for this key, without
        // removing it. With an empty pool it goes on to a normal request.
        if (isPushCacheSafeMode() && pos != null) {
            vAdPosId = pos.getVAdPosId();
            String stgId = getNormalCacheKey();
            AdLoader cacheLoader = AdCachePool.getNormalPool().peekLoader(stgId);
            if (cacheLoader != null) {
                StringDecoder.decode("");
                if (listener != null) {
                    listener.onAdLoaded();
                }
                return;
            }
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        // 用来计算广告从发起请求到广告成功的时长
        StatsAdBean unit = getCurrentAdWorkerStatisticsAdBean(sessionId);
        unit.setRequestStartTime(SystemClock.uptimeMillis());
        AdControllerProvider.getInstance(mContext).request(adProductID, adPositionID, new AdLoadCallback(this, sessionId));
    }

    /**
     * 加载缓存中的广告
     *
     * @param pos         广告信息
     * @param cacheLoader 缓存广告
     */
    private void loadCacheAdLoader(PositionConfigBean pos, AdLoader cacheLoader, String sessionId) {
        // Builds the same request config that a network load would use, so the cached loader
        // behaves as if this worker had loaded it.
        AdRequestConfig adRequestConfig = new AdRequestConfig();
        adRequestConfig.setWorker(this);
        adRequestConfig.setAdKey(this.adPositionID);
        adRequestConfig.setListener(listener);
        adRequestConfig.setContext(this.mContext);
        adRequestConfig.setParams(params);
        adRequestConfig.setCacheKey(pos.getStgId());
        adRequestConfig.setPosition(pos.getAdPositionType());

        // 统计参数
        adRequestConfig.setSlotId(sessionId);
        // Statistics index 0 means the loader has priority 0; every other priority gives index 1.
        adRequestConfig.setIndex(cacheLoader.getPriorityS() == 0 ? 0 : 1);
        // The worker that originally loaded the cached ad is marked as serving from cache. Its own
        // mode decides which statistics are adjusted.
        AdWorker targetAdWorker = cacheLoader.getTargetWorker();
        if (null != targetAdWorker) {
            // 标记此 adWorker 接入的是缓存
            targetAdWorker.isCacheMode = true;
            // Ads filled by either high-ecpm mode keep their strategy type. Only pool-filled ads
            // get this position's module, name and type copied in. All other cached ads get a
            // strategy type chosen by whether the config is a local cache config.
            if (targetAdWorker.isFillHighEcpmMode() || targetAdWorker.isFillHighEcpmPoolMode()) {
                if (targetAdWorker.isFillHighEcpmPoolMode()) {
                    cacheLoader.getStatisticsAdBean().setAdModule(pos.getModuleId());
                    cacheLoader.getStatisticsAdBean().setAdModuleName(pos.getModuleName());
                    cacheLoader.getStatisticsAdBean().setAdPosName(pos.getAdPosName());
                    cacheLoader.getStatisticsAdBean().setAdPositionType(pos.getAdPositionType());
                    cacheLoader.getStatisticsAdBean().setAdPositionTypeName(pos.getAdPositionTypeName());
                }
            } else {
                if (pos.isLocalCacheConfig()) {
                    cacheLoader.getStatisticsAdBean().setStgType(StringDecoder.decode(""));
                } else {
                    cacheLoader.getStatisticsAdBean().setStgType(StringDecoder.decode(""));
                }
            }
        }
        // The cached loader is wrapped as the only group of the chain, replacing any earlier
        // chain.
        adLoaderStratifyGroup = AdStratifyGroup2.createStratifyGroup(adRequestConfig, cacheLoader);
        isCacheMode = true;
        appendDebugMessage(StringDecoder.decode("") + cacheLoader.getSource().getSourceType());
        appendDebugMessage(StringDecoder.decode("") + cacheLoader.getPriorityS());
        appendDebugMessage(StringDecoder.decode("") + cacheLoader.getWeightL());
        appendDebugMessage(StringDecoder.decode(""));
        appendDebugMessage(StringDecoder.decode("") + cacheLoader.getPositionId());
        // The success is recorded immediately, because the ad is already loaded.
        mShowHelper.markSuccess();
        adLoaderStratifyGroup.reset();
    }

    /**
     * Like loadCacheAdLoader, but the slot id keeps the host loader's session. This worker is not
     * marked as cache mode and no success is recorded in the stats helper.
     */
    private void loadVAdPosIdHostSucceedLoader(PositionConfigBean pos, AdLoader vAdPosIdHostSucceedLoader) {
        AdRequestConfig adRequestConfig = new AdRequestConfig();
        adRequestConfig.setWorker(this);
        adRequestConfig.setAdKey(this.adPositionID);
        adRequestConfig.setListener(listener);
        adRequestConfig.setContext(this.mContext);
        adRequestConfig.setParams(params);
        adRequestConfig.setCacheKey(pos.getStgId());
        adRequestConfig.setPosition(pos.getAdPositionType());
        adRequestConfig.setIndex(vAdPosIdHostSucceedLoader.getPriorityS() == 0 ? 0 : 1);
        adRequestConfig.setSlotId(vAdPosIdHostSucceedLoader.getSessionId());
        adLoaderStratifyGroup = AdStratifyGroup2.createStratifyGroup(adRequestConfig, vAdPosIdHostSucceedLoader);
        appendDebugMessage(StringDecoder.decode("") + vAdPosIdHostSucceedLoader.getSource().getSourceType());
        appendDebugMessage(StringDecoder.decode("") + vAdPosIdHostSucceedLoader.getPriorityS());
        appendDebugMessage(StringDecoder.decode("") + vAdPosIdHostSucceedLoader.getWeightL());
        appendDebugMessage(StringDecoder.decode(""));
        appendDebugMessage(StringDecoder.decode("") + vAdPosIdHostSucceedLoader.getPositionId());
        adLoaderStratifyGroup.reset();
    }


    /**
     * maxWaitingTimeTriggerHandler 超时回调
     */
    final void maxWaitingTimeTrigger() {
        // Clears the loading flag only when it is still set. The VAdPosIdHolder claim is released
        // only when no load callback arrived before the timeout.
        isLoading.compareAndSet(true, false);
        if (!hasDealCallBack) {
            VAdPosIdHolder.getInstance().release(this);
        }
    }


    /**
     * 以原 worker 的请求和参数新建一个 AdWorker
     */
    public static AdWorker newCacheAdWorker(AdWorker adWorker) {
        // A destroyed worker has no context, so the application context is used instead.
        Context context = adWorker.mContext;
        if (context == null) {
            context = AdSdkManager.getApplication();
        }
        AdWorkerParams adWorkerParams = adWorker.params;
        // The same params object is passed to the new worker, so resetting its event data here
        // also affects the old worker.
        if (adWorkerParams != null) {
            adWorkerParams.resetEventDataJsonObject();
        }
        // The new worker shares the scene request and params but gets no listener.
        return new AdWorker(context, adWorker.mSceneAdRequest, adWorker.params);
    }

    /**
     * A fresh session is created for each pool result. The item is handed to AdLoadCallback as a
     * position config, and its request start time is the caller-supplied one.
     */
    private void notifyHighEcpmPoolResult() {
        if (highEcpmPositionConfigItem != null) {
            String sessionId = AdStatisticsReporter2.newSessionId();
            StatsAdBean unit = getCurrentAdWorkerStatisticsAdBean(sessionId);
            unit.setRequestStartTime(fillHighEcpmPoolPositionConfigBeanStartRequestTimeMillis);
            // A failed item is reported with error code -1 and the item's own error message.
            if (highEcpmPositionConfigItem.isSuccess()) {
                // 返回成功
                new AdLoadCallback(this, sessionId).onSuccess(highEcpmPositionConfigItem);
            } else {
                // 返回失败信息
                new AdLoadCallback(this, sessionId).onFail(-1, highEcpmPositionConfigItem.errorMsg);
            }
        } else {
            // A null item means no config at all, and the failure goes straight to the listener
            // without any session statistics.
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decode(""));
            }
        }

    }

    /**
     * Always records on the UI thread, together with whatever loader is currently selected, which
     * may be null.
     */
    private void onAdFailAndCallMShow(ErrorInfo error) {
        ThreadUtils.runInUIThread(() -> mShowHelper.recordFailure(AdWorker.this, getSucceedLoader(), error));
    }

    private void removeLoadMode(final int mode) {
        loadMode &= ~mode;
    }

    private void resetLoadMode() {
        loadMode = 0;
    }

    /**
     * Called on every load result. It cancels the pending timeout, clears the loading flag and
     * marks the callback as handled, so the timeout can no longer release the holder claim.
     */
    private void setIsHasLoad() {
        maxWaitingTimeTriggerHandler.removeCallbacksAndMessages(null);
        isLoading.compareAndSet(true, false);
        hasDealCallBack = true;
    }

    /**
     * 开始执行缓存高价值广告池需要执行的动作
     */
    private void startFillHighEcpmPoolMode() {
        // Hops to the UI thread, so the high-ecpm pool result is always delivered there even
        // though loadAd started it from an executor.
        ThreadUtils.runInUIThread(() -> notifyHighEcpmPoolResult());
    }

    /**
     * The list is shared with the adapter, and its copy-on-write type lets listeners be added
     * while callbacks are iterating.
     */
    void addAdListener(IAdListener listener) {
        listeners.add(listener);
    }

    /**
     * Counts ads that filled within the session. The value becomes the fill count in the upload
     * report.
     */
    public void addAdLoadedSuccessCount(String sessionId) {
        StatsAdBean unit = getCurrentAdWorkerStatisticsAdBean(sessionId);
        unit.setAdLoadedSuccessCount(unit.getAdLoadedSuccessCount() + 1);
    }

    /**
     * Counts ad unit requests within the session. The value is reported as the unit request
     * number.
     */
    public void addUnitRequestNum(String sessionId) {
        StatsAdBean unit = getCurrentAdWorkerStatisticsAdBean(sessionId);
        unit.setUnitRequestNum(unit.getUnitRequestNum() + 1);
    }

    /**
     * 当前广告位下所有ad loader是否加载失败
     *
     * @return 所有广告是否加载失败
     */
    public boolean allAdLoaderLoadError() {
        // No group counts as all failed, so a fresh worker never reuses a loader. One group
        // anywhere in the chain that has not failed makes the result false.
        if (adLoaderStratifyGroup == null) {
            return true;
        }
        AdLoaderStratifyGroup adLoaderStratifyGroup = this.adLoaderStratifyGroup;
        while (adLoaderStratifyGroup != null) {
            if (!adLoaderStratifyGroup.isAllLoadedFailed()) {
                return false;
            }
            adLoaderStratifyGroup = adLoaderStratifyGroup.getParentGroup();
        }
        return true;
    }

    /**
     * In release builds it returns a decoded constant and stores nothing. In debug builds each
     * message is appended with a newline, and the whole log so far is returned.
     */
    public String appendDebugMessage(String message) {
        if (!AdSdkManager.isDebug()) {
            return StringDecoder.decode("");
        }
        if (null == debugMessage) {
            debugMessage = new StringBuilder("");
        }
        debugMessage.append(message);
        debugMessage.append("\n");
        return debugMessage.toString();
    }

    /**
     * 从高价值池、广告码共享池和本地缓存中取 ecpm 最高的缓存广告（不取出）
     */
    public AdLoader autoGetCache(boolean fromHighEcpmPool) {
        // Only looks at the pools and removes nothing. The high-ecpm pool counts only when asked
        // for.
        String stgId = getNormalCacheKey();
        String highEcpmCacheKey = getHighEcpmPoolCacheKey();
        String adVideoId = getAdCodeSharePoolCacheKey();
        AdLoader bestLoader;
        if (fromHighEcpmPool) {
            bestLoader = ((HighEcpmAdCachePool) AdCachePool.getHighEcpmPool()).peekLoader(highEcpmCacheKey);
        } else {
            bestLoader = null;
        }
        AdLoader adVideoSingle = ((ShareAdCachePool) AdCachePool.getSharePool()).fetchLoader(adVideoId, getPosition(), getVAdPosId());
        AdLoader localCacheLoader = AdCachePool.getNormalPool().peekLoader(stgId);
        // The share-pool ad replaces the current best only when the best is null or the share ad's
        // ecpm is strictly higher.
        if (bestLoader == null || adVideoSingle != null && adVideoSingle.getEcpm() > bestLoader.getEcpm()) {
            bestLoader = adVideoSingle;
        }
        // The local ad wins only when it is strictly higher, or when it is the only ad. For
        // example, high 5, share 7 and local 7 return the share ad, while high 5, no share ad and
        // local 7 return local.
        if (localCacheLoader == null || bestLoader != null && !(localCacheLoader.getEcpm() > bestLoader.getEcpm())) {
            localCacheLoader = bestLoader;
        }
        return localCacheLoader;
    }

    /**
     * 把广告放入当前 worker 的缓存池
     *
     * @param key
     * @param value
     */
    public void autoPutCache(String key, AdLoader value) {
        // Goes to this worker's own pool, which is created on first use with the cacheKey current
        // at that moment.
        getAdCachePool().put(key, value);
    }

    /**
     * 关闭广告并销毁已加载成功的 loader
     */
    public void close() {
        // Notifies the listener before destroying. The selected loader is destroyed whether or not
        // it has been shown.
        if (listener != null) {
            listener.onAdClosed();
        }
        if (adLoaderStratifyGroup != null) {
            AdLoader cache = getSucceedLoader();
            if (cache != null) {
                destroyAdLoader(cache);
            }
        }
    }

    /**
     * 在 UI 线程释放广告
     */
    public void destroy() {
        // Posts doDestroy to the UI thread, so the destroyed flag is set later than this call
        // returns.
        ThreadUtils.runInUIThread(this::doDestroy, false);
    }

    public IAdListener2 getADListener() {
        return listener;
    }

    /**
     * The first call fixes the pool type and key. After that, changes to cacheKey or to the mode
     * are not reflected in this pool.
     */
    public ICacheOperate getAdCachePool() {
        if (adCachePool != null) {
            return adCachePool;
        }
        if (isFillHighEcpmPoolMode()) {
            adCachePool = new HighEcpmAdCachePool(ErrorFormatter.concat("", new StringBuilder(), cacheKey));
        } else {
            adCachePool = new AdLoaderCache(cacheKey);
        }
        return adCachePool;
    }

    /**
     * 广告码共享池的缓存 key
     *
     * @return
     */
    public String getAdCodeSharePoolCacheKey() {
        // Same value as the high-ecpm pool key. For example, position type 3 gives "3".
        return String.valueOf(adPositionType);
    }

    /**
     * Returns null until a loader has been selected.
     */
    public AdInfo2 getAdInfo() {
        AdLoader adLoader = getSucceedLoader();
        if (adLoader != null) {
            return adLoader.getAdInfo();
        }
        return null;
    }

    public AdLoaderStratifyGroup getAdLoaderStratifyGroup() {
        return adLoaderStratifyGroup;
    }

    /**
     * For an AdStratifyGroup head, counting starts at its sub group. The result is the number of
     * groups from there to the root, for example sub, parent and grandparent give 3. It is the
     * timeout multiplier.
     */
    public int getAdLoaderStratifyGroupCount() {
        AdLoaderStratifyGroup adLoaderStratifyGroup = this.adLoaderStratifyGroup;
        if (adLoaderStratifyGroup instanceof AdStratifyGroup) {
            adLoaderStratifyGroup = ((AdStratifyGroup) adLoaderStratifyGroup).getSubGroup();
        }
        int maxWaitingTimeTriggerCount = 0;
        while (adLoaderStratifyGroup != null) {
            adLoaderStratifyGroup = adLoaderStratifyGroup.getParentGroup();
            maxWaitingTimeTriggerCount++;
        }
        return maxWaitingTimeTriggerCount;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    /**
     * Returns the bean of the stats helper, which loadAd resets at the start of every load.
     */
    public AdStatsBean getAdPrepareGetStatisticsBean() {
        return mShowHelper.getStatsBean();
    }

    public AdSource getAdSource() {
        AdLoader adLoader = getSucceedLoader();
        if (adLoader != null) {
            return adLoader.getSource();
        }
        return null;
    }

    public String getAdWorkerLog() {
        return adWorkerLog;
    }

    /**
     * 缓存高价值广告池模式下的竞价底价
     *
     * @return
     */
    public Double getBidLimitEcpmWhenFillHighEcpmPoolMode() {
        // Null when no pool config item was supplied.
        if (highEcpmPositionConfigItem == null) {
            return null;
        } else {
            return highEcpmPositionConfigItem.bidLimitEcpm;
        }
    }

    /**
     * Reads from this worker's own pool, creating it first if needed.
     */
    public AdLoader getCache(String adCacheKey, String sessionId, int cacheType) {
        return getAdCachePool().get(adCacheKey, sessionId, cacheType);
    }

    public String getCacheKey() {
        return cacheKey;
    }

    /**
     * Looks up the start time of the given show session in the stats helper.
     */
    public long getCallShowTime(String showSessionId) {
        return mShowHelper.getStartTime(showSessionId);
    }

    /**
     * A new bean takes this position's stats config at creation time. Later config changes do not
     * reach beans that already exist.
     */
    StatsAdBean getCurrentAdWorkerStatisticsAdBean(String sessionId) {
        StatsAdBean statsAdBean;
        if (sessionIdAdUnitRequestBean.containsKey(sessionId)) {
            statsAdBean = sessionIdAdUnitRequestBean.get(sessionId);
        } else {
            statsAdBean = new StatsAdBean();
            statsAdBean.setStatsConfig(AdConfigManager.getInstance().getAdPositionConfig(this.adPositionID));
            sessionIdAdUnitRequestBean.put(sessionId, statsAdBean);
        }
        return statsAdBean;
    }

    /**
     * Never returns null; without messages the result is an empty string.
     */
    public String getDebugMessage() {
        if (null == debugMessage) {
            debugMessage = new StringBuilder("");
        }
        return debugMessage.toString();
    }

    public String getHighEcpmPoolCacheKey() {
        return String.valueOf(adPositionType);
    }

    /**
     * Binary form of the mode mask, written into config statistics. For example, mode 0x1 gives
     * "1".
     */
    public String getLoadMode() {
        return Integer.toBinaryString(loadMode);
    }

    /**
     * Null when this worker was not started through loadFillHighEcpm.
     */
    public Double getLowestEcmp() {
        if (fillHighEcpmCacheAdLoader == null) {
            return null;
        }
        return fillHighEcpmCacheAdLoader.getPrice();
    }

    /**
     * Example: with vAdPosId "v1" the key is "v1"; with an empty or null vAdPosId it is the
     * position id.
     */
    public String getNormalCacheKey() {
        return TextUtils.isEmpty(vAdPosId) ? this.adPositionID : this.vAdPosId;
    }

    public AdWorkerParams getParams() {
        return params;
    }

    public String getPosition() {
        return this.adPositionID;
    }

    /**
     * Goes through the head group only; without a group the result is null.
     */
    public AdLoader getSucceedLoader() {
        if (null != adLoaderStratifyGroup) {
            return adLoaderStratifyGroup.takeLoader();
        }
        return null;
    }

    public int getUnitRequestNum(String sessionId) {
        return getCurrentAdWorkerStatisticsAdBean(sessionId).getUnitRequestNum();
    }

    public String getUnitRequestType(String sessionId) {
        return getCurrentAdWorkerStatisticsAdBean(sessionId).getUnitRequestType();
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    public boolean hasUploadUnit(String sessionId) {
        return getCurrentAdWorkerStatisticsAdBean(sessionId).isUploaded();
    }

    public boolean isCacheHighEcpmMode() {
        return hasLoadMode(LOAD_MODE_FILL_HIGH_ECPM);
    }

    public boolean isCacheMode() {
        return isCacheMode;
    }

    public boolean isDestroy() {
        return mIsDestroy.get();
    }

    public boolean isFillHighEcpmMode() {
        return hasLoadMode(LOAD_MODE_FILL_HIGH_ECPM);
    }

    public boolean isFillHighEcpmPoolMode() {
        return hasLoadMode(LOAD_MODE_FILL_HIGH_ECPM_POOL);
    }

    public boolean isFillVAdPosIdCacheMode() {
        return hasLoadMode(LOAD_MODE_FILL_VAD_POS_ID_CACHE);
    }

    public boolean isLoadVAdPosIdHostRequest() {
        return hasLoadMode(LOAD_MODE_VAD_POS_ID_HOST_REQUEST);
    }

    public boolean isNormalMode() {
        return hasLoadMode(LOAD_MODE_NORMAL);
    }

    public boolean isPositionIsSourceRequestUpload(String showSessionId) {
        return getCurrentAdWorkerStatisticsAdBean(showSessionId).isSourceRequestUploaded();
    }

    public boolean isPreloadAfterImpressionMode() {
        return hasLoadMode(LOAD_MODE_PRELOAD_AFTER_IMPRESSION_MODE);
    }

    public boolean isPushCacheMode() {
        return hasLoadMode(LOAD_MODE_PUSH_CACHE_MODE);
    }

    public boolean isPushCacheSafeMode() {
        return hasLoadMode(LOAD_MODE_PUSH_CACHE_SAFE_MODE);
    }

    @Keep
    public boolean isReady() {
        // False when no group has been built yet.
        return null != adLoaderStratifyGroup ? adLoaderStratifyGroup.isReady() : false;
    }

    public boolean isStartPreLoadMode() {
        return hasLoadMode(LOAD_MODE_START_PRE_LOAD_MODE);
    }

    /**
     * Compares by identity with the group's current pick, so an equal but different loader
     * instance does not match.
     */
    public boolean isSuccessLoader(AdLoader adLoader) {
        if (adLoaderStratifyGroup != null) {
            AdLoader successLoader = adLoaderStratifyGroup.pickLoader(false);
            return successLoader != null && successLoader == adLoader;
        }
        return false;
    }

    /**
     * Asks the group twice, so both calls must return the same loader for the answer to be
     * consistent.
     */
    public boolean isSupportNativeRender() {
        return getSucceedLoader() != null && getSucceedLoader().isSupportNativeRender();
    }

    public boolean isVAdPosIdRequestMode() {
        return hasLoadMode(LOAD_VAD_POS_ID_REQUEST);
    }

    /**
     * 广告加载入口（普通模式）
     */
    public void load() {
        String loadMessage = this + StringDecoder.decode("");
        // Clearing the mode first keeps caching flags from an earlier load out of this normal
        // load.
        resetLoadMode();
        addLoadMode(LOAD_MODE_NORMAL);
        loadAd();
    }

    /**
     * 缓存高价值广告的加载入口
     *
     * @param cacheAdLoader 已存在的缓存广告信息
     */
    public void loadFillHighEcpm(ProductItem cacheAdLoader) {
        // The cached product item must be set before loadAd, because statistics reporting reads
        // its price and fields.
        resetLoadMode();
        addLoadMode(LOAD_MODE_FILL_HIGH_ECPM);
        this.fillHighEcpmCacheAdLoader = cacheAdLoader;
        loadAd();
    }

    /**
     * 缓存高价值广告池的加载入口
     *
     * @param highEcpmPositionConfigItem 高价值广告配置，可能为null
     * @param requestStartTimeMillis     请求开始时间
     * @param finishRequestTimeMillis    请求结束时间
     */
    public void loadFillHighEcpmPool(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmPositionConfigItem,
                                     long requestStartTimeMillis,
                                     long finishRequestTimeMillis) {
        // The item and both times must be stored before loadAd, which reaches
        // notifyHighEcpmPoolResult through the executor.
        resetLoadMode();
        addLoadMode(LOAD_MODE_FILL_HIGH_ECPM_POOL);
        this.highEcpmPositionConfigItem = highEcpmPositionConfigItem;
        this.fillHighEcpmPoolPositionConfigBeanStartRequestTimeMillis = requestStartTimeMillis;
        this.fillHighEcpmPoolPositionConfigBeanFinishRequestTimeMillis = finishRequestTimeMillis;
        loadAd();
    }

    /**
     * 加载带有虚拟位 id 类型的广告入口
     */
    public void loadFillVADPosIdCache() {
        // Fills the vAdPosId cache with bidding enabled, reporting preload type real time.
        resetLoadMode();
        addLoadMode(LOAD_MODE_FILL_VAD_POS_ID_CACHE);
        loadAd();
    }

    /**
     * 展示后预请求（虚拟位缓存）
     */
    public void loadFillVADPosIdCacheEmptyAutoPush() {
        // The two flags make addParameterToUnit report preload after impression.
        resetLoadMode();
        addLoadMode(LOAD_MODE_PRELOAD_AFTER_IMPRESSION_MODE);
        addLoadMode(LOAD_MODE_FILL_VAD_POS_ID_CACHE);
        loadAd();
    }

    /**
     * 启动预请求（虚拟位缓存）
     */
    public void loadFillVADPosIdCacheForStartPreLoad() {
        // The two flags make addParameterToUnit report start preload.
        resetLoadMode();
        addLoadMode(LOAD_MODE_START_PRE_LOAD_MODE);
        addLoadMode(LOAD_MODE_FILL_VAD_POS_ID_CACHE);
        loadAd();
    }

    /**
     * 缓存模式加载
     */
    public void loadPushCache() {
        // Plain push cache, with bidding enabled, reported as a real-time request.
        resetLoadMode();
        addLoadMode(LOAD_MODE_PUSH_CACHE_MODE);
        loadAd();
    }

    /**
     * 展示后预请求（缓存模式）
     */
    public void loadPushCacheCheckCacheEmptyAutoPush() {
        // Push cache flagged as preload after impression for statistics.
        resetLoadMode();
        addLoadMode(LOAD_MODE_PRELOAD_AFTER_IMPRESSION_MODE);
        addLoadMode(LOAD_MODE_PUSH_CACHE_MODE);
        loadAd();
    }

    /**
     * 启动预请求（缓存模式）
     */
    public void loadPushCacheForStartPreLoad() {
        // Push cache flagged as start preload for statistics.
        resetLoadMode();
        addLoadMode(LOAD_MODE_START_PRE_LOAD_MODE);
        addLoadMode(LOAD_MODE_PUSH_CACHE_MODE);
        loadAd();
    }

    /**
     * 安全模式加载：缓存中已有广告时不再请求新的广告
     */
    @Keep
    public void loadPushCacheSafe() {
        // Safe mode is push cache plus the safe flag. Its preload type is reported as real time
        // because no preload flag is set.
        resetLoadMode();
        addLoadMode(LOAD_MODE_PUSH_CACHE_MODE);
        addLoadMode(LOAD_MODE_PUSH_CACHE_SAFE_MODE);
        loadAd();
    }

    /**
     * The host loader must be set before loadAd, which wraps it instead of making a request.
     */
    public void loadVAdPosIdRequest(AdLoader vAdPosIdHostSucceedLoader) {
        resetLoadMode();
        addLoadMode(LOAD_VAD_POS_ID_REQUEST);
        this.vAdPosIdHostSucceedLoader = vAdPosIdHostSucceedLoader;
        loadAd();
    }

    /**
     * 释放广告
     */
    public void doDestroy() {
        String destroyMessage = this + StringDecoder.decode("");
        // Setting the flag first makes later config callbacks, show calls and load callbacks see
        // the worker as destroyed.
        mIsDestroy.set(true);
        if (listener != null) {
            listener.onAdDestroy(null);
        }
        AdLoader cache = getSucceedLoader();
        if (cache != null) {
            StringDecoder.decode("");
            String holderMessage = VAdPosIdHolder.getInstance() + StringDecoder.decode("");
            boolean canDestroy = true;
            // With a vAdPosId, an unshown loader that came from a cache or from a vAdPosId request
            // is kept alive.
            if (getVAdPosId() != null) {
                AdLoader succeedLoader = getSucceedLoader();
                // 未展示的缓存广告和虚拟位请求广告不销毁
                if (succeedLoader != null && !succeedLoader.isHasTransferShow()) {
                    if (succeedLoader.isCache()) {
                        StringDecoder.decode("");
                        String loaderMessage = succeedLoader + StringDecoder.decode("");
                        canDestroy = false;
                    } else if (succeedLoader.isVADPosIdRequest()) {
                        StringDecoder.decode("");
                        String loaderMessage = succeedLoader + StringDecoder.decode("");
                        canDestroy = false;
                    }
                }
            }
            // Only a shown loader is destroyed here; an unshown loader that is allowed to be
            // destroyed is left as it is.
            if (!canDestroy) {
                String keepMessage = this + StringDecoder.decode("");
            } else if (cache.isHasTransferShow()) {
                String showedMessage = this + StringDecoder.decode("") + cache;
                destroyAdLoader(cache);
            }
        }

        // After this, getParams returns null and newCacheAdWorker falls back to the application
        // context.
        this.mContext = null;
        this.params = null;
    }

    /**
     * 将缓存放回可用的缓存池里
     *
     * @param cacheKey 缓存池的 key
     */
    public void refreshCacheToAdCachePool(String cacheKey) {
        // Registers this worker's own pool with the high-ecpm pool or the normal pool under the
        // given key, depending on the mode.
        ICacheOperate cacheOperate = getAdCachePool();
        if (isFillHighEcpmPoolMode()) {
            ((HighEcpmAdCachePool) AdCachePool.getHighEcpmPool()).addOperate(cacheKey, cacheOperate);
        } else {
            AdCachePool.getNormalPool().fillSharePool(cacheKey, cacheOperate);
        }
    }

    /**
     * Each call replaces the adapter. The new one wraps the given listener and the shared
     * listeners list, and adds worker-side bookkeeping before it forwards each event.
     */
    public void setAdListener(IAdListener adListener) {
        listener = new NativeAdListenerAdapter(adListener, listeners) {
            @Override
            public void onAdClosed() {
                hasDealOnAdClosed = true;
                super.onAdClosed();
            }

            @Override
            public void onAdFailed(String message) {
                String failMessage = AdWorker.this + StringDecoder.decode("");
                // Finishes the loading state before forwarding. isAllAdFailed is set only when the
                // message equals one specific decoded constant.
                setIsHasLoad();
                if (StringDecoder.decode("").equals(message)) {
                    isAllAdFailed = true;
                }
                super.onAdFailed(message);
            }

            @Override
            public void onAdLoaded() {
                String loadedMessage = AdWorker.this + StringDecoder.decode("");
                // Clears the loading state, then forwards. If the worker was destroyed meanwhile,
                // an unshown, freshly loaded loader with non-zero priority is put back into the
                // matching pool under cacheKey.
                setIsHasLoad();
                super.onAdLoaded();
                if (isDestroy()) {
                    AdLoader cache = getSucceedLoader();
                    if (cache != null && !cache.isHasTransferShow()) {
                        if (!cache.isCache() && cache.getPriorityS() != 0) {
                            // worker 已销毁，把加载成功但未展示的广告放回缓存池
                            if (isFillHighEcpmPoolMode()) {
                                ((HighEcpmAdCachePool) AdCachePool.getHighEcpmPool()).addHighEcpmLoader(cacheKey, cache);
                            } else {
                                AdCachePool.getNormalPool().storeLoader(cacheKey, cache);
                            }
                        }
                    }
                }

            }

            @Override
            public void onAdShowFailed(ErrorInfo error) {
                // The failure is recorded on the UI thread before listeners hear about it.
                onAdFailAndCallMShow(error);
                super.onAdShowFailed(error);
            }

            @Override
            public void onAdShowed() {
                // The showed task is posted to the UI thread, while listeners are told at once.
                ThreadUtils.runInUIThread(new ShowedTask(AdWorker.this));
                super.onAdShowed();
            }
        };
    }

    public void setAdWorkerLog(String adWorkerLog) {
        this.adWorkerLog = adWorkerLog;
    }

    /**
     * Adds a flag without clearing the others. Because every load entry clears the mask, this only
     * lasts when called after the entry method.
     */
    public void setLoadVAdPosIdHostRequest() {
        addLoadMode(LOAD_MODE_VAD_POS_ID_HOST_REQUEST);
    }

    /**
     * -1 is the dialogCurrent value passed when none is given.
     */
    public void show(final Activity activity) {
        show(activity, -1, null);
    }

    /**
     * 显示广告
     */
    public void show(final Activity activity, int dialogCurrent) {
        show(activity, dialogCurrent, null);
    }

    public void show(final Activity activity, AdWorkerParams adWorkerParams) {
        show(activity, -1, adWorkerParams);
    }

    /**
     * Non-null params replace the stored ones even when the show is later skipped.
     */
    public void show(final Activity activity, int dialogCurrent, AdWorkerParams adWorkerParams) {
        if (adWorkerParams != null) {
            this.params = adWorkerParams;
        }
        // Skipped silently when the worker is destroyed or no group has been built yet.
        ThreadUtils.runInUIThread(() -> {
            if (isDestroy()) return;
            if (adLoaderStratifyGroup != null) {
                mShowHelper.logStep(adPositionID, adLoaderStratifyGroup.getGroupName());
                AdStatisticsReporter2.reportSimpleEvent(adPositionID, adLoaderStratifyGroup.getGroupName());
                adLoaderStratifyGroup.showAd(activity, dialogCurrent);
            }
        });
    }

    @Keep
    public void trackMGet() {
        // Finishes the get statistics with the current loader. A get while a load is still running
        // is also recorded as a failure with code 500.
        mShowHelper.finish(getSucceedLoader());
        // 取广告时仍在加载，记为一次失败
        if (isLoading.get()) {
            onAdFailAndCallMShow(new ErrorInfo(500, StringDecoder.decode("")));
        }
    }

    @Keep
    public void trackMPrepare() {
        // Starts preparation statistics with the scene from params, or null when there are no
        // params.
        mShowHelper.startStats(params != null ? params.getAdScene() : null);
    }

    /**
     * 更新广告路径
     *
     * @param sceneAdPath 广告路径
     */
    public void updateAdPath(SceneAdPath sceneAdPath) {
        // A null path is ignored. Otherwise the path is set on the scene request object, which
        // newCacheAdWorker also hands on to new workers.
        if (sceneAdPath == null) {
            StringDecoder.decode("");
            return;
        }
        StringDecoder.decode("");
        sceneAdPath.getActivityEntrance();
        StringDecoder.decode("");
        sceneAdPath.getActivitySource();
        mSceneAdRequest.setAdPath(sceneAdPath);
    }

    /**
     * Copies the request ids, source, placement and ecpm values of a share-pool ad into this
     * session's unit bean. Nothing happens when the session has no bean yet.
     */
    public void updateUnitBeanByShareCachePoolAd(String sessionId, AdLoader adLoader) {
        StatsAdBean statsAdBean = getCurrentAdWorkerStatisticsAdBean(sessionId);
        StatisticsAdBean originalStatsAdBean = adLoader.getStatisticsAdBean();
        StatisticsAdBean unitStatisticsAdBean = statsAdBean.getStatisticsAdBean();
        if (unitStatisticsAdBean != null) {
            unitStatisticsAdBean.setCsjRequestId(originalStatsAdBean.getCsjRequestId());
            unitStatisticsAdBean.setPlacementRequestId(originalStatsAdBean.getPlacementRequestId());
            unitStatisticsAdBean.setSourceId(originalStatsAdBean.getSourceId());
            unitStatisticsAdBean.setPlacementId(originalStatsAdBean.getPlacementId());
            unitStatisticsAdBean.setAdEcpm(originalStatsAdBean.getAdEcpm());
            unitStatisticsAdBean.setAdEcpmReveal(originalStatsAdBean.getTrueEcpm());
            unitStatisticsAdBean.setOpenShare(originalStatsAdBean.isOpenShare());
        }
    }

    /**
     * 上报该广告位本次请求的统计数据，每个会话只上报一次
     */
    public synchronized void uploadAdUnitRequestEvent(String sessionId) {
        // Synchronized so that two threads cannot both see the session as not uploaded and report
        // it twice.
        final StatsAdBean unit = getCurrentAdWorkerStatisticsAdBean(sessionId);
        boolean uploaded = unit.isUploaded();
        int fillCount = unit.getAdLoadedSuccessCount();
        int unitRequestNum = unit.getUnitRequestNum();
        String unitRequestType = unit.getUnitRequestType();

        StatisticsAdBean statisticsAdBean = unit.getStatisticsAdBean();
        statisticsAdBean.setMSessionId(mShowHelper.getStatsSource());

        // Each session reports at most once; the flag is set in both branches below.
        if (!uploaded) {
            AdLoader cacheLoader = getSucceedLoader();
            long startRequestTime = statisticsAdBean.getStartRequestTime();
            final long finishRequestTime = SystemClock.uptimeMillis();
            if (cacheLoader != null) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                cacheLoader.getPositionId();
                StringDecoder.decode("");
                cacheLoader.getSceneAdId();
                StringDecoder.decode("");
                cacheLoader.getEcpmByProperty();
                // A share-pool ad loaded under another session keeps this session's bean.
                // Otherwise the loader's own bean becomes the report.
                if (cacheLoader.isAdCodeSharePoolCache() && !cacheLoader.getSessionId().equals(sessionId)) {
                    // 共享池里其他会话的广告，沿用本会话的统计 bean
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                } else {
                    statisticsAdBean = cacheLoader.getStatisticsAdBean();
                }

                addParameterToUnit(statisticsAdBean, getAdPrepareGetStatisticsBean());
                // Fill-high-ecpm reports put the old cached item's fields next to the new loader's
                // fields. The cache take is the loader's cache time minus the item's timestamp.
                if (isFillHighEcpmMode()) {
                    statisticsAdBean.setStgType(StringDecoder.decode(""));
                    statisticsAdBean.setCachePlacementId(fillHighEcpmCacheAdLoader.getTitle());
                    statisticsAdBean.setCacheSourceId(fillHighEcpmCacheAdLoader.getSubtitle());
                    statisticsAdBean.setCachePlacementEcpm(fillHighEcpmCacheAdLoader.getPrice());
                    statisticsAdBean.setCachePlacementPriority(fillHighEcpmCacheAdLoader.getUrl());
                    statisticsAdBean.setCurrentPlacementId(cacheLoader.getPositionId());
                    statisticsAdBean.setCurrentSourceId(cacheLoader.getSource().getSourceType());
                    statisticsAdBean.setCurrentPlacementEcpm(cacheLoader.getEcpm());
                    statisticsAdBean.setCurrentPlacementPriority(cacheLoader.getStatisticsAdBean().getPriority());
                    statisticsAdBean.setCacheTake(cacheLoader.getCacheTime() - fillHighEcpmCacheAdLoader.getTimestamp());
                } else if (isFillHighEcpmPoolMode()) {
                    statisticsAdBean.setStgType(StringDecoder.decode(""));
                }

                if (cacheLoader.getTargetWorker() != null) {
                    statisticsAdBean.setTargetAdWorkerHashCode(cacheLoader.getTargetWorker().hashCode());
                }
                statisticsAdBean.setFillCount(fillCount);
                statisticsAdBean.setUnitRequestNum(unitRequestNum);
                statisticsAdBean.setUnitRequestType(unitRequestType);

                statisticsAdBean.setOpenShare(cacheLoader.getStatisticsAdBean().isOpenShare());

                // The start time comes from AdLoadCallback's hit branch. A non-positive difference
                // is measured again from the current uptime, for example start 1000 and finish
                // 1000 give 0, which is then recomputed.
                long startTime = unit.getStartTime();
                long takeTime = finishRequestTime - startTime;
                if (takeTime <= 0) {
                    takeTime = SystemClock.uptimeMillis() - startTime;
                }
                mShowHelper.setElapsedTime(takeTime);
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                statisticsAdBean.getPlacementId();
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");

                // 上报服务器
                AdStatisticsReporter2.reportStrategyInfo(statisticsAdBean, startTime, finishRequestTime, takeTime);
                unit.setUploaded(true);

                // The strategy group is recorded at most once per session, because the flag is
                // cleared before it is recorded.
                if (unit.isNeedNotify()) {
                    unit.setNeedNotify(false);
                    mShowHelper.recordStrategyGroup(adLoaderStratifyGroup);
                }
            } else {
                // Without a loader, the report carries fill count 0 and this worker's hash, and
                // the time is the bean's own request take.
                addParameterToUnit(statisticsAdBean, getAdPrepareGetStatisticsBean());
                if (isFillHighEcpmMode()) {
                    statisticsAdBean.setStgType(StringDecoder.decode(""));
                } else if (isFillHighEcpmPoolMode()) {
                    statisticsAdBean.setStgType(StringDecoder.decode(""));
                }
                statisticsAdBean.setTargetAdWorkerHashCode(this.hashCode());
                statisticsAdBean.setFillCount(0);
                statisticsAdBean.setUnitRequestNum(unitRequestNum);
                statisticsAdBean.setUnitRequestType(unitRequestType);
                statisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
                AdStatisticsReporter2.reportStrategyInfo(statisticsAdBean, startRequestTime, finishRequestTime, statisticsAdBean.getAdRequestTake());

                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                statisticsAdBean.getAdRequestTake();
                StringDecoder.decode("");
                StringDecoder.decode("");
                mShowHelper.setElapsedTime(statisticsAdBean.getAdRequestTake());
                unit.setUploaded(true);

                if (unit.isNeedNotify()) {
                    unit.setNeedNotify(false);
                    mShowHelper.recordStrategyGroup(adLoaderStratifyGroup);
                }
            }
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        // 填入广告池
        refreshCacheToAdCachePool(cacheKey);
    }

    /**
     * 广告位配置请求回调
     */
    private static class AdLoadCallback implements PositionConfigListener {

        /**
         * Holds the worker strongly and keeps its session id, so every callback updates the
         * statistics of the load that created it.
         */
        private final AdWorker worker;
        private final String sessionId;

        public AdLoadCallback(AdWorker worker, String sessionId) {
            this.sessionId = sessionId;
            this.worker = worker;
        }

        // 广告配置请求出错
        @Override
        public void onFail(int errorCode, String errorMessage) {
            // Results for a destroyed worker are dropped with no report and no listener call.
            if (null == worker || worker.isDestroy()) {
                return;
            }
            StatsAdBean unit = worker.getCurrentAdWorkerStatisticsAdBean(sessionId);
            long startRequestTime = unit.getRequestStartTime();
            if (errorCode == -2) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
            } else {
                StringDecoder.decode("");
            }
            SystemClock.uptimeMillis();
            StringDecoder.decode("");
            StringDecoder.decode("");

            final StatisticsAdBean statisticsAdBean = new StatisticsAdBean();
            statisticsAdBean.setTargetAdWorkerHashCode(worker.hashCode());
            statisticsAdBean.setSessionId(sessionId);
            statisticsAdBean.setAdPosId(worker.adPositionID);
            statisticsAdBean.setStartRequestTime(startRequestTime);
            // In high-ecpm pool mode the finish time comes from the caller instead of the current
            // uptime.
            if (worker.isFillHighEcpmPoolMode()) {
                statisticsAdBean.setFinishRequestTime(worker.fillHighEcpmPoolPositionConfigBeanFinishRequestTimeMillis);
            } else {
                statisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
            }

            if (worker.isFillHighEcpmMode()) {
                statisticsAdBean.setStgType(StringDecoder.decode(""));
            } else if (worker.isFillHighEcpmPoolMode()) {
                statisticsAdBean.setStgType(StringDecoder.decode(""));
            } else {
                statisticsAdBean.setStgType(StringDecoder.decode(""));
            }
            // The error code and message are written into the config report.
            statisticsAdBean.setConfigResultCode(errorCode);
            statisticsAdBean.setConfigResultMessage(errorMessage);
            statisticsAdBean.setLoadMode(worker.getLoadMode());
            if (worker.params != null) {
                statisticsAdBean.setEventDataJsonObject(worker.params.getEventDataJsonObject());
            }

            AdStatisticsReporter2.reportStrategyConfig(statisticsAdBean);

            AdStatsReporter.getInstance(worker.mContext).reportStat(3, worker.adPositionID, "", "", errorMessage);
            // The failure message is appended to the debug log and delivered to the listener on
            // the UI thread.
            ThreadUtils.runInUIThread(() -> {
                worker.appendDebugMessage(errorMessage);
                if (worker.listener != null) worker.listener.onAdFailed(errorMessage);
            });
        }

        // 广告配置请求成功
        @Override
        public void onSuccess(PositionConfigBean pos) {
            // Results for a destroyed worker are dropped here too.
            if (null == worker || worker.isDestroy()) {
                return;
            }

            // The config fields are copied before the mode checks, because getNormalCacheKey
            // depends on vAdPosId.
            worker.vAdPosId = pos.getVAdPosId();
            worker.adPositionType = pos.getAdPositionType();
            worker.adPositionTypeName = pos.getAdPositionTypeName();
            worker.mShowHelper.fillPositionConfig(pos, sessionId);
            // In pool mode the key is the position type as a string; otherwise it is the vAdPosId
            // or the position id.
            if (worker.isFillHighEcpmPoolMode()) {
                worker.cacheKey = String.valueOf(pos.getAdPositionType());
            } else {
                worker.cacheKey = worker.getNormalCacheKey();
            }

            // Repeats the holder and cache checks for normal mode, because in loadAd they ran only
            // when a local config was available.
            if (worker.isNormalMode()) {
                if (!TextUtils.isEmpty(worker.vAdPosId)) {
                    boolean acquired = VAdPosIdHolder.getInstance().tryAcquire(worker.vAdPosId, worker);
                    if (acquired) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        return;
                    } else {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                }

                // 优先从缓存中寻找广告
                AdLoader cacheLoader = worker.judgmentCacheAdLoaderFromAdPool(pos);
                if (cacheLoader != null) {
                    worker.loadCacheAdLoader(pos, cacheLoader, sessionId);
                    return;
                }
            }

            // In vAdPosId request mode the host loader is used once the config is known.
            if (worker.isVAdPosIdRequestMode() && worker.vAdPosIdHostSucceedLoader != null) {
                worker.loadVAdPosIdHostSucceedLoader(pos, worker.vAdPosIdHostSucceedLoader);
                StringDecoder.decode("");
                return;
            }

            // 安全模式，当缓存有广告时则不再进行请求
            if (worker.isPushCacheSafeMode() && AdCachePool.getNormalPool().peekLoader(worker.cacheKey) != null) {
                StringDecoder.decode("");
                if (worker.listener != null) {
                    worker.listener.onAdLoaded();
                }
                return;
            }

            // The over time of the position type is reported as the best waiting time.
            int bestWaiting = AdConfigManager.getInstance().getPositionTypeConfig(pos.getAdPositionType()).overTime;
            StatsAdBean unit = worker.getCurrentAdWorkerStatisticsAdBean(sessionId);
            // Read back from loadAd, or from notifyHighEcpmPoolResult in pool mode.
            long startRequestTime = unit.getRequestStartTime();
            // A config that has a strategy id but no ads counts as a miss. It is reported and
            // fails on the UI thread with the position name in the message.
            if (pos.isEmpty() && !TextUtils.isEmpty(pos.getStgId())) {
                // 未命中广告位
                StatisticsAdBean statisticsAdBean = StatisticsAdBean.makeCommonStatisticsAdBean(pos);
                statisticsAdBean.setTargetAdWorkerHashCode(worker.hashCode());
                AdStatisticsReporter2.applyPositionLimits(statisticsAdBean, pos);
                statisticsAdBean.setSessionId(sessionId);
                statisticsAdBean.setAdPosId(worker.adPositionID);
                statisticsAdBean.setStartRequestTime(SystemClock.uptimeMillis());

                if (worker.isFillHighEcpmMode()) {
                    statisticsAdBean.setStgType(StringDecoder.decode(""));
                } else if (worker.isFillHighEcpmPoolMode()) {
                    statisticsAdBean.setStgType(StringDecoder.decode(""));
                } else {
                    statisticsAdBean.setStgType(pos.isCache() ? StringDecoder.decode("") : StringDecoder.decode(""));
                }
                statisticsAdBean.setUseLocalStg(pos.isCache());
                if (worker.isFillHighEcpmPoolMode()) {
                    statisticsAdBean.setFinishRequestTime(worker.fillHighEcpmPoolPositionConfigBeanFinishRequestTimeMillis);
                } else {
                    statisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
                }

                statisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
                statisticsAdBean.setConfigResultCode(0);
                statisticsAdBean.setStratifyBestWaiting(bestWaiting);
                statisticsAdBean.setLoadMode(worker.getLoadMode());
                if (worker.params != null) {
                    statisticsAdBean.setEventDataJsonObject(worker.params.getEventDataJsonObject());
                }
                AdStatisticsReporter2.reportStrategyConfig(statisticsAdBean);
                StringDecoder.decode("");
                ThreadUtils.runInUIThread(() -> {
                    worker.appendDebugMessage(pos.getAdPosName());
                    if (worker.listener != null) {
                        worker.listener.onAdFailed(pos.getAdPosName() + StringDecoder.decode(""));
                    }
                });
            } else {
                // 命中广告位
                long time = SystemClock.uptimeMillis();
                unit.setStartTime(time);
                StatisticsAdBean statisticsAdBean = StatisticsAdBean.makeCommonStatisticsAdBean(pos);
                statisticsAdBean.setSessionId(sessionId);
                statisticsAdBean.setAdPosId(worker.adPositionID);
                statisticsAdBean.setStartRequestTime(time);

                if (worker.isFillHighEcpmMode()) {
                    statisticsAdBean.setStgType(StringDecoder.decode(""));
                } else if (worker.isFillHighEcpmPoolMode()) {
                    statisticsAdBean.setStgType(StringDecoder.decode(""));
                } else {
                    statisticsAdBean.setStgType(pos.isCache() ? StringDecoder.decode("") : StringDecoder.decode(""));
                }
                statisticsAdBean.setStratifyBestWaiting(bestWaiting);
                statisticsAdBean.setUseLocalStg(pos.isCache());
                ArrayList<PositionConfigBean.PositionConfigItem> ads = pos.getAdConfig();
                // The priority reported is that of the last config item.
                if (ads != null && ads.size() > 0) {
                    statisticsAdBean.setPriority(String.valueOf(ads.get(ads.size() - 1).getPriorityS()));
                }
                statisticsAdBean.setLoadMode(worker.getLoadMode());
                if (worker.params != null) {
                    statisticsAdBean.setEventDataJsonObject(worker.params.getEventDataJsonObject());
                }
                AdStatisticsReporter2.applyPositionLimits(statisticsAdBean, pos);
                // Stored so that uploadAdUnitRequestEvent and updateUnitBeanByShareCachePoolAd can
                // fill in this same bean.
                unit.setStatisticsAdBean(statisticsAdBean);

                // A second bean is reported at once as the config result. It uses the start time
                // from loadAd, so it covers the config request, unlike the unit bean, which starts
                // now.
                StatisticsAdBean copyStatisticsAdBean = StatisticsAdBean.makeCommonStatisticsAdBean(pos);
                AdStatisticsReporter2.applyPositionLimits(copyStatisticsAdBean, pos);
                copyStatisticsAdBean.setSessionId(sessionId);
                copyStatisticsAdBean.setTargetAdWorkerHashCode(worker.hashCode());
                copyStatisticsAdBean.setAdPosId(worker.adPositionID);
                copyStatisticsAdBean.setStartRequestTime(startRequestTime);
                if (worker.isFillHighEcpmMode()) {
                    copyStatisticsAdBean.setStgType(StringDecoder.decode(""));
                } else if (worker.isFillHighEcpmPoolMode()) {
                    copyStatisticsAdBean.setStgType(StringDecoder.decode(""));
                } else {
                    copyStatisticsAdBean.setStgType(pos.isCache() ? StringDecoder.decode("") : StringDecoder.decode(""));
                }
                copyStatisticsAdBean.setUseLocalStg(pos.isCache());
                if (worker.isFillHighEcpmPoolMode()) {
                    copyStatisticsAdBean.setFinishRequestTime(worker.fillHighEcpmPoolPositionConfigBeanFinishRequestTimeMillis);
                } else {
                    copyStatisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
                }
                copyStatisticsAdBean.setConfigResultCode(0);
                copyStatisticsAdBean.setStratifyBestWaiting(bestWaiting);
                copyStatisticsAdBean.setLoadMode(worker.getLoadMode());
                if (worker.params != null) {
                    copyStatisticsAdBean.setEventDataJsonObject(worker.params.getEventDataJsonObject());
                }
                AdStatisticsReporter2.reportStrategyConfig(copyStatisticsAdBean);

                worker.appendDebugMessage(StringDecoder.decode("") + worker.adProductID);
                worker.appendDebugMessage(StringDecoder.decode("") + worker.adPositionID);
                worker.appendDebugMessage(StringDecoder.decode("") + pos.getCpAdPosId());
                worker.appendDebugMessage(StringDecoder.decode("") + pos.getVAdPosId());
                worker.appendDebugMessage(StringDecoder.decode("") + pos.getAdPosName());
                worker.appendDebugMessage(StringDecoder.decode("") + pos.getStgId());

                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                pos.getVAdPosId();

                // Builds the loader chain from this config, with bidding set according to the
                // mode.
                worker.build(sessionId, pos);

                // Reached when build left no group. In fill-high-ecpm mode the session is still
                // uploaded, and the listener fails with the product id and position id in the
                // message.
                if (worker.adLoaderStratifyGroup == null) {
                    // 没有可用的广告配置
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    ThreadUtils.runInUIThread(() -> {
                        if (worker.isFillHighEcpmMode()) {
                            StringDecoder.decode("");
                            worker.uploadAdUnitRequestEvent(sessionId);
                        }
                        if (worker.listener != null) {
                            StringBuilder builder = new StringBuilder();
                            builder.append(StringDecoder.decode(""));
                            ErrorFormatter.appendWith(builder, worker.adProductID, "");
                            worker.listener.onAdFailed(builder.append(worker.adPositionID)
                                    .append(StringDecoder.decode(""))
                                    .toString());
                        }
                    });
                    return;
                }

                // Must come after build, because it reads the new chain.
                worker.initUnitRequestType(sessionId);

                StringDecoder.decode("");
                // Cleared before the groups start, so that a timeout before any callback releases
                // the holder claim.
                worker.hasDealCallBack = false;
                worker.adLoaderStratifyGroup.reset();
                // 每一层最长等待时间之和后仍未回调则按超时处理
                int maxWaitingTimeTriggerCount = worker.getAdLoaderStratifyGroupCount();
                worker.maxWaitingTimeTriggerHandler.removeCallbacksAndMessages(null);
                // The delay is the head group's timestamp times the number of groups. For example,
                // 3000 with 3 groups gives 9000 ms. Any earlier timeout is cancelled first.
                worker.maxWaitingTimeTriggerHandler.postDelayed(new MaxWaitingTimeTask(worker), worker.adLoaderStratifyGroup.getTimestamp() * maxWaitingTimeTriggerCount);
            }
        }
    }

}
