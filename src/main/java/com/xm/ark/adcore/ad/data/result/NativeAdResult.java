package com.xm.ark.adcore.ad.data.result;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.xm.ark.adcore.core.IAdListener;

import java.util.Collections;
import java.util.List;

/**
 * A GDT self-render ad for the feed and interstitial renders: its texts and picture, and the views it is
 * bound to, whose exposure and clicks it hands to the ad listener.
 */
public class NativeAdResult extends NativeAd<NativeUnifiedADData> {
    private final String sourceType;

    public NativeAdResult(NativeUnifiedADData data, VideoOption videoOption, String sceneAdId, String sourceType,
                          String positionId, IAdListener adListener) {
        super(data, adListener);
        this.sourceType = sourceType;
        mImageUrlList = Collections.singletonList(data.getImgUrl());
    }

    @Override
    public String getTitle() {
        return mNativeAdObj.getTitle();
    }

    @Override
    public String getDescription() {
        return mNativeAdObj.getDesc();
    }

    @Override
    public List<String> getImageUrlList() {
        return mImageUrlList;
    }

    @Override
    public String getSourceType() {
        return sourceType;
    }

    @Override
    protected void doRegister(@NonNull ViewGroup container, @NonNull View clickView) {
        doRegister(container, Collections.singletonList(clickView));
    }

    @Override
    protected void doRegister(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        mNativeAdObj.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                notifyAdShow();
            }

            @Override
            public void onADClicked() {
                notifyAdClick();
            }
        });
        mNativeAdObj.bindAdToView(container.getContext(), container, clickViews);
    }
}
