/*
 * A source that is ready from construction and needs no registration work. It allows caching for
 * every ad type and treats none as video.
 */
package com.xm.ark.adcore.ad.source;

import android.content.Context;
import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.SceneAdParams;

/**
 * 默认就初始化的AdSource，不需要各媒体注册的需要；
 */
public class ReadyAdSource extends AdSource {

    public ReadyAdSource() {
        // Marks the source ready in the constructor, so isReady is true before any init call; init
        // itself does nothing.
        initSucceed();
    }

    @Override
    public boolean canCache(int adType) {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        // Keeps caching allowed for every adType, matching the base default.
        return true;
    }

    @Override
    public String getSourceType() {
        // The type name comes from StringDecoder on each call.
        String sourceType = StringDecoder.decode("");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return sourceType;
    }

    @Override
    public void init(Context context, SceneAdParams params) {
    }

    @Override
    public boolean isVideoAd(int adType) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return false;
    }
}
