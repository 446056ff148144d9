/*
 * Runs a single ad source's load-and-show attempt inside a group of loaders, and keeps that
 * attempt's statistics. The constructor copies a position config item into fields and into a
 * StatisticsAdBean. load() arms a main-thread timeout, asks EventDispatcher whether the source may
 * run, initializes the source and calls the subclass's loadAfterInit. SDK callbacks come back
 * through AdListenerProxy, which records statistics and then, on success, posts
 * LoadSucceedRunnable to the parent group; loadNext posts AdLoadFailRunnable instead. A loaded
 * instance can be parked in a cache pool with toCache and rebound to a new caller with toEntity.
 * show() removes it from its pool, calls doShow and then checkPushCache to refill. Two bitmasks
 * hold shared state: mode (cache kinds) and loadingStatus (bidding progress).
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.AppUtils;
import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.controller.AdViewController;
import com.xm.ark.adcore.ad.data.AdInfo2;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.ad.loader.cache.AdCachePool;
import com.xm.ark.adcore.ad.loader.cache.ShareAdCachePool;
import com.xm.ark.adcore.ad.loader.cache.HighEcpmAdCachePool;
import com.xm.ark.adcore.ad.loader.cache.AdCacheStore;
import com.xm.ark.adcore.ad.loader.cache.ScheduledCacheOperate;
import com.xm.ark.adcore.ad.loader.cache.StatisticsAdCache;
import com.xm.ark.adcore.ad.loader.manager.CachePoolRemoveOperatorFactory;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.ad.view.NativeInteractionDialog;
import com.xm.ark.adcore.ad.view.NativeInteractionView2;
import com.xm.ark.adcore.ad.view.style.BaseNativeAdRender;
import com.xm.ark.adcore.ad.view.style.IInteractionAdRender;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.ad.view.style.NativeAdLayFactory;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.IAdListenerProxy;
import com.xm.ark.adcore.core.MapSigner;
import com.xm.ark.adcore.core.bean.EmptyBean;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.adcore.core.bean.ProductItem;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.statistics.AdStatsReporter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdLoadStats;
import unnamed.AdLoaderDispatcher;
import unnamed.AdSnapshot;
import unnamed.AdStatisticsReporter2;
import unnamed.ErrorFormatter;
import unnamed.EventDispatcher;
import unnamed.InstallTracker;

/**
 * Subclasses supply loadAfterInit and doShow, and may override getAdSourceType, isBiddingModeS2s,
 * wrapperRender and the statistics hooks. Loaders are linked through preLoader and nextLoader, and
 * getSucceedLoader and destroy walk that chain forward from this instance.
 */
public abstract class AdLoader extends LifeCycleLoader {
    public static final int SCENEAD_AD_SHOW_IS_LOADING = 506;
    public static final int SCENEAD_AD_SHOW_CODE_ERROR = 507;
    public static final int SCENEAD_AD_NOT_SUPPORT_PRE_LOAD = 508;
    public static final int SCENEAD_AD_NOT_SUPPORT_LOADSHOW_DIFF_ACTIVITY = 509;
    public static final int FAIL_ALL_AD_LOAD_FAIL = 509;
    /**
     * show() hands this code to onAdShowFailed when the loader was already shown, or never loaded,
     * and has no cached parent to fall back on.
     */
    public static final int FAILED_AD_HAS_SHOW = 503;
    public static final int FAILED_NOT_SOURCE_SDK = 502;
    public static final int FAILED_NOT_CONFIGURED_SOURCE_ID = 501;
    /**
     * The timeout task in load() records this code with AdLoadStats when bestWaiting passes before
     * any result arrives.
     */
    public static final int FAILED_AD_SOURCE_LOADING_TIMEOUT = 500;
    /**
     * loadFailStat and showFailStat fall back to this code when the message carries no code they
     * can parse as an integer.
     */
    public static final int FAILED_DEFAULT = -500;

    public static final int GDT_S2S_GET_TOKEN_FAILED = 504;
    public static final int GDT_S2S_BIDDING_FAILED = 505;
    //加载过程状态
    protected static final int STATUS_NONE = 1;
    //是否为多层级模式
    protected static final int PROPERTY_IS_MULTILEVEL_MODE = 2;
    //是否为bidding模式
    protected static final int PROPERTY_IS_BIDDING_MODE = 5;
    /**
     * load() returns at once through loadNext once tryLoadCount reaches this value. With 1, each
     * loader makes at most one real request to its source.
     */
    private static final int ERROR_THRESHOLD = 1;
    /**
     * The BIDDING_STATUS_* values are single bits OR-ed into loadingStatus, which starts at
     * STATUS_NONE (bit 0). Example: 1 | S2S_GET_PRICE_SUCCESS (2) gives 3, and getLoadMode then
     * returns "11".
     */
    protected static final int BIDDING_STATUS_S2S_GET_PRICE_SUCCESS = 1 << 1;
    //成功状态（成功收到）
    protected static final int BIDDING_STATUS_SUCCESS = 1 << 2;
    //竞价失败状态
    protected static final int BIDDING_STATUS_LOSS = 1 << 3;
    /**
     * HAS_LOAD_NO_AD and HAS_LOAD_AD exclude each other. loadNext sets NO_AD and clears AD, and
     * onAdLoaded does the reverse, so only the latest outcome stays set.
     */
    protected static final int BIDDING_STATUS_S2S_HAS_LOAD_NO_AD = 1 << 4;
    protected static final int BIDDING_STATUS_S2S_HAS_LOAD_AD = 1 << 5;
    // 模式
    private static final int MODE_NORMAL = 1;
    /**
     * The MODE_* bits live in the mode field, which starts at 0. setHighEcpmPoolCache and
     * setAdCodeSharePoolCache each clear the other's bit, so at most one of those two pools is
     * marked. MODE_CACHE and MODE_VAD_POS_ID_REQUEST are set on their own.
     */
    private static final int MODE_CACHE = 1 << 1;
    private static final int MODE_HIGH_ECPM_POOL_CACHE = 1 << 3;
    private static final int MODE_VAD_POS_ID_REQUEST = 1 << 2;
    private static final int MODE_AD_CODE_SHARE_POOL_CACHE = 1 << 4;
    /**
     * 表示是否超时了
     */
    public boolean isTimeOut;
    @Deprecated
    protected boolean biddingS2sGetPriceSucceed;
    @Deprecated
    protected boolean biddingS2sHadLoadGetNoAD;
    protected Context context;
    /**
     * The price from bidding, set through setCurADSourceEcpmPrice. getEcpm and
     * getTransparentStatistics prefer it over thirdEcpm, and getAdInfo copies it when it is not
     * null.
     */
    protected Double curADSourceEcpmPrice;
    private AdSource source;
    protected int adType;
    protected AdWorkerParams params;
    protected int randomCsjSeqId;
    protected String productADId;
    protected String sceneAdId;
    protected int adStyle; //当前加载的广告样式
    protected int positionType;
    /**
     * Set to true by both loadNext and onAdLoaded, so it marks that this attempt ended, whatever
     * the outcome.
     */
    protected boolean mHasLoadResult;// 本次是否加载完成
    protected long cacheTime;
    protected String vAdPosId;
    protected boolean enablePutSharePool;// 是否开启公共广告池
    protected String positionId;//统一后台的广告位 ID
    /**
     * Guards onAdShowed so that counters and impression reports run once per loader. It is set at
     * the end of the first call.
     */
    protected boolean mIsNotifyShowEvent;
    protected boolean hasCallBackADLoadORADFailed;
    protected int loadingStatus = STATUS_NONE;
    /**
     * portionId and portionId2 are the first two pieces that getConfigAdIds cuts from the config's
     * ad id. portionId2 is empty when no separator is present.
     */
    protected String portionId;
    protected String portionId2;
    protected String targetCSJPrimeId;
    protected boolean mIsClick;//是否点击过广告
    protected boolean mIsClose;//是否关闭了广告
    protected SceneAdRequest mSceneAdRequest;
    @Keep
    protected long bestWaiting;
    /**
     * Set on the first successful show. Any later show() on the same instance takes the fallback
     * path instead of calling doShow again.
     */
    private boolean hasTransferShow;
    public NativeAd<?> nativeAdData;
    /**
     * Compared with PROPERTY_IS_BIDDING_MODE and PROPERTY_IS_MULTILEVEL_MODE. Either value means
     * the price comes from bidding rather than from thirdEcpm.
     */
    protected final int property;
    protected boolean loadSucceed;
    /**
     * Holds an AdListenerProxy after construction and after toEntity, and is null after toCache.
     * Subclasses send SDK events here so that the proxy can record statistics before forwarding.
     */
    public IAdListener adListener;
    protected NativeInteractionDialog mNativeInteractionDialog;
    protected StatisticsAdBean mStatisticsAdBean;
    /**
     * External request session id set through setSessionId. It keys AdLoadStats records and the
     * per-session unit request counts, and differs from mSessionId, which the constructor
     * generates.
     */
    private String sessionId;
    private boolean needRecordShowCount;
    private int cacheExpireTime = 30; // 缓存过期时间
    protected Application application;
    /**
     * Replaced in setParentAdLoaderStratifyGroup with the group's workerLog followed by the source
     * type. It is passed to the cache-pool remove operator in show().
     */
    public String AD_LOG_TAG = StringDecoder.decode("");
    private int mode = 0;
    /**
     * Key whose daily count onAdShowed increments, but only when setNeedRecordShowCount(true) was
     * called.
     */
    private final String recordShowCountKey;
    private int priorityS;
    private int weightL;
    private int maxCountDownTime;
    private int errorClickRate;
    /**
     * Incremented only when load() reaches the source, after loadAfterInit. The ERROR_THRESHOLD
     * check compares against it.
     */
    private int tryLoadCount = 0;
    private AdLoaderStratifyGroup parentAdLoaderStratifyGroup;
    private AdLoader preLoader;
    private AdLoader nextLoader;
    /**
     * Position of this loader as set by the owner. Transparent statistics report it as
     * mCurrentIndex + 1, so the first loader reports 1.
     */
    private int mCurrentIndex;
    /**
     * Count of references held by cache users. subCacheQuoteCount never lets it go below 0.
     * checkPushCache triggers a reload from the share pool when it is above 1.
     */
    private int cacheQuoteCount;
    @Nullable
    private AdWorker mTargetWorker;
    /**
     * hasCallLoadFailStat, hadCallLoadNext and hadShowFailStat make their methods run once; each
     * is set before the work it guards.
     */
    private boolean hasCallLoadFailStat;
    private boolean hadCallLoadNext;
    private boolean hadShowFailStat;
    private String mCsjCallbackId;
    private long mRequestConfigTimeCost;
    /**
     * Price sent with the reportUroiAd calls: thirdEcpm times 100000, or 0 when the config has
     * none. Example: 1.5 gives 150000.0. It ignores the reveal-ecpm fallback that thirdEcpm uses.
     */
    private Double mEcpmPrice;
    /**
     * Lazily filled cache of version info from AdVersionRegistry, shared by getThridPartAdSdkVn
     * and getThridPartAdSdkVc so the registry is read at most once per loader unless it returns
     * null.
     */
    private AdVersionRegistry.VersionInfo mVersionInfo;
    private int impressionOrder;
    /**
     * Worker that took this loader from a cache, set in toEntity. Where both exist, the statistics
     * and refill code prefer it over mTargetWorker.
     */
    private AdWorker showCacheAdWorker;
    private int mSpecifyAdStyle = -1;
    /**
     * Bound to the main looper, so the timeout and countdown runnables run on the UI thread. It
     * belongs to this loader only, so clearing it does not touch other loaders.
     */
    private final Handler timeOutHandler;
    private boolean isWriteLog;
    private long adLoadedTakeTime;
    private final boolean enableShakeViewNRender;
    /**
     * Session id made by AdStatisticsReporter2.newSessionId in the constructor. It is the source
     * session id in the bean and the key under which onAdShowed stores the bean in
     * StatisticsAdCache.
     */
    private String mSessionId;
    protected Double thirdEcpm;
    private AdInfo2 mAdInfo;
    protected final int mutedConfig;
    /**
     * Set by markParentHasProcess, for example when an S2S price is handed to the parent group.
     * The group can read it back through isParentHasProcess.
     */
    private boolean parentHasProcess;

    public NativeAd<?> getNativeADData() {
        return this.nativeAdData;
    }

    /**
     * Splits a configured ad id into a primary id and a second id on a separator from
     * StringDecoder. Null, empty or separator-free input returns {input, ""}, and so does a split
     * that yields a single piece. A split with more pieces returns all of them, but the
     * constructor uses only indexes 0 and 1.
     */
    protected String[] getConfigAdIds(String string) {
        if (TextUtils.isEmpty(string) || !string.contains(StringDecoder.decode(""))) {
            return new String[]{string, ""};
        }
        String[] s = string.split(StringDecoder.decode(""));
        return (s.length > 1) ? s : new String[]{string, ""};
    }

    /**
     * Copies the config into fields once, so later config changes do not reach this loader. The
     * Context argument is stored in context, and application always comes from AdSdkManager.
     * assertAdSourceType runs near the end and calls the overridable getAdSourceType before any
     * subclass constructor body, so overrides must not rely on subclass fields.
     */
    public AdLoader(Context application, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener IAdListener, AdWorkerParams params, String sceneAdId) {

        this.application = AdSdkManager.getApplication();
        this.context = application;
        this.source = source;

        //值拷贝
        this.adType = positionConfigItem.getAdType();
        // Every listener given to the loader is wrapped, so SDK callbacks pass through
        // AdListenerProxy's bookkeeping before they reach the caller.
        this.adListener = new AdListenerProxy(IAdListener);
        this.params = params;
        this.productADId = positionConfigItem.getAdProductID();
        this.sceneAdId = sceneAdId;
        this.vAdPosId = positionConfigItem.getVAdPosId();
        this.adStyle = positionConfigItem.getAdStyle();
        this.errorClickRate = positionConfigItem.getErrorClickRate();
        this.maxCountDownTime = positionConfigItem.getScreenAdCountDown();
        this.positionId = positionConfigItem.getAdId();
        this.bestWaiting = positionConfigItem.getBestWaiting();
        this.positionType = positionConfigItem.getAdPositionType();
        this.recordShowCountKey = positionConfigItem.getRecordShowCountKey();
        this.property = positionConfigItem.getProperty();
        this.enablePutSharePool = positionConfigItem.isOpenShare();
        String adId[] = getConfigAdIds(positionConfigItem.getAdId());
        this.portionId = adId[0];
        this.portionId2 = adId[1];
        this.mRequestConfigTimeCost = 0;
        // Example: a thirdEcpm of 0.8 gives mEcpmPrice = 80000.0. A null thirdEcpm gives 0.0.
        this.mEcpmPrice = (positionConfigItem.getThirdEcpm() == null ? 0D : positionConfigItem.getThirdEcpm()) * 100000D;
        this.mCsjCallbackId = UUID.randomUUID().toString();
        // Null becomes 0, and a price of 0 is replaced by the reveal ecpm. Example: third null and
        // reveal 2.0 gives thirdEcpm 2.0. If getRevealEcpm returns null, thirdEcpm stays null,
        // which getEcpm and getEcpmByProperty treat as 0.
        this.thirdEcpm = positionConfigItem.getThirdEcpm() == null ? 0D : positionConfigItem.getThirdEcpm();
        if (this.thirdEcpm == 0) {
            this.thirdEcpm = positionConfigItem.getRevealEcpm();
        }
        this.priorityS = positionConfigItem.getPriorityS();
        this.weightL = positionConfigItem.getWeightL();
        this.timeOutHandler = new Handler(Looper.getMainLooper());
        // Throws NullPointerException when the source type resolves to AdSourceType.OTHER, so the
        // loader cannot be created for an unmapped subclass.
        assertAdSourceType();

        // The bean collects every statistic for this attempt. Later steps overwrite its fields:
        // fillRealStatistics, setTargetWorker, setCurADSourceEcpmPrice and the callbacks.
        StatisticsAdBean statisticsAdBean = new StatisticsAdBean();
        statisticsAdBean.setPositionId(productADId);
        statisticsAdBean.setAdPosId(this.sceneAdId);
        statisticsAdBean.setOpenShare(this.enablePutSharePool);
        statisticsAdBean.setAdPosDbId(positionConfigItem.getCpAdPosId());
        statisticsAdBean.setvAdPosId(positionConfigItem.getVAdPosId());
        statisticsAdBean.setvAdPosName(positionConfigItem.getVadPosName());
        statisticsAdBean.setAdPosName(positionConfigItem.getAdPosName());
        statisticsAdBean.setAdPositionType(positionConfigItem.getAdPositionType());
        statisticsAdBean.setAdPositionTypeName(positionConfigItem.getAdPositionTypeName());
        statisticsAdBean.setSourceId(source.getSourceType());
        statisticsAdBean.setPlacementId(this.positionId);
        statisticsAdBean.setMediation(StringDecoder.decode(""));
        statisticsAdBean.setMediationId(this.sceneAdId);
        // A zero priority is reported as a fixed decoded text rather than as the digit 0.
        statisticsAdBean.setPriority(priorityS == 0 ? StringDecoder.decode("") : String.valueOf(priorityS));
        statisticsAdBean.setWeight(positionConfigItem.getWeightL());
        statisticsAdBean.setAdType(this.adType);
        // Styles of 0 or less are reported as an empty string.
        statisticsAdBean.setAdStyle(this.adStyle > 0 ? String.valueOf(this.adStyle) : "");
        statisticsAdBean.setAdMode(StringDecoder.decode(TextUtils.equals(source.getRealSourceType(), StringDecoder.decode("")) ?
                "" : ""));
        statisticsAdBean.setAdEcpm(positionConfigItem.getThirdEcpm() == null ? 0D : positionConfigItem.getThirdEcpm());
        // In bidding and multilevel modes the reveal ecpm is 0 because the real price arrives
        // later through setCurADSourceEcpmPrice, which also resets reveal to 0.
        if (this.property == PROPERTY_IS_BIDDING_MODE || this.property == PROPERTY_IS_MULTILEVEL_MODE) {
            statisticsAdBean.setAdEcpmReveal(0.0);
        } else {
            statisticsAdBean.setAdEcpmReveal(this.thirdEcpm);
        }
        statisticsAdBean.setStgType(StringDecoder.decode(""));
        statisticsAdBean.setStgId(positionConfigItem.getStgId());
        statisticsAdBean.setStgName(positionConfigItem.getStgName());
        statisticsAdBean.setCrowdId(positionConfigItem.getCrowdId());
        statisticsAdBean.setAdModule(positionConfigItem.getModuleId());
        statisticsAdBean.setAdModuleName(positionConfigItem.getModuleName());
        statisticsAdBean.setAdStyleName(positionConfigItem.getAdTypeName());
        statisticsAdBean.setAdSdkVersionCode(getThridPartAdSdkVc());
        statisticsAdBean.setAdSdkVersionName(getThridPartAdSdkVn());
        statisticsAdBean.setEcpmLimit(positionConfigItem.getEcpmLimit());
        statisticsAdBean.setShowLimit(positionConfigItem.getMaxShowCount());
        // params may be null, in which case the bean gets no event data until fillRealStatistics
        // copies it from a worker.
        if (params != null) {
            statisticsAdBean.setEventDataJsonObject(params.getEventDataJsonObject());
        }
        mSessionId = AdStatisticsReporter2.newSessionId();
        statisticsAdBean.setSourceSessionId(mSessionId);

        this.mStatisticsAdBean = statisticsAdBean;

        mAdInfo = new AdInfo2();
        mAdInfo.setSourceType(source.getSourceType());
        Objects.requireNonNull(mAdInfo);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        mAdInfo.setEcpm(thirdEcpm);
        positionConfigItem.getStgId();
        Objects.requireNonNull(mAdInfo);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        Objects.requireNonNull(mAdInfo);
        for (int i = 0; i < 10; i++) {
        }
        Objects.requireNonNull(mAdInfo);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        this.mutedConfig = positionConfigItem.getMuted();
        this.enableShakeViewNRender = positionConfigItem.isShakeStatus();
    }

    /**
     * Initializes the source at most once. The second isReady check inside the lock stops two
     * loaders that share a source type from both calling init, provided getSourceType gives them
     * the same object to lock on. The application context is used, with AdSdkManager's application
     * when context was cleared by toCache.
     */
    private void checkAndInit() {
        Context ctx = context != null ? context.getApplicationContext() : AdSdkManager.getApplication();
        if (source != null && !source.isReady()) {
            synchronized (source.getSourceType()) {
                if (!source.isReady()) {
                    StringDecoder.decode("");
                    source.getSourceType();
                    StringDecoder.decode("");
                    source.init(ctx, AdSdkManager.getSceneAdParams());
                    StringDecoder.decode("");
                    source.getSourceType();
                    StringDecoder.decode("");
                }
            }
        }
    }

    /**
     * Packs the numeric code and the text into one message with ErrorFormatter.concat, so that
     * loadFailStat(String) can parse the code back out.
     */
    protected void loadFailStat(int code, String message) {
        loadFailStat(ErrorFormatter.concat("", ErrorFormatter.stringOf(code), message));
    }

    protected abstract void loadAfterInit();

    /**
     * Reports a failed source request once and not after timeout. The code is parsed from the
     * message: if it starts with a marker, from that prefix plus the second piece; if a separator
     * appears after index 0, from the first piece. The message becomes the last piece. Example: a
     * non-numeric code part leaves -500, and a message with no marker keeps -500 and its text.
     */
    public void loadFailStat(String message) {
        getSource().getSourceType();
        StringDecoder.decode("");
        StringDecoder.decode("");

        if (!isTimeOut && !hasCallLoadFailStat) {
            hasCallLoadFailStat = true;

            if (getSource() != null) {
                int code = FAILED_DEFAULT;
                if (!TextUtils.isEmpty(message)) {

                    boolean isPrefix = message.startsWith(StringDecoder.decode(""));
                    if (isPrefix || message.indexOf(StringDecoder.decode("")) > 0) {

                        String msgs[] = message.split(StringDecoder.decode(""));
                        int c = FAILED_DEFAULT;
                        try {
                            if (isPrefix) {
                                c = Integer.valueOf(StringDecoder.decode("") + msgs[1]);
                            } else {
                                c = Integer.valueOf(msgs[0]);
                            }
                        } catch (Exception e) {
                        }
                        code = c;

                        if (msgs.length > 1) {
                            message = msgs[msgs.length - 1];
                        } else {
                            message = "";
                        }

                    }

                } else {
                    message = "";
                }
                // The real requesting position must be in the bean before the finish times and the
                // report are written.
                fillRealStatistics();

                long now = SystemClock.uptimeMillis();
                mStatisticsAdBean.setFinishRequestTime(now);

                // For S2S bidding, a price-request time set earlier is kept. Only a missing one (0
                // or less) is filled with the finish time.
                if (isBiddingMode() && isBiddingModeS2s()) {
                    if (mStatisticsAdBean.getS2sRequestPriceTime() <= 0) {
                        mStatisticsAdBean.setS2sRequestPriceTime(now);
                    }
                }
                mStatisticsAdBean.setS2sRequestMaterialTime(now);

                AdStatisticsReporter2.reportSourceRequest(mStatisticsAdBean, code, message);

                AdLoadStats.recordLoadResult(sessionId, positionId, getSource().getSourceType(), code, message);
            }
        }
    }

    /**
     * Rewrites the bean for the worker that will actually use this loader: the cache-show worker
     * first, otherwise the target worker, whose params also replace this.params. Fill type example
     * for a share-pool cache with sceneAdId "A": request position "A" gives NORMAL; position "B"
     * with the same vAdPosId gives V_AD_POS; position "B" with a different vAdPosId gives
     * AD_SHARE_POOL.
     */
    private void fillRealStatistics() {
        String reqApPosId = null;
        String reqPosId = null;
        AdWorker tempWorker = getShowCacheAdWorker();
        if (tempWorker != null) {
            if (tempWorker.getParams() != null) {
                this.params = tempWorker.getParams();
                mStatisticsAdBean.setEventDataJsonObject(this.params.getEventDataJsonObject());
            }
            reqPosId = tempWorker.getVAdPosId();
            reqApPosId = tempWorker.getPosition();
            mStatisticsAdBean.setLoadMode(tempWorker.getLoadMode());
        } else {
            tempWorker = getTargetWorker();
            if (tempWorker != null) {
                reqPosId = tempWorker.getVAdPosId();
                reqApPosId = tempWorker.getPosition();
                if (tempWorker.getParams() != null) {
                    this.params = tempWorker.getParams();
                    mStatisticsAdBean.setEventDataJsonObject(this.params.getEventDataJsonObject());
                }
            }
        }

        StringDecoder.decode("");
        mStatisticsAdBean.getReqSessionId();
        // Keeps the position this loader was configured for, so that it can be reported as the
        // fill position after adPosId is overwritten below.
        String oriReqAdPosId = mStatisticsAdBean.getAdPosId();

        // With no worker, reqApPosId is null, so adPosId becomes null and, if no config comes
        // back, the name and fill-type fields keep their old values.
        PositionConfigBean loadPosCfg = AdCacheStore.loadPositionConfig(reqApPosId);

        mStatisticsAdBean.setAdPosId(reqApPosId);

        if (loadPosCfg != null) {
            mStatisticsAdBean.setAdPosName(loadPosCfg.getAdPosName());
            mStatisticsAdBean.setvAdPosId(loadPosCfg.getVAdPosId());
            mStatisticsAdBean.setAdPosDbId(loadPosCfg.getCpAdPosId());
            mStatisticsAdBean.setvAdPosName(loadPosCfg.getVadPosName());

            mStatisticsAdBean.setFillAdpos(oriReqAdPosId);
            if (isAdCodeSharePoolCache()) {
                int fillType = StatisticsAdBean.FILL_TYPE_V_AD_POS;
                if (this.sceneAdId.equals(reqApPosId)) {
                    //true 表示场景id 就是实时填充的场景id
                    fillType = StatisticsAdBean.FILL_TYPE_NORMAL;
                } else {
                    if (this.vAdPosId == null || !this.vAdPosId.equals(reqPosId)) {
                        fillType = StatisticsAdBean.FILL_TYPE_AD_SHARE_POOL;
                    }
                }
                mStatisticsAdBean.setFillType(fillType);
            } else if (isHighEcpmPoolCache()) {
                mStatisticsAdBean.setFillType(StatisticsAdBean.FILL_TYPE_HIGH_ECPM_POOL);
            } else {
                if (this.vAdPosId != null && !this.sceneAdId.equals(reqApPosId)) {
                    mStatisticsAdBean.setFillType(StatisticsAdBean.FILL_TYPE_V_AD_POS);
                } else {
                    mStatisticsAdBean.setFillType(StatisticsAdBean.FILL_TYPE_NORMAL);
                }
            }
        }

        // Runs after the fill type so a cached ad also reports the requesting position's style.
        fixCacheAdStyle();
    }

    /**
     * For a cached show, takes the style from the first normal config item of the requesting
     * position, or from its first bid config when there are no normal items. Only positive values
     * replace adStyle. show() calls this before saving oriAdStyle, so the new style stays after
     * show() ends.
     */
    private void fixCacheAdStyle() {
        AdWorker tempWorker = getShowCacheAdWorker();
        int adStyle = -1;
        if (tempWorker != null) {
            PositionConfigBean loadPosCfg = AdCacheStore.loadPositionConfig(tempWorker.getPosition());
            if (loadPosCfg != null) {
                if (loadPosCfg.getAdConfig() != null && loadPosCfg.getAdConfig().size() > 0) {
                    adStyle = ((PositionConfigBean.PositionConfigItem) loadPosCfg.getAdConfig().get(0)).getAdStyle();
                } else if (loadPosCfg.getBidConfigs() != null && loadPosCfg.getBidConfigs().size() > 0) {
                    adStyle = ((PositionConfigBean.PositionConfigItem) loadPosCfg.getBidConfigs().get(0)).getAdStyle();
                }
            }
        }
        if (adStyle > 0) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            mStatisticsAdBean.setAdStyle(String.valueOf(adStyle));
            this.adStyle = adStyle;
        }
    }

    /**
     * Entry point called by the owning group. Cached loaders and loaders past the retry limit pass
     * straight to the next loader. Otherwise a timeout is armed, the dispatcher gate is checked,
     * and the source is initialized and asked to load.
     */
    public void load() {
        toString();
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");

        // A loader taken from a cache already holds an ad and must not request another. It yields
        // to the next loader and records the skip as a failure.
        if (isCache()) {
            loadNext();

            loadFailStat(StringDecoder.decode(""));
            return;
        }

        // 减少统计量
        if (tryLoadCount >= ERROR_THRESHOLD) {
            loadNext();

            loadFailStat(StringDecoder.decode(""));
            return;
        }

        // 超时上报
        Runnable task = () -> {
            AdLoadStats.recordLoadResult(this.sessionId, this.positionId, source.getSourceType(), FAILED_AD_SOURCE_LOADING_TIMEOUT, StringDecoder.decode(""));

            loadNext();

            loadFailStat(StringDecoder.decode(""));

            isTimeOut = true;
        };
        // 开启监听超时
        timeOutHandler.postDelayed(task, bestWaiting);

        mStatisticsAdBean.setStartRequestTime(SystemClock.uptimeMillis());

        // enableBid and localEcpm (a zero configured price) let the dispatcher decide by mode. A
        // non-zero result means the source is skipped without being called.
        boolean enableBid = property == PROPERTY_IS_BIDDING_MODE || property == PROPERTY_IS_MULTILEVEL_MODE;
        boolean localEcpm = mStatisticsAdBean.getAdEcpm() == 0;
        int errorCode = EventDispatcher.getInstance().dispatchResult(positionId, source.getSourceType(), mStatisticsAdBean.getCrowdId(), enableBid, localEcpm);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        // loadNext also clears the timeout posted above, so a skipped source never reports a
        // timeout.
        if (errorCode != 0) {
            mStatisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
            AdStatisticsReporter2.reportSourceRequest(mStatisticsAdBean, errorCode, "");
            loadNext();
            return;
        }
        // 加载前的初始化放入到此，保证每个不同的源都执行初始化
        checkAndInit();

        // The subclass starts the SDK request here. The result comes back through adListener, or
        // as a call to loadNext on failure.
        loadAfterInit();
        EventDispatcher.getInstance().dispatchLog(sessionId, positionId, source.getSourceType());
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        //开始加载,广告请求上报
        if (null != source) {
            AdStatsReporter.getInstance(application).reportUroiAd(mCsjCallbackId, positionId, UROIAdEnum.Operate.ad_request, source.getSourceType(), mEcpmPrice, null);
        }

        // Counted only when the source was really asked, so a gate rejection does not use up the
        // single attempt.
        tryLoadCount++;
    }

    protected void setAdvertisersEvent() {
    }

    /**
     * Called by the proxy's onAdFailed after the timeout is cancelled and before the caller hears
     * about the failure. Subclasses can override it to react.
     */
    protected void onLoadAdFailed(String message) {
        ErrorFormatter.logEvent("", "", "", "");
    }

    public void addCacheQuoteCount() {
        cacheQuoteCount++;
    }

    /**
     * Clamps at 0, so extra releases cannot make the count negative.
     */
    void subCacheQuoteCount() {
        cacheQuoteCount--;
        if (cacheQuoteCount < 0) {
            cacheQuoteCount = 0;
        }
    }

    /**
     * 设置父级
     *
     * @param adLoaderStratifyGroup
     */
    public void setParentAdLoaderStratifyGroup(AdLoaderStratifyGroup adLoaderStratifyGroup) {
        // Requires a non-null group, because its workerLog is read to build AD_LOG_TAG as group
        // log followed by source type.
        this.parentAdLoaderStratifyGroup = adLoaderStratifyGroup;
        StringBuilder builder = new StringBuilder();
        ErrorFormatter.appendString(builder, adLoaderStratifyGroup.workerLog, "");
        AD_LOG_TAG = builder.append(source.getSourceType()).toString();
    }

    public AdLoaderStratifyGroup getParentAdLoaderStratifyGroup() {
        return this.parentAdLoaderStratifyGroup;
    }

    /**
     * Builds the interstitial-style native view around nativeAdData. Its show, close and
     * video-finish events are forwarded to adListener, and closing also dismisses the dialog. With
     * a null activity the view is set up but never shown.
     */
    protected void renderNativeInteraction(Activity activity) {
        NativeInteractionView2 nativeInteractionView = new NativeInteractionView2(application, adStyle, params, nativeAdData, new AdEventListener() {
            @Override
            public void onAdShowed() {
                if (adListener != null) {
                    adListener.onAdShowed();
                }

                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }


            @Override
            public void onAdClosed() {
                if (mNativeInteractionDialog != null && mNativeInteractionDialog.isShowing()) {
                    mNativeInteractionDialog.dismiss();
                }
                if (adListener != null) {
                    adListener.onAdClosed();
                }

                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onVideoFinish() {
                if (adListener != null) {
                    adListener.onVideoFinish();
                }

                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        }) {

            @Override
            protected IInteractionAdRender wrapInteractionRender(IInteractionAdRender renderView) {
                IInteractionAdRender wrapperView = wrapperRender(renderView);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return wrapperView;
            }
        };
        nativeInteractionView.setErrorClickRate(errorClickRate);
        nativeInteractionView.setTotalCountdownTime(maxCountDownTime);
        nativeInteractionView.setupView();
        if (activity != null) {
            mNativeInteractionDialog = new NativeInteractionDialog(activity);
            mNativeInteractionDialog.setContentView(nativeInteractionView);
            mNativeInteractionDialog.show();
        }
    }

    /**
     * Clears pending tasks first, so only one CountdownRunnable is ever queued, then schedules it
     * after bestWaiting.
     */
    protected void startCountTime() {
        resetLoadAdTimeOutHandler();
        timeOutHandler.postDelayed(new CountdownRunnable(this), bestWaiting);
    }

    /**
     * Removes every callback and message on this loader's handler, including the load timeout and
     * any countdown, so it cancels both.
     */
    protected void resetLoadAdTimeOutHandler() {
        timeOutHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Hands control back to the parent group once, so it can try the next loader. It does nothing
     * after timeout, except when called by the timeout task itself before the flag is set. For S2S
     * bidding it records no-ad and calls the biddingS2sHadLoadGetNoAD hook. The group is notified
     * on the UI thread through AdLoadFailRunnable.
     */
    public void loadNext() {
        if (isTimeOut || hadCallLoadNext) {
            return;
        }

        hadCallLoadNext = true;

        mHasLoadResult = true;

        if (isBiddingMode() && isBiddingModeS2s()) {
            addLoadMode(BIDDING_STATUS_S2S_HAS_LOAD_NO_AD);
            removeLoadMode(BIDDING_STATUS_S2S_HAS_LOAD_AD);
            biddingS2sHadLoadGetNoAD = true;
            biddingS2sHadLoadGetNoAD();
        }
        resetLoadAdTimeOutHandler();
        if (this.parentAdLoaderStratifyGroup != null) {
            StringDecoder.decode("");
            AdLoaderStratifyGroup tempPool = this.parentAdLoaderStratifyGroup;
            Objects.requireNonNull(tempPool);
            ThreadUtils.runInUIThread(new AdLoadFailRunnable(tempPool, this), false);

        }
    }

    /**
     * Reports a C2S win with this loader's own ecpm. winLoader is only read, and it may be null.
     */
    protected void biddingECPMWin(AdLoader winLoader) {
        if (winLoader != null) {
            StringDecoder.decode("");
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            getEcpmByProperty();
            StringDecoder.decode("");
            winLoader.getSource().getSourceType();
            StringDecoder.decode("");
            winLoader.getPositionId();
            StringDecoder.decode("");
            winLoader.getEcpmByProperty();
        } else {
            StringDecoder.decode("");
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            getEcpmByProperty();
            StringDecoder.decode("");
        }

        trackC2SBidResult(true, this);
    }

    /**
     * Reports a C2S loss. The ecpm of the loader passed in is the price sent with the report, and
     * a null argument throws when its source is read.
     */
    protected void biddingECPMLoss(AdLoader lossLoader) {
        StringDecoder.decode("");
        getSource().getSourceType();
        StringDecoder.decode("");
        StringDecoder.decode("");
        getEcpmByProperty();
        StringDecoder.decode("");
        lossLoader.getSource().getSourceType();
        StringDecoder.decode("");
        lossLoader.getPositionId();
        StringDecoder.decode("");
        lossLoader.getEcpmByProperty();

        trackC2SBidResult(false, lossLoader);
    }

    /**
     * Marks that the S2S price request succeeded, then lets the parent handle the result, but only
     * when the parent is an AdStratifyGroup. markParentHasProcess runs first, so the group can see
     * it during onS2sLoaderResult.
     */
    protected void biddingS2SGetPriceSuccess() {
        addLoadMode(BIDDING_STATUS_S2S_GET_PRICE_SUCCESS);
        biddingS2sGetPriceSucceed = true;
        AdLoaderStratifyGroup adLoaderStratifyGroup = getParentAdLoaderStratifyGroup();
        if (adLoaderStratifyGroup instanceof AdStratifyGroup) {
            AdStratifyGroup stratifyGroup = (AdStratifyGroup) adLoaderStratifyGroup;
            Objects.requireNonNull(stratifyGroup);
            markParentHasProcess();
            if (stratifyGroup.loadFinished) {
                stratifyGroup.onS2sLoaderResult(this);
            } else {
                stratifyGroup.onS2sLoaderResult(this);
            }
        }
    }

    /**
     * Stores the bid price. A non-null price also replaces the bean's ecpm and resets reveal to 0.
     * A null price leaves the bean alone but clears the field, so getEcpm falls back to thirdEcpm.
     */
    protected void setCurADSourceEcpmPrice(Double ecpmPrice) {
        this.curADSourceEcpmPrice = ecpmPrice;

        if (mStatisticsAdBean != null) {
            if (ecpmPrice != null) {
                mStatisticsAdBean.setAdEcpm(ecpmPrice);
                mStatisticsAdBean.setAdEcpmReveal(0.0);
            }
        }
    }


    protected void biddingS2sHadLoadGetNoAD() {

    }

    /**
     * addLoadMode, removeLoadMode and hasLoadMode work on loadingStatus bits. hasLoadMode is true
     * only if all bits in the mask are set, so a combined mask needs every one of them.
     */
    protected void addLoadMode(int mode) {
        loadingStatus |= mode;
    }

    protected void removeLoadMode(int mode) {
        loadingStatus &= (~mode);
    }

    protected boolean hasLoadMode(int mode) {
        return (loadingStatus & mode) == mode;
    }

    protected boolean isBiddingStatusS2sGetPriceSuccess() {
        return hasLoadMode(BIDDING_STATUS_S2S_GET_PRICE_SUCCESS);
    }

    protected boolean isBiddingStatusSuccess() {
        return hasLoadMode(
                BIDDING_STATUS_SUCCESS);
    }

    protected boolean isBiddingStatusLoss() {
        return hasLoadMode(
                BIDDING_STATUS_LOSS);
    }

    protected boolean isBiddingStatusS2sHasLoadNoAd() {
        return hasLoadMode(
                BIDDING_STATUS_S2S_HAS_LOAD_NO_AD);
    }

    protected boolean isBiddingStatusS2sHasLoadAd() {
        return hasLoadMode(
                BIDDING_STATUS_S2S_HAS_LOAD_AD);
    }

    protected void renderNativeView() {

        this.renderNativeView(null);
    }

    /**
     * Renders nativeAdData into params' banner container. A custom render factory is tried first,
     * then NativeAdLayFactory. The render is wrapped, sized to the container width, detached from
     * any previous parent and added. Nothing happens without params or a container.
     */
    protected void renderNativeView(Activity activity) {
        AdWorkerParams params = this.params;
        if (params == null) {
            return;
        }

        ContextWrapper showContext = activity != null ? activity : application;
        ViewGroup bannerContainer = params.getBannerContainer();

        if (bannerContainer != null) {
            // 渲染视图
            INativeAdRender baseNativeAdRender = null;
            if (this.params.getCusStyleRenderFactory() != null) {
                baseNativeAdRender = this.params.getCusStyleRenderFactory().getNativeAdRender(adStyle, showContext, bannerContainer, nativeAdData);
            }
            if (baseNativeAdRender == null) {
                baseNativeAdRender = NativeAdLayFactory.getNativeAdRender(adStyle, showContext, bannerContainer, nativeAdData);
            }

            if (baseNativeAdRender instanceof BaseNativeAdRender) {
                ((BaseNativeAdRender) baseNativeAdRender).setAdStyle(adStyle);
                ((BaseNativeAdRender) baseNativeAdRender).setShakeEnable(enableShakeViewNRender);
            }

            INativeAdRender nativeAdRender = wrapperRender(baseNativeAdRender);

            nativeAdRender.setEnableDownloadGuide(false);
            nativeAdRender.setWrapHeight(isWrapHeight());
            nativeAdRender.setDisplayMarquee(this.params.isDisPlayMarquee());
            // Before layout the width is 0 and bounds are left alone. Example: width 720 gives
            // left 0 and right 720 for both views.
            int width = bannerContainer.getWidth();

            ViewGroup contentView = nativeAdRender.getAdContainer();

            ViewGroup banner = nativeAdRender.getBannerContainer();
            if (width > 0) {

                contentView.setLeft(0);
                contentView.setRight(width);


                banner.setLeft(0);
                banner.setRight(width);
            }

            // 处理 contentview 在其他地方有缓存的异常
            if (contentView.getParent() != null) {
                // An Android view can have only one parent, and addView on an attached view
                // throws, so a content view reused from a cache is removed from its old parent
                // first.
                String parentLog = contentView + StringDecoder.decode("");

                if (contentView.getParent() instanceof ViewGroup) {
                    String removeLog = contentView + StringDecoder.decode("");

                    ((ViewGroup) contentView.getParent()).removeView(contentView);
                }
            }

            bannerContainer.addView(contentView);
            nativeAdRender.setNativeDate(nativeAdData);
            nativeAdRender.setDisplayMarquee(this.params.isDisPlayMarquee());

            //把点击事件下钻
            nativeAdRender.getAdContainer().setClickable(true);
            // Click handling is passed down to the content view, and ViewRemoveCallback lets this
            // loader react when the ad container is removed.
            AdViewController.setupAdContainer(bannerContainer, contentView, new ViewRemoveCallback(this));
        }
    }

    /**
     * Hooks for subclasses to decorate renderers. Both return the renderer passed in.
     */
    protected INativeAdRender wrapperRender(INativeAdRender baseNativeAdRender) {
        return baseNativeAdRender;
    }

    protected IInteractionAdRender wrapperRender(IInteractionAdRender interactionAdRender) {
        return interactionAdRender;
    }

    public void show(Activity activity) {
        show(activity, -1);
    }

    /**
     * Shows once per loader. A specifyAdStyle of 0 or more replaces adStyle for this call only. If
     * the loader is not loaded or was already shown, a cached loader with a parent asks the group
     * to show instead, and otherwise reports FAILED_AD_HAS_SHOW. The first show removes the loader
     * from its pool, calls doShow and refills the cache.
     */
    public void show(Activity activity, int specifyAdStyle) {
        mSpecifyAdStyle = specifyAdStyle;
        fillRealStatistics();
        int oriAdStyle = adStyle;
        if (this.mSpecifyAdStyle >= 0) {
            adStyle = this.mSpecifyAdStyle;
        }
        if (loadSucceed) {
            if (hasTransferShow) {
                toString();
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (isCache() && this.parentAdLoaderStratifyGroup != null) {
                    this.parentAdLoaderStratifyGroup.showAd(activity, specifyAdStyle);
                } else {
                    ErrorInfo info = new ErrorInfo();
                    info.setCode(FAILED_AD_HAS_SHOW);
                    info.setMessage(StringDecoder.decode(""));
                    onAdShowFailed(info);
                }
            } else {
                hasTransferShow = true;

                String gpId = null;

                if (this.mTargetWorker != null) {
                    gpId = this.mTargetWorker.getCacheKey();
                    // The pool is chosen in this order: high ecpm pool, then share pool, then
                    // normal pool. This matches the mode bit set when the loader was cached.
                    CachePoolRemoveOperatorFactory
                            .createOperator(isHighEcpmPoolCache() ? CachePoolRemoveOperatorFactory.Type.highEcpmCachePool : isAdCodeSharePoolCache() ? CachePoolRemoveOperatorFactory.Type.shareCachePool : CachePoolRemoveOperatorFactory.Type.normalCachePool, this.mTargetWorker, AD_LOG_TAG)
                            .remove(mStatisticsAdBean, this);

                    StringDecoder.decode("");
                    getSceneAdId();
                    StringDecoder.decode("");
                    getPositionId();
                    StringDecoder.decode("");
                    toString();
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");

                    if (parentAdLoaderStratifyGroup != null) {
                        String shareGp = parentAdLoaderStratifyGroup.sharePoolKey;
                        StringDecoder.decode("");
                    } else {
                        StringDecoder.decode("");
                    }

                }

                // Precondition: toEntity set a cache-show worker or setTargetWorker was called,
                // because the worker's group name is read next.
                AdWorker showAdWorker = null;

                if (getShowCacheAdWorker() != null) {
                    showAdWorker = getShowCacheAdWorker();
                } else {
                    showAdWorker = getTargetWorker();
                }

                long showTime = showAdWorker.getCallShowTime(showAdWorker.getAdLoaderStratifyGroup().groupName);

                mStatisticsAdBean.setBeforeShowTime(showTime);

                // preDoShow runs before doShow, and postDoShow runs after it with the banner
                // container, position type and the banner and feed types.
                preDoShow(activity);

                doShow(activity);
                AdWorkerParams params = this.params;
                if (params != null) {
                    postDoShow(params.getBannerContainer(), positionType, new AdSourceType[]{AdSourceType.BANNER, AdSourceType.FEED});
                }

                // Refill runs after doShow, using the cache key read from the target worker before
                // the pool removal. It is null when there was no target worker.
                checkPushCache(gpId);
            }
        } else {
            toString();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");

            if (isCache() && this.parentAdLoaderStratifyGroup != null) {
                this.parentAdLoaderStratifyGroup.showAd(activity, specifyAdStyle);
            } else {
                ErrorInfo info = new ErrorInfo();
                info.setCode(FAILED_AD_HAS_SHOW);
                info.setMessage(StringDecoder.decode(""));
                onAdShowFailed(info);
            }
        }
        //渲染产生变化需要还原
        adStyle = oriAdStyle;
    }

    /**
     * Decides how to refill the caches after a show. High ecpm pool: reload the position when the
     * pool lost its entry, then stop. Otherwise: preload when neither the normal nor the share
     * pool holds anything; reload from the share pool when the key set is gone and cacheQuoteCount
     * is above 1; load once for VAD requests. Finally, if the position enables auto-bidding while
     * cache is not empty, bid again against the best cached loader.
     */
    private void checkPushCache(String cacheKey) {
        StringDecoder.decode("");

        if (this.isHighEcpmPoolCache()) {
            StringDecoder.decode("");
            StringDecoder.decode("");

            boolean hasCache = ((HighEcpmAdCachePool) AdCachePool.getHighEcpmPool()).hasCache(cacheKey);

            if (hasCache == false) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                // 直接加载一次
                HighEcpmLoader.getInstance().loadPosition(cacheKey);
            }
            return;
        }

        StringDecoder.decode("");

        AdWorker tempAdWorker = null;

        if (getShowCacheAdWorker() != null) {
            tempAdWorker = getShowCacheAdWorker();
        } else {
            tempAdWorker = getTargetWorker();
        }

        if (tempAdWorker != null) {

            AdLoader cachedLoader = AdCachePool.getNormalPool().peekLoader(tempAdWorker.getNormalCacheKey());
            StringDecoder.decode("");

            // Only an empty normal pool leads to a refill. When it still holds a loader for this
            // key, the code skips to the auto-bidding step.
            if (cachedLoader == null) {

                ScheduledCacheOperate sharePool = AdCachePool.getSharePool();
                boolean hasWork = ((ShareAdCachePool) sharePool).hasWorkerFor(tempAdWorker.getNormalCacheKey(), tempAdWorker.getAdCodeSharePoolCacheKey());
                if (!hasWork) {
                    StringDecoder.decode("");

                    PreLoadManager.getInstance().loadFromCache(parentAdLoaderStratifyGroup, true);
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                } else {
                    StringDecoder.decode("");
                }

                if (isAdCodeSharePoolCache()) {
                    StringDecoder.decode("");
                    boolean hasAdCodeSharePoolKey = ((ShareAdCachePool) sharePool).hasSet(tempAdWorker.getAdCodeSharePoolCacheKey());
                    StringDecoder.decode("");

                    if (hasAdCodeSharePoolKey) {
                        StringDecoder.decode("");
                    } else {
                        StringDecoder.decode("");
                        isCache();

                        if (isCache()) {

                            // More than one user still refers to this cached loader, so the group
                            // is refilled from cache. The worker's own group is preferred over
                            // parentAdLoaderStratifyGroup.
                            if (cacheQuoteCount > 1) {
                                StringDecoder.decode("");
                                StringDecoder.decode("");
                                if (cacheQuoteCount > 1) {
                                    StringDecoder.decode("");
                                }

                                if (getTargetWorker() != null) {
                                    PreLoadManager.getInstance().loadFromCache(getTargetWorker().getAdLoaderStratifyGroup(), false);
                                } else {
                                    PreLoadManager.getInstance().loadFromCache(parentAdLoaderStratifyGroup, false);
                                }
                                return;
                            }
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                        } else {
                            StringDecoder.decode("");
                        }
                    }
                } else if (isVADPosIdRequest()) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    //只需要请求一次即使。不需要刷新
                    PreLoadManager.getInstance().loadFromCache(parentAdLoaderStratifyGroup, false);
                    return;
                }

            } else {
                StringDecoder.decode("");
            }
        }

        if (tempAdWorker != null) {
            StringDecoder.decode("");
            Objects.requireNonNull(PreLoadManager.getInstance());

            PositionConfigBean pos = AdCacheStore.loadPositionConfig(tempAdWorker.getPosition());

            // isCacheNotEmptyAutoBidding makes a new bid even though cache remains. The share pool
            // is searched first, then the normal pool, and nothing happens if both are empty.
            if (pos != null && pos.isCacheNotEmptyAutoBidding()) {
                AdLoader cacheAdLoader = null;

                ScheduledCacheOperate sharePool = AdCachePool.getSharePool();

                AdLoader fetchedLoader = ((ShareAdCachePool) sharePool).fetchLoader(tempAdWorker.getAdCodeSharePoolCacheKey(), tempAdWorker.getPosition(), tempAdWorker.getVAdPosId());

                if (fetchedLoader != null) {
                    StringDecoder.decode("");
                    cacheAdLoader = fetchedLoader;
                } else {
                    StringDecoder.decode("");

                    fetchedLoader = AdCachePool.getNormalPool().peekLoader(tempAdWorker.getNormalCacheKey());
                    if (fetchedLoader == null) {
                        StringDecoder.decode("");
                    } else {
                        StringDecoder.decode("");
                        cacheAdLoader = fetchedLoader;
                    }
                }
                if (cacheAdLoader == null) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    return;
                }

                StringDecoder.decode("");
                StringDecoder.decode("");
                cacheAdLoader.getSource().getSourceType();
                StringDecoder.decode("");
                cacheAdLoader.getPositionId();
                StringDecoder.decode("");
                cacheAdLoader.getEcpm();

                // The cached loader's position id, source type, ecpm, priority and cache time are
                // packed into ProductItem's title, subtitle, price, url and timestamp slots for
                // loadFillHighEcpm on a fresh cache worker.
                AdWorker freshAdWorker = AdWorker.newCacheAdWorker(tempAdWorker);

                ProductItem productItem = new ProductItem();
                productItem.setTitle(cacheAdLoader.getPositionId());
                productItem.setSubtitle(cacheAdLoader.getSource().getSourceType());
                productItem.setPrice(cacheAdLoader.getEcpm());
                productItem.setUrl(cacheAdLoader.getStatisticsAdBean().getPriority());
                productItem.setTimestamp(cacheAdLoader.getCacheTime());

                freshAdWorker.loadFillHighEcpm(productItem);
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    }

    /**
     * 处理视频播放的统计
     *
     * @param status
     */
    private void doVideoAdStatistics(String status) {
        // Sends a video progress status together with the transparent statistics. Exceptions are
        // printed and dropped, so statistics never break playback.
        if (getSource() != null) {
            try {
                HashMap<String, Object> extraMap = new HashMap<String, Object>();
                extraMap.put(StringDecoder.decode(""), status);

                if (getTransparentStatistics() != null) {
                    extraMap.putAll(getTransparentStatistics());
                }
                AdStatsReporter.getInstance(this.application).reportAdEvent(this.sceneAdId, getSource().getSourceType(), this.positionId, this.adStyle, extraMap);

            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        }
    }

    /**
     * Copies the creative's source, title, description and icon into the bean. Only the first
     * image URL is kept, and nothing changes when nativeAdData is null.
     */
    private void mergeAdInfoStatistcs() {
        NativeAd<?> nativeAdData = this.nativeAdData;
        if (nativeAdData == null) {
            return;
        }
        mStatisticsAdBean.setAdvertiser(nativeAdData.getSource());
        mStatisticsAdBean.setAdTitle(this.nativeAdData.getTitle());
        mStatisticsAdBean.setAdDesc(this.nativeAdData.getDescription());
        mStatisticsAdBean.setAdIcon(this.nativeAdData.getIconUrl());
        List<String> imageUrlList = this.nativeAdData.getImageUrlList();
        if (imageUrlList != null && imageUrlList.size() > 0) {
            mStatisticsAdBean.setAdImage(imageUrlList.get(0));
        }
    }

    /**
     * Listeners that implement IAdListener2 receive the error details. Other listeners get the
     * call with no arguments, and a null listener gets nothing.
     */
    private void onAdShowFailed(ErrorInfo info) {
        IAdListener adListener = this.adListener;
        if (adListener == null) {
            return;
        }
        if (adListener instanceof IAdListener2) {
            ((IAdListener2) adListener).onAdShowFailed(info);
        } else {
            adListener.onAdShowFailed();
        }
    }

    public void setAdWorkerParams(AdWorkerParams params) {
        this.params = params;
    }

    public int getWeightL() {
        return weightL;
    }

    /**
     * Returns the weight, so ordering by index orders by configured weight.
     */
    public int getIndex() {
        return getWeightL();
    }

    public String getPositionId() {
        return positionId;
    }

    /**
     * Bid price first, then thirdEcpm, then 0. Example: no bid and thirdEcpm 3.2 gives 3.2; a bid
     * of 4.0 gives 4.0 whatever thirdEcpm holds.
     */
    public double getEcpm() {
        return curADSourceEcpmPrice == null ? (thirdEcpm == null ? 0 : thirdEcpm) : curADSourceEcpmPrice;
    }

    /**
     * Unlike getEcpm, it never mixes the two sources: bidding and multilevel loaders return only
     * the bid price, and others return only thirdEcpm, each defaulting to 0.
     */
    public double getEcpmByProperty() {

        return (this.property == PROPERTY_IS_BIDDING_MODE || this.property == PROPERTY_IS_MULTILEVEL_MODE) ? (curADSourceEcpmPrice == null ? 0 : curADSourceEcpmPrice) : (thirdEcpm == null ? 0 : thirdEcpm);
    }

    /**
     * Only C2S bidding is reported. The price is multiplied by 100 and cut to an int. Example:
     * 12.345 gives 1234. A null loader reports 0.
     */
    protected void trackC2SBidResult(boolean winner, AdLoader winLoader) {
        if (isBiddingMode() && !isBiddingModeS2s()) {
            int winEcpm = 0;
            if (winLoader != null) {
                winEcpm = (int) (winLoader.getEcpm() * 100);
            }

            AdStatisticsReporter2.reportAdEvent(mStatisticsAdBean, winner, winEcpm);
        }
    }

    /**
     * @describe 是否支持原生渲染
     */
    public boolean isSupportNativeRender() {
        return nativeAdData != null;
    }


    /**
     * 是否是竞价模式
     *
     * @return
     */
    public boolean isBiddingMode() {
        // True only for PROPERTY_IS_BIDDING_MODE. Multilevel loaders answer false here even though
        // they share the bid price rules.
        return property == PROPERTY_IS_BIDDING_MODE;
    }

    /**
     * 是否是 s2s 竞价模式
     *
     * @return
     */
    protected boolean isBiddingModeS2s() {
        // The base class answers false, so every S2S branch only matters in subclasses that
        // override this.
        return false;
    }

    /**
     * 是否是多层级模式
     *
     * @return
     */
    public boolean isMultilevelMode() {
        return property == PROPERTY_IS_MULTILEVEL_MODE;
    }

    /**
     * 是否可以缓存
     *
     * @return
     */
    public boolean isSupportCache() {
        return true;
    }

    /**
     * 是否支持预加载
     *
     * @return
     */
    public boolean isSupportPreLoad() {
        // Preloading is allowed exactly when caching is, and the base class allows both.
        if (!isSupportCache()) {
            return false;
        }

        return true;
    }


    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    /**
     * Walks the chain forward recursively and returns the first loader that loaded, or null at the
     * end of the chain.
     */
    public AdLoader getSucceedLoader() {
        if (this.loadSucceed) {
            return this;
        } else if (nextLoader != null) {
            return nextLoader.getSucceedLoader();
        } else {
            return null;
        }

    }

    /**
     * Same walk as getSucceedLoader, but an S2S bidder that got a price and was not marked no-ad
     * also counts, even before its material has loaded.
     */
    public AdLoader getSucceedLoaderConsiderS2S() {
        if (this.loadSucceed) {
            return this;
        } else if (isBiddingMode() && isBiddingModeS2s() && isBiddingStatusS2sGetPriceSuccess() && !isBiddingStatusS2sHasLoadNoAd()) {

            return this;
        } else if (nextLoader != null) {
            return nextLoader.getSucceedLoaderConsiderS2S();
        } else {
            return null;
        }

    }

    public int getCacheExpireTime() {
        return cacheExpireTime;
    }

    public void setCacheExpireTime(int cacheExpireTime) {
        this.cacheExpireTime = cacheExpireTime;
    }

    public boolean isHasTransferShow() {
        return hasTransferShow;
    }

    protected void debugToast(String msg) {
        if (AdSdkManager.isDebug()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }


    protected boolean isVideo() {
        return getAdSourceType() == AdSourceType.REWARD_VIDEO || getAdSourceType() == AdSourceType.FULL_VIDEO;
    }

    /**
     * Detaches everything tied to the caller (context, listeners, params, parent group), so the
     * pooled loader keeps no reference to an activity. It then marks MODE_CACHE and sets the
     * strategy type from the target worker's mode. Returns this for chaining.
     */
    public AdLoader toCache() {
        this.context = null;
        if (nativeAdData != null) {
            nativeAdData.setAdListener(null);
        }
        if (adListener instanceof AdListenerProxy) {
            ((AdListenerProxy) adListener).wrappedListener = null;
        }
        adListener = null;
        parentAdLoaderStratifyGroup = null;
        params = null;
        setIsCache();

        getStatisticsAdBean().setStgType(StringDecoder.decode(""));

        if (this.mTargetWorker != null) {
            if (mTargetWorker.isFillHighEcpmMode()) {
                getStatisticsAdBean().setStgType(StringDecoder.decode(""));
            } else if (mTargetWorker.isFillHighEcpmPoolMode()) {
                getStatisticsAdBean().setStgType(StringDecoder.decode(""));
            } else if (mTargetWorker.isCacheMode()) {
                getStatisticsAdBean().setStgType(StringDecoder.decode(""));
            }

        }


        return this;
    }

    /**
     * The request session id is always stamped. Only cached or VAD loaders are rebound: a new
     * proxy wraps the caller's listener and is put back on the native ad, params are replaced, and
     * the cache-show worker is recorded. For the high ecpm pool, the requesting position is also
     * recorded.
     */
    public AdLoader toEntity(Context activity, AdWorker tempAdWorker, AdWorkerParams activityParams, String reqSessionId, IAdListener2 iAdListener2) {
        StringDecoder.decode("");
        StringDecoder.decode("");

        this.mStatisticsAdBean.setReqSessionId(reqSessionId);

        if (!isCache() && !isVADPosIdRequest()) {
            return this;
        }

        this.context = activity;
        this.adListener = new AdListenerProxy(iAdListener2);
        if (nativeAdData != null) {
            nativeAdData.setAdListener(adListener);
        }
        this.params = activityParams;
        this.showCacheAdWorker = tempAdWorker;
        if (isHighEcpmPoolCache() && this.showCacheAdWorker != null) {
            this.mStatisticsAdBean.setAdpoolAdposId(tempAdWorker.getPosition());
        }
        return this;
    }

    public void setPreLoader(AdLoader preLoader) {
        this.preLoader = preLoader;
    }

    public AdLoader getPreLoader() {
        return preLoader;
    }

    public void setNextLoader(AdLoader nextLoader) {
        this.nextLoader = nextLoader;
    }

    public AdLoader getNextLoader() {
        return nextLoader;
    }

    /**
     * Stops forwarding to the caller without clearing any other state, so statistics still run if
     * the SDK calls back.
     */
    public void disconnect() {
        if (adListener instanceof AdListenerProxy) {
            ((AdListenerProxy) adListener).wrappedListener = null;
        }
        if (nativeAdData != null) {
            nativeAdData.setAdListener(null);
        }
    }

    /**
     * Dismisses the dialog and ignores any error, drops the context and listeners, then destroys
     * the rest of the chain recursively before calling removeObserver.
     */
    public void destroy() {
        String destroyLog = this + StringDecoder.decode("") + this.portionId + StringDecoder.decode("");
        try {
            if (mNativeInteractionDialog != null) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                mNativeInteractionDialog.dismiss();
            }
        } catch (Exception ignore) {

        }

        this.context = null;

        if (adListener instanceof AdListenerProxy) {
            ((AdListenerProxy) adListener).wrappedListener = null;
        }
        if (nativeAdData != null) {
            nativeAdData.setAdListener(null);
        }

        if (nextLoader != null) {
            nextLoader.destroy();
        }

        params = null;

        removeObserver();
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.mCurrentIndex = currentIndex;
    }


    public boolean isSupportCalculateECPM() {
        return false;
    }


    protected boolean isWrapHeight() {
        return false;
    }

    /**
     * An unknown type falls back to AdSourceTypeMap. OTHER is treated as a fatal configuration
     * error and throws from the constructor.
     */
    private void assertAdSourceType() {
        AdSourceType adSourceType = getAdSourceType();
        if (adSourceType == null) {
            adSourceType = AdSourceTypeMap.getAdSourceType(this);
        }

        if (adSourceType == AdSourceType.OTHER) {
            StringDecoder.decode("");
            throw new NullPointerException(StringDecoder.decode(""));
        }
    }

    protected AdSourceType getAdSourceType() {
        return null;
    }

    /**
     * Sends the legacy request report. When a target worker exists, it also records impression
     * type and order and reports the impression with code 200 against the cache-show worker or the
     * target worker. Every exception is printed and dropped.
     */
    protected void doAdShowStatistics(SceneAdRequest sceneAdRequest, String positionId, String sourceType) {
        if (getSource() != null) {
            try {
                AdStatsReporter.getInstance(application).reportAdRequest(sceneAdRequest, sourceType, positionId, adStyle, getExtraStatistics(), getTransparentStatistics());

                if (mTargetWorker != null) {
                    String impressionType = StringDecoder.decode(mTargetWorker.isCacheMode() ? "" : "");
                    int impressionOrder = getImpressionOrder();
                    mStatisticsAdBean.setImpressionType(impressionType);
                    mStatisticsAdBean.setImpressionOrder(impressionOrder);
                    AdWorker worker = getShowCacheAdWorker() != null ? getShowCacheAdWorker() : this.mTargetWorker;
                    AdStatisticsReporter2.reportAdImpression(mStatisticsAdBean, worker.getAdPrepareGetStatisticsBean(), 200, "");
                }

                AdStatsReporter.getInstance(this.application).reportUroiAd(mCsjCallbackId, this.positionId, UROIAdEnum.Operate.ad_show, getSource().getSourceType(), mEcpmPrice, nativeAdData == null ? null : nativeAdData.getTitle());
                int statFlag = AdSdkManager.DEFAULT_FLAG;

            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        }
    }

    /**
     * These one-argument forms fill in this loader's position id and source type. They call
     * getSource() before the null check in the full forms.
     */
    protected void doAdClickStatistics(SceneAdRequest sceneAdRequest) {
        doAdClickStatistics(sceneAdRequest, positionId, getSource().getSourceType());
    }

    protected void doAdShowStatistics(SceneAdRequest sceneAdRequest) {
        doAdShowStatistics(sceneAdRequest, positionId, getSource().getSourceType());
    }

    /**
     * Reports the click to the legacy reporter. When a target worker exists, it adds the unit
     * request counts for this session and reports through AdStatisticsReporter2. It ends with the
     * UROI click event.
     */
    protected void doAdClickStatistics(SceneAdRequest sceneAdRequest, String positionId, String sourceType) {

        if (getSource() != null) {
            try {
                AdStatsReporter.getInstance(this.application).reportSceneRequest(sceneAdRequest, sourceType, positionId, adStyle, getExtraStatistics(), getTransparentStatistics());

                if (mTargetWorker != null) {
                    StatisticsAdBean statisticsAdBean = getStatisticsAdBean();
                    statisticsAdBean.setUnitRequestNum(mTargetWorker.getUnitRequestNum(sessionId));
                    statisticsAdBean.setUnitRequestType(mTargetWorker.getUnitRequestType(sessionId));
                    AdStatisticsReporter2.reportAdLoad(mStatisticsAdBean);
                }

                //点击广告成功
                AdStatsReporter.getInstance(this.application).reportUroiAd(mCsjCallbackId, this.positionId, UROIAdEnum.Operate.ad_click, getSource().getSourceType(), mEcpmPrice, nativeAdData == null ? null : nativeAdData.getTitle());

            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        }
    }


    /**
     * 广告加载成功统计
     */
    protected void doAdLoadStatistics() {
        // Called from onAdLoaded. It reports a successful source request with code 200 and a fill
        // event with mEcpmPrice.
        if (getSource() != null) {
            AdStatisticsReporter2.reportSourceRequest(mStatisticsAdBean, 200, "");

            AdStatsReporter.getInstance(this.application).reportUroiAd(mCsjCallbackId, this.positionId, UROIAdEnum.Operate.ad_fill, getSource().getSourceType(), mEcpmPrice, null);

        }
    }

    /**
     * Reports a failed impression once, with the same code parsing as loadFailStat(String). It
     * does nothing after timeout or without a target worker, and the impression fields are filled
     * before the report.
     */
    protected void showFailStat(String message) {
        if (!isTimeOut && !hadShowFailStat) {
            hadShowFailStat = true;
            if (mTargetWorker != null && getSource() != null) {
                int code = FAILED_DEFAULT;
                if (!TextUtils.isEmpty(message)) {
                    boolean isPrefix = message.startsWith(StringDecoder.decode(""));
                    if (isPrefix || message.indexOf(StringDecoder.decode("")) > 0) {
                        String msgs[] = message.split(StringDecoder.decode(""));
                        try {
                            code = isPrefix ? Integer.valueOf(StringDecoder.decode("") + msgs[1]).intValue()
                                    : Integer.valueOf(msgs[0]).intValue();
                        } catch (Exception e) {
                        }
                        if (msgs.length > 1) {
                            message = msgs[msgs.length - 1];
                        } else {
                            message = "";
                        }
                    }
                } else {
                    message = "";
                }
                String impressionType = StringDecoder.decode(mTargetWorker.isCacheMode() ? "" : "");
                int impressionOrder = getImpressionOrder();
                mStatisticsAdBean.setImpressionType(impressionType);
                mStatisticsAdBean.setImpressionOrder(impressionOrder);
                mStatisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
                AdWorker worker = getShowCacheAdWorker() != null ? getShowCacheAdWorker() : mTargetWorker;
                AdStatisticsReporter2.reportAdImpression(mStatisticsAdBean, worker.getAdPrepareGetStatisticsBean(), code, message);
            }
        }
    }

    protected Object getAdvertisersInformation() throws Throwable {
        return null;
    }

    public SceneAdRequest getSceneAdRequest() {
        return mSceneAdRequest;
    }

    public void setSceneAdRequest(SceneAdRequest mSceneAdRequest) {
        this.mSceneAdRequest = mSceneAdRequest;
    }

    @Keep
    public StatisticsAdBean getStatisticsAdBean() {
        return mStatisticsAdBean;
    }

    public void setStatisticsAdBean(StatisticsAdBean statisticsAdBean) {
        this.mStatisticsAdBean = statisticsAdBean;
    }


    /**
     * Adds app and title flags only when nativeAdData is present. One constant entry is always
     * added.
     */
    protected Map<String, Object> getExtraStatistics() {
        HashMap<String, Object> extraMap = new HashMap<String, Object>();

        if (nativeAdData != null) {
            extraMap.put(StringDecoder.decode(""), nativeAdData.isIsApp());
            extraMap.put(StringDecoder.decode(""), nativeAdData.getTitle());
        }

        extraMap.put(StringDecoder.decode(""), StringDecoder.decode(""));

        return extraMap;
    }


    /**
     * The bid price is preferred over thirdEcpm, and neither is added when both are null. The
     * index is 1-based, and the source type is added only when it resolves.
     */
    protected Map<String, Object> getTransparentStatistics() {
        HashMap<String, Object> extraMap = new HashMap<String, Object>();


        extraMap.put(StringDecoder.decode(""), getThridPartAdSdkVn());
        extraMap.put(StringDecoder.decode(""), getThridPartAdSdkVc());
        extraMap.put(StringDecoder.decode(""), mCurrentIndex + 1);
        if (curADSourceEcpmPrice != null) {
            extraMap.put(StringDecoder.decode(""), curADSourceEcpmPrice);
        } else if (thirdEcpm != null) {
            extraMap.put(StringDecoder.decode(""), thirdEcpm);
        }

        extraMap.put(StringDecoder.decode(""), mSessionId);

        extraMap.put(StringDecoder.decode(""), mStatisticsAdBean.getAdPositionType());

        AdSourceType tempType = getAdSourceTypeSafe();
        if (tempType != null) {
            extraMap.put(StringDecoder.decode(""), tempType.getType());
        }

        return extraMap;
    }

    /**
     * Resolves the type the same way as assertAdSourceType, but returns null instead of throwing.
     */
    private AdSourceType getAdSourceTypeSafe() {
        AdSourceType ret = getAdSourceType();
        if (ret == null) {
            ret = AdSourceTypeMap.getAdSourceType(this);
        }
        return ret;
    }

    /**
     * The source's own version name wins. When it is empty, the registry's name is used, and when
     * the registry has nothing, a decoded default.
     */
    protected String getThridPartAdSdkVn() {
        String verName = this.source.getVersionName();
        if (TextUtils.isEmpty(verName)) {
            if (this.mVersionInfo == null) {
                this.mVersionInfo = AdVersionRegistry.loadVersionInfo(this.source.getSourceType());
            }
            if (this.mVersionInfo != null) {
                verName = this.mVersionInfo.getName();
            } else {
                verName = StringDecoder.decode("");
            }
        }
        return verName;
    }


    /**
     * A positive code from the source wins, then the registry's code, then 0.
     */
    protected int getThridPartAdSdkVc() {
        int verCode = this.source.getVersionCode();
        if (verCode > 0) {
            return verCode;
        }
        if (this.mVersionInfo == null) {
            this.mVersionInfo = AdVersionRegistry.loadVersionInfo(this.source.getSourceType());
        }
        if (this.mVersionInfo != null) {
            return this.mVersionInfo.getCode();
        }
        return 0;
    }

    protected int getErrorClickRate() {
        return errorClickRate;
    }

    protected int getMaxCountDownTime() {
        return maxCountDownTime;
    }

    public boolean isShow() {
        return false;
    }

    public int getPriorityS() {
        return priorityS;
    }

    /**
     * Marks the loader as cached. load() then refuses to request again, and toEntity will rebind
     * it.
     */
    private void setIsCache() {
        removeMode(MODE_NORMAL);

        addMode(MODE_CACHE);

    }

    public boolean isCache() {
        return hasMode(MODE_CACHE);
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }


    public void setVADPosIdRequest() {
        addMode(MODE_VAD_POS_ID_REQUEST);
    }

    public boolean isVADPosIdRequest() {
        return hasMode(MODE_VAD_POS_ID_REQUEST);
    }

    public String getAdPosId() {
        return vAdPosId;
    }

    public AdSource getSource() {
        return source;
    }

    public AdWorker getTargetWorker() {
        return mTargetWorker;
    }

    public AdWorker getShowCacheAdWorker() {
        return showCacheAdWorker;
    }

    /**
     * Returns the caller's own listener inside the proxy, or null when it was cleared or the
     * listener is not a proxy.
     */
    protected IAdListener getSourceListener() {
        IAdListener adListener = this.adListener;
        if (adListener != null && adListener instanceof AdListenerProxy) {
            IAdListener wrappedListener = ((AdListenerProxy) adListener).wrappedListener;
            for (int i = 0; i < 10; i++) {
            }
            return wrappedListener;
        }
        return null;
    }

    /**
     * worker must not be null. It sets the strategy type from the worker's fill mode and records
     * the worker's hash code, load mode and whether this position uploads source requests.
     */
    public void setTargetWorker(AdWorker worker, String positionId) {
        this.mTargetWorker = worker;

        if (worker.isFillHighEcpmMode()) {
            mStatisticsAdBean.setStgType(StringDecoder.decode(""));
        } else if (mTargetWorker.isFillHighEcpmPoolMode()) {
            mStatisticsAdBean.setStgType(StringDecoder.decode(""));
        } else {
            mStatisticsAdBean.setStgType(StringDecoder.decode(""));
        }

        mStatisticsAdBean.setTargetAdWorkerHashCode(worker.hashCode());
        mStatisticsAdBean.setLoadMode(mTargetWorker.getLoadMode());
        mStatisticsAdBean.setSourceRequestUpload(mTargetWorker.isPositionIsSourceRequestUpload(positionId));
    }

    /**
     * Example: loadingStatus 1 | 2 | 32 = 35 gives "100011".
     */
    protected String getLoadMode() {
        return Integer.toBinaryString(this.loadingStatus);
    }

    public void markParentHasProcess() {
        this.parentHasProcess = true;
    }

    /**
     * 来自于组合，是否已经处理过了
     */
    public boolean isParentHasProcess() {
        return this.parentHasProcess;
    }

    /**
     * True for any of the three cache kinds, whether plain cache, high ecpm pool or share pool.
     */
    protected boolean isOneOfCacheAd() {
        return isCache() || isHighEcpmPoolCache() || isAdCodeSharePoolCache();
    }

    /**
     * 激励视频防刷回调要素生成
     *
     * @return
     */
    protected String makeRewardCallbackExtraData() {

        // A signer supplied through the scene ad params takes priority, and a non-empty signature
        // is returned as is. Otherwise a JSON object carries device ids, price, position and
        // session ids, and a decoded default is returned if JSON building fails.
        MapSigner mapSigner = AdSdkManager.getSceneAdParams().getExtraRewardParamCreator();

        if (mapSigner != null) {
            HashMap<String, String> map3 = new HashMap<String, String>();
            map3.put(StringDecoder.decode(""), this.source.getSourceType());
            map3.put(StringDecoder.decode(""), this.sceneAdId);
            map3.put(StringDecoder.decode(""), this.positionId);
            map3.put(StringDecoder.decode(""), String.valueOf(this.getEcpm()));
            map3.put(StringDecoder.decode(""), this.mSessionId);

            String ret = mapSigner.sign(map3);

            if (!TextUtils.isEmpty(ret)) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                return ret;
            }

        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), Machine.getAndroidId(application));
            jsonObject.put(StringDecoder.decode(""), AdSdkManager.getMdidInfo().getCdid());
            jsonObject.put(StringDecoder.decode(""), this.getEcpm());
            jsonObject.put(StringDecoder.decode(""), this.positionId);
            jsonObject.put(StringDecoder.decode(""), this.positionType);
            jsonObject.put(StringDecoder.decode(""), mSessionId);
            jsonObject.put(StringDecoder.decode(""), mStatisticsAdBean.getSessionId());
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return StringDecoder.decode("");
        }
    }


    protected String makeRewardCallbackUserid() {

        // Formats the product id and the Android id into one string with a decoded pattern.
        String ret = String.format(StringDecoder.decode(""), AdSdkManager.getPrdid(), Machine.getAndroidId(application));

        return ret;
    }

    /**
     * Refreshes the ecpm from the bid price (when present) and the source type on every call, then
     * returns the same AdInfo2 instance each time.
     */
    public AdInfo2 getAdInfo() {
        if (this.curADSourceEcpmPrice != null) {
            this.mAdInfo.setEcpm(this.curADSourceEcpmPrice);
        }
        this.mAdInfo.setAdSourceType(getAdSourceTypeSafe());
        StatisticsAdBean statisticsAdBean = getStatisticsAdBean();
        AdInfo2 adInfo = this.mAdInfo;
        statisticsAdBean.getAdAppPackageName();
        Objects.requireNonNull(adInfo);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return this.mAdInfo;
    }

    public boolean isAdCodeSharePoolCache() {
        return hasMode(MODE_AD_CODE_SHARE_POOL_CACHE);
    }

    /**
     * Clears the high ecpm bit first, so the two pool kinds never appear together.
     */
    public void setAdCodeSharePoolCache() {
        removeMode(MODE_HIGH_ECPM_POOL_CACHE);
        addMode(MODE_AD_CODE_SHARE_POOL_CACHE);
    }

    public boolean isEnablePutSharePool() {
        return this.enablePutSharePool;
    }

    /**
     * Mirror of setAdCodeSharePoolCache: it clears the share-pool bit before setting its own.
     */
    public void setHighEcpmPoolCache() {
        removeMode(MODE_AD_CODE_SHARE_POOL_CACHE);
        addMode(MODE_HIGH_ECPM_POOL_CACHE);
    }

    public boolean isHighEcpmPoolCache() {
        return hasMode(MODE_HIGH_ECPM_POOL_CACHE);
    }

    /**
     * Like hasLoadMode, every bit in the mask must be set.
     */
    private boolean hasMode(int modeMask) {
        if ((mode & modeMask) == modeMask) {
            return true;
        } else {
            return false;
        }
    }

    private void addMode(int modeMask) {
        mode |= modeMask;
    }

    private void removeMode(int modeMask) {
        mode &= (~modeMask);
    }


    public void setNeedRecordShowCount(boolean needRecordShowCount) {
        this.needRecordShowCount = needRecordShowCount;
    }

    public String getRecordShowCountKey() {
        return recordShowCountKey;
    }

    public int getAdType() {
        return adType;
    }

    public int getAdStyle() {
        return adStyle;
    }

    public String getSceneAdId() {
        return sceneAdId;
    }

    public void setBestWaiting(long waiting) {
        bestWaiting = waiting;
    }

    public int getPositionType() {
        return positionType;
    }

    public int getImpressionOrder() {
        return impressionOrder;
    }

    public void setImpressionOrder(int impressionOrder) {
        this.impressionOrder = impressionOrder;
    }

    /**
     * bean must not be null. The show and ecpm limits are copied by AdStatisticsReporter2, and the
     * local-strategy flag is copied from bean.isCache().
     */
    public void setLimitConfig(PositionConfigBean bean) {
        AdStatisticsReporter2.applyPositionLimits(mStatisticsAdBean, bean);
        mStatisticsAdBean.setUseLocalStg(bean.isCache());
    }

    public void setRequestConfigTimeCost(long mRequestConfigTimeCost) {
        this.mRequestConfigTimeCost = mRequestConfigTimeCost;
    }

    /**
     * Subclasses show the loaded ad here. show() calls it only on the first successful show.
     */
    protected abstract void doShow(Activity activity);

    /**
     * Every SDK event passes through here. The bookkeeping runs even after toCache, disconnect or
     * destroy clear wrappedListener; only the forwarding to the caller stops.
     */
    private class AdListenerProxy implements IAdListenerProxy {
        IAdListener wrappedListener;

        AdListenerProxy(IAdListener wrapped) {
            wrappedListener = wrapped;
        }

        @Override
        public IAdListener getSourceListener() {
            IAdListener listener = wrappedListener;
            for (int i = 0; i < 10; i++) {
            }
            return listener;
        }

        /**
         * Saves the click time in shared preferences, marks the bean as installed when the
         * advertised package is already on the device, reports the click, and queues a snapshot of
         * the bean with InstallTracker.
         */
        @Override
        public void onAdClicked() {
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");

            if (wrappedListener != null) {
                wrappedListener.onAdClicked();
            }
            SharePrefenceUtils util = new SharePrefenceUtils(AdSdkManager.getApplication(), StringDecoder.decode(""));
            util.putLong(StringDecoder.decode(""), System.currentTimeMillis());

            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }

            String apkPackageName = mStatisticsAdBean.getAdAppPackageName();
            if (!TextUtils.isEmpty(apkPackageName)) {
                boolean hasInstalled = AppUtils.isAppInstalled(apkPackageName);
                if (hasInstalled) {
                    mStatisticsAdBean.setInstall(true);
                }
            }

            doAdClickStatistics(mSceneAdRequest);

            InstallTracker.getInstance().addPending(AdSnapshot.fromBean(AdLoader.this.mStatisticsAdBean));


            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }


        }

        /**
         * Marks the ad closed, reports the close with the unit request counts, forwards the event,
         * and then calls removeObserver.
         */
        @Override
        public void onAdClosed() {
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            mIsClose = true;

            if (mTargetWorker != null) {
                StatisticsAdBean statisticsAdBean = getStatisticsAdBean();
                statisticsAdBean.setUnitRequestNum(mTargetWorker.getUnitRequestNum(sessionId));
                statisticsAdBean.setUnitRequestType(mTargetWorker.getUnitRequestType(sessionId));
                AdStatisticsReporter2.reportAdClose(mStatisticsAdBean);
            }


            if (wrappedListener != null) {
                wrappedListener.onAdClosed();
            }
            removeObserver();

            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

        }

        /**
         * Reports the reward when a target worker exists. Only IAdListener2 listeners receive the
         * bean.
         */
        @Override
        public void onAdExtraReward(EmptyBean bean) {
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");

            if (mTargetWorker != null) {
                StatisticsAdBean statisticsAdBean = getStatisticsAdBean();
                statisticsAdBean.setUnitRequestNum(mTargetWorker.getUnitRequestNum(sessionId));
                statisticsAdBean.setUnitRequestType(mTargetWorker.getUnitRequestType(sessionId));
                AdStatisticsReporter2.reportAdRewardTake(mStatisticsAdBean);
            }

            if (wrappedListener != null) {
                if (wrappedListener instanceof IAdListener2) {
                    ((IAdListener2) wrappedListener).onAdExtraReward(bean);
                }
            }

            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }

        }

        /**
         * Ignored after timeout. Otherwise it cancels the timeout, runs the onLoadAdFailed hook
         * and forwards the message. It does not call loadNext itself.
         */
        @Override
        public void onAdFailed(String msg) {
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");

            if (isTimeOut) {

                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }

                return;
            }
            resetLoadAdTimeOutHandler();

            onLoadAdFailed(msg);

            if (wrappedListener != null) {
                wrappedListener.onAdFailed(msg);
            }

            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }


        }

        /**
         * Ignored after timeout. Otherwise it records 200, cancels the timeout, sets the success
         * flags, fills and reports statistics, updates the S2S bits, and tells the parent group on
         * the UI thread through LoadSucceedRunnable.
         */
        @Override
        public void onAdLoaded() {
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");

            if (isTimeOut) {

                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }

                return;
            }

            AdLoadStats.recordLoadResult(sessionId, positionId, getSource().getSourceType(), 200, "");


            resetLoadAdTimeOutHandler();

            mHasLoadResult = true;
            loadSucceed = true;
            setAdvertisersEvent();
            mergeAdInfoStatistcs();
            long now = SystemClock.uptimeMillis();
            mStatisticsAdBean.setFinishRequestTime(now);
            mStatisticsAdBean.setS2sRequestMaterialTime(now);
            doAdLoadStatistics();

            AdLoader.this.toString();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");

            if (isBiddingMode() && isBiddingModeS2s()) {
                addLoadMode(BIDDING_STATUS_S2S_HAS_LOAD_AD);
                removeLoadMode(BIDDING_STATUS_S2S_HAS_LOAD_NO_AD);
            }
            if (parentAdLoaderStratifyGroup != null) {

                AdLoaderStratifyGroup tempPool = parentAdLoaderStratifyGroup;
                Objects.requireNonNull(tempPool);
                ThreadUtils.runInUIThread(new LoadSucceedRunnable(tempPool, AdLoader.this), false);

            }

            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }


        }

        /**
         * Runs once because of mIsNotifyShowEvent. It updates the daily and total counters, the
         * impression limits and the dispatcher, then the optional daily key, then stores the bean
         * in StatisticsAdCache under mSessionId before forwarding and reporting the show.
         */
        @Override
        public void onAdShowed() {
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");

            SystemClock.uptimeMillis();
            // 展示事件只通知一次
            if (mIsNotifyShowEvent) {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return;
            }

            AdLoadCounter.getInstance().recordLoad(AdLoader.this);

            mStatisticsAdBean.setTodayImpTimes(AdLoadCounter.getInstance().getPositionDayCount(positionType));
            mStatisticsAdBean.setTotalImpTimes(AdLoadCounter.getInstance().getPositionTotal(positionType));

            ImpressionLimitManager.recordShow(AdLoader.this);

            AdLoaderDispatcher.getInstance().dispatchLoad(AdLoader.this);

            if (needRecordShowCount) {
                AdLoadCounter.getInstance().incrementDailyCount(recordShowCountKey);
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            mStatisticsAdBean.setStartShowTime(SystemClock.uptimeMillis());

            //设置统计的 map
            StatisticsAdCache.getInstance().putAd(AdLoader.this.mSessionId, AdLoader.this.mStatisticsAdBean);

            if (wrappedListener != null) {
                wrappedListener.onAdShowed();
            }
            if (isVideo()) {
                doVideoAdStatistics(StringDecoder.decode(""));
            }
            doAdShowStatistics(mSceneAdRequest);
            mIsNotifyShowEvent = true;

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

        }

        /**
         * Forwards the event first. Video statistics are sent only for reward and full-screen
         * video types.
         */
        @Override
        public void onRewardFinish() {
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");

            if (wrappedListener != null) {
                wrappedListener.onRewardFinish();
            }

            if (isVideo()) {
                doVideoAdStatistics(StringDecoder.decode(""));
            }

            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

        }

        /**
         * Unlike the other video events, the skip is reported without the isVideo check.
         */
        @Override
        public void onSkippedVideo() {
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");

            if (wrappedListener != null) {
                wrappedListener.onSkippedVideo();
            }
            doVideoAdStatistics(StringDecoder.decode(""));

            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        /**
         * Reports the reward result when a target worker exists, then forwards the event.
         */
        @Override
        public void onStimulateSuccess() {
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");

            if (mTargetWorker != null) {
                StatisticsAdBean statisticsAdBean = getStatisticsAdBean();
                statisticsAdBean.setUnitRequestNum(mTargetWorker.getUnitRequestNum(sessionId));
                statisticsAdBean.setUnitRequestType(mTargetWorker.getUnitRequestType(sessionId));
                AdStatisticsReporter2.reportAdRewardResult(mStatisticsAdBean);
            }

            if (wrappedListener != null) {
                wrappedListener.onStimulateSuccess();
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

        }

        @Override
        public void onVideoFinish() {
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");

            if (wrappedListener != null) {
                wrappedListener.onVideoFinish();
            }

            if (isVideo()) {
                doVideoAdStatistics(StringDecoder.decode(""));
            }

            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }

        }

        /**
         * The no-argument form forwards to any listener, while the ErrorInfo form below forwards
         * only to IAdListener2.
         */
        @Override
        public void onAdShowFailed() {
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");

            if (wrappedListener != null) {
                wrappedListener.onAdShowFailed();
            }

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

        }

        /**
         * errorInfo must not be null, because it is read before the listener check.
         */
        @Override
        public void onAdShowFailed(ErrorInfo errorInfo) {
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            errorInfo.toString();

            if (wrappedListener != null && wrappedListener instanceof IAdListener2) {
                ((IAdListener2) wrappedListener).onAdShowFailed(errorInfo);
            }

            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

        }
    }

}
