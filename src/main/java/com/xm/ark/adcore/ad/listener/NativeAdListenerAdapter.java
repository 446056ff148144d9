package com.xm.ark.adcore.ad.listener;

import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.EmptyBean;
import com.xm.ark.adcore.core.bean.ErrorInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands each ad callback on to the main listener and to the extra listeners that were added.
 */
public class NativeAdListenerAdapter implements IAdListener2 {
    private final IAdListener listener;
    private final List<IAdListener> others;

    public NativeAdListenerAdapter(IAdListener listener, List<IAdListener> others) {
        this.listener = listener;
        this.others = others;
    }

    private List<IAdListener> all() {
        List<IAdListener> all = new ArrayList<>();
        if (listener != null) {
            all.add(listener);
        }
        if (others != null) {
            all.addAll(others);
        }
        return all;
    }

    @Override
    public void onAdLoaded() {
        for (IAdListener l : all()) l.onAdLoaded();
    }

    @Override
    public void onAdFailed(String message) {
        for (IAdListener l : all()) l.onAdFailed(message);
    }

    @Override
    public void onAdClicked() {
        for (IAdListener l : all()) l.onAdClicked();
    }

    @Override
    public void onAdShowed() {
        for (IAdListener l : all()) l.onAdShowed();
    }

    @Override
    public void onAdShowFailed() {
        for (IAdListener l : all()) l.onAdShowFailed();
    }

    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {
        for (IAdListener l : all()) {
            if (l instanceof IAdListener2) ((IAdListener2) l).onAdShowFailed(errorInfo);
            else l.onAdShowFailed();
        }
    }

    @Override
    public void onAdClosed() {
        for (IAdListener l : all()) l.onAdClosed();
    }

    @Override
    public void onVideoFinish() {
        for (IAdListener l : all()) l.onVideoFinish();
    }

    @Override
    public void onRewardFinish() {
        for (IAdListener l : all()) l.onRewardFinish();
    }

    @Override
    public void onSkippedVideo() {
        for (IAdListener l : all()) l.onSkippedVideo();
    }

    @Override
    public void onStimulateSuccess() {
        for (IAdListener l : all()) l.onStimulateSuccess();
    }

    @Override
    public void onAdExtraReward(EmptyBean extra) {
        for (IAdListener l : all()) if (l instanceof IAdListener2) ((IAdListener2) l).onAdExtraReward(extra);
    }

    @Override
    public void onAdDestroy(Object extra) {
        for (IAdListener l : all()) if (l instanceof IAdListener2) ((IAdListener2) l).onAdDestroy(extra);
    }
}
