/*
 * Maps an ad source and a position's numeric ad type to the Baidu loader that serves it.
 * createLoader reads the source type and ad type, returns null at once for a source whose type
 * does not match, and otherwise picks a loader with a switch over the ad type. Every loader gets
 * the same six arguments, so adding a type needs only a new case. Types missing from the switch,
 * and a source that fails the second, case-sensitive check, both yield null.
 */
package com.xm.ark.baiducore;

import android.content.Context;
import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.IAdComponentLoaderGenerator;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import unnamed.BaiduNativeAdLoader;
import unnamed.ErrorFormatter;
import unnamed.SplashAdLoader;
import unnamed.RewardVideoAdWorker2;
import unnamed.BaiduFeedAdLoader;
import unnamed.BaiduFeedAd;
import unnamed.BaiduFeedAdLoader2;
import unnamed.BaiduExpressAdLoader;
import unnamed.BaiduFeedAdapter;
import unnamed.RewardVideoAdSource;
import unnamed.BannerAdLoader;

public class baiduAdLoaderGenerator implements IAdComponentLoaderGenerator {

    static {
        StringDecoder.decode("");
    }

    @Override
    public AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem componentInfo, IAdListener adListener, AdWorkerParams adWorkerParams, String componentName) {
        // Defaults keep null inputs from throwing: sourceType starts empty, and adType starts at
        // -1, which matches no case, so a null componentInfo always ends with a null loader.
        String sourceType = "";
        if (adSource != null) {
            sourceType = adSource.getSourceType();
        }
        int adType = -1;
        if (componentInfo != null) {
            adType = componentInfo.getAdType();
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        AdLoader adLoader = null;
        // First gate, ignoring case; any other source type returns null here without reaching the
        // switch.
        if (sourceType.equalsIgnoreCase(StringDecoder.decode(""))) {
            // Reads the same two values again from the same objects, so they are unchanged from
            // the first read.
            if (adSource != null) {
                sourceType = adSource.getSourceType();
            }
            if (componentInfo != null) {
                adType = componentInfo.getAdType();
            }
            // Second gate, case-sensitive; a type that matched only when case was ignored skips
            // the switch and leaves adLoader null.
            if (sourceType.equals(StringDecoder.decode(""))) {
                // Several types share a loader: 4 and 10 both give BaiduNativeAdLoader, 8 and 9
                // give BaiduExpressAdLoader, and 6 and 14 give RewardVideoAdSource. For example,
                // adType 12 gives BaiduFeedAdLoader and 3 gives BaiduFeedAdLoader2, while 1 or -1
                // match no case and leave adLoader null.
                switch (adType) {
                    case 2:
                        adLoader = new SplashAdLoader(context, adSource, componentInfo, adListener, adWorkerParams, componentName);
                        break;
                    case 4:
                        adLoader = new BaiduNativeAdLoader(context, adSource, componentInfo, adListener, adWorkerParams, componentName);
                        break;
                    case 8:
                        adLoader = new BaiduExpressAdLoader(context, adSource, componentInfo, adListener, adWorkerParams, componentName);
                        break;
                    case 7:
                        adLoader = new BannerAdLoader(context, adSource, componentInfo, adListener, adWorkerParams, componentName);
                        break;
                    case 12:
                        adLoader = new BaiduFeedAdLoader(context, adSource, componentInfo, adListener, adWorkerParams, componentName);
                        break;
                    case 11:
                        // Type 11 has its own reward-video loader, separate from the
                        // RewardVideoAdSource used for 6 and 14.
                        adLoader = new RewardVideoAdWorker2(context, adSource, componentInfo, adListener, adWorkerParams, componentName);
                        break;
                    case 5:
                        adLoader = new BaiduFeedAdapter(context, adSource, componentInfo, adListener, adWorkerParams, componentName);
                        break;
                    case 9:
                        adLoader = new BaiduExpressAdLoader(context, adSource, componentInfo, adListener, adWorkerParams, componentName);
                        break;
                    case 10:
                        adLoader = new BaiduNativeAdLoader(context, adSource, componentInfo, adListener, adWorkerParams, componentName);
                        break;
                    case 6:
                        adLoader = new RewardVideoAdSource(context, adSource, componentInfo, adListener, adWorkerParams, componentName);
                        break;
                    case 3:
                        adLoader = new BaiduFeedAdLoader2(context, adSource, componentInfo, adListener, adWorkerParams, componentName);
                        break;
                    case 14:
                        adLoader = new RewardVideoAdSource(context, adSource, componentInfo, adListener, adWorkerParams, componentName);
                        break;
                    case 13:
                        adLoader = new BaiduFeedAd(context, adSource, componentInfo, adListener, adWorkerParams, componentName);
                        break;
                }
            }
        } else {
            if (ErrorFormatter.compare("", "") < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return null;
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        // Both outcomes fall through to the same return; only the work done in between differs.
        if (adLoader != null) {
            StringDecoder.decode("");
            adLoader.getClass().getSimpleName();
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // May be null for an unmatched source, a failed case-sensitive check or an unknown type,
        // so callers must check before use.
        return adLoader;
    }
}
