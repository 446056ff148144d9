/*
 * Loads and shows a full-screen video ad through TTAdSdk as one bidding source of the ad
 * framework, reporting itself as a reward-video source. buildAdSlot2 builds the request used both
 * for the bidding token and for the actual load, so both carry the same position id and bid id. A
 * successful load in onCountdownStarted stores the ad and a newly built interaction listener in
 * the two fields, then notifies adListener. doShow later reuses both fields, so it shows something
 * only after a load has succeeded. SDK playback events are forwarded to adListener and also show
 * and hide the floating video tip.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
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

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class TtFullScreenVideoWorker extends BiddingAdLoader {
    /**
     * Stays null until the first onFullScreenVideoAdLoad and is replaced on every later successful
     * load; doShow checks it for null, while getAdvertisersInformation reads it without a check.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built anew for every loaded ad and attached twice: once right after the load, and again in
     * doShow just before the show.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public TtFullScreenVideoWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item, IAdListener listener, AdWorkerParams adWorkerParams, String str) {
        super(context, adSource, item, listener, adWorkerParams, str);
    }

    /**
     * Builds the request for this.positionId in vertical orientation with deep links allowed;
     * getBiddingToken and onCountdownStarted both call it, so a change here alters the token
     * request and the load together.
     */
    private AdSlot buildAdSlot2() {
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.positionId).setExpressViewAcceptedSize(500, 500).setSupportDeepLink(true);
        int i = 1;
        AdSlot.Builder orientation = builder.setOrientation(TTAdConstant.VERTICAL);
        // The bid id is attached only when non-empty: with bidId null or "" the slot carries no
        // bid, while with bidId "abc" the builder gets withBid("abc").
        if (!TextUtils.isEmpty(this.bidId)) {
            orientation.withBid(this.bidId);
        }
        // Called before build() so that whatever the parent's settings change on the builder ends
        // up in the returned slot.
        applyCsjPrimeConfig(orientation);
        AdSlot build = orientation.build();
        while (i < 10) {
            i++;
        }
        return build;
    }

    /**
     * Always returns REWARD_VIDEO; the brand and time checks that follow never alter the returned
     * value.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return adSourceType;
    }

    /**
     * Always returns true, marking this source as a video source to the parent class.
     */
    @Override
    protected boolean isVideo() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return true;
    }

    /**
     * Asks the SDK's ad manager for a bidding token for the same slot that onCountdownStarted will
     * load, including the bid id when one is set.
     */
    @Override
    protected String getBiddingToken() {
        // The two extra arguments are passed to the SDK as they stand, and the token it returns
        // goes back to the parent class unchanged.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot2(), true, 8);
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return biddingToken;
    }

    /**
     * Starts an asynchronous load for the slot from buildAdSlot2; this method returns at once, and
     * the outcome arrives later in onError or onFullScreenVideoAdLoad below.
     */
    @Override
    protected void onCountdownStarted() {
        AdSlot buildAdSlot2 = buildAdSlot2();
        createAdNative().loadFullScreenVideoAd(buildAdSlot2, new TTAdNative.FullScreenVideoAdListener() {
            // On a failed load, neither field is touched, so an ad kept from an earlier successful
            // load stays in place for doShow.
            @Override
            public void onError(int i, String str) {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                toString();
                StringDecoder.decode("");
                if (Build.BRAND.equals("noah")) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
                StringDecoder.decode("");
                if (Build.BRAND.equals("noah")) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
                StringDecoder.decode("");
                StringDecoder.decode("");
                // loadNext is called before loadFailStat, so its work begins before this failure
                // is recorded.
                TtFullScreenVideoWorker.this.loadNext();
                if (Build.BRAND.equals("noah")) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
                // The failure text combines the SDK error code, turned into a string by
                // ErrorFormatter.stringOf, with the SDK message under the given pattern; for code
                // 20001 and message m, the inputs are "20001" and m.
                TtFullScreenVideoWorker.this.loadFailStat(ErrorFormatter.format("AA==", ErrorFormatter.stringOf(i), str));
                if (67108864 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            // Runs only on a successful load; the steps are ordered so that every field doShow
            // reads is set before adListener.onAdLoaded is called.
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd tTFullScreenVideoAd) {
                if (Build.BRAND.equals("noah")) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
                toString();
                StringDecoder.decode("");
                if (Build.BRAND.equals("noah")) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
                StringDecoder.decode("");
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                // Replaces any ad from an earlier load; the later steps in this callback read the
                // ad back through this field rather than through the parameter.
                TtFullScreenVideoWorker.this.fullScreenVideoAd = tTFullScreenVideoAd;
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                TtFullScreenVideoWorker ttFullScreenVideoWorker = TtFullScreenVideoWorker.this;
                if (67108864 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                // Hands the ad's media extra info to the parent class to set the request ids used
                // in statistics.
                ttFullScreenVideoWorker.setStatisticsRequestIds(ttFullScreenVideoWorker.fullScreenVideoAd.getMediaExtraInfo());
                if (67108864 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                // A download listener is attached here, and a new instance again in doShow, so
                // each show starts with its own listener object.
                TtFullScreenVideoWorker.this.fullScreenVideoAd.setDownloadListener(new AdDownloadListener());
                // Forwards SDK playback events to adListener; each forward sits behind a null
                // check, so a worker created without a listener still plays ads without failing.
                TtFullScreenVideoWorker.this.interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    // On show, notifies adListener first, then shows the floating tip with
                    // params.getVideoTips(), or with an empty string when params is null;
                    // onVideoComplete hides this tip again.
                    @Override
                    public void onAdShow() {
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                        StringDecoder.decode("");
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                        StringDecoder.decode("");
                        if (Build.BRAND.equals("noah")) {
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("code to eat roast chicken");
                            }
                        }
                        if (67108864 > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        if (TtFullScreenVideoWorker.this.adListener != null) {
                            if (67108864 > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                            TtFullScreenVideoWorker.this.adListener.onAdShowed();
                        }
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                        int i2 = 0;
                        while (i2 < 10) {
                            i2++;
                        }
                        VideoAdFloatController ins = VideoAdFloatController.getIns(TtFullScreenVideoWorker.this.application);
                        AdWorkerParams adWorkerParams = TtFullScreenVideoWorker.this.params;
                        String str = "";
                        if (adWorkerParams != null) {
                            str = adWorkerParams.getVideoTips();
                        }
                        ins.showTip(str);
                        if (67108864 > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    // A click on the video bar is reported to adListener as an ordinary ad click.
                    @Override
                    public void onAdVideoBarClick() {
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                        StringDecoder.decode("");
                        int i2 = 0;
                        while (i2 < 10) {
                            i2++;
                        }
                        if (TtFullScreenVideoWorker.this.adListener != null) {
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("i am a java");
                            }
                            TtFullScreenVideoWorker.this.adListener.onAdClicked();
                        }
                        if (Build.BRAND.equals("noah")) {
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("code to eat roast chicken");
                            }
                        }
                    }

                    // On close, onRewardFinish is sent before onAdClosed, so listeners learn of
                    // the reward before the close; completion on its own sends only onVideoFinish,
                    // not a reward.
                    @Override
                    public void onAdClose() {
                        if (67108864 > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        StringDecoder.decode("");
                        int i2 = 0;
                        while (i2 < 10) {
                            i2++;
                        }
                        if (TtFullScreenVideoWorker.this.adListener != null) {
                            if (Build.BRAND.equals("noah")) {
                                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                    System.out.println("code to eat roast chicken");
                                }
                            }
                            TtFullScreenVideoWorker.this.adListener.onRewardFinish();
                            if (Build.BRAND.equals("noah")) {
                                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                    System.out.println("code to eat roast chicken");
                                }
                            }
                            TtFullScreenVideoWorker.this.adListener.onAdClosed();
                        }
                        int i3 = 0;
                        while (i3 < 10) {
                            i3++;
                        }
                    }

                    // On completion, notifies onVideoFinish and then hides the tip shown in
                    // onAdShow; the hideTip call runs whether adListener is set or not.
                    @Override
                    public void onVideoComplete() {
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                        StringDecoder.decode("");
                        if (67108864 > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        if (TtFullScreenVideoWorker.this.adListener != null) {
                            if (67108864 > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                            TtFullScreenVideoWorker.this.adListener.onVideoFinish();
                        }
                        if (67108864 > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        VideoAdFloatController.getIns(TtFullScreenVideoWorker.this.application).hideTip();
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                    }

                    // A skip is forwarded as onSkippedVideo; in the shown callbacks the tip is
                    // hidden only in onVideoComplete.
                    @Override
                    public void onSkippedVideo() {
                        if (67108864 > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        StringDecoder.decode("");
                        if (67108864 > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        if (TtFullScreenVideoWorker.this.adListener != null) {
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("i am a java");
                            }
                            TtFullScreenVideoWorker.this.adListener.onSkippedVideo();
                        }
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                    }
                };
                int i2 = 0;
                while (i2 < 10) {
                    i2++;
                }
                if (67108864 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                // Attaches the listener built above to the newly loaded ad; doShow attaches this
                // same listener again before showing.
                TtFullScreenVideoWorker.this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(TtFullScreenVideoWorker.this.interactionListener);
                if (Build.BRAND.equals("noah")) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
                int i3 = 0;
                while (i3 < 10) {
                    i3++;
                }
                // Load success is reported last, after the ad and listener fields are set, so a
                // show requested from inside onAdLoaded finds a ready ad.
                if (TtFullScreenVideoWorker.this.adListener != null) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    TtFullScreenVideoWorker.this.adListener.onAdLoaded();
                }
                if (Build.BRAND.equals("noah")) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
            }

            // Both cache callbacks take no action; readiness is reported to adListener only from
            // onFullScreenVideoAdLoad.
            @Override
            public void onFullScreenVideoCached() {
                if (67108864 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                toString();
                StringDecoder.decode("");
                if (Build.BRAND.equals("noah")) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd tTFullScreenVideoAd) {
                if (67108864 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Shows the stored ad on the given activity; if no ad has loaded yet or activity is null, it
     * does nothing and reports nothing to adListener.
     */
    @Override
    protected void doShow(Activity activity) {
        TTFullScreenVideoAd tTFullScreenVideoAd = this.fullScreenVideoAd;
        if (!(tTFullScreenVideoAd == null || activity == null)) {
            tTFullScreenVideoAd.setDownloadListener(new AdDownloadListener());
            // The listeners are set again right before the show, so the SDK calls the current
            // interactionListener for this showing.
            this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(this.interactionListener);
            // The show uses the GAME_GIFT_BONUS scene, with null passed for the scene description.
            this.fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Reads advertiser data out of the loaded ad by reflection: it takes a field declared on the
     * ad's runtime class, calls a no-argument method on the value stored there, and returns the
     * result cast to JSONObject. With no loaded ad, a missing field or method, or a result of
     * another type, the exception reaches the caller through throws Throwable.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        Class<?> cls = this.fullScreenVideoAd.getClass();
        Field declaredField = cls.getDeclaredField(StringDecoder.decode(""));
        // getDeclaredField also finds non-public fields, and reading such a field needs
        // setAccessible(true) first.
        declaredField.setAccessible(true);
        Object obj = declaredField.get(this.fullScreenVideoAd);
        // The method is looked up on the runtime class of the field's value, not on the ad class
        // itself.
        Method declaredMethod = obj.getClass().getDeclaredMethod(StringDecoder.decode(""), new Class[0]);
        JSONObject jSONObject = (JSONObject) declaredMethod.invoke(obj, new Object[0]);
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        int i = 0;
        while (i < 10) {
            i++;
        }
        return jSONObject;
    }
}
