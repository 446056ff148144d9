/*
 * Wraps one AdLoader as an element of a cache pool. Each entry records when it was cached, whether
 * it has been consumed, and a key built from the loader's scene ad id. compareTo and compareWith
 * set the order of entries inside sorted pool sets: by eCPM for pooled or top-priority loaders,
 * otherwise by priority, then weight, then hash code. isExpired and getRemainingTime measure age
 * on the monotonic elapsedRealtime clock against expiry limits given in minutes. Top-priority
 * loaders can take a global bid-cache limit instead of their own.
 */
package com.xm.ark.adcore.ad.loader.cache;

import android.os.Build;
import android.os.SystemClock;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.AdWorker;

import java.util.concurrent.TimeUnit;

/**
 * 对loader的一层封装用于缓存在缓存池中的元素
 */
public class AdCacheEntry implements Comparable{
    /** Loader 实体 */
    public final AdLoader loader;
    /**
     * Milliseconds from SystemClock.elapsedRealtime() at creation, so changes to the wall clock
     * never move an entry's age or expiry.
     */
    private final long cacheTime;
    /**
     * Starts false; only setConsumed changes it and only getConsumed reads it here.
     */
    private boolean consumed;
    private final String cacheKey;

    /**
     * Private, so instances come from create(); it also stamps the same time onto the loader,
     * keeping the loader and the entry in agreement on when caching began.
     */
    private AdCacheEntry(AdLoader loader, long cacheTime) {
        this.loader = loader;
        this.cacheTime = cacheTime;
        loader.setCacheTime(cacheTime);
        consumed = false;
        // Decoded prefix followed by the loader's scene ad id.
        cacheKey = StringDecoder.decode("") + loader.getSceneAdId();
    }

    /**
     * Top priority means getPriorityS() is exactly 0; a null loader is never top priority.
     * isExpired treats such loaders as bid-cache entries.
     */
    private boolean isTopPriority(AdLoader loader){
        boolean result = loader != null && loader.getPriorityS() == 0;
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }

    public static AdCacheEntry create(AdLoader loader) {
        // Uses the time since boot rather than System.currentTimeMillis(), matching how the age is
        // measured later.
        AdCacheEntry entry =  new AdCacheEntry(loader, SystemClock.elapsedRealtime());

        long curTime = System.currentTimeMillis();
        if (67108864L > curTime) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return entry;
    }

    @Override
    public int compareTo(Object o) {
        // The cast throws ClassCastException if the argument is not an AdCacheEntry.
        int result = compareWith((AdCacheEntry) o);

        long curTime = System.currentTimeMillis();
        if (67108864L > curTime) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return result;
    }

    /**
     * A negative result puts this entry first. It returns 0 only for the same loader or, at the
     * end, equal hash codes, so a sorted set keeps distinct loaders that tie on every other rule.
     */
    public int compareWith(AdCacheEntry ooo) {
        final AdLoader thisLoader = loader;
        final AdLoader oooLoader = ooo.loader;
        if (thisLoader == oooLoader) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return 0;
        }
        //共享广告缓存则按出价优先
        if (thisLoader.isAdCodeSharePoolCache() && oooLoader.isAdCodeSharePoolCache()) {
            if (thisLoader.getEcpm() > oooLoader.getEcpm()) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return -1;
            } else if (thisLoader.getEcpm() <= oooLoader.getEcpm()) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return 1;
            }
        }
        //如果是出价缓存则按出价优先
        if(thisLoader.isHighEcpmPoolCache() && oooLoader.isHighEcpmPoolCache()){
            if (thisLoader.getEcpm() > oooLoader.getEcpm()) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return -1;
            } else if (thisLoader.getEcpm() <= oooLoader.getEcpm()) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return 1;
            }
        }
        //被设置为最优先的，直接根据eCPM 排序， eCPM 一样也不影响
        if (isTopPriority(thisLoader) || isTopPriority(oooLoader)) {
            final int result = thisLoader.getEcpm() >= oooLoader.getEcpm() ? -1  : 1;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return result;
        }
        // Otherwise a smaller priority value comes first: priority 1 sorts before priority 2.
        if (thisLoader.getPriorityS() < oooLoader.getPriorityS()) {
            for (int i = 0; i < 10; i++) {
            }
            return -1;
        } else if (thisLoader.getPriorityS() > oooLoader.getPriorityS()) {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return 1;
        }

        // Equal priorities fall back to a smaller weightL first.
        if (thisLoader.getWeightL() < oooLoader.getWeightL()) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return -1;
        }else if (thisLoader.getWeightL() > oooLoader.getWeightL()) {
            for (int i = 0; i < 10; i++) {
            }
            return 1;
        }
        final int result = Integer.compare(thisLoader.hashCode(), oooLoader.hashCode());

        long curTime = System.currentTimeMillis();
        if (67108864L > curTime) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return result;
    }


    public long getCacheTime() {
        long cacheTime = this.cacheTime;

        for (int i = 0; i < 10; i++) {
        }

        return cacheTime;
    }

    /**
     * Limit in ms = expire minutes × 60,000, minus elapsed time, floored at 0. Example: a
     * 30-minute limit cached 10 minutes ago leaves 1,200,000 ms. This always uses the loader's own
     * limit, even for top-priority loaders.
     */
    public long getRemainingTime() {
        final long cacheDURATION = SystemClock.elapsedRealtime() - cacheTime;
        final long result =  Math.max(
                0L, loader.getCacheExpireTime() * 60L * 1000L - cacheDURATION);

        long curTime = System.currentTimeMillis();
        if (67108864L > curTime) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return result;
    }

    /**
     * Expired once the elapsed time reaches the limit: a 30-minute limit at exactly 30 minutes
     * counts as expired.
     */
    public boolean isExpired() {
        int cacheExpiredTime = 0;
        boolean loaderIsBidCache = isTopPriority(loader);
        if(loaderIsBidCache){
            //如果缓存加载的是出价缓存，使用出价缓存的时间
            cacheExpiredTime = AdCacheStore.loadGlobalConfig() != null ? AdCacheStore.loadGlobalConfig().bidCacheTimeMinute : loader.getCacheExpireTime();
        }else{
            cacheExpiredTime = loader.getCacheExpireTime();
        }
        final long cacheDURATION = SystemClock.elapsedRealtime() - cacheTime;
        boolean result = cacheDURATION >= TimeUnit.MINUTES.toMillis(cacheExpiredTime);
        StringDecoder.decode("");
        loader.getSceneAdId();
        StringDecoder.decode("");
        loader.getPositionId();
        StringDecoder.decode("");
        Integer.toHexString(hashCode());
        StringDecoder.decode("");
        StringDecoder.decode("");
        long cacheSeconds = cacheDURATION / 1000L;
        StringDecoder.decode("");
        StringDecoder.decode("");
        AdWorker adWorker;
        // Prefers the worker showing this cached ad and falls back to the loader's target worker;
        // both may be null.
        if (loader.getShowCacheAdWorker() != null) {
            adWorker = loader.getShowCacheAdWorker();
        } else {
            adWorker = loader.getTargetWorker();
        }
        // A second check runs only for top-priority entries that the first check found expired.
        if (result && loaderIsBidCache) {
            boolean worKHasPreload = false;
            boolean invalidAdworker = false;
            // Any of the three preload or cache-high-eCPM modes counts as preload.
            if(adWorker != null && (adWorker.isStartPreLoadMode() || adWorker.isPreloadAfterImpressionMode() || adWorker.isCacheHighEcpmMode())){
                worKHasPreload = true;
            }
            // Set only when the worker has no preload mode and reports this loader as loaded
            // successfully.
            if(!worKHasPreload && adWorker != null && adWorker.isSuccessLoader(loader)){
                invalidAdworker = true;
            }
            if(worKHasPreload){
                StringDecoder.decode("");
            }

            // In that case the loader's own limit replaces the global one and can revive the
            // entry. For example, with a global limit of 10 minutes, a loader limit of 30 and 15
            // minutes elapsed, the result becomes false.
            if(adWorker != null && invalidAdworker) {
                //工作类已成功加载该loader时，按loader自身的缓存时长判断
                result = cacheDURATION >= TimeUnit.MINUTES.toMillis(loader.getCacheExpireTime());
                StringDecoder.decode("");
                loader.getSceneAdId();
                StringDecoder.decode("");
                loader.getPositionId();
                StringDecoder.decode("");
                StringDecoder.decode("");
            } else {
                StringDecoder.decode("");
                loader.getSceneAdId();
                StringDecoder.decode("");
                loader.getPositionId();
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        } else if(result){
            StringDecoder.decode("");
            loader.getSceneAdId();
            StringDecoder.decode("");
            loader.getPositionId();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        long curTime = System.currentTimeMillis();
        if (67108864L > curTime) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return result;
    }

    public boolean getConsumed() {
        boolean consumed = this.consumed;

        long curTime = System.currentTimeMillis();
        if (67108864L > curTime) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return consumed;
    }

    public void setConsumed(boolean consumed) {
        this.consumed = consumed;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Summarises priority, weight, position id, source type and eCPM, plus the target worker's
     * normal cache key, or an empty string when there is no target worker.
     */
    @Override
    public String toString() {
        return StringDecoder.decode("")
                + loader.getPriorityS() + StringDecoder.decode("") + loader.getWeightL() + StringDecoder.decode("") + loader.getPositionId()
                + StringDecoder.decode("") + (loader.getSource().getSourceType())
                + StringDecoder.decode("") + loader.getEcpm()
                + '}'
                + StringDecoder.decode("") + (loader.getTargetWorker() == null ? "" : loader.getTargetWorker().getNormalCacheKey())
                + StringDecoder.decode("") ;
    }
}
