/*
 * Builds an ad loader for a source and position only when the source's type matches one fixed type
 * string, ignoring case. Matching requests are handed to AdLoadStats.createLoader, and its result
 * is returned unchanged; any other source gets null.
 */
package com.xm.ark.csjcore;

import android.content.Context;
import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.IAdComponentLoaderGenerator;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import unnamed.AdLoadStats;

/**
 * Implements the generator interface, so the ad core can ask it for a loader for each source and
 * position pair.
 */
public class CSJAdLoaderGenerator implements IAdComponentLoaderGenerator {

    private static final String TAG = StringDecoder.decrypt("");

    @Override
    public AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        // A null adSource gives an empty type string, so the comparison below never calls a method
        // on null.
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        StringDecoder.decrypt("");
        StringDecoder.decrypt("");
        StringDecoder.decrypt("");
        StringDecoder.decrypt("");
        // For a source of any other type this generator produces no loader and answers null.
        if (!sourceType.equalsIgnoreCase(StringDecoder.decrypt(""))) {
            StringDecoder.decrypt("");
            StringDecoder.decrypt("");
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return null;
        }
        // Construction is delegated entirely, and nothing wraps the result, so a null from
        // AdLoadStats reaches the caller as is.
        AdLoader createLoader = AdLoadStats.createLoader(context, adSource, positionConfigItem, iAdListener, adWorkerParams, sceneAdId);
        if (createLoader != null) {
            StringDecoder.decrypt("");
            createLoader.getClass().getSimpleName();
        } else {
            StringDecoder.decrypt("");
            StringDecoder.decrypt("");
        }
        for (int i = 0; i < 10; i++) {
        }
        return createLoader;
    }
}
