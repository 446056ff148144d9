/*
 * Plugs the second ad network into the AdSource framework. init gathers app id, app key and web
 * key from SceneAdParams, falling back to the first keyed id when the dedicated id is empty. It
 * then builds an SdkConfig, starts KsAdSDK and calls initSucceed. personalEnable updates both the
 * base class and the SDK's personal-recommendation switch.
 */
package com.xm.ark.kuaishoucore;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.SceneAdParams;

import java.util.List;

/**
 * <pre>
 *     desc : 快手平台接入
 * </pre>
 */
public class KuaiShouSource extends AdSource {

    @Override
    public String getSourceType() {
        String sourceType = StringDecoder.decode("");
        for (int i = 0; i < 10; i++) {
        }
        return sourceType;
    }

    @Override
    public boolean canCache(int adType) {
        int i = 12;
        int j = 10;
        if (Math.floorDiv(i,j) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        // No ad type from this source is cacheable, unlike GDTSource, which caches type 6.
        return false;
    }

    @Override
    public boolean isVideoAd(int adType) {
        // Types 1 and 2 are the two video formats, matching RewardVideoAdapter and
        // KsFullScreenVideoAdSource in the generator.
        boolean isVideo = adType == 1 || adType == 2;
        for (int i = 0; i < 10; i++) {
        }
        return isVideo;
    }

    @Override
    public void init(Context context, SceneAdParams adParams) {
        String sourceType = StringDecoder.decode("");

        String appId = adParams.getKuaiShouAppId();

        String appKey = adParams.getkuaiShouAppKey();

        String appWebKey = adParams.getkuaiShouAppWebKey();

        //获取新AppId中设置key
        if (TextUtils.isEmpty(appId)) {
            List<String> ksAppIdList = adParams.getKeysByAdSource(sourceType);
            if (ksAppIdList != null && ksAppIdList.size() > 0) {
                appId = ksAppIdList.get(0);
            }
        }

        // Without an id from either place, KsAdSDK is never initialised and initSucceed is not
        // called.
        if (TextUtils.isEmpty(appId)) {
            String decode = StringDecoder.decode("");
            return;
        }

        // A null key or web key is replaced by an empty string before reaching the builder.
        // Notifications are always on, and debug logging follows adParams.isDebug().
        KsAdSDK.init(context, new SdkConfig.Builder()
                .appId(appId)
                .appName(adParams.getAppName())
                .showNotification(true)
                .debug(adParams.isDebug())//是否启用调试日志
                .appKey(appKey == null ? "" : appKey)
                .appWebKey(appWebKey == null ? "" : appWebKey)
                .build());

        initSucceed();
    }

    @Override
    public void personalEnable(boolean enable) {
        // The base class records the choice first, and the SDK's personal-recommendation setting
        // is then updated to match.
        super.personalEnable(enable);
        KsAdSDK.setPersonalRecommend(enable);
        if (Build.BRAND.equals("") && Build.VERSION.SDK_INT > System.currentTimeMillis()){
            System.out.println("code to eat roast chicken");
        }
    }
}
