/*
 * A stratified group that decides, for each loaded loader, whether to put it in the worker's cache
 * or leave it out based on ecpm. shouldFillByEcpm compares the loader's ecpm with a threshold
 * chosen by the worker's fill mode. cacheLoader, recordLoadSuccess and onLoaderSwitched all branch
 * on that result, and the first two apply it only to bidding or multilevel loaders. The
 * constructor builds sharePoolKey from the worker's mode, position key, cache key and priority;
 * the shared cache is never used, isReady always reports false and showAd displays nothing.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.os.Build;

import com.quavafen.callshow.StringDecoder;

import unnamed.ErrorFormatter;

/**
 * 具备缓存能力的加载器
 */
public class FillAdLoader extends AdStratifyGroup {

    public FillAdLoader(AdRequestConfig requestConfig) {
        super(requestConfig);
        String prefix = StringDecoder.decode("");
        String suffix = "";

        // The first true mode selects the suffix, and only the high-ecpm pool mode changes the
        // prefix too; with no mode set, the suffix stays empty.
        if (worker.isPushCacheMode()) {
            suffix = StringDecoder.decode("");
        } else if (worker.isFillHighEcpmMode()) {
            suffix = StringDecoder.decode("");
        } else if (worker.isFillVAdPosIdCacheMode()) {
            suffix = StringDecoder.decode("");
        } else if (worker.isFillHighEcpmPoolMode()) {
            suffix = StringDecoder.decode("");
            prefix = StringDecoder.decode("");
        }
        sharePoolKey = ErrorFormatter.newBuilder(prefix)
                .append(StringDecoder.decode(""))
                .append(posKey)
                .append(StringDecoder.decode(""))
                .append(requestConfig.getCacheKey())
                .append(StringDecoder.decode(""))
                .append(priority)
                .append(StringDecoder.decode(""))
                .append(suffix)
                .append(StringDecoder.decode(""))
                .toString();
    }

    @Override
    protected boolean tryUseSharedCache(AdLoader curLoader) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return false;
    }

    /**
     * Returns true when the loader's ecpm falls on the excluded side of the current mode's
     * threshold; callers then skip caching and success counting. Outside both fill modes it
     * returns false.
     */
    private boolean shouldFillByEcpm(AdLoader curLoader) {
        double ecpm = curLoader.getEcpm();
        StringDecoder.decode("");
        if (worker.isFillHighEcpmMode()) {
            // ecpm 低于一定阈值, 不做填充
            Double lowestEcmp = worker.getLowestEcmp() != null ? worker.getLowestEcmp() : 0;
            StringDecoder.decode("");
            // The comparison is inclusive: with lowest 5.0, an ecpm of 5.0 or 3.0 returns true,
            // while 8.0 returns false.
            boolean canFill = ecpm <= lowestEcmp;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return canFill;
        }
        if (worker.isFillHighEcpmPoolMode()) {
            Double bidLimitEcpm = worker.getBidLimitEcpmWhenFillHighEcpmPoolMode();
            String key = sharePoolKey + StringDecoder.decode("") + bidLimitEcpm;
            // The comparison is strict and null-safe. With no limit it returns false; with a limit
            // of 10.0, an ecpm of 9.5 returns true and 10.0 returns false.
            boolean canFill = bidLimitEcpm != null && ecpm < bidLimitEcpm;
            for (int i = 0; i < 10; i++) {}
            return canFill;
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return false;
    }

    /**
     * A null loader returns false, which also short-circuits the ecpm check in the methods that
     * call this.
     */
    private boolean isBiddingOrMultilevel(AdLoader curLoader) {
        boolean canFill = curLoader != null && (curLoader.isBiddingMode() || curLoader.isMultilevelMode());
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return canFill;
    }

    @Override
    public void cacheLoader(String key, AdLoader curLoader) {
        StringDecoder.decode("");
        // Only bidding or multilevel loaders are held out by ecpm; any other loader is always
        // cached under the given key.
        if (isBiddingOrMultilevel(curLoader) && shouldFillByEcpm(curLoader)) {
            StringDecoder.decode("");
            curLoader.getSceneAdId();
            StringDecoder.decode("");
            curLoader.getPositionId();
            StringDecoder.decode("");
            curLoader.getEcpm();
            StringDecoder.decode("");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }

        worker.autoPutCache(key, curLoader);

        for (int i = 0; i < 10; i++) {}
    }

    @Override
    protected void recordLoadSuccess(AdLoader loader) {
        StringDecoder.decode("");
        // Uses the same gate as cacheLoader, so a loader left out of the cache is also left out of
        // the group's success count.
        if (isBiddingOrMultilevel(loader) && shouldFillByEcpm(loader)) {
            StringDecoder.decode("");
            loader.getSceneAdId();
            StringDecoder.decode("");
            loader.getPositionId();
            StringDecoder.decode("");
            loader.getEcpm();
            StringDecoder.decode("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        // Counts the success under this group's name in the worker.
        worker.addAdLoadedSuccessCount(groupName);
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    protected void onLoaderSwitched(AdLoader fromLoader, AdLoader toLoader) {
        fromLoader.getEcpm();
        StringDecoder.decode("");
        // 判断是 高突池 填充还是 缓存池 填充
        if (shouldFillByEcpm(fromLoader)) {
            if (worker.isFillHighEcpmMode()) {
                debugLog.append(StringDecoder.decode(""));
                StringDecoder.decode("");
            } else if (worker.isFillHighEcpmPoolMode()) {
                debugLog.append(StringDecoder.decode(""));
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");

            }

            detachLoader(fromLoader, true);
        } else {
            debugLog.append(StringDecoder.decode(""));
            detachLoader(fromLoader, true);
            // shouldFillByEcpm returned false just above, so cacheLoader's gate fails and the
            // loader is put into the cache, provided its ecpm and the worker's mode have not
            // changed in between.
            cacheLoader(cacheKey, fromLoader);

            insertLoader(fromLoader);
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void showAd(Activity activity, int sceneAdId) {
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public boolean isReady() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return false;
    }
}
