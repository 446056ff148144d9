/*
 * Turns a position's ad configuration into a loader structure and picks the best cached ad loader
 * for a position. buildLoader first gathers bid items into a single bidding group, a FillAdLoader
 * in bidding mode or a StratifyAdLoaderGroup otherwise. It then splits the waterfall items into
 * priority tiers joined through parentGroup, and each tier reports events to that group. It
 * returns the group with the tier chain attached as mSubGroup, or the chain head alone when no
 * group was built. fetchFromCache and fetchCandidatesFromCache query the high-ecpm, code-share and
 * normal cache pools and weigh the winner against the ad now showing.
 */
package com.xm.ark.adcore.ad.loader;

import android.content.Context;
import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.cache.AdCachePool;
import com.xm.ark.adcore.ad.loader.cache.AdCacheStore;
import com.xm.ark.adcore.ad.loader.cache.ShareAdCachePool;
import com.xm.ark.adcore.ad.loader.cache.HighEcpmAdCachePool;
import com.xm.ark.adcore.ad.loader.cache.EcpmOrderedLoader;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.source.NamedAdSource;
import com.xm.ark.adcore.core.AdSourceManager;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.SceneUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;
import java.util.TreeSet;

import unnamed.AdStatisticsReporter2;
import unnamed.CustomSourceAdLoader;
import unnamed.ErrorFormatter;

/**
 * 广告处理selector
 */
public class AdLoaderSelector {

    // 广告项检查器
    private static final class AdItemChecker {

        public boolean isSupportedItem(PositionConfigBean.PositionConfigItem configItem) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            String platformId = configItem.getAdPlatform();
            configItem.getAdPositionType();
            if (platformId.equals(StringDecoder.decode(""))) {
                if (67108864L > ErrorFormatter.toNumber("", "")) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return false;
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return false;
        }

        public boolean shouldSkipItem(PositionConfigBean.PositionConfigItem configItem) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            if (configItem.getAdPlatform().equals(StringDecoder.decode(""))) {
                if (ErrorFormatter.toNumber("", "") < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return false;
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return false;
        }
    }


    /**
     * 根据自定义的Params构造Selector
     */
    public static AdLoaderStratifyGroup buildLoader(AdRequestParams requestParams){
        // Unpacks the request; sessionId serves as both the slot id of every request config and
        // the session id of every loader.
        String outsideId = requestParams.sessionId;
        boolean isBidding = requestParams.bidding;
        Context ctx = requestParams.context;
        PositionConfigBean currentPositionConfig = requestParams.positionConfig;
        AdWorker worker = requestParams.worker;
        final String positionId = worker.getPosition();
        final IAdListener2 adListener = worker.getADListener();
        AdWorkerParams workerParams = worker.getParams();
        final SceneAdRequest baseRequestParam = requestParams.sceneAdRequest;
        final long adLoadConfigTimestamp = requestParams.requestTime;

        // One random id per build, shared by every loader on the matching platform in both the
        // waterfall tiers and the bidding group.
        int randomCsjSeqId = SceneUtil.newRandomIdInt();
        StringDecoder.decode("");
        StringDecoder.decode("");
        final int adPositionType = currentPositionConfig.getAdPositionType();
        // The position-type strategy supplies expireTime, which becomes every loader's cache
        // expiry, and overTime, which becomes the timestamp of every group and tier built below.
        GlobalConfigBean.PositionAdTypeConfig strategy = AdConfigManager.getInstance().getPositionTypeConfig(adPositionType);

        int cacheExpireTime = strategy.expireTime;
        int overTime = strategy.overTime;

        ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = currentPositionConfig.getBidConfigs();
        ArrayList<PositionConfigBean.PositionConfigItem> adConfigs = currentPositionConfig.getAdConfig();

        // At most one of these two groups is created per call: the bid loop fills
        // biddingEcpmLoader when isBidding is true and biddingDataLoader otherwise, each created
        // on the first loader that qualifies.
        StratifyAdLoaderGroup biddingDataLoader = null;
        FillAdLoader biddingEcpmLoader = null;
        AdItemChecker adItemChecker = new AdItemChecker();

        // Bid items are handled before the waterfall items, so the bidding group exists by the
        // time each tier is told to notify it.
        for (PositionConfigBean.PositionConfigItem configItem : bidConfigs) {
            AdLoader adLoader = createLoaderForItem(
                    outsideId,
                    ctx,
                    configItem,
                    adListener,
                    workerParams,
                    baseRequestParam,
                    adLoadConfigTimestamp,
                    positionId,
                    worker,
                    cacheExpireTime);
            // A null loader means the platform had no registered source or only had the generic
            // waterfall fallback; the item is dropped.
            if (adLoader == null) {
                configItem.getAdPlatform();
                StringDecoder.decode("");
                StringDecoder.decode("");
            }else {
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                final String orderId = configItem.getAdId();
                adItemChecker.shouldSkipItem(configItem);
                adItemChecker.isSupportedItem(configItem);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                // 设置当前的限制配置
                adLoader.setLimitConfig(currentPositionConfig);

                // A bid loader that cannot calculate ECPM is added to no group and is dropped
                // without a report.
                if (adLoader.isSupportCalculateECPM()) {
                    // Bidding groups always use index 0, whereas waterfall tiers use the item's
                    // priority as their index.
                    AdRequestConfig adRequestConfig = new AdRequestConfig();
                    adRequestConfig.setWorker(worker);
                    adRequestConfig.setIndex(0);
                    adRequestConfig.setAdKey(positionId);
                    adRequestConfig.setListener(adListener);
                    adRequestConfig.setContext(ctx);
                    adRequestConfig.setParams(workerParams);
                    adRequestConfig.setCacheKey(currentPositionConfig.getStgId());
                    adRequestConfig.setPosition(adPositionType);
                    adRequestConfig.setSlotId(outsideId);
                    if (isBidding) {
                        // In bidding mode a loader without preload support is reported with code
                        // 508 and skipped, so it never joins the group.
                        if (!adLoader.isSupportPreLoad()) {
                            //上报 不支持预加载
                            AdStatisticsReporter2.reportSourceRequest(adLoader.getStatisticsAdBean(), 508, StringDecoder.decode(""));
                            StringDecoder.decode("");
                            configItem.getAdPlatform();
                            continue;
                        }else {
                            if (Objects.isNull(biddingEcpmLoader)) {
                                biddingEcpmLoader = new FillAdLoader(adRequestConfig);
                                biddingEcpmLoader.timestamp = overTime;
                            }
                            biddingEcpmLoader.appendLoader(adLoader);
                            // Each loader records the waiting time of the group it joined, taken
                            // from overTime.
                            adLoader.getStatisticsAdBean().setStratifyBestWaiting(biddingEcpmLoader.timestamp);
                        }
                    } else {
                        if (Objects.isNull(biddingDataLoader)) {
                            biddingDataLoader = new StratifyAdLoaderGroup(adRequestConfig);
                            biddingDataLoader.timestamp = overTime;
                        }
                        biddingDataLoader.appendLoader(adLoader);
                        adLoader.getStatisticsAdBean().setStratifyBestWaiting(biddingDataLoader.timestamp);
                    }
                }
            }
        }

        // 仅指定第一个csj源为主id序列码
        String targetCSJPrimeId = null;
        // Starting at -1 means the first item opens a tier unless its priority is itself -1.
        int index = -1;
        AbstractAdChainLoader prevRequestLoader = null;
        AbstractAdChainLoader currentRequestLoader = null;
        AbstractAdChainLoader requestChainHead = null;
        // Tiers follow runs of equal getPriorityS values in list order, and a new tier opens on
        // every change, so priorities 1,1,2,1 give three tiers: 1, 2, then 1 again.
        for (PositionConfigBean.PositionConfigItem configItem : adConfigs) {
            AdLoader adLoader = null;
            Double currentECPM = configItem.getThirdEcpm();
            // In high-ecpm fill mode an item whose ecpm does not exceed the worker's lowest ecpm
            // is skipped; with a lowest of 5.0, an item at 5.0 is skipped and one at 5.1 is kept.
            // A null on either side keeps the item.
            if (worker.isFillHighEcpmMode() && worker.getLowestEcmp() != null && currentECPM != null
                    && worker.getLowestEcmp() >= currentECPM) {
                // 高价填充模式下跳过ecpm不高于最低值的广告项
            } else {
                adLoader = createLoaderForItem(
                        outsideId,
                        ctx,
                        configItem,
                        adListener,
                        workerParams,
                        baseRequestParam,
                        adLoadConfigTimestamp,
                        positionId,
                        worker,
                        cacheExpireTime);
                if (adLoader == null) {
                    StringDecoder.decode("");
                    configItem.getAdPlatform();
                } else {
                    // Same rule as for bid items: in bidding mode a loader without preload support
                    // is reported with code 508 and left out of every tier.
                    if (isBidding && !adLoader.isSupportPreLoad()) {
                        //上报 不支持预加载
                        AdStatisticsReporter2.reportSourceRequest(adLoader.getStatisticsAdBean(), 508, StringDecoder.decode(""));
                        StringDecoder.decode("");
                        configItem.getAdPlatform();
                        continue;
                    }
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    String orderId = configItem.getAdId();
                    adItemChecker.shouldSkipItem(configItem);
                    adItemChecker.isSupportedItem(configItem);
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }

                    // Show-count recording is off by default and is turned on only when the
                    // ecpm-limit check below runs and passes.
                    adLoader.setNeedRecordShowCount(false);

                    // 展示次数上限

                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    // The daily cap applies only when the item has a record key, the position's
                    // ecpm limit is not Integer.MAX_VALUE, and the item's ecpm is non-null and at
                    // least the limit. With a limit of 10, ecpm 12, max 3 and a daily count of 3,
                    // the item is reported with code 4 and skipped. With a count of 2 it is kept
                    // and recording is on. Items below the limit are kept without counting.
                    String configItemKey = configItem.getRecordShowCountKey();
                    if (configItemKey == null) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    } else {

                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        //ecpm限制
                        int ecpmLimit = currentPositionConfig.getEcpmLimit();

                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        if (ecpmLimit == Integer.MAX_VALUE) {
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                        } else {
                            //检查ecpm
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            String ecpmDesc = StringDecoder.decode("") + currentECPM;
                            if (currentECPM != null) {
                                if (currentECPM >= ecpmLimit) {

                                    //显示次数
                                    StringDecoder.decode("");
                                    StringDecoder.decode("");
                                    int maxShowCount = configItem.getMaxShowCount();
                                    StringDecoder.decode("");
                                    StringDecoder.decode("");
                                    int showCount = AdLoadCounter.getInstance().getDailyCount(configItemKey);
                                    StringDecoder.decode("");
                                    StringDecoder.decode("");

                                    adLoader.setNeedRecordShowCount(true);

                                    if (showCount >= maxShowCount) {
                                        //上报 超过展示上限
                                        AdStatisticsReporter2.reportAdRequestCount(adLoader.getStatisticsAdBean(), 4);
                                        StringDecoder.decode("");
                                        StringDecoder.decode("");
                                        StringDecoder.decode("");
                                        StringDecoder.decode("");
                                        StringDecoder.decode("");
                                        StringDecoder.decode("");
                                        StringDecoder.decode("");
                                        StringDecoder.decode("");
                                        continue;
                                    }
                                } else {
                                    ErrorFormatter.format("", "", "", "");
                                }
                            } else {
                                StringDecoder.decode("");
                                StringDecoder.decode("");
                            }
                        }
                    }

                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    // For items on the matching platform, the first such item's ad id becomes
                    // targetCSJPrimeId. That loader and each later matching one get that id and
                    // the shared randomCsjSeqId.
                    if (StringDecoder.decode("").equals(configItem.getAdPlatform())) {
                        // 假定第一个csj源为主id序列码
                        if (Objects.isNull(targetCSJPrimeId)) {
                            targetCSJPrimeId = configItem.getAdId();
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                        }
                        adLoader.targetCSJPrimeId = targetCSJPrimeId;
                        adLoader.randomCsjSeqId = randomCsjSeqId;
                    }
                    // 设置当前的限制配置
                    adLoader.setLimitConfig(currentPositionConfig);

                    // 当前的分层优先级
                    int currentIndex = configItem.getPriorityS();

                    // 优先级变化时创建新的分层加载器并接到上一层之后
                    if (index != currentIndex) {
                        // Each new tier gets its own request config, with the item's priority as
                        // its index.
                        AdRequestConfig adRequestConfig = new AdRequestConfig();
                        adRequestConfig.setWorker(worker);
                        adRequestConfig.setIndex(currentIndex);
                        adRequestConfig.setAdKey(positionId);
                        adRequestConfig.setListener(adListener);
                        adRequestConfig.setContext(ctx);
                        adRequestConfig.setParams(workerParams);
                        adRequestConfig.setCacheKey(currentPositionConfig.getStgId());
                        adRequestConfig.setSlotId(outsideId);
                        adRequestConfig.setPosition(adPositionType);
                        // 构造新的加载链分组
                        if (isBidding) {
                            // In bidding mode tiers are CacheFillAdLoader instances. The bidding
                            // group is added as an observer of each tier's notifier, which is
                            // created first if missing.
                            CacheFillAdLoader cacheFillAdLoader = new CacheFillAdLoader(adRequestConfig);
                            // 竞价组观察分层组
                            if (!Objects.isNull(biddingEcpmLoader)) {
                                if (cacheFillAdLoader.eventNotifier == null) {
                                    cacheFillAdLoader.eventNotifier = new AbstractAdChainLoader.EventNotifier();
                                }
                                cacheFillAdLoader.eventNotifier.addObserver(biddingEcpmLoader);
                            }
                            cacheFillAdLoader.timestamp = overTime;
                            currentRequestLoader = cacheFillAdLoader;
                        } else {
                            // Outside bidding mode tiers are StratifyAdLoader instances, observed
                            // in the same way by the non-bidding group when one exists.
                            currentRequestLoader = new StratifyAdLoader(adRequestConfig);
                            if (!Objects.isNull(biddingDataLoader)) {
                                if (currentRequestLoader.eventNotifier == null) {
                                    currentRequestLoader.eventNotifier = new AbstractAdChainLoader.EventNotifier();
                                }
                                currentRequestLoader.eventNotifier.addObserver(biddingDataLoader);
                            }
                            currentRequestLoader.timestamp = overTime;
                        }

                        //head
                        if (Objects.isNull(requestChainHead)) {
                            // The first tier becomes the chain head, which is returned or attached
                            // as the group's sub-group at the end.
                            requestChainHead = currentRequestLoader;
                        } else {
                            // 将上一个层级的"下一个请求结果"连接到当前层级
                            Objects.requireNonNull(prevRequestLoader);
                            // A chain must not mix tier classes. Because isBidding is fixed for
                            // the whole call, both branches above build one class per chain.
                            if (currentRequestLoader.getClass() != prevRequestLoader.getClass()) {
                                throw new IllegalArgumentException(StringDecoder.decode(""));
                            }
                            // The earlier tier's parentGroup points to the tier that follows it in
                            // list order, which forms a singly linked chain from the head.
                            prevRequestLoader.parentGroup = currentRequestLoader;
                        }
                        prevRequestLoader = currentRequestLoader;
                        index = currentIndex;
                    }

                    // The loader joins the current tier, which is the one just opened or the one
                    // still open for the same priority.
                    currentRequestLoader.appendLoader(adLoader);
                    adLoader.getStatisticsAdBean().setStratifyBestWaiting(currentRequestLoader.timestamp);
                }
            }
        }

        ErrorFormatter.format("", "", "");
        // The bidding group's loaders are walked after the waterfall loop because targetCSJPrimeId
        // is only known once the waterfall items are seen; bid loaders were created before it was
        // set.
        AdLoader adLoader = (biddingDataLoader != null) ? biddingDataLoader.headLoader :
                ((biddingEcpmLoader != null) ? biddingEcpmLoader.headLoader : null);

        // 为竞价链中的csj源设置主id与序列码
        while (adLoader != null) {
            // A loader without a source yields a null platform id, which never matches, so that
            // loader is left unchanged.
            String platformId = adLoader.getSource() ==  null ? null : adLoader.getSource().getSourceType();

            if (StringDecoder.decode("").equals(platformId)) {
                adLoader.targetCSJPrimeId = targetCSJPrimeId;
                adLoader.randomCsjSeqId = randomCsjSeqId;
            }
            adLoader = adLoader.getNextLoader();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        // The result is the group for the current mode with the tier chain as mSubGroup. Without a
        // group it is the chain head, which is null when no item produced a loader.
        if (!isBidding) {
            if (biddingDataLoader != null) {
                if (null != requestChainHead) {
                    biddingDataLoader.mSubGroup = requestChainHead;
                }
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return biddingDataLoader;
            }
        } else {
            if (biddingEcpmLoader != null) {
                if (null != requestChainHead) {
                    biddingEcpmLoader.mSubGroup = requestChainHead;
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return biddingEcpmLoader;
            }
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return requestChainHead;
    }

    /**
     * 功能描述: 将非空的加载器包装为按ecpm排序的项加入集合
     */
    private static void addLoaders(Collection<EcpmOrderedLoader> loaders,
                                   AdLoader... adLoaders) {
        // A null varargs array and null entries are skipped; each remaining loader is wrapped so
        // that it sorts by EcpmOrderedLoader's ordering. In a TreeSet, an entry that compares
        // equal to one already present is not added.
        if (adLoaders != null) {
            for (AdLoader adLoader : adLoaders) {
                if (adLoader != null) {
                    loaders.add(new EcpmOrderedLoader(adLoader));
                }
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 功能描述: 为每项创建加载器
     *
     * @param sessionId    会话id
     * @param context      应用程序上下文
     * @param configItem   广告配置项
     * @param adListener   广告监听
     * @param params       广告参数
     * @param baseReqParam 基础请求参数
     * @return 广告加载器，源不存在或无对应加载器时为null
     */
    private static AdLoader createLoaderForItem(
            String sessionId,
            Context context,
            PositionConfigBean.PositionConfigItem configItem,
            IAdListener2 adListener,
            AdWorkerParams params,
            SceneAdRequest baseReqParam,
            long configCost,
            String sceneId,
            AdWorker worker,
            int cacheExpireTime) {

        // Returns null in two cases. The first is a platform with no registered source: a
        // NamedAdSource and WaterfallAdLoader are built only to report code 501. The second is a
        // source for which createLoaderForSource falls back to WaterfallAdLoader, which is
        // reported with code 502.
        String platformId = configItem.getAdPlatform();
        AdSourceManager manager = AdSourceManager.getInstance();
        AdSource source = manager.getSource(platformId);

        AdLoader adLoader = null;
        if (source == null) {
            // 没有找到广告源
            StringDecoder.decode("");
            source = new NamedAdSource(platformId);
            adLoader = new WaterfallAdLoader(context, source, configItem, adListener, params, sceneId);

            //上报 源不存在
            AdStatisticsReporter2.reportSourceRequest(adLoader.getStatisticsAdBean(), 501, StringDecoder.decode(""));
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return null;
        } else {
            // The loader receives the scene request, config time cost, target worker, session id
            // and cache expiry before the fallback check, so the 502 report carries the session
            // id.
            adLoader = createLoaderForSource(context, source, configItem, adListener, params, sceneId);
            adLoader.setSceneAdRequest(baseReqParam);
            adLoader.setRequestConfigTimeCost(configCost);

            adLoader.setTargetWorker(worker, sessionId);
            adLoader.setSessionId(sessionId);
            adLoader.setCacheExpireTime(cacheExpireTime);
            adLoader.getStatisticsAdBean().setSessionId(sessionId);
            if (adLoader instanceof WaterfallAdLoader) {
                AdStatisticsReporter2.reportSourceRequest(adLoader.getStatisticsAdBean(), 502, StringDecoder.decode(""));
                for (int i = 0; i < 10; i++) {}
                return null;
            }
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return adLoader;
    }

    /**
     * 功能描述: Pick a higher ECPM value.
     * 选取更高ECPM
     *
     * @param register1 advertisement loader 1
     * @param register2 advertisement loader 2
     * @return A register with a higher ecpm.
     */
    private static AdLoader pickHigherEcpm(AdLoader register1, AdLoader register2) {
        // Null inputs return the other loader. On equal ecpm register1 wins, so with 3.0 against
        // 3.0 register1 is returned, and the nested call in fetchFromCache prefers the high-ecpm
        // pool, then the share pool, then the normal pool.
        if (register2 == null) {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return register1;
        } else if (register1 == null) {
            for (int i = 0; i < 10; i++) {}
            return register2;
        } else {
            if (register1.getEcpm() >= register2.getEcpm()) {
                for (int i = 0; i < 10; i++) {}
                return register1;
            } else {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return register2;
            }
        }
    }

    public static AdLoader createLoaderForSource(
            Context context,
            AdSource source,
            PositionConfigBean.PositionConfigItem configItem,
            IAdListener adListener,
            AdWorkerParams params,
            String positionId) {
        // Tries three steps in order: a CustomSourceAdLoader for one specific source type when the
        // item's ad type is 1, then AdComponentLoaderFactory, then a WaterfallAdLoader. The last
        // step constructs an object, so the method never returns null.
        AdLoader adLoader = null;
        String type = source.getSourceType();
        // The ad type comes from getAdType, not from the position type used in buildLoader.
        int positionType = configItem.getAdType();

        // 按源类型的哈希与取值匹配专用加载器
        if (type.hashCode() == -2123480495 && type.equals(StringDecoder.decode("")) && positionType == 1) {
            adLoader = new CustomSourceAdLoader(context, source, configItem, adListener, params, positionId);
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        if (adLoader != null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return adLoader;
        }

        adLoader = AdComponentLoaderFactory.createLoader(context, source, configItem, adListener, params, positionId);
        if (adLoader != null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return adLoader;
        }

        adLoader = new WaterfallAdLoader(context, source, configItem, adListener, params, positionId);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adLoader;
    }

    /**
     * 从缓存中拿到最佳的广告
     *
     * @param currentAd 当前正在使用的广告
     * @return 缓存中可用的最佳Loader，没有时为null
     */
    public static AdLoader fetchFromCache(String positionId, AdWorker worker, AdLoader currentAd, boolean loadIfMiss, boolean onceShowLimit) {
        // With no current ad the baseline is -1.0, so a cached loader with any non-negative ecpm
        // passes the comparison below.
        final double standardEcpm = currentAd != null ? currentAd.getEcpm() : -1.0;
        PositionConfigBean positionConfig = AdCacheStore.loadPositionConfig(positionId);

        String normalCacheKey = worker.getNormalCacheKey();
        String highEcpmPoolCacheKey = worker.getHighEcpmPoolCacheKey();
        String adCodeSharePoolCacheKey = worker.getAdCodeSharePoolCacheKey();
        final String adWorkerLog = worker.getAdWorkerLog();


        //高价广告拿到缓存广告逻辑
        AdLoader highEcpmLoader = null;
        // The high-ecpm pool is used only when the position config loads and enables it;
        // acquireLoader is given the current ad and the load-on-miss flag.
        if (positionConfig != null && positionConfig.isEnableCacheHighEcpmAdPool()) {
            StringDecoder.decode("");
            highEcpmLoader = ((HighEcpmAdCachePool) AdCachePool.getHighEcpmPool()).acquireLoader(highEcpmPoolCacheKey, currentAd, loadIfMiss);
            if (highEcpmLoader != null) {
                StringDecoder.decode("");
                highEcpmLoader.getPositionId();
                StringDecoder.decode("");
                highEcpmLoader.getEcpm();
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
        }

        //代码位拿到缓存广告逻辑
        AdLoader shareLoader = null;

        // The share pool is gated by a global setting rather than by the position config; it also
        // takes the worker's virtual ad position id.
        final boolean codeShareEnabled = AdConfigManager.isCodeShareEnabled();
        if (codeShareEnabled) {
            StringDecoder.decode("");
            shareLoader = ((ShareAdCachePool) AdCachePool.getSharePool()).fetchSceneLoader(
                    adCodeSharePoolCacheKey, positionId, worker.getVAdPosId(), currentAd, loadIfMiss);
            if (shareLoader != null) {
                StringDecoder.decode("");
                shareLoader.getPositionId();
                StringDecoder.decode("");
                shareLoader.getEcpm();
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
        }

        //普通广告拿缓存广告逻辑
        AdLoader normalLoader = null;
        // The normal pool requires a loaded position config with caching enabled.
        if (positionConfig != null && positionConfig.isEnableCache()) {
            StringDecoder.decode("");
            normalLoader = AdCachePool.getNormalPool().fetchLoader(normalCacheKey, currentAd, loadIfMiss);
            if (normalLoader != null) {
                StringDecoder.decode("");
                normalLoader.getPositionId();
                StringDecoder.decode("");
                normalLoader.getEcpm();
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
        }

        // 挑选出三类广告的高价(不保证通过次数限制)
        AdLoader bestAdLoader = pickHigherEcpm(pickHigherEcpm(highEcpmLoader, shareLoader), normalLoader);

        // 缓存池中均无可用loader
        if (highEcpmLoader == null && normalLoader == null && !codeShareEnabled) {
            bestAdLoader = null;
        }

        if (bestAdLoader != null) {
            // 当前选择loader与在展广告相同
            if (bestAdLoader == currentAd) {
                StringDecoder.decode("");
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return null;
            }

            double targetEcpm = bestAdLoader.getEcpm();
            StringDecoder.decode("");
            bestAdLoader.getSceneAdId();
            StringDecoder.decode("");
            bestAdLoader.getPositionId();
            StringDecoder.decode("");

            // When loadIfMiss is set and the current ad is still within its impression interval,
            // the ecpm comparison is skipped. With current 8.0 and cached 6.0 the method normally
            // returns null, but inside the interval it returns the 6.0 loader. Equal ecpm also
            // returns null.
            if (loadIfMiss && currentAd != null && ImpressionLimitManager.isWithinInterval(currentAd)) {
                StringDecoder.decode("");
            } else if (targetEcpm < standardEcpm) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return null;
            } else if (targetEcpm == standardEcpm) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return null;
            }

            // 通过次数统计
            if (!onceShowLimit) {
                bestAdLoader.addCacheQuoteCount();
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return bestAdLoader;
        }
        for (int i = 0; i < 10; i++) {}
        return null;
    }


    /**
     * 从缓存中拿到最佳的广告
     *
     * @param currentAd 当前正在使用的广告
     * @return AdLoader[0]为规定策略下的最佳适配Loader ，1为ECPM次高的Loader
     */
    public static AdLoader[] fetchCandidatesFromCache(String positionId, AdWorker worker, AdLoader currentAd, boolean loadIfMiss, boolean onceShowLimit) {
        // Works like fetchFromCache, but merges every candidate from the three pools and returns
        // two slots: [0] holds the accepted best loader or null, and [1] holds the loader after
        // the best in ecpm order.
        final double standardEcpm = currentAd != null ? currentAd.getEcpm() : -1.0;
        final PositionConfigBean positionConfig = AdCacheStore.loadPositionConfig(positionId);
        String normalCacheKey = worker.getNormalCacheKey();
        String highEcpmPoolCacheKey = worker.getHighEcpmPoolCacheKey();
        String adCodeSharePoolCacheKey = worker.getAdCodeSharePoolCacheKey();
        final String adWorkerLog = worker.getAdWorkerLog();

        // Slot 0 stays null unless the best loader passes every check below.
        AdLoader[] afterCallReturnLoaderList = new AdLoader[2];

        //高价广告拿到缓存广告逻辑
        AdLoader[] afterCallHighEcpmLoaders = null;
        if (positionConfig != null && positionConfig.isEnableCacheHighEcpmAdPool()) {
            StringDecoder.decode("");
            // Only slot [0] of each pool's result is examined here, and the array itself is
            // dereferenced without a null check.
            afterCallHighEcpmLoaders = ((HighEcpmAdCachePool) AdCachePool.getHighEcpmPool()).acquireLoaders(highEcpmPoolCacheKey, currentAd, loadIfMiss);
            if (afterCallHighEcpmLoaders[0] != null) {
                StringDecoder.decode("");
                afterCallHighEcpmLoaders[0].getPositionId();
                StringDecoder.decode("");
                afterCallHighEcpmLoaders[0].getEcpm();
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
        }

        //代码位拿到缓存广告逻辑
        AdLoader[] afterCallShareLoaders = null;
        if (AdConfigManager.isCodeShareEnabled()) {
            StringDecoder.decode("");
            afterCallShareLoaders = ((ShareAdCachePool) AdCachePool.getSharePool()).fetchLoaders(
                    adCodeSharePoolCacheKey,
                    positionId, worker.getVAdPosId(),
                    currentAd, loadIfMiss);
            if (afterCallShareLoaders[0] != null) {
                StringDecoder.decode("");
                afterCallShareLoaders[0].getPositionId();
                StringDecoder.decode("");
                afterCallShareLoaders[0].getEcpm();
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
        }

        //普通广告拿缓存广告逻辑
        AdLoader[] afterCallRealLoaders = null;
        if (positionConfig != null && positionConfig.isEnableCache()) {
            StringDecoder.decode("");
            afterCallRealLoaders = AdCachePool.getNormalPool().fetchLoaders(normalCacheKey, currentAd, loadIfMiss);
            if (afterCallRealLoaders[0] != null) {
                StringDecoder.decode("");
                afterCallRealLoaders[0].getPositionId();
                StringDecoder.decode("");
                afterCallRealLoaders[0].getEcpm();
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
        }

        // The sorted set merges all pools; first() is taken as the best loader under
        // EcpmOrderedLoader's ordering.
        TreeSet<EcpmOrderedLoader> afterCallLoaders = new TreeSet<EcpmOrderedLoader>();

        addLoaders(afterCallLoaders, afterCallHighEcpmLoaders);

        addLoaders(afterCallLoaders, afterCallShareLoaders);

        addLoaders(afterCallLoaders, afterCallRealLoaders);

        // 取出三类广告的高价(不保证通过次数限制)
        AdLoader bestAdLoader = null;
        AdLoader secondAdLoader = null;
        EcpmOrderedLoader ecpmOrderedLoader = null;

        // The best loader is read before the current ad is added, so the current ad can never be
        // picked as best through this set.
        ecpmOrderedLoader = afterCallLoaders.isEmpty() ? null : afterCallLoaders.first();
        bestAdLoader = (ecpmOrderedLoader != null) ? ecpmOrderedLoader.loader : null;

        // 加入当前在展示的loader计算出当前在展示的loader的下一名
        addLoaders(afterCallLoaders, currentAd);
        ecpmOrderedLoader = (ecpmOrderedLoader == null || afterCallLoaders.isEmpty()) ? null :
                afterCallLoaders.higher(ecpmOrderedLoader);

        secondAdLoader = (ecpmOrderedLoader != null) ? ecpmOrderedLoader.loader : null;

        {
            afterCallReturnLoaderList[0] = null;
            afterCallReturnLoaderList[1] = secondAdLoader;
        }

        if (bestAdLoader != null) {
            // 当前选择loader与在展广告相同
            if (bestAdLoader == currentAd) {
                StringDecoder.decode("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return afterCallReturnLoaderList;
            }

            double targetEcpm = bestAdLoader.getEcpm();
            StringDecoder.decode("");
            bestAdLoader.getSceneAdId();
            StringDecoder.decode("");
            bestAdLoader.getPositionId();
            StringDecoder.decode("");

            if (loadIfMiss && currentAd != null && ImpressionLimitManager.isWithinInterval(currentAd)) {
                StringDecoder.decode("");
            } else if (targetEcpm < standardEcpm) {
                ErrorFormatter.format("", "", "");

                // When the best cached loader has a lower ecpm than the showing ad, it replaces
                // the runner-up in slot 1 and slot 0 stays null.
                afterCallReturnLoaderList[1] = bestAdLoader;
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return afterCallReturnLoaderList;
            } else if (targetEcpm == standardEcpm) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return afterCallReturnLoaderList;
            }

            // Same quote-count rule as fetchFromCache: the count rises only when onceShowLimit is
            // false.
            if (!onceShowLimit) {
                bestAdLoader.addCacheQuoteCount();
            }

            afterCallReturnLoaderList[0] = bestAdLoader;
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return afterCallReturnLoaderList;
    }


    //定义参数类
    public static final class AdRequestParams {

        /**
         * Consumed by buildLoader: sessionId becomes the slot and session id, and bidding picks
         * the group type and makes preload support mandatory. requestTime is passed to every
         * loader through setRequestConfigTimeCost.
         */
        public  String sessionId;
        public  boolean bidding;
        public  Context context;
        public  PositionConfigBean positionConfig;
        public  AdWorker worker;
        public  SceneAdRequest sceneAdRequest;
        public  long requestTime;
    }

}
