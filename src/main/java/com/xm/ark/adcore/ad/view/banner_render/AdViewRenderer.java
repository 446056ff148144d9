/*
 * Contract for drawing a native ad's content into a view that the implementation holds.
 */
package com.xm.ark.adcore.ad.view.banner_render;

import com.xm.ark.adcore.ad.data.result.NativeAd;

public interface AdViewRenderer {
    void render(NativeAd<?> nativeAd);
}
