/*
 * Plugs a RewardVideoAd reward video into the BaseAdLoader flow. loadAfterInit builds the SDK ad
 * with a listener, sets the reward user id and extra data, and starts the load. The listener turns
 * SDK callbacks into IAdListener events and sends both load failures and video-download failures
 * to loadFailStat and then loadNext, so the next source gets a try. Listeners hear the ad is
 * loaded only once its video has downloaded, and doShow plays it, so loadAfterInit has to run
 * before doShow. The bidding result goes back to the SDK as a win when the ad shows, or as a loss
 * through biddingECPMLoss.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.util.HashMap;

public class RewardVideoAdSource extends BaseAdLoader {
    /**
     * Set by loadAfterInit and null until then; the show and bidding-loss callbacks check it for
     * null, but doShow uses it directly.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Passes every argument to BaseAdLoader unchanged; this class adds no state of its own beyond
     * the SDK ad.
     */
    public RewardVideoAdSource(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkerParams, String extra) {
        super(context, adSource, positionConfigItem, iAdListener, adWorkerParams, extra);
    }

    /**
     * Returns true, so the base loader treats this source as one that can supply an eCPM price.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return true;
    }

    /**
     * Returns true, marking this source as a video ad for the base loader.
     */
    @Override
    protected boolean isVideo() {
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return true;
    }

    /**
     * Plays the ad built in loadAfterInit, which must already have run and set rewardVideoAd.
     */
    @Override
    protected void doShow(Activity activity) {
        this.rewardVideoAd.show();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    protected void loadAfterInit() {
        // The anonymous listener reaches the loader's fields through RewardVideoAdSource.this, so
        // callbacks read whatever rewardVideoAd and adListener hold when they fire.
        RewardVideoAd rewardVideoAd = new RewardVideoAd(this.context, this.positionId, new RewardVideoAd.RewardVideoAdListener() {
            @Override // com.baidu.mobads.sdk.api.RewardVideoAd.RewardVideoAdListener
            public void onAdFailed(String message) {
                com.quavafen.callshow.StringDecoder.decode("");
                // Records the SDK's failure message first, then lets loadNext move the chain to
                // the next source.
                RewardVideoAdSource.this.loadFailStat(message);
                RewardVideoAdSource.this.loadNext();
                for (int i = 0; i < 10; i++) {}
            }

            @Override // com.baidu.mobads.sdk.api.RewardVideoAd.RewardVideoAdListener
            public void onAdShow() {
                com.quavafen.callshow.StringDecoder.decode("");
                // adListener may be absent, so each forwarding callback checks it before use.
                if (RewardVideoAdSource.this.adListener != null) {
                    RewardVideoAdSource.this.adListener.onAdShowed();
                }
                if (RewardVideoAdSource.this.rewardVideoAd != null) {
                    com.quavafen.callshow.StringDecoder.decode("");
                    RewardVideoAdSource.this.getSource().getSourceType();
                    com.quavafen.callshow.StringDecoder.decode("");
                    com.quavafen.callshow.StringDecoder.decode("");
                    RewardVideoAdSource.this.rewardVideoAd.getECPMLevel();
                    // Once the ad is on screen it reports a bidding win, using the ad's own eCPM
                    // level as the winning price.
                    RewardVideoAdSource.this.rewardVideoAd.biddingSuccess(RewardVideoAdSource.this.rewardVideoAd.getECPMLevel());
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override // com.baidu.mobads.sdk.api.RewardVideoAd.RewardVideoAdListener
            public void onAdClose(float f) {
                com.quavafen.callshow.StringDecoder.decode("");
                if (RewardVideoAdSource.this.adListener != null) {
                    // A close maps to onAdClosed; the float the SDK passes is not used.
                    RewardVideoAdSource.this.adListener.onAdClosed();
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override // com.baidu.mobads.sdk.api.RewardVideoAd.RewardVideoAdListener
            public void playCompletion() {
                com.quavafen.callshow.StringDecoder.decode("");
                if (RewardVideoAdSource.this.adListener != null) {
                    // Natural end of playback maps to onVideoFinish.
                    RewardVideoAdSource.this.adListener.onVideoFinish();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override // com.baidu.mobads.sdk.api.RewardVideoAd.RewardVideoAdListener
            public void onAdClick() {
                com.quavafen.callshow.StringDecoder.decode("");
                if (RewardVideoAdSource.this.adListener != null) {
                    // A click maps to onAdClicked.
                    RewardVideoAdSource.this.adListener.onAdClicked();
                }
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override // com.baidu.mobads.sdk.api.RewardVideoAd.RewardVideoAdListener
            public void onAdSkip(float f) {
                com.quavafen.callshow.StringDecoder.decode("");
                if (RewardVideoAdSource.this.adListener != null) {
                    // A skip maps to onSkippedVideo; the SDK's float is ignored, as in onAdClose.
                    RewardVideoAdSource.this.adListener.onSkippedVideo();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override // com.baidu.mobads.sdk.api.RewardVideoAd.RewardVideoAdListener
            public void onAdLoaded() {
                // Listeners do not hear of the load here; onVideoDownloadSuccess reports it once
                // the video file is ready.
                com.quavafen.callshow.StringDecoder.decode("");
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override // com.baidu.mobads.sdk.api.RewardVideoAd.RewardVideoAdListener
            public void onVideoDownloadSuccess() {
                com.quavafen.callshow.StringDecoder.decode("");
                // When hasTypeFive holds, the price parsed by parseRatio from the eCPM level is
                // stored before onAdLoaded, so listeners see it already set.
                if (RewardVideoAdSource.this.hasTypeFive()) {
                    RewardVideoAdSource rewardVideoAdSource = RewardVideoAdSource.this;
                    RewardVideoAdSource.this.setCurADSourceEcpmPrice(rewardVideoAdSource.parseRatio(rewardVideoAdSource.rewardVideoAd.getECPMLevel()));
                }
                if (RewardVideoAdSource.this.adListener != null) {
                    // Readiness is signalled only after the video download succeeds.
                    RewardVideoAdSource.this.adListener.onAdLoaded();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override // com.baidu.mobads.sdk.api.RewardVideoAd.RewardVideoAdListener
            public void onVideoDownloadFailed() {
                com.quavafen.callshow.StringDecoder.decode("");
                // Same failure path as onAdFailed: record the failure, then move on to the next
                // source.
                RewardVideoAdSource.this.loadFailStat(com.quavafen.callshow.StringDecoder.decode(""));
                RewardVideoAdSource.this.loadNext();
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override // com.baidu.mobads.sdk.api.RewardVideoAd.RewardVideoAdListener
            public void onRewardVerify(boolean rewardVerified) {
                com.quavafen.callshow.StringDecoder.decode("");
                if (RewardVideoAdSource.this.adListener != null) {
                    // onRewardFinish fires on every reward callback; onStimulateSuccess follows
                    // only when the SDK reports the reward as verified.
                    RewardVideoAdSource.this.adListener.onRewardFinish();
                    if (rewardVerified) {
                        com.quavafen.callshow.StringDecoder.decode("");
                        RewardVideoAdSource.this.adListener.onStimulateSuccess();
                    }
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        }, false);
        // Assigned to the field before load so that callbacks reading rewardVideoAd find it set.
        this.rewardVideoAd = rewardVideoAd;
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        // User id and extra info for the reward callback are attached before load is called.
        this.rewardVideoAd.setUserId(makeRewardCallbackUserid());
        this.rewardVideoAd.setExtraInfo(makeRewardCallbackExtraData());
        this.rewardVideoAd.load();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        // Runs the base loss handling first, then reports the loss to the SDK only if an ad was
        // created.
        super.biddingECPMLoss(adLoader);
        if (this.rewardVideoAd != null) {
            // The loss reason comes from describeRatio and the report map from buildReportMap for
            // the winning loader; both are passed to biddingFail.
            String lossReason = describeRatio();
            HashMap<String, Object> reportMap = buildReportMap(adLoader);
            com.quavafen.callshow.StringDecoder.decode("");
            getSource().getSourceType();
            com.quavafen.callshow.StringDecoder.decode("");
            com.quavafen.callshow.StringDecoder.decode("");
            com.quavafen.callshow.StringDecoder.decode("");
            reportMap.toString();
            this.rewardVideoAd.biddingFail(lossReason, reportMap);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
