/*
 * Loads and shows a full-screen interstitial through the com.qq.e SDK's UnifiedInterstitialAD as
 * one bidding-capable source for BiddingAdLoader2. onCountdownStarted builds the SDK object for
 * the current activity and positionId, adding bidRequestId when one is set, and starts the load.
 * The SDK listener then passes eCPM and request id to the base class, sets loadSucceed and
 * forwards load, show, click, video-finish and close events to adListener. Both failure paths (no
 * activity, or onNoAD) call loadNext and loadFailStat so the next source can be tried. doShow,
 * destroy and the bidding notices act on interstitialAd, which is null until onCountdownStarted
 * has run with an activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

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
import com.xm.ark.utils.FieldHelp;

import org.json.JSONObject;

public class GdtInterstitialAd extends BiddingAdLoader2 {

    /**
     * The SDK ad object, created in onCountdownStarted; doShow, destroy and both bidding notices
     * check it for null because they can be called before any load.
     */
    private UnifiedInterstitialAD interstitialAd;

    public GdtInterstitialAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                             IAdListener adListener, AdWorkerParams adWorkerParams, String gdtPosId) {
        // All state goes to the base class; the SDK ad is not created here but at load time.
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, gdtPosId);
    }

    @Override
    protected void doShow(Activity activity) {
        if (interstitialAd != null) {
            // If no load has created the SDK object yet, the call does nothing and reports
            // nothing.
            interstitialAd.showFullScreenAD(activity);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void destroy() {
        // Base cleanup runs first, then the SDK object is released; the field keeps its reference
        // afterwards.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Walks the SDK's internal objects by reflection down to the advertiser JSON
        Object adImpl = FieldHelp.getField(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(""));
        Object adDelegate = FieldHelp.getField(adImpl, adImpl.getClass(), StringDecoder.decode(""));
        Object adController = FieldHelp.getField(adDelegate, adDelegate.getClass(), StringDecoder.decode(""));
        Object adData = FieldHelp.getField(adController, adController.getClass(), StringDecoder.decode(""));
        // The last field is read from adData's superclass and cast to JSONObject, so a value of
        // any other type ends in ClassCastException.
        JSONObject adInfo = (JSONObject) FieldHelp.getField(adData, adData.getClass().getSuperclass(), StringDecoder.decode(""));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adInfo;
    }

    @Override
    protected boolean isVideo() {
        if (0x4000000L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // This source always reports itself as video.
        return true;
    }

    @Override
    protected void sendBiddingNotice(String adnId, int price) {
        if (interstitialAd != null) {
            StringDecoder.decode("");
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            // Reports a lost auction to the SDK with the price and adnId as given and a fixed
            // second argument of 1; nothing is sent if no ad object exists.
            interstitialAd.sendLossNotification(price, 1, adnId);
        }
        if (0x4000000L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
    @Override
    protected void onBiddingWon() {
        if (interstitialAd != null) {
            // Reports a won auction using the base class's winEcpmCents.
            interstitialAd.sendWinNotification(this.winEcpmCents);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        // This source always reports that it supports eCPM calculation; the price itself comes
        // from getECPM in onADReceive.
        return true;
    }

    @Override
    protected void onCountdownStarted() {
        // The SDK constructor needs an Activity, so without one the load fails at once and no SDK
        // object is made.
        if (activity == null) {
            String errorMsg = StringDecoder.decode("");
            loadNext();
            loadFailStat(errorMsg);
            if (AdSdkManager.getSceneAdParams().isDebug()) {
                // Only in debug mode, a toast shows a decoded prefix, sceneAdId, a space and the
                // error text, joined by ErrorFormatter.appendAll.
                Toast.makeText(context, ErrorFormatter.appendAll(new StringBuilder()
                        .append(StringDecoder.decode("")), sceneAdId, " ", errorMsg), Toast.LENGTH_SHORT).show();
            }
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            // Returning here leaves interstitialAd null, so later doShow and bidding calls do
            // nothing.
            return;
        }

        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                StringDecoder.decode("");
                // The price is stored before loadSucceed and onAdLoaded, so anything reacting to
                // the load already sees the bid price and level.
                updateEcpmPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                // The SDK's extra info is handed to the base class to set the placement request
                // id.
                applyPlacementRequestId(interstitialAd.getExtraInfo());
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                // The media listener is attached only once an ad has arrived; of its callbacks,
                // only onVideoComplete reaches adListener.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoReady(long l) {
                        StringDecoder.decode("");
                        if (0x4000000L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        StringDecoder.decode("");
                        if (0x4000000L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        StringDecoder.decode("");
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        StringDecoder.decode("");
                        if (adListener != null) {
                            // Video completion is forwarded as onVideoFinish.
                            adListener.onVideoFinish();
                        }
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    }

                    @Override
                    public void onVideoInit() {
                        StringDecoder.decode("");
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        StringDecoder.decode("");
                        for (int i = 0; i < 10; i++) {}
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        StringDecoder.decode("");
                        if (adError != null) {
                            String errorMsg = StringDecoder.decode("") + adError.getErrorMsg()
                                    + StringDecoder.decode("") + adError.getErrorCode();
                        }
                        if (0x4000000L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        StringDecoder.decode("");
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        StringDecoder.decode("");
                        if (0x4000000L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
                });
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void onADExposure() {
                StringDecoder.decode("");
                if (adListener != null) {
                    // Exposure is the point at which the ad counts as shown.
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
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void onADLeftApplication() {
                if (0x4000000L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onADOpened() {
                StringDecoder.decode("");
                if (0x4000000L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onADClosed() {
                StringDecoder.decode("");
                if (adListener != null) {
                    // On close, onRewardFinish is reported before onAdClosed, so listeners see the
                    // finish before the close.
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // The bidding path is notified first, then the loader moves to the next source.
                requestBiddingUrl("", 0, 3);
                StringDecoder.decode("");
                adError.getErrorMsg();
                loadNext();
                // The failure stat joins the SDK's error code, a decoded separator and its
                // message.
                loadFailStat(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                if (0x4000000L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onVideoCached() {
                StringDecoder.decode("");
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onRenderSuccess() {
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onRenderFail() {
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        };

        // Without a bid request id the plain constructor is used; with one, the bidding
        // constructor gets null as its fourth argument and the id as its fifth.
        if (TextUtils.isEmpty(bidRequestId)) {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, listener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, listener, null, bidRequestId);
        }

        // The result arrives asynchronously in onADReceive on success or onNoAD on failure.
        interstitialAd.loadFullScreenAD();

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
