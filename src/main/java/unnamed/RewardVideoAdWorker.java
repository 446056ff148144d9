/*
 * Wraps the com.qq.e RewardVideoAD as a bidding ad worker. onCountdownStarted builds the SDK
 * listener, creates the ad with the configured mute value and optional bid request id, attaches
 * server-side reward verification data and starts the load. The listener then forwards load, show,
 * click, reward, video-finish and close events to adListener. The loaded and shown flags stop the
 * first load callback and the single showAD call from repeating, and onError reads loaded to tell
 * a show failure from a load failure. Bidding outcomes go back to the SDK as win or loss
 * notifications.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.utils.FieldHelp;

import java.util.Map;

import org.json.JSONObject;

public class RewardVideoAdWorker extends BiddingAdLoader2 {
    private RewardVideoAD rewardVideoAd;
    /**
     * Set by the first onADLoad; from then on an SDK error is handled as a show failure rather
     * than a load failure.
     */
    private boolean loaded = false;
    /**
     * Set just before showAD, so isShow reports true even before the SDK itself records the show.
     */
    private boolean shown = false;

    public RewardVideoAdWorker(Context ctx, AdSource adInfo, PositionConfigBean.PositionConfigItem request, IAdListener adListener, AdWorkerParams adWorkerParams, String bidRequestId) {
        super(ctx, adInfo, request, adListener, adWorkerParams, bidRequestId);
    }



    @Override
    protected void doShow(Activity activity) {
        // A repeat call returns at once, so showAD runs at most once per worker.
        if (shown) {
            StringDecoder.decode("");
            return;
        }
        if (rewardVideoAd != null) {
            // The SDK's own hasShown is also checked; an ad it already showed is not shown again,
            // and shown stays false while isShow still returns true.
            if(!rewardVideoAd.hasShown()){
                shown = true;
                rewardVideoAd.showAD();
            }else{
                StringDecoder.decode("");
            }
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // reads the advertiser JSON out of the SDK's private fields by reflection
        final Object advertMap = FieldHelp.getField(rewardVideoAd, rewardVideoAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(""));
        // Each lookup reads one private field of the previous object, naming the class that
        // declares it, so the chain depends on the SDK's exact class hierarchy.
        Object baseJsBinder = FieldHelp.getField(advertMap, advertMap.getClass(), StringDecoder.decode(""));
        Object layout = FieldHelp.getField(baseJsBinder, baseJsBinder.getClass(), StringDecoder.decode(""));
        // The final field is declared on the superclass of the third object's class and is cast to
        // JSONObject.
        return (JSONObject) FieldHelp.getField(layout, layout.getClass().getSuperclass(), StringDecoder.decode(""));
    }

    @Override
    public boolean isShow() {
        // False before any ad is created unless doShow already set shown.
        return shown || (rewardVideoAd != null && rewardVideoAd.hasShown());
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
    protected boolean isVideo() {
        return true;
    }

    @Override
    protected void sendBiddingNotice(String cType, int cPrice) {
        // With no ad created yet the loss notice is dropped; cPrice and cType describe the
        // competing bid.
        if (rewardVideoAd != null) {
            StringDecoder.decode("");
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            rewardVideoAd.sendLossNotification(cPrice, 1, cType);
        }
    }

    @Override
    protected void onBiddingWon() {
        if (rewardVideoAd != null) {
            // winEcpmCents is a base-class field; as with a loss, nothing is sent before the ad
            // exists.
            rewardVideoAd.sendWinNotification(winEcpmCents);
        }
    }

    @Override
    protected void onCountdownStarted() {
        // The listener is built first because every RewardVideoAD constructor below takes it; each
        // callback null-checks adListener before forwarding.
        RewardVideoADListener videoAdListener = new RewardVideoADListener() {

            @Override
            public void onADClick() {
                StringDecoder.decode("");
                if (adListener != null){
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADClose() {
                RewardVideoAdWorker.this.toString();
                StringDecoder.decode("");
                if (adListener != null){
                    // onRewardFinish is reported on every close, before onAdClosed, whether or not
                    // onReward fired.
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADExpose() {
                RewardVideoAdWorker.this.toString();
                StringDecoder.decode("");
                StringDecoder.decode("");

            }

            @Override
            public void onADLoad() {
                RewardVideoAdWorker.this.toString();
                StringDecoder.decode("");
                StringDecoder.decode("");

                // only the first load callback counts
                if (loaded) {
                    return;
                }
                loaded = true;
                // The SDK price and level reach the base class before onAdLoaded so bidding sees
                // them, and loadSucceed marks the worker as filled.
                updateEcpmPrice(rewardVideoAd.getECPM(), rewardVideoAd.getECPMLevel());
                applyPlacementRequestId(rewardVideoAd.getExtraInfo());

                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onADShow() {
                RewardVideoAdWorker.this.toString();
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onError(AdError adError) {
                int errorCode = 500;
                String errorMsg = "";
                if (adError != null){
                    errorCode = adError.getErrorCode();
                    errorMsg = adError.getErrorMsg();
                }
                RewardVideoAdWorker.this.toString();
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                // A null error reports nothing. After a load the error is a show failure; before
                // it, requestBiddingUrl, loadFailStat and loadNext run in that order.
                if (adError != null) {
                    if (loaded) {
                        showFailStat(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                        notifyAdShowFailed(errorCode, errorMsg);
                    } else {
                        requestBiddingUrl("", 0, 3);
                        loadFailStat(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                        loadNext();
                    }
                }
            }

            @Override
            public void onReward(Map<String, Object> info) {
                RewardVideoAdWorker.this.toString();
                StringDecoder.decode("");
                // info is dereferenced without a null check, so the SDK must pass a map; the
                // reward is signalled to adListener whatever the value.
                Object transId = info.get(StringDecoder.decode(""));
                String rewardMessage = RewardVideoAdWorker.this.toString() + transId;
                if (adListener != null) {
                    adListener.onStimulateSuccess();
                }
            }

            @Override
            public void onVideoCached() {
                RewardVideoAdWorker.this.toString();
                StringDecoder.decode("");
            }

            @Override
            public void onVideoComplete() {
                RewardVideoAdWorker.this.toString();
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }
        };

        Application context = application;
        String adUnitId = positionId;
        // 0 keeps the SDK default; 1 means sound on (not muted)
        Boolean muted = null;
        // Example: mutedConfig 1 gives muted false, any other non-zero value such as 2 gives true,
        // and 0 leaves muted null.
        if(mutedConfig != 0){
            boolean mutedInt = mutedConfig == 1;
            muted = !mutedInt;
        }
        // Without a bid request id the mute value is passed only when set; with one, a null value
        // is passed as true.
        if(TextUtils.isEmpty(bidRequestId)) {
            if (muted == null) {
                rewardVideoAd = new RewardVideoAD(context, adUnitId, videoAdListener);
            } else {
                rewardVideoAd = new RewardVideoAD(context, adUnitId, videoAdListener, muted);
            }
        }else{
            if (muted != null){
                rewardVideoAd = new RewardVideoAD(context, adUnitId, videoAdListener, muted, bidRequestId);
            }else {
                rewardVideoAd = new RewardVideoAD(context, adUnitId, videoAdListener, true, bidRequestId);
            }
        }
        // User id and extra data come from the base class and are attached before loadAD so they
        // go with the load.
        ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
                .setUserId(makeRewardCallbackUserid())
                .setCustomData(makeRewardCallbackExtraData())
                .build();
        rewardVideoAd.setServerSideVerificationOptions(options);
        // Results come back through the listener above: onADLoad on success, onError otherwise.
        rewardVideoAd.loadAD();
    }

}
