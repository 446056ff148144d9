package com.xm.ark.adcore.ad.data.result;

import android.view.ViewGroup;

import com.xm.ark.adcore.ad.view.style.INativeAdRender;

/**
 * A GDT feed ad's render: it shows the ad through the style's own render (the placeholder ads of the SDK
 * stand-in need no container of the network's).
 */
public class NativeAdRenderWrapper implements INativeAdRender {
    protected final INativeAdRender child;

    public NativeAdRenderWrapper(INativeAdRender child) {
        this.child = child;
    }

    @Override
    public ViewGroup getAdContainer() {
        return child.getAdContainer();
    }

    @Override
    public ViewGroup getBannerContainer() {
        return child.getBannerContainer();
    }

    @Override
    public void setDisplayMarquee(boolean displayMarquee) {
        child.setDisplayMarquee(displayMarquee);
    }

    @Override
    public void setEnableDownloadGuide(boolean enableDownloadGuide) {
        child.setEnableDownloadGuide(enableDownloadGuide);
    }

    @Override
    public void setNativeDate(NativeAd<?> nativeAd) {
        child.setNativeDate(nativeAd);
    }

    @Override
    public void setWrapHeight(boolean wrapHeight) {
        child.setWrapHeight(wrapHeight);
    }
}
