/*
 * Adapts Kuaishou reward video ads to the ad core's loader and listener model. Loading starts in
 * onCountdownStarted, which waits for the SDK through runWhenSdkReady and hands results to a
 * KsRewardVideoListener built on this adapter. doShow plays only once rewardVideoAd holds an
 * enabled ad, and it maps each Kuaishou playback callback to the matching adListener event.
 * getAdvertisersInformation reads the SDK's internal AdInfo by reflection. notifyShowFailed
 * reports errors in the richer IAdListener2 form when the listener supports it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.EmptyBean;
import com.xm.ark.adcore.core.bean.ErrorInfo;

import java.lang.reflect.Field;

/**
 * 快手激励视频
 */
public class RewardVideoAdapter extends KuaishouBiddingAdLoader {
    /**
     * This is the ad to play; doShow skips playback while it is null or while the SDK reports it
     * as not enabled.
     */
    KsRewardVideoAd rewardVideoAd;
    public RewardVideoAdapter(Context ctx, AdSource adSource
            , PositionConfigBean.PositionConfigItem positionConfig, IAdListener listener
            , AdWorkerParams adWorkerParams, String tag) {
        super(ctx, adSource, positionConfig, listener, adWorkerParams, tag);
    }

    /**
     * 是否是激励视频
     */
    @Override
    protected boolean isVideo() {
        for (int k = 0; k < 10; k++) {
            int a = 0;
        }
        // Returns true unconditionally, which marks this source as a video ad.
        return true;
    }

    @Override
    protected void onCountdownStarted() {
        // The load call is deferred until the SDK is ready; the scene comes from
        // createSceneBuilder, and load results go to a listener that holds this adapter.
        runWhenSdkReady(() -> KsAdSDK.getLoadManager().loadRewardVideoAd(createSceneBuilder().build(), new KsRewardVideoListener(this)));
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // With no ad, a disabled ad or no activity, nothing is shown and no callback fires, not
        // even a show failure.
        if(rewardVideoAd == null || !rewardVideoAd.isAdEnable() || activity == null){
            return;
        }
        // The interaction listener is set before showRewardVideoAd so that it receives the events
        // of this showing.
        rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {

                StringDecoder.decode("");
                if(adListener != null){
                    adListener.onAdClicked();
                }

                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onExtraRewardVerify(@KsExtraRewardType int i) {

                StringDecoder.decode("");
                // Extra reward type 1 is forwarded as onAdExtraReward, and only to listeners that
                // implement IAdListener2; every other type is dropped.
                if(i == 1){
                    if(adListener != null){
                        if(adListener instanceof IAdListener2){
                            ((IAdListener2)adListener).onAdExtraReward(new EmptyBean());
                        }
                    }
                }else{
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }

                for (int k = 0; k < 10; k++) {
                    int a = 0;
                }
            }

            @Override
            public void onPageDismiss() {

                StringDecoder.decode("");

                if(adListener != null){
                    // Closing the page reports the reward finish first and then the close.
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }

                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onRewardStepVerify(int i, int i1) {

                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
            @Override
            public void onRewardVerify() {

                StringDecoder.decode("");
                if(adListener != null){
                    // A verified reward reaches the listener as onStimulateSuccess.
                    adListener.onStimulateSuccess();
                }

                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onVideoPlayEnd() {

                StringDecoder.decode("");
                if(adListener != null){
                    adListener.onVideoFinish();
                }

                for (int k = 0; k < 10; k++) {
                    int a = 0;
                }
            }

            @Override
            public void onVideoPlayError(int i, int i1) {

                StringDecoder.decode("");
                StringDecoder.decode("");
                // The error is reported two ways: showFailStat gets a message built from the first
                // code, a decoded separator and the second code; notifyShowFailed gets the first
                // code plus the second code behind a decoded prefix.
                showFailStat(ErrorFormatter.startBuilder(i)
                        .append(StringDecoder.decode(""))
                        .append(i1).toString());

                notifyShowFailed(i, StringDecoder.decode("") + i1);

                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onVideoPlayStart() {

                StringDecoder.decode("");
                if(adListener != null){
                    // The start of playback is what the listener sees as the ad being shown.
                    adListener.onAdShowed();
                }

                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onVideoSkipToEnd(long l) {

                StringDecoder.decode("");
                if(adListener != null){
                    // A skip to the end is reported as onSkippedVideo, with the skip position
                    // ignored.
                    adListener.onSkippedVideo();
                }

                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        });
        // showLandscape(false) forces portrait playback.
        KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder()
                .showLandscape(false)   //是否竖屏播放
                .build();
        // When mutedConfig is 0, the SDK's default sound setting is kept; 1 turns sound off; any
        // other value, for example 2, calls setVideoSoundEnable(true).
        if(mutedConfig != 0){
            playConfig.setVideoSoundEnable(mutedConfig != 1);
        }
        rewardVideoAd.showRewardVideoAd(activity, playConfig);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Reads a private field of the SDK's ad object, whose name comes from StringDecoder. A
        // missing field, a null rewardVideoAd or a value that is not AdInfo throws to the caller
        // through the throws clause.
        Field mData = rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(""));
        mData.setAccessible(true);
        AdInfo adInfo = (AdInfo) mData.get(rewardVideoAd);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return adInfo;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // Returns true unconditionally, so this source is treated as able to calculate eCPM.
        return true;
    }

    // KsRewardVideoListener calls these first in its callbacks; nothing shows what they did
    static void access$14700(RewardVideoAdapter adapter) {
    }

    static void access$18200(RewardVideoAdapter adapter) {
    }

    protected void notifyShowFailed(int i, String s) {
        // IAdListener2 listeners get the code and message wrapped in an ErrorInfo, plain listeners
        // get only the bare failure event, and with no listener nothing happens.
        if(adListener != null){
            if(adListener instanceof IAdListener2){
                ((IAdListener2)adListener).onAdShowFailed(new ErrorInfo(i, s));
            }else{
                adListener.onAdShowFailed();
            }
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

}
