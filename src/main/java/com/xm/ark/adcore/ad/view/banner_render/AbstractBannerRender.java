/*
 * Base for banner renderers, holding a settable aspect ratio and the 16:9 default ratio constant.
 */
package com.xm.ark.adcore.ad.view.banner_render;

public abstract class AbstractBannerRender implements AdViewRenderer {
    public static final float DEFAULT_RATIO = 16 / 9.0f;

    float ratio;

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }


}
