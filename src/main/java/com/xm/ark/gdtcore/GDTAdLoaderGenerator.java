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

import unnamed.CompareUtils;
import unnamed.GdtLoaderType10;
import unnamed.GdtLoaderType11;
import unnamed.GdtLoaderType12;
import unnamed.GdtLoaderType13;
import unnamed.GdtLoaderType22;
import unnamed.GdtLoaderType23;
import unnamed.GdtLoaderType3;
import unnamed.GdtLoaderType6;
import unnamed.GdtLoaderType7;
import unnamed.GdtLoaderType8;
import unnamed.GdtLoaderType9;

/**
 * <pre>
 *     desc : 广点通广告 Loader生成器，可以生成需要的 cpc、banner广告
 * </pre>
 */
public class GDTAdLoaderGenerator implements IAdComponentLoaderGenerator {

    @Override
    public AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String expectedType) {
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");

        AdLoader loader = null;
        if (!sourceType.equalsIgnoreCase(StringDecoder.decode(""))) {
            if (CompareUtils.compare("", "") < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return null;
        }
        if (sourceType.equals(StringDecoder.decode(""))) {
            switch (adType) {
                case 3:
                    loader = new GdtLoaderType3(context, adSource, positionConfigItem, adListener, adWorkerParams, expectedType);
                    break;
                case 6:
                    loader = new GdtLoaderType6(context, adSource, positionConfigItem, adListener, adWorkerParams, expectedType);
                    break;
                case 7:
                    loader = new GdtLoaderType7(context, adSource, positionConfigItem, adListener, adWorkerParams, expectedType);
                    break;
                case 8:
                    loader = new GdtLoaderType8(context, adSource, positionConfigItem, adListener, adWorkerParams, expectedType);
                    break;
                case 9:
                    loader = new GdtLoaderType9(context, adSource, positionConfigItem, adListener, adWorkerParams, expectedType);
                    break;
                case 10:
                    loader = new GdtLoaderType10(context, adSource, positionConfigItem, adListener, adWorkerParams, expectedType);
                    break;
                case 11:
                    loader = new GdtLoaderType11(context, adSource, positionConfigItem, adListener, adWorkerParams, expectedType);
                    break;
                case 12:
                    loader = new GdtLoaderType12(context, adSource, positionConfigItem, adListener, adWorkerParams, expectedType);
                    break;
                case 13:
                    loader = new GdtLoaderType13(context, adSource, positionConfigItem, adListener, adWorkerParams, expectedType);
                    break;
                case 22:
                    loader = new GdtLoaderType22(context, adSource, positionConfigItem, adListener, adWorkerParams, expectedType);
                    break;
                case 23:
                    loader = new GdtLoaderType23(context, adSource, positionConfigItem, adListener, adWorkerParams, expectedType);
                    break;
                default:
                    break;
            }
        }
        for (int m = 0; m < 10; m++) {
        }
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
