/*
 * A fallback source that reports ready without any setup. It never allows caching and never treats
 * an ad as video, and init does no work.
 */
package com.xm.ark.adcore.ad.source;

import android.content.Context;
import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.SceneAdParams;

public class DefaultAdSource extends AdSource {

    @Override
    public boolean canCache(int adType) {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        // Returns false for every adType, overriding the base default of true.
        return false;
    }

    @Override
    public void init(Context context, SceneAdParams params) {

    }

    @Override
    public String getSourceType() {
        // The type name comes from StringDecoder each time this is called.
        String sourceType = StringDecoder.decode("");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return sourceType;
    }

    @Override
    public boolean isReady() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        // Always true, so this source counts as ready even though initSucceed is never called.
        return true;
    }

    @Override
    public boolean isVideoAd(int adType) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return false;
    }
}
