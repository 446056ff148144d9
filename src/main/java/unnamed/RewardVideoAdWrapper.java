/*
 * Adapts a TTAdSdk rewarded video ad to the BiddingAdLoader flow. onCountdownStarted requests the
 * ad. The load callback stores the ad, builds the interaction listener and reports onAdLoaded, and
 * doShow later plays the ad in an Activity. During playback, SDK events are forwarded to
 * adListener, and the floating video tip is shown on display and hidden on completion or error. A
 * load error moves on through loadNext rather than calling the listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.controller.VideoAdFloatController;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdDownloadListener;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * 穿山甲激励视频广告
 */
public class RewardVideoAdWrapper extends BiddingAdLoader {
    /**
     * Stays null until onRewardVideoAdLoad stores the loaded ad. doShow and
     * getAdvertisersInformation both read it.
     */
    private TTRewardVideoAd rewardVideoAd;
    /**
     * Rebuilt on each successful load. doShow attaches it again before showing.
     */
    private TTRewardVideoAd.RewardAdInteractionListener rewardInteractionListener;

    public RewardVideoAdWrapper(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig, IAdListener adListener,
                                AdWorkerParams adWorkerParams, String adId) {
        super(context, adSource, positionConfig, adListener, adWorkerParams, adId);
    }

    /**
     * Only an IAdListener2 receives the code and message, wrapped in an ErrorInfo. A plain
     * IAdListener gets the no-argument callback, so the details are dropped. A null adListener is
     * skipped.
     */
    private void notifyShowFailed(int code, String msg) {
        if(adListener != null){
            if(adListener instanceof IAdListener2){
                ((IAdListener2)adListener).onAdShowFailed(new ErrorInfo(code, msg));
            }else{
                adListener.onAdShowFailed();
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // If no ad has loaded yet or the activity is null, nothing is shown and no failure is
        // reported.
        if(rewardVideoAd != null && activity != null) {
            rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);
            rewardVideoAd.showRewardVideoAd(activity);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable{
        // Reads a declared field of the SDK ad object, using a name produced by StringDecoder. If
        // no ad has loaded, rewardVideoAd is null and this throws NullPointerException. Any
        // reflection error propagates to the caller through the throws clause.
        Field ttFeedAdField = rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(""));
        // Without this call, reading a non-public field throws IllegalAccessException.
        ttFeedAdField.setAccessible(true);
        Object materialMeta3 = ttFeedAdField.get(rewardVideoAd);
        // Invokes a no-argument declared method on the field's value and casts the result to
        // JSONObject. Any other return type throws ClassCastException.
        Method ybBidMethod = materialMeta3.getClass().getDeclaredMethod(StringDecoder.decode(""));
        JSONObject jsonObject = (JSONObject) ybBidMethod.invoke(materialMeta3);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return jsonObject;
    }

    @Override
    protected boolean isVideo() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return true;
    }

    @Override
    protected String getBiddingToken() {
        // Builds the slot with buildAdSlot, the same builder that the load in onCountdownStarted
        // uses.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return biddingToken;
    }

    @Override
    protected void onCountdownStarted() {
        // Starts the load when the countdown begins. Results arrive asynchronously in the listener
        // below.
        TTAdNative mTTAdNative = createAdNative();
        mTTAdNative.loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                RewardVideoAdWrapper.this.toString();
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                // On failure, hands over to the next source before recording the failure
                // statistic. adListener is not notified on this path.
                loadNext();
                // The statistic is assembled by ErrorFormatter from a fixed string, the SDK error
                // code as text, and the SDK message.
                loadFailStat(ErrorFormatter.format("AA==", ErrorFormatter.stringOf(code), message));
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            // Caching events are ignored. Readiness is reported from onRewardVideoAdLoad instead.
            @Override
            public void onRewardVideoCached() {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                RewardVideoAdWrapper.this.toString();
                StringDecoder.decode("");
                StringDecoder.decode("");
                // The ad is stored first so that doShow and getAdvertisersInformation can reach
                // it.
                rewardVideoAd = ad;
                // Request ids for statistics are taken from the ad's media extra info.
                setStatisticsRequestIds(rewardVideoAd.getMediaExtraInfo());
                rewardVideoAd.setDownloadListener(new AdDownloadListener());

                // Maps each SDK playback event onto adListener. Every forward is skipped when
                // adListener is null.
                rewardInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

                        StringDecoder.decode("");
                        // Only a verified reward counts as stimulation success. The amount, name
                        // and error arguments are ignored.
                        if (adListener != null && rewardVerify) {
                            adListener.onStimulateSuccess();
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onRewardArrived(boolean b, int i, Bundle bundle) {
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        if(adListener != null){
                            adListener.onSkippedVideo();
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onAdShow() {
                        StringDecoder.decode("");
                        StringDecoder.decode("");

                        if (adListener != null) {
                            adListener.onAdShowed();
                        }


                        // Shows the video tip taken from params, or an empty tip when params is
                        // null. This happens even when adListener is null.
                        VideoAdFloatController.getIns(application).showTip(params != null ? params.getVideoTips() : "");
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    }

                    @Override
                    public void onAdClose() {
                        RewardVideoAdWrapper.this.toString();
                        StringDecoder.decode("");
                        if (adListener != null) {
                            // Reward finish is reported before close, so listeners receive the two
                            // calls in that order.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        for (int i = 0; i < 10; i++) {}
                    }

                    @Override
                    public void onVideoComplete() {
                        RewardVideoAdWrapper.this.toString();
                        StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }

                        // Hides the tip that onAdShow displayed once playback completes.
                        VideoAdFloatController.getIns(application).hideTip();
                        for (int i = 0; i < 10; i++) {}
                    }

                    @Override
                    public void onVideoError() {
                        RewardVideoAdWrapper.this.toString();
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        // A playback error hides the tip, records a show-failure statistic, and
                        // reports a show failure with code -500.
                        VideoAdFloatController.getIns(application).hideTip();
                        showFailStat(StringDecoder.decode(""));
                        notifyShowFailed(-500, StringDecoder.decode(""));
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                };
                // Attached right after creation. doShow attaches the same listener again before
                // playing.
                rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);

                // onAdLoaded fires only after the ad and its listener are stored, so doShow can
                // succeed from this point.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                for (int i = 0; i < 10; i++) {}
            }
        });
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
