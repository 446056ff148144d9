package com.xm.ark.kuaishoucore;

import android.content.Context;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.IAdComponentLoaderGenerator;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import unnamed.KuaiShouLoaderType1;
import unnamed.KuaiShouLoaderType10;
import unnamed.KuaiShouLoaderType2;
import unnamed.KuaiShouLoaderType3;
import unnamed.KuaiShouLoaderType4;
import unnamed.KuaiShouLoaderType5;
import unnamed.KuaiShouLoaderType7;
import unnamed.KuaiShouLoaderType9;

/**
 * <pre>
 *     desc : 快手广告 Loader生成器，可以生成需要的 cpc、banner广告
 * </pre>
 */
public class KuaiShouAdLoaderGenerator implements IAdComponentLoaderGenerator {

    @Override
    public AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String expectedType) {
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;

        AdLoader loader = null;
        String decode = StringDecoder.decode("");
        String decode1 = StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (!sourceType.equalsIgnoreCase(StringDecoder.decode(""))) {
            String decode2 = StringDecoder.decode("");
            String decode3 = StringDecoder.decode("");
            for (int j = 0; j < 10; j++) {

            }
            return null;
        }
        if (sourceType.equals(StringDecoder.decode(""))) {
            switch (adType) {
                case 1:
                    loader = new KuaiShouLoaderType1(context, adSource, positionConfigItem, adListener, adWorkerParams, expectedType);
                    break;
                case 2:
                    loader = new KuaiShouLoaderType2(context, adSource, positionConfigItem, adListener, adWorkerParams, expectedType);
                    break;
                case 3:
                    loader = new KuaiShouLoaderType3(context, adSource, positionConfigItem, adListener, adWorkerParams, expectedType);
                    break;
                case 4:
                    loader = new KuaiShouLoaderType4(context, adSource, positionConfigItem, adListener, adWorkerParams, expectedType);
                    break;
                case 5:
                    loader = new KuaiShouLoaderType5(context, adSource, positionConfigItem, adListener, adWorkerParams, expectedType);
                    break;
                case 7:
                    loader = new KuaiShouLoaderType7(context, adSource, positionConfigItem, adListener, adWorkerParams, expectedType);
                    break;
                case 9:
                    loader = new KuaiShouLoaderType9(context, adSource, positionConfigItem, adListener, adWorkerParams, expectedType);
                    break;
                case 10:
                    loader = new KuaiShouLoaderType10(context, adSource, positionConfigItem, adListener, adWorkerParams, expectedType);
                    break;
                default:
                    break;
            }
        }
        for (int k = 0; k < 10; k++) {

        }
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
