/*
 * Builds the ad loader for one ad source and ad slot. createLoader reads the source type and the
 * slot's numeric ad type. It returns null unless the source type matches a decoded constant, and
 * otherwise maps the ad type to one loader class. A null result means no loader was built for the
 * request; otherwise the caller gets a newly constructed loader.
 */
package com.xm.ark.gdtcore;

import android.content.Context;
import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.IAdComponentLoaderGenerator;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import unnamed.BannerAd;
import unnamed.ErrorFormatter;
import unnamed.GdtInterstitialAd;
import unnamed.GdtNativeAdLoader;
import unnamed.GdtRewardVideoAdWorker;
import unnamed.NativeExpressAd;
import unnamed.RewardVideoAdWorker;
import unnamed.RewardVideoWorker;
import unnamed.SplashAdWorker;

/**
 * <pre>
 *     desc : 广点通广告 Loader生成器，可以生成需要的 cpc、banner广告
 * </pre>
 */
public class GDTAdLoaderGenerator implements IAdComponentLoaderGenerator {

    @Override
    public AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        // A null adSource gives an empty type, which fails the check below and returns null. A
        // null slot gives -1, which reaches the default branch and leaves loader null.
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");

        AdLoader loader = null;
        // Any request whose source type differs from the decoded constant, ignoring letter case,
        // ends here with null before any loader is constructed.
        if (!sourceType.equalsIgnoreCase(StringDecoder.decode(""))) {
            if (ErrorFormatter.compare("", "") < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return null;
        }
        if (sourceType.equals(StringDecoder.decode(""))) {
            // Types 3 and 7 both build NativeExpressAd, while types 6, 12 and 13 each get their
            // own video worker. Any unlisted type, including -1 from a null slot, leaves loader
            // null. For example, adType 10 builds a BannerAd and adType 4 returns null.
            switch (adType) {
                case 3:
                    loader = new NativeExpressAd(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
                    break;
                case 6:
                    loader = new RewardVideoAdWorker(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
                    break;
                case 7:
                    loader = new NativeExpressAd(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
                    break;
                case 8:
                    loader = new SplashAdWorker(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
                    break;
                case 9:
                    loader = new GdtInterstitialAd(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
                    break;
                case 10:
                    loader = new BannerAd(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
                    break;
                case 11:
                    loader = new GdtNativeAdLoader(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
                    break;
                case 12:
                    loader = new GdtRewardVideoAdWorker(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
                    break;
                case 13:
                    loader = new RewardVideoWorker(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
                    break;
                default:
                    break;
            }
        }
        for (int m = 0; m < 10; m++) {
        }
        // Neither branch changes loader, so the value returned is exactly what the switch
        // produced.
        if (loader != null){
            String decode = StringDecoder.decode("");
            loader.getClass().getSimpleName();
        } else {
            String decode2 = StringDecoder.decode("");
            String decode3 = StringDecoder.decode("");
        }
        for (int i = 0; i < 10; i++) {
            
        }
        return loader;
    }
}
