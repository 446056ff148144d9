/*
 * Loads and shows a Kuaishou full-screen video ad as one source in the parent
 * KuaishouBiddingAdLoader flow. When the countdown starts, loading waits until the SDK is ready. A
 * successful result keeps the first ad in mKsFullScreenVideoAd and records its eCPM. A failure
 * passes control to the next source through loadNext and records a failure stat. doShow depends on
 * that earlier load: it routes the ad's interaction callbacks to adListener and then plays the ad.
 * getAdvertisersInformation pulls an AdInfo out of the stored ad by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手-全屏广告
 */
public class KsFullScreenVideoAdSource extends KuaishouBiddingAdLoader {
    /**
     * Assigned only in onFullScreenVideoAdLoad, so it stays null until a load delivers a non-null
     * first ad; doShow and getAdvertisersInformation both read it.
     */
    private KsFullScreenVideoAd mKsFullScreenVideoAd;

    public KsFullScreenVideoAdSource(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, positionId);

    }

    @Override
    protected void onCountdownStarted() {
        // Loading is deferred through the parent's runWhenSdkReady, so no request reaches KsAdSDK
        // before the SDK is usable.
        runWhenSdkReady(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    private void loadAd() {
        // The request comes from the parent's scene builder, and results arrive asynchronously on
        // the listener below rather than as a return value.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(createSceneBuilder().build(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                // The waterfall moves to the next source before the failure is logged; the message
                // joins a fixed prefix, the numeric code and the SDK's text.
                loadNext();
                loadFailStat(ErrorFormatter.concat("AA==", ErrorFormatter.stringOf(code), msg));
                for (int i1 = 0; i1 < 10; i1++) {}
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                StringDecoder.decode("");
                // A null or empty list, or a null first element, is handled the same way as
                // onError.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(""));
                } else {
                    // Only the first ad is kept; any further ads in the list are ignored.
                    mKsFullScreenVideoAd = list.get(0);
                    // The SDK value is divided by 100.0 before it is recorded, so 1500 becomes
                    // 15.0; a zero or negative eCPM leaves the price unset.
                    if (mKsFullScreenVideoAd.getECPM() > 0) {
                        //广告的ecpm价格
                        setCurADSourceEcpmPrice(mKsFullScreenVideoAd.getECPM() / 100.0);
                    }
                    // onAdLoaded fires whether or not an eCPM price was recorded.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        });
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // Nothing is shown, and no listener is notified, when no ad was loaded, the ad reports it
        // is no longer enabled, or activity is null.
        if (mKsFullScreenVideoAd != null && mKsFullScreenVideoAd.isAdEnable()) {
            if (activity != null) {

                // The interaction listener must be attached before showFullScreenVideoAd, so that
                // every playback callback reaches adListener.
                mKsFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdClicked() {
                        StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }

                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onPageDismiss() {
                        StringDecoder.decode("");
                        if (adListener != null) {
                            // Dismissing the page reports a reward finish and then a close, in
                            // that order.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }

                        for (int i = 0; i < 10; i++) {}
                    }

                    // Playback errors are not forwarded to adListener.
                    @Override
                    public void onVideoPlayError(int code, int extra) {
                        if (ErrorFormatter.compare("", "") < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    }

                    // The start of playback, not the show call itself, is what reports the ad as
                    // shown.
                    @Override
                    public void onVideoPlayStart() {
                        StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }

                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }

                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }

                        for (int i = 0; i < 10; i++) {}
                    }
                });
                // Playback is forced to portrait by showLandscape(false).
                KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
                // 0 表示不设置声音，1 表示静音
                if (mutedConfig != 0) {
                    // A mutedConfig of 1 disables sound and any other non-zero value enables it,
                    // while 0 skips this call and keeps the SDK default.
                    videoPlayConfig.setVideoSoundEnable(mutedConfig != 1);
                }
                mKsFullScreenVideoAd.showFullScreenVideoAd(activity, videoPlayConfig);

            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        // The parent receives REWARD_VIDEO as this source's type.
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return type;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // The private field is looked up by a decoded name on the ad's runtime class. A missing
        // ad, a missing field or a non-AdInfo value throws, and the exception propagates through
        // the throws Throwable clause.
        Field extraField = mKsFullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(""));
        extraField.setAccessible(true);
        AdInfo adInfo = (AdInfo) extraField.get(mKsFullScreenVideoAd);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adInfo;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        // Returns true, because this source supplies its own eCPM, which onFullScreenVideoAdLoad
        // sets from the loaded ad.
        return true;
    }
}
