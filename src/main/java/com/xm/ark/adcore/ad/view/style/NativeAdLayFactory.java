package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

import com.xm.ark.adcore.ad.data.result.NativeAd;

/**
 * The render of a native ad when the caller gives none: the SDK's one style, for every ad style.
 */
public final class NativeAdLayFactory {
    private NativeAdLayFactory() {
    }

    public static INativeAdRender getNativeAdRender(int adStyle, Context context, ViewGroup container, NativeAd<?> nativeAd) {
        return new DefaultNativeAdRender(context, container);
    }
}
