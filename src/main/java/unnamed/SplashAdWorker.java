/*
 * Fetches and shows a Tencent GDT splash ad as one bidder in a mediation loader.
 * onCountdownStarted builds a listener and fetches the ad without showing it. The listener records
 * price and request id, sets loaded, and forwards click, dismiss, show and end-of-countdown events
 * to adListener. doShow later puts the fetched ad into the banner container. A failure before load
 * passes to the next source, while one after load counts as a show failure.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.utils.FieldHelp;

import org.json.JSONObject;

/**
 * 开屏广告
 */
public class SplashAdWorker extends BiddingAdLoader2 {


    /**
     * Created in onCountdownStarted. The bidding notices skip their work while it is still null.
     */
    private SplashAD splashAd;
    /**
     * Set in onADLoaded. It makes onNoAD take the show-failure branch instead of the load-failure
     * branch.
     */
    private boolean loaded = false;

    /**
     * Makes sure onVideoFinish is sent at most once per worker.
     */
    private boolean videoFinished;

    public SplashAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                              IAdListener adWorkerListener, AdWorkerParams adWorkerParams, String s) {
        super(context, adSource, positionConfigItem, adWorkerListener, adWorkerParams, s);
    }

    @Override
    protected void onCountdownStarted() {
        SplashADListener splashADListener = new SplashADListener() {
            @Override
            public void onADClicked() {
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADDismissed() {
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADExposure() {
                StringDecoder.decode("");
            }

            @Override
            public void onADLoaded(long l) {
                // The eCPM and request id are stored before onAdLoaded, so they are set by the
                // time listeners hear of the load.
                updateEcpmPrice(splashAd.getECPM(), splashAd.getECPMLevel());
                applyPlacementRequestId(splashAd.getExtraInfo());

                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onADPresent() {
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADTick(long l) {
                // The first tick at or below 900 counts as the video ending. For example, a tick
                // of 1200 does nothing and a tick of 800 fires once.
                if (l <= 900) {
                    if (adListener != null && !videoFinished) {
                        StringDecoder.decode("");
                        adListener.onVideoFinish();
                        videoFinished = true;
                    }
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // If adError is null, the code falls back to 500 and an empty message.
                int errorCode = 500;
                String errorMsg = "";
                if (adError != null) {
                    errorCode = adError.getErrorCode();
                    errorMsg = adError.getErrorMsg();
                }

                StringDecoder.decode("");
                StringDecoder.decode("");
                // loadSucceed is cleared on both branches.
                loadSucceed = false;
                if (loaded) {
                    notifyAdShowFailed(errorCode, errorMsg);
                    showFailStat(ErrorFormatter.format("AA==", ErrorFormatter.stringOf(errorCode), errorMsg));
                } else {
                    // Before load, a bidding request is made with fixed arguments, the load
                    // failure is recorded, and then the next source is tried.
                    requestBiddingUrl("", 0, 3);
                    loadFailStat(ErrorFormatter.format("AA==", ErrorFormatter.stringOf(errorCode), errorMsg));
                    loadNext();
                }
            }
        };

        // With no bid request id, the plain constructor is used. With one, the id is passed as
        // well. Both pass 5000 as the fetch delay.
        if (TextUtils.isEmpty(bidRequestId)) {
            splashAd = new SplashAD(context, getPositionId(), splashADListener, 5000);
        } else {
            splashAd = new SplashAD(context, getPositionId(), splashADListener, 5000, bidRequestId);
        }
        // This only fetches the ad. Showing waits for doShow.
        splashAd.fetchAdOnly();
    }

    @Override
    protected void doShow(Activity activity) {
        // Showing needs params, a banner container attached to a window, and a live, non-finishing
        // activity. Otherwise a show failure is reported with code -500.
        boolean canShow = this.params != null && this.params.getBannerContainer() != null
                && activity != null && !activity.isFinishing() && this.params.getBannerContainer().isAttachedToWindow();
        StringDecoder.decode("");
        if (canShow) {
            splashAd.showAd(this.params.getBannerContainer());
        } else {
            StringDecoder.decode("");
            notifyAdShowFailed(-500, StringDecoder.decode(""));
            showFailStat(StringDecoder.decode(""));
        }
    }

    @Override
    public boolean isSupportCache() {
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected void sendBiddingNotice(String rtbWinUrl, int biddingPrice) {
        if (splashAd != null) {
            StringDecoder.decode("");
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            // Sends a loss notice with the winning price, the fixed value 1 and the winner's URL.
            splashAd.sendLossNotification(biddingPrice, 1, rtbWinUrl);
        }
    }

    @Override
    protected void onBiddingWon() {
        if (splashAd != null) {
            // Reports winEcpmCents as this ad's winning price.
            splashAd.sendWinNotification(winEcpmCents);
        }
    }

    /**
     * Walks a chain of private fields by reflection. It starts at the grandparent class of
     * splashAd, reads each next object by a decoded field name, and ends with a JSONObject on
     * adData's superclass. A missing field or a null link throws, and the error passes to the
     * caller.
     */
    protected JSONObject readAdvertiserJson() throws Throwable {
        Object mGDTAdRequestData = FieldHelp.getField(splashAd, splashAd.getClass().getSuperclass()
                .getSuperclass(), StringDecoder.decode(""));
        Object mGDTBaseAd = FieldHelp.getField(mGDTAdRequestData, mGDTAdRequestData.getClass(), StringDecoder.decode(""));
        Object mAdItem = FieldHelp.getField(mGDTBaseAd, mGDTBaseAd.getClass(), StringDecoder.decode(""));
        Object adData = FieldHelp.getField(mAdItem, mAdItem.getClass(), StringDecoder.decode(""));
        JSONObject ret = (JSONObject) FieldHelp.getField(adData, adData.getClass().getSuperclass(),
                StringDecoder.decode(""));
        return ret;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return readAdvertiserJson();
    }
}
