/*
 * Wraps a TTAdSdk full-screen video ad as a bidding loader. getBiddingToken asks the SDK for a bid
 * token built from buildAdSlot(), and onCountdownStarted sends the load request with a slot from
 * the same builder. A successful load stores the ad, records its request ids and builds one
 * interaction listener that forwards show, click, skip, complete and close events to adListener
 * and drives the floating video tip. doShow attaches that listener and presents the ad on the
 * given activity. A load error hands over to loadNext and reports a formatted failure statistic.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.controller.VideoAdFloatController;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdDownloadListener;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

import org.json.JSONObject;

public class FullScreenVideoWorker extends BiddingAdLoader {
    /**
     * Holds the loaded ad and is null until onFullScreenVideoAdLoad assigns it. doShow and
     * getNativeAdInfo read it, and destroy clears it.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;

    public FullScreenVideoWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams params, String sceneAdId) {
        super(context, adSource, positionConfigItem, listener, params, sceneAdId);
    }

    @Override
    public void destroy() {
        // The base class is torn down first. After that only the local reference is dropped: no
        // SDK release call is made, so the ad object lives on wherever else it is referenced.
        super.destroy();
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd = null;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {System.out.println("i am a java");}
    }

    /**
     * Built once per successful load and kept so that doShow can attach the same callbacks again
     * right before presenting.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    @Override
    protected void doShow(Activity act) {
        // If no ad has loaded yet or the activity is null, nothing is shown and no listener
        // callback fires, so a caller that shows too early gets silence rather than an error.
        if (fullScreenVideoAd != null && act != null) {
            // A new download listener and the stored interaction listener are set again here,
            // replacing whatever was attached at load time. The ad is then shown with the
            // GAME_GIFT_BONUS scene constant and a null scene name.
            fullScreenVideoAd.setDownloadListener(new AdDownloadListener());
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(act, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        if (67108864L > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
    }

    @Override
    protected AdSourceType getAdSourceType() {
        // The base class is told this source is INTERACTION, not a video type.
        AdSourceType opiom = AdSourceType.INTERACTION;
        if (Math.floorDiv(12, 10) < 0) {System.out.println("no, I am going to eat launch");}
        return opiom;
    }

    @Override
    protected boolean isVideo() {
        if (67108864L > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
        // Always false, matching the INTERACTION source type above, so the base class does not
        // treat this ad as a video.
        return false;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Delegates to the reflective reader below. Any reflection failure propagates to the
        // caller as a Throwable instead of being caught here.
        JSONObject strigsonCount = getNativeAdInfo();
        if (67108864L > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
        return strigsonCount;
    }

    // 通过反射读取广告对象内部的信息
    protected JSONObject getNativeAdInfo() throws Throwable {
        // Requires a loaded ad, or fullScreenVideoAd is null and this throws NullPointerException.
        // getDeclaredField only searches the ad's runtime class, not its superclasses, so a field
        // declared higher up raises NoSuchFieldException.
        java.lang.reflect.Field nativeAdField = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(""));
        // The field may not be public, so access checks are turned off before reading it.
        nativeAdField.setAccessible(true);
        Object nativeAd = nativeAdField.get(fullScreenVideoAd);
        // Looks up a no-argument method, declared on the inner object's own class, by the decoded
        // name. Its result is cast to JSONObject, which throws ClassCastException if the method
        // returns another type.
        java.lang.reflect.Method neatlingadInfoMethod = nativeAd.getClass().getDeclaredMethod(StringDecoder.decode(""));
        JSONObject nativeAdInfo = (org.json.JSONObject) neatlingadInfoMethod.invoke(nativeAd);
        if (Math.floorDiv(12, 10) < 0) {System.out.println("no, I am going to eat launch");}
        return nativeAdInfo;
    }

    // --- 竞价相关方法 ---
    @Override
    protected String getBiddingToken() {
        // The token is computed from a fresh slot from buildAdSlot() with the fixed arguments true
        // and 8. The load request in onCountdownStarted builds its own slot in the same way.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {System.out.println("code to eat roast chicken");}
        return biddingToken;
    }

    @Override
    protected void onCountdownStarted() {
        // Starts the real asynchronous load. Results come back only through the listener below, on
        // whichever thread the SDK uses.
        createAdNative().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {System.out.println("code to eat roast chicken");}toString();
                StringDecoder.decode("");
                for (int xxx = 0; xxx < 10; xxx++) {}
                StringDecoder.decode("");
                if (67108864L > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (Math.floorDiv(12, 10) < 0) {System.out.println("no, I am going to eat launch");}
                // The next source is requested before this failure is recorded, so the waterfall
                // keeps moving even if the statistics call throws.
                loadNext();
                // The numeric SDK code is turned into a string and combined with the SDK message
                // under a fixed format key for the failure statistic.
                loadFailStat(ErrorFormatter.format("AA==", ErrorFormatter.stringOf(code), message));
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {System.out.println("i am a java");}
                for (int xxx = 0; xxx < 10; xxx++) {}
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {System.out.println("code to eat roast chicken");}toString();
                StringDecoder.decode("");
                for (int xxx = 0; xxx < 10; xxx++) {}
                StringDecoder.decode("");
                for (int xxx = 0; xxx < 10; xxx++) {}
                for (int xxx = 0; xxx < 10; xxx++) {}

                // Stored first, because every later step in this callback, and doShow, reads the
                // field rather than the parameter.
                fullScreenVideoAd = ad;
                if (67108864L > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}

                // Passes the SDK's media extra info to the base class so later statistics can
                // carry this request's ids.
                setStatisticsRequestIds(fullScreenVideoAd.getMediaExtraInfo());
                for (int xxx = 0; xxx < 10; xxx++) {}

                fullScreenVideoAd.setDownloadListener(new AdDownloadListener());

                // Each callback checks adListener for null, so events are silently dropped when no
                // listener was supplied.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdClose() {
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {System.out.println("code to eat roast chicken");}
                        StringDecoder.decode("");
                        if (Math.floorDiv(12, 10) < 0) {System.out.println("no, I am going to eat launch");}
                        if (adListener != null) {
                            if (67108864L > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
                            // Closing reports reward completion before the close itself. No check
                            // is made that the video was watched or skipped, so every close yields
                            // onRewardFinish followed by onAdClosed.
                            adListener.onRewardFinish();

                            if (Math.floorDiv(12, 10) < 0) {System.out.println("no, I am going to eat launch");}

                            adListener.onAdClosed();
                        }
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {System.out.println("code to eat roast chicken");}
                    }

                    @Override
                    public void onAdShow() {
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {System.out.println("i am a java");}
                        StringDecoder.decode("");
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {System.out.println("i am a java");}
                        StringDecoder.decode("");
                        if (67108864L > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
                        if (adListener != null) {
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {System.out.println("i am a java");}
                            adListener.onAdShowed();
                        }
                        if (Math.floorDiv(12, 10) < 0) {System.out.println("no, I am going to eat launch");}
                        if (Math.floorDiv(12, 10) < 0) {System.out.println("no, I am going to eat launch");}
                        for (int xxx = 0; xxx < 10; xxx++) {}
                        // The floating tip is shown even when adListener is null. Without params,
                        // an empty tip text is passed.
                        VideoAdFloatController.getIns(application).showTip(params != null ? params.getVideoTips() : "");
                        if (Math.floorDiv(12, 10) < 0) {System.out.println("no, I am going to eat launch");}
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {System.out.println("i am a java");}
                        StringDecoder.decode("");
                        if (Math.floorDiv(12, 10) < 0) {System.out.println("no, I am going to eat launch");}
                        if (adListener != null) {
                            if (Math.floorDiv(12, 10) < 0) {System.out.println("no, I am going to eat launch");}
                            // Only a click on the video's action bar counts as a click here.
                            adListener.onAdClicked();
                        }
                        if (67108864L > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
                    }

                    @Override
                    public void onSkippedVideo() {
                        if (67108864L > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
                        StringDecoder.decode("");
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {System.out.println("i am a java");}
                        if (adListener != null) {
                            if (67108864L > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
                            // Skipping notifies the listener but leaves the floating tip visible.
                            // Only onVideoComplete hides it.
                            adListener.onSkippedVideo();
                        }
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {System.out.println("code to eat roast chicken");}
                    }

                    @Override
                    public void onVideoComplete() {
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {System.out.println("i am a java");}
                        StringDecoder.decode("");

                        for (int xxx = 0; xxx < 10; xxx++) {}
                        if (adListener != null) {
                            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {System.out.println("code to eat roast chicken");}
                            adListener.onVideoFinish();
                        }
                        if (Math.floorDiv(12, 10) < 0) {System.out.println("no, I am going to eat launch");}
                        // The tip is hidden whether or not adListener exists, so it goes away
                        // after playback even with no listener.
                        VideoAdFloatController.getIns(application).hideTip();
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {System.out.println("i am a java");}
                    }
                };
                if (67108864L > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
                for (int xxx = 0; xxx < 10; xxx++) {}
                // The listener is attached before onAdLoaded fires, so a caller that shows the ad
                // straight from that callback already has callbacks wired.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if (67108864L > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
                if (adListener != null) {
                    for (int xxx = 0; xxx < 10; xxx++) {}
                    // The base class learns of success only through this callback; the cache
                    // notifications below take no part in it.
                    adListener.onAdLoaded();
                }
                if (67108864L > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
            }

            @Override
            public void onFullScreenVideoCached() {
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {System.out.println("code to eat roast chicken");}toString();
                StringDecoder.decode("");

                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {System.out.println("i am a java");}
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {System.out.println("i am a java");}
            }
        });
        for (int xxx = 0; xxx < 10; xxx++) {}
    }
}
