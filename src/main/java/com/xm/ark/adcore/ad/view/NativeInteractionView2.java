package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.ad.view.style.DefaultNativeAdRender;
import com.xm.ark.adcore.ad.view.style.IInteractionAdRender;
import com.xm.ark.adcore.core.AdWorkerParams;

/**
 * A native ad laid out as an interstitial: the render shows it, and its close button closes it.
 */
public class NativeInteractionView2 extends FrameLayout {
    private final int adStyle;
    private final NativeAd<?> nativeAd;
    private final AdEventListener listener;
    private int errorClickRate;
    private int totalCountdownTime;

    public NativeInteractionView2(Context context, int adStyle, AdWorkerParams params, NativeAd<?> nativeAd, AdEventListener listener) {
        super(context);
        this.adStyle = adStyle;
        this.nativeAd = nativeAd;
        this.listener = listener;
    }

    protected IInteractionAdRender wrapInteractionRender(IInteractionAdRender renderView) {
        return renderView;
    }

    public void setErrorClickRate(int errorClickRate) {
        this.errorClickRate = errorClickRate;
    }

    public void setTotalCountdownTime(int totalCountdownTime) {
        this.totalCountdownTime = totalCountdownTime;
    }

    public void setupView() {
        DefaultNativeAdRender base = new DefaultNativeAdRender(getContext(), this);
        base.setAdStyle(adStyle);
        IInteractionAdRender render = wrapInteractionRender(base);
        addView(render.getAdContainer());
        render.setNativeDate(nativeAd);
        View close = base.getCloseBtn();
        close.setOnClickListener(v -> listener.onAdClosed());
        listener.onAdShowed();
    }
}
