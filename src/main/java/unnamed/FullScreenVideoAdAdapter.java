/*
 * Loads and shows a Pangle full-screen video ad for a bidding ad position, and passes the SDK's
 * playback events on to the shared IAdListener. onCountdownStarted starts an asynchronous request.
 * On success, the load callback stores the ad and its interaction listener in the two fields, then
 * reports onAdLoaded. doShow plays the ad only after that load has filled fullScreenVideoAd.
 * getBiddingToken and getAdvertisersInformation supply data for bidding, and the latter depends on
 * a loaded ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.controller.VideoAdFloatController;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.lang.reflect.Field;

import org.json.JSONObject;

/**
 * desc   : 穿山甲插屏适配器
 */
public class FullScreenVideoAdAdapter extends BiddingAdLoader {

    /**
     * Null until onFullScreenVideoAdLoad runs; while it is null, doShow does nothing and
     * getAdvertisersInformation throws.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Built once per successful load and kept so that doShow can attach it again right before
     * playing.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoAdAdapter(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
            IAdListener adListener, AdWorkerParams adWorkerParams, String sdkSupplier) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, sdkSupplier);
    }

    @Override
    protected void onCountdownStarted() {
        TTAdNative adNative = createAdNative();

        // The callbacks arrive later, so neither field is set by the time this method returns.
        adNative.loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                // A failed load hands over through loadNext, then formats the error code and
                // message into the failure statistic.
                loadNext();
                loadFailStat(ErrorFormatter.format("AA==", ErrorFormatter.stringOf(i), s));
            }

            // Caching is not waited for; the ad counts as loaded as soon as
            // onFullScreenVideoAdLoad delivers it.
            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullVideoAd) {

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttInteractionAd) {
                fullScreenVideoAd = ttInteractionAd;
                // Request ids come from the ad's media extra info before any listener is attached.
                setStatisticsRequestIds(fullScreenVideoAd.getMediaExtraInfo());

                fullScreenVideoAd.setDownloadListener(new com.xm.ark.adcore.ad.listener.AdDownloadListener());
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        // Every forward to adListener is guarded against null, but the video tip
                        // is still shown, with an empty string when params is null.
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        VideoAdFloatController.getIns(application)
                                .showTip(params == null ? "" : params.getVideoTips());
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        // Reward finish is reported before close on every close.
                        if (adListener != null) {
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        // The tip shown in onAdShow is hidden only here, when playback completes.
                        VideoAdFloatController.getIns(application).hideTip();
                    }

                    @Override
                    public void onSkippedVideo() {
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                };
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);

                if (adListener != null) {
                    // Loaded is signalled only after the listener is attached, so a show started
                    // from this callback already has its events wired.
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    protected void doShow(Activity activity) {
        if (fullScreenVideoAd != null && activity != null) {

            // Re-attached on each show so the stored listener is the one in effect when playback
            // starts.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);

            fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
    }

    @Override
    protected String getBiddingToken() {
        // Builds a fresh slot on each call, in the same way as the load request, to obtain the
        // SDK's bidding token.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Reads the SDK's internal ad object via reflection and asks it for its info as JSON
        Field innerField = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(""));
        // Needed to read the field when it is not public.
        innerField.setAccessible(true);
        Object innerObject = innerField.get(fullScreenVideoAd);
        // The no-argument method's result is cast to JSONObject, so any other return type throws
        // ClassCastException.
        return (JSONObject) innerObject.getClass().getDeclaredMethod(StringDecoder.decode("")).invoke(innerObject);
    }

    @Override
    protected boolean isVideo() {
        // Always true, because this adapter serves only full-screen video ads.
        return true;
    }
}
