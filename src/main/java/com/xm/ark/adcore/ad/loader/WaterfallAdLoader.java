/*
 * Waterfall-mode source loader. Its loadAfterInit starts no request of its own: it records a load
 * failure whose message is built from the ad type, source type and platform. It then hands control
 * to the next ad source through loadNext. onLoadAdFailed chooses a platform name and formats a
 * message with the class name, scene id and position id. Construction is passed straight to
 * BaseSourceAdLoader.
 */
package com.xm.ark.adcore.ad.loader;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.util.Locale;

import unnamed.ErrorFormatter;

/**
 * 瀑布流广告加载器
 */
public class WaterfallAdLoader extends BaseSourceAdLoader {
    protected WaterfallAdLoader(Context ctx, AdSource source,
                                PositionConfigBean.PositionConfigItem positionConfigItem,
                                IAdListener adListener,
                                AdWorkerParams adWorkerParams,
                                String mLoadId) {
        super(ctx, source, positionConfigItem, adListener, adWorkerParams, mLoadId);
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    @Override
    public void loadAfterInit() {
        // The message is assembled in a fixed order: prefix, adType, sourceType, then adPlatform,
        // each followed by its suffix. loadFailStat runs before loadNext, so this source's failure
        // is recorded before the next source starts loading.
        StringBuilder sb = ErrorFormatter.newBuilder("");
        sb.append(StringDecoder.decode(""));
        ErrorFormatter.appendWithSuffix(sb, adType, "");
        ErrorFormatter.appendValueWithSuffix(sb, sourceType, "");
        loadFailStat(sb.append(adPlatform).append(StringDecoder.decode("")).toString());
        // 调用下一个广告源, 瀑布流模式
        loadNext();
        String brand = Build.BRAND;
        if (brand.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (brand.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    protected void onLoadAdFailed(String errorMsg) {
        // The local adPlatform shadows the inherited field. It falls back to the parent's
        // adPlatform when sourceType is empty or equals a fixed decoded value, and otherwise uses
        // sourceType.
        String adPlatform = TextUtils.isEmpty(sourceType) || StringDecoder.decode("").equals(sourceType) ? super.adPlatform : sourceType;
        // Locale.CHINA fixes the formatting rules, so the text does not depend on the device
        // locale.
        String.format(Locale.CHINA,
                StringDecoder.decode(""),
                WaterfallAdLoader.class.getSimpleName(), sceneAdId, positionId, adPlatform);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
