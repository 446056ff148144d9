package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.xm.ark.adcore.ad.data.result.NativeAd;

/**
 * A native ad render over a layout of the style: it inflates {@link #getAdContainerLayout()}, fills
 * the title, description and icon that the style has, and registers the click view with the ad.
 */
public abstract class BaseNativeAdRender implements INativeAdRender {
    protected final Context context;
    protected final ViewGroup mAdContainer;
    protected NativeAd<?> nativeAd;
    private int adStyle;
    private boolean shakeEnable;
    private boolean displayMarquee;
    private boolean enableDownloadGuide;
    private boolean wrapHeight;

    public BaseNativeAdRender(Context context, ViewGroup adRoot) {
        this.context = context;
        mAdContainer = (ViewGroup) LayoutInflater.from(context).inflate(getAdContainerLayout(), adRoot, false);
    }

    protected abstract int getAdContainerLayout();

    public abstract View getCloseBtn();

    public abstract ImageView getAdTagIV();

    public abstract ImageView getIconIV();

    public abstract TextView getAdTitleTV();

    public abstract TextView getDesTV();

    public abstract TextView getBtnTV();

    public abstract ImageView getBannerIV();

    public abstract View getClickView();

    public Context getContext() {
        return context;
    }

    @Override
    public ViewGroup getAdContainer() {
        return mAdContainer;
    }

    @Override
    public void setNativeDate(NativeAd<?> nativeAd) {
        this.nativeAd = nativeAd;
        if (nativeAd == null) {
            return;
        }
        setText(getAdTitleTV(), nativeAd.getTitle());
        setText(getDesTV(), nativeAd.getDescription());
        ImageView icon = getIconIV();
        if (icon != null && !TextUtils.isEmpty(nativeAd.getIconUrl())) {
            Glide.with(context).load(nativeAd.getIconUrl()).into(icon);
        }
        if (displayMarquee && getDesTV() != null) {
            getDesTV().setSelected(true);
        }
        View clickView = getClickView();
        nativeAd.registerView(mAdContainer, clickView != null ? clickView : mAdContainer);
    }

    private static void setText(TextView view, String text) {
        if (view != null) {
            view.setText(text);
        }
    }

    public NativeAd<?> getNativeADData() {
        return nativeAd;
    }

    public void setAdStyle(int adStyle) {
        this.adStyle = adStyle;
    }

    public int getAdStyle() {
        return adStyle;
    }

    public void setShakeEnable(boolean shakeEnable) {
        this.shakeEnable = shakeEnable;
    }

    @Override
    public void setDisplayMarquee(boolean displayMarquee) {
        this.displayMarquee = displayMarquee;
    }

    @Override
    public void setEnableDownloadGuide(boolean enableDownloadGuide) {
        this.enableDownloadGuide = enableDownloadGuide;
    }

    @Override
    public void setWrapHeight(boolean wrapHeight) {
        this.wrapHeight = wrapHeight;
    }
}
