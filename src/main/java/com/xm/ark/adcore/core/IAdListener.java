package com.xm.ark.adcore.core;

/**
 * What a caller of {@link AdWorker} hears of its ad.
 */
public interface IAdListener {
    void onAdLoaded();

    void onAdFailed(String message);

    void onAdClicked();

    void onAdShowed();

    void onAdShowFailed();

    void onAdClosed();

    void onVideoFinish();

    void onRewardFinish();

    void onSkippedVideo();

    void onStimulateSuccess();
}
