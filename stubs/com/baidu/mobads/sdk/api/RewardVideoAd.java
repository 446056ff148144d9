/*
 * Stand-in for the Baidu ad SDK's reward video (not served): an ad service, not rebuilt. A load answers on
 * the main thread; shown, the placeholder video plays to its end at once: it is shown, completes, verifies
 * the reward and closes. It carries no bid price.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class RewardVideoAd extends BiddingAd {
    private final RewardVideoAdListener listener;
    private String userId;
    private String extraInfo;

    public interface RewardVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onAdLoaded();

        void onAdSkip(float playScale);

        void onRewardVerify(boolean verified);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();
    }

    public RewardVideoAd(Context context, String positionId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.listener = listener;
    }

    public void setDownloadAppConfirmPolicy(int policy) {
    }

    public void setUserId(String id) {
        userId = id;
    }

    public void setExtraInfo(String info) {
        extraInfo = info;
    }

    public void load() {
        Placeholder.MAIN.post(() -> {
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public void show() {
        listener.onAdShow();
        listener.playCompletion();
        listener.onRewardVerify(true);
        listener.onAdClose(1f);
    }
}
