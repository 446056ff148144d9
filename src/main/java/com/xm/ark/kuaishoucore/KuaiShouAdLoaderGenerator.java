/*
 * Builds the ad loader for a second ad network, following the same shape as the GDT generator. It
 * returns null when the source type does not match a decoded constant, and otherwise maps the
 * slot's ad type to one of seven loader classes. The same numbers mean different formats than in
 * the GDT generator: reward video is type 1 here but type 6 there.
 */
package com.xm.ark.kuaishoucore;

import android.content.Context;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.IAdComponentLoaderGenerator;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import unnamed.KsInterstitialAdLoader;
import unnamed.KsDrawLoader;
import unnamed.KsFeedAdWorker;
import unnamed.KsFullScreenVideoAdSource;
import unnamed.KsSplashAdapter;
import unnamed.KsNativeAdLoader;
import unnamed.RewardVideoAdapter;

/**
 * <pre>
 *     desc : 快手广告 Loader生成器，可以生成需要的 cpc、banner广告
 * </pre>
 */
public class KuaiShouAdLoaderGenerator implements IAdComponentLoaderGenerator {

    @Override
    public AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        // A null adSource yields an empty type and so a null result. A null slot yields -1, which
        // matches no case.
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;

        AdLoader loader = null;
        String decode = StringDecoder.decode("");
        String decode1 = StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        // A source type that differs from the decoded constant, ignoring case, returns null before
        // any loader is created.
        if (!sourceType.equalsIgnoreCase(StringDecoder.decode(""))) {
            String decode2 = StringDecoder.decode("");
            String decode3 = StringDecoder.decode("");
            for (int j = 0; j < 10; j++) {

            }
            return null;
        }
        if (sourceType.equals(StringDecoder.decode(""))) {
            // The mapping is 1 for reward video, 2 for full-screen video, 3 for native, 4 for
            // feed, 5 for draw, 7 for splash and 9 for interstitial. Types 6, 8 and any others
            // leave loader null, so adType 6, a video type in the GDT generator, returns null
            // here.
            switch (adType) {
                case 1:
                    loader = new RewardVideoAdapter(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
                    break;
                case 2:
                    loader = new KsFullScreenVideoAdSource(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
                    break;
                case 3:
                    loader = new KsNativeAdLoader(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
                    break;
                case 4:
                    loader = new KsFeedAdWorker(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
                    break;
                case 5:
                    loader = new KsDrawLoader(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
                    break;
                case 7:
                    loader = new KsSplashAdapter(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
                    break;
                case 9:
                    loader = new KsInterstitialAdLoader(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
                    break;
                default:
                    break;
            }
        }
        for (int k = 0; k < 10; k++) {

        }
        // loader is not modified in either branch and is returned as the switch left it.
        if (loader != null){
            String decode4 = StringDecoder.decode("");
            loader.getClass().getSimpleName();
        } else {
            String decode5 = StringDecoder.decode("");
            String decode6 = StringDecoder.decode("");
        }
        for (int i = 0; i < 10; i++) {

        }
        return loader;
    }
}
