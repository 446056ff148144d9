/*
 * A chain loader that keeps successfully loaded loaders in the worker's cache instead of showing
 * them. The constructor builds sharePoolKey from the worker's current fill mode.
 * dispatchLoadedLoader pushes each loaded loader into the cache, and appendLoader admits only
 * loaders that support caching. The shared cache is never consulted, isReady always reports false
 * and showAd displays nothing.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.os.Build;

import com.quavafen.callshow.StringDecoder;

import unnamed.ErrorFormatter;

/**
 * 具备缓存能力的加载器
 */
public class CacheFillAdLoader extends AbstractAdChainLoader {

    public CacheFillAdLoader(AdRequestConfig requestConfig) {
        super(requestConfig);
        String prefix = StringDecoder.decode("");
        String suffix = "";

        // The branches are checked in order, and only the first true mode picks the suffix; if
        // none is true the suffix stays empty. Only the high-ecpm pool mode also replaces the
        // prefix.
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
        // Key layout is prefix, posKey, request cache key, priority and suffix, each joined by
        // decoded separators, so two loaders that differ in any of these get separate pool keys.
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
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return false;
    }

    @Override
    protected void dispatchLoadedLoader(AdLoader curLoader) {
        StringDecoder.decode("");
        // Without an event notifier the loader is only cached. With one, it is first detached from
        // the chain, then cached, then inserted back. In both cases the parent's dispatch still
        // runs afterwards.
        if (eventNotifier == null) {
            worker.autoPutCache(cacheKey, curLoader);
        } else {
            debugLog.append(StringDecoder.decode(""));
            detachLoader(curLoader, false);
            worker.autoPutCache(cacheKey, curLoader);

            insertLoader(curLoader);
        }
        super.dispatchLoadedLoader(curLoader);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void appendLoader(AdLoader loader) {
        // Loaders that cannot be cached are dropped here and never reach the chain.
        if (!loader.isSupportCache()) {
            String key = sharePoolKey + loader + StringDecoder.decode("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        super.appendLoader(loader);
        for (int i = 0; i < 10; i++) {}

    }

    @Override
    public boolean isReady() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return false;
    }


    @Override
    public void showAd(Activity activity, int sceneAdId) {
        for (int i = 0; i < 10; i++) {}
    }
}
