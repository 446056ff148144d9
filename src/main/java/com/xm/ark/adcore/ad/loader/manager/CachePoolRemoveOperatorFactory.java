/*
 * Picks, by an integer tag, which cache pool a shown ad's loader is removed from, and hands back
 * an operator that does that removal. Each operator reads its cache key from the AdWorker at call
 * time and looks up its pool. It writes the pool's description onto the statistics bean and
 * reports the show under that key with the loader's position id. It then removes the loader and
 * writes the description again. The three operators differ only in the key getter and the pool
 * they use.
 */
package com.xm.ark.adcore.ad.loader.manager;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.cache.AdCachePool;
import com.xm.ark.adcore.ad.loader.cache.ShareAdCachePool;
import com.xm.ark.adcore.ad.loader.cache.HighEcpmAdCachePool;
import com.xm.ark.adcore.ad.loader.cache.AdLoaderCache;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdWorker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.RemoveOperator;
import unnamed.AdStatisticsReporter2;

public class CachePoolRemoveOperatorFactory {

    /**
     * 高eCpm缓存池使用此算子
     */
    private static final class HighEcpmRemoveOperator implements RemoveOperator {

        /**
         * Kept so the cache key is read fresh on each remove call rather than fixed when the
         * operator is built.
         */
        private final AdWorker worker;
        private final String label;

        public HighEcpmRemoveOperator(AdWorker worker, String label) {
            this.worker = worker;
            this.label = label;
        }

        @Override
        public void remove(StatisticsAdBean statisticsAdBean, AdLoader goodLoader) {
            String highEcpmPoolCacheKey = worker.getHighEcpmPoolCacheKey();
            StringDecoder.decode("");
            goodLoader.getSceneAdId();
            StringDecoder.decode("");
            goodLoader.getPositionId();
            StringDecoder.decode("");
            // The cast requires getHighEcpmPool to return a HighEcpmAdCachePool; any other pool
            // type would throw ClassCastException here.
            HighEcpmAdCachePool adCachePool = (HighEcpmAdCachePool) AdCachePool.getHighEcpmPool();
            // The description is taken before removal, so the show report on the next line is made
            // while the bean still describes the pool with goodLoader in it.
            statisticsAdBean.setCachePoolStrWhenAdShow(adCachePool.describeCache(highEcpmPoolCacheKey));
            AdStatisticsReporter2.reportAdShow(statisticsAdBean, highEcpmPoolCacheKey,
                    3, goodLoader.getPositionId());
            adCachePool.removeLoader(highEcpmPoolCacheKey, goodLoader);
            // Overwrites the pre-removal description, so after this call the bean holds the pool
            // state without goodLoader.
            statisticsAdBean.setCachePoolStrWhenAdShow(adCachePool.describeCache(highEcpmPoolCacheKey));
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

    }

    /**
     * 普通缓存池使用此算子
     */
    private static final class NormalRemoveOperator implements RemoveOperator {

        private final AdWorker worker;
        private final String label;

        public NormalRemoveOperator(AdWorker worker, String label) {
            this.worker = worker;
            this.label = label;
        }

        @Override
        public void remove(StatisticsAdBean statisticsAdBean, AdLoader goodLoader) {
            // Uses the worker's plain cache key, unlike the other two operators, which use their
            // pool-specific keys.
            String cacheKey = worker.getCacheKey();
            StringDecoder.decode("");
            goodLoader.getSceneAdId();
            StringDecoder.decode("");
            goodLoader.getPositionId();
            StringDecoder.decode("");
            // No cast is needed here because the normal pool is used only through the
            // AdLoaderCache methods.
            AdLoaderCache adLoadCache = AdCachePool.getNormalPool();
            statisticsAdBean.setCachePoolStrWhenAdShow(adLoadCache.describeCache(cacheKey));
            AdStatisticsReporter2.reportAdShow(statisticsAdBean, cacheKey, 3, goodLoader.getPositionId());
            // The same key is used for describe, report and remove, so all three refer to one slot
            // of the normal pool.
            adLoadCache.removeLoader(cacheKey, goodLoader);
            statisticsAdBean.setCachePoolStrWhenAdShow(adLoadCache.describeCache(cacheKey));
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

    }


    /**
     * 分享场景，策略池使用此算子
     */
    private static final class ShareRemoveOperator implements RemoveOperator {

        private final AdWorker worker;
        private final String label;

        public ShareRemoveOperator(AdWorker worker, String label) {
            this.worker = worker;
            this.label = label;
        }

        @Override
        public void remove(StatisticsAdBean statisticsAdBean, AdLoader goodLoader) {
            // The share pool is keyed by the worker's ad-code share key, so loaders shared across
            // ad codes sit under that key.
            String adCodeSharePoolCacheKey = worker.getAdCodeSharePoolCacheKey();
            StringDecoder.decode("");
            goodLoader.getSceneAdId();
            StringDecoder.decode("");
            goodLoader.getPositionId();
            StringDecoder.decode("");
            // As with the high-eCPM operator, this relies on getSharePool returning a
            // ShareAdCachePool, or the cast throws.
            ShareAdCachePool sharePool = (ShareAdCachePool) AdCachePool.getSharePool();
            statisticsAdBean.setCachePoolStrWhenAdShow(sharePool.describeCache(adCodeSharePoolCacheKey));
            AdStatisticsReporter2.reportAdShow(statisticsAdBean, adCodeSharePoolCacheKey, 3, goodLoader.getPositionId());
            sharePool.removeLoader(adCodeSharePoolCacheKey, goodLoader);
            statisticsAdBean.setCachePoolStrWhenAdShow(sharePool.describeCache(adCodeSharePoolCacheKey));
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }
    }

    /**
     * Builds a new operator on each call and passes adWorker and label through unchanged. Tag 1
     * gives the high-eCPM operator and tag 2 the share operator. Tag 0 and any other value, such
     * as 5 or -1, fall to the normal-pool operator, so an unknown tag never fails.
     */
    public static RemoveOperator createOperator(int tag, AdWorker adWorker, String label) {
        switch (tag) {
            case Type.highEcpmCachePool: {
                HighEcpmRemoveOperator operator = new HighEcpmRemoveOperator(adWorker, label);
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return operator;
            }
            case Type.shareCachePool: {
                ShareRemoveOperator operator = new ShareRemoveOperator(adWorker, label);
                for (int i = 0; i < 10; i++) {}
                return operator;
            }
            case Type.normalCachePool:
            default: {
                NormalRemoveOperator operator = new NormalRemoveOperator(adWorker, label);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return operator;
            }
        }
    }

    /**
     * The constants are compile-time ints usable as switch cases; SOURCE retention means the
     * annotation itself is dropped after compiling and nothing reads it at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int normalCachePool = 0; // 普通缓存池
        int highEcpmCachePool = 1; //高eCPM缓存池
        int shareCachePool = 2; // 分享缓存池
    }


}
