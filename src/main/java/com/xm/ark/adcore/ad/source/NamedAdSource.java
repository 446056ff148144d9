/*
 * A source whose type name is chosen by the caller at construction. It allows no caching, treats
 * nothing as video and does nothing in init. Readiness is not overridden, so it stays false until
 * something calls initSucceed.
 */
package com.xm.ark.adcore.ad.source;

import android.content.Context;
import android.os.Build;

import com.xm.ark.adcore.core.SceneAdParams;

/**
 * 自定义sourceType的广告源
 */
public class NamedAdSource extends AdSource {

    /**
     * Set only in the constructor and returned as given, including null.
     */
    private String sourceType;

    public NamedAdSource(String sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public boolean canCache(int adType) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // Returns false for every adType, unlike the base default of true.
        return false;
    }

    @Override
    public void init(Context context, SceneAdParams params) {
    }

    @Override
    public String getSourceType() {
        String sourceType = this.sourceType;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        // Returns the constructor value, so two instances built with the same string report the
        // same type.
        return sourceType;
    }

    @Override
    public boolean isVideoAd(int adType) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return false;
    }
}
