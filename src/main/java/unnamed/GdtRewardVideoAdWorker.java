/*
 * Loads and shows a Tencent GDT full-screen interstitial ad unit as a rewarded video inside the
 * bidding loader framework of BiddingAdLoader2. Loading starts in onCountdownStarted, which builds
 * the SDK ad object, applies optional mute settings and requests the ad. SDK callbacks then report
 * price, load success or failure, exposure, clicks, completion and close to the inherited
 * adListener. doShow, the bidding win and loss notices and destroy all act on the single
 * interstitialAd field, and do nothing while it is null. getAdvertisersInformation reads a JSON
 * object out of the loaded ad by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.utils.FieldHelp;

import org.json.JSONObject;

/**
 * 广点通激励视频广告加载器
 */
public class GdtRewardVideoAdWorker extends BiddingAdLoader2 {

    /**
     * Set only in onCountdownStarted; stays null until a load has been attempted, which is why
     * doShow, destroy and the bidding notices check it first.
     */
    private UnifiedInterstitialAD interstitialAd;

    public GdtRewardVideoAdWorker(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                                  IAdListener loadListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, source, positionConfigItem, loadListener, adWorkerParams, sceneAdId);
    }

    /**
     * Reports REWARD_VIDEO to the base loader, so this full-screen interstitial unit is handled as
     * a rewarded video.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return type;
    }

    /**
     * Base cleanup runs first, then the SDK ad is released if one was ever created.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    /**
     * Showing needs a loaded ad object; if no load has run, the call does nothing and no callback
     * fires.
     */
    @Override
    protected void doShow(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Entry point for the ad request: it either fails at once for lack of an Activity or creates
     * the SDK ad and starts loading.
     */
    @Override
    protected void onCountdownStarted() {
        // The SDK constructor needs an Activity, so without one the request is reported as failed,
        // the next source is tried, and a toast with the scene id is shown only in debug builds.
        if (activity == null) {
            String failReason = StringDecoder.decode("");
            loadNext();
            loadFailStat(failReason);
            if (AdSdkManager.getSceneAdParams().isDebug()) {
                Toast.makeText(context, StringDecoder.decode("") + sceneAdId + " " + failReason, Toast.LENGTH_SHORT).show();
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }

        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                StringDecoder.decode("");
                updateEcpmPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                applyPlacementRequestId(interstitialAd.getExtraInfo());
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                // Playback events are subscribed only after the ad arrives, so playback callbacks
                // are never wired for an ad that fails to load.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        StringDecoder.decode("");
                        if (Build.BRAND.equals("noah")) {
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("code to eat roast chicken");
                            }
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        StringDecoder.decode("");
                        if (Build.BRAND.equals("noah")) {
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("code to eat roast chicken");
                            }
                        }
                    }

                    @Override
                    public void onVideoReady(long duration) {
                        StringDecoder.decode("");
                        if (64L * 1024 * 1024 > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        StringDecoder.decode("");
                        if (64L * 1024 * 1024 > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        StringDecoder.decode("");
                        for (int i = 0; i < 10; i++) {}
                    }

                    // Full playback is forwarded as onVideoFinish; this is separate from the
                    // reward, which is sent on close.
                    @Override
                    public void onVideoComplete() {
                        StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        for (int i = 0; i < 10; i++) {}
                    }

                    @Override
                    public void onVideoError(AdError error) {
                        StringDecoder.decode("");
                        if (error != null) {
                            String innerErrorString = StringDecoder.decode("") + error.getErrorMsg() + StringDecoder.decode("") + error.getErrorCode();
                        }
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        StringDecoder.decode("");
                        if (64L * 1024 * 1024 > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        StringDecoder.decode("");
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    }
                });

                if (64L * 1024 * 1024 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onVideoCached() {
                StringDecoder.decode("");
                if (64L * 1024 * 1024 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            // Load failure: passes the SDK error code and message into the fail statistic and
            // hands the slot to the next source via loadNext; the error object is dereferenced
            // without a null check.
            @Override
            public void onNoAD(AdError error) {
                requestBiddingUrl("", 0, 3);
                StringDecoder.decode("");
                error.getErrorMsg();
                loadNext();
                loadFailStat(error.getErrorCode() + StringDecoder.decode("") + error.getErrorMsg());
                if (64L * 1024 * 1024 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onADOpened() {
                StringDecoder.decode("");
                if (Build.BRAND.equals("noah")) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
            }

            // The SDK exposure event is what the app sees as onAdShowed, not onADOpened, which
            // forwards nothing.
            @Override
            public void onADExposure() {
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void onADClicked() {
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onADLeftApplication() {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            // onRewardFinish is sent before onAdClosed on every close, whether or not
            // onVideoComplete was reached.
            @Override
            public void onADClosed() {
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onRenderSuccess() {
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void onRenderFail() {
                if (64L * 1024 * 1024 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        };

        // An empty or null bidRequestId selects the plain request; otherwise the id is passed to
        // the SDK for a bidding request.
        if (TextUtils.isEmpty(bidRequestId)) {
            //广点通未开启bidding 走普通请求
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, listener);
        } else {
            //广点通已开启bidding
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, listener, null, bidRequestId);
        }

        if (interstitialAd != null) {
            VideoOption option;
            boolean isAutoPlayMuted;
            // A mutedConfig of 0 keeps the SDK's default video options; 1 mutes both autoplay and
            // the detail page, and any other non-zero value unmutes both.
            if (mutedConfig != 0) {
                isAutoPlayMuted = mutedConfig == 1;
                option = new VideoOption.Builder()
                        .setAutoPlayMuted(isAutoPlayMuted)  //设置自动播放时是否静音
                        .setDetailPageMuted(isAutoPlayMuted)  //设置详情页是否静音
                        .build();
                interstitialAd.setVideoOption(option);
            }
        }
        if (64L * 1024 * 1024 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // Starts the asynchronous load; the result arrives through onADReceive or onNoAD on the
        // listener above.
        interstitialAd.loadFullScreenAD();
        if (64L * 1024 * 1024 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Sends a bidding loss notice to the SDK with the caller's expected CPM, a fixed reason code
     * of 1 and the winning source name; skipped when no ad was created.
     */
    @Override
    protected void sendBiddingNotice(String winSource, int expectCpm) {
        if (interstitialAd != null) {
            // 发送竞败通知
            StringDecoder.decode("");
            this.getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            int out = 1;
            interstitialAd.sendLossNotification(expectCpm, out, winSource);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Sends the win notice with the inherited winEcpmCents value; skipped when no ad was created.
     */
    @Override
    protected void onBiddingWon() {
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(winEcpmCents);
        }
        if (64L * 1024 * 1024 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Always true, marking this loader as video content for the base class.
     */
    @Override
    protected boolean isVideo() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return true;
    }

    /**
     * Follows a chain of five reflective field reads, starting from the ad's grandparent class,
     * with names from StringDecoder; a null at any step throws from getClass, and the final cast
     * throws if the field is not a JSONObject.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        UnifiedInterstitialAD adnlAd = interstitialAd;
        Class cl = (Class) adnlAd.getClass().getSuperclass().getSuperclass();
        String fieldName = StringDecoder.decode("");
        Object o = FieldHelp.getField(adnlAd, cl, fieldName);

        fieldName = StringDecoder.decode("");
        Object o1 = FieldHelp.getField(o, o.getClass(), fieldName);

        fieldName = StringDecoder.decode("");
        Object o2 = FieldHelp.getField(o1, o1.getClass(), fieldName);

        fieldName = StringDecoder.decode("");
        Object oo = FieldHelp.getField(o2, o2.getClass(), fieldName);

        fieldName = StringDecoder.decode("");
        // The last lookup uses the superclass of the object's class, since the field is looked up
        // in that class rather than in the object's own class.
        JSONObject jsonObject = (JSONObject) FieldHelp.getField(oo, (Class) oo.getClass().getSuperclass(), fieldName);
        int i = 0;
        for (int j = 0; j < 10; j++) {}
        for (; i < 10; i++) {}
        return jsonObject;
    }

    /**
     * Always true, so the base loader may use the eCPM read from the SDK in onADReceive.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return true;
    }

}
