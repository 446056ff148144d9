package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.view.banner_render.AdViewRenderer;

/**
 * A feed ad render: besides the texts it puts the ad's picture or video in the banner container
 * through the style's banner render ({@link #initBannerRender()}), and its close button removes the ad.
 */
public abstract class BaseFeedRender extends BaseNativeAdRender {
    private AdViewRenderer bannerRender;

    public BaseFeedRender(Context context, ViewGroup adRoot) {
        super(context, adRoot);
        initBannerRender();
    }

    protected abstract void initBannerRender();

    public AdViewRenderer getBannerRender() {
        return bannerRender;
    }

    public void setBannerRender(AdViewRenderer bannerRender) {
        this.bannerRender = bannerRender;
    }

    @Override
    public void setNativeDate(NativeAd<?> nativeAd) {
        super.setNativeDate(nativeAd);
        if (nativeAd == null) {
            return;
        }
        if (bannerRender != null) {
            bannerRender.render(nativeAd);
        }
        View close = getCloseBtn();
        if (close != null) {
            close.setOnClickListener(new AdCloseClickListener(this, nativeAd));
        }
    }
}
