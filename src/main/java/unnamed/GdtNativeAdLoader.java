/*
 * Loads one unified native ad from the Tencent ad SDK and wraps it in a NativeAdResult that the
 * rest of the ad pipeline shows and tracks. onCountdownStarted sends the request, and its listener
 * stores the returned ad in nativeUnifiedAdData. It also reports the ad's eCPM and signals success
 * or moves on to the next source. Showing, reading advertiser data, bidding win or loss notices,
 * destroy and resume all act on that stored ad, so they only do anything after a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.NativeAdResult;
import com.xm.ark.adcore.ad.listener.NativeAdListenerAdapter;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.utils.FieldHelp;

import java.util.List;

import org.json.JSONObject;

public class GdtNativeAdLoader extends BiddingAdLoader2 {
    /**
     * Set only in onADLoaded, so it stays null until an ad arrives; every method except
     * getAdvertisersInformation checks for null first.
     */
    private NativeUnifiedADData nativeUnifiedAdData;

    public GdtNativeAdLoader(Context context, AdSource adConfig, PositionConfigBean.PositionConfigItem positionConfig, IAdListener listener, AdWorkerParams adWorkerParams, String requestId) {
        super(context, adConfig, positionConfig, listener, adWorkerParams, requestId);
    }

    @Override
    protected void doShow(Activity activity) {
        // The listener is wrapped only after a successful load; the override just calls super, so
        // show events pass through to adListener unchanged.
        if (nativeAdData != null) {
            nativeAdData.setAdListener(new NativeAdListenerAdapter(adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                }
            });
        }
        // Rendering is requested even when no ad data was loaded.
        renderNativeInteraction(activity);
    }

    // 通过反射逐层读取广告数据内部的 JSON 信息
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        Object ADImple = FieldHelp.getField(nativeUnifiedAdData, nativeUnifiedAdData.getClass(),StringDecoder.decode(""));
        Object BaseAdInfo = FieldHelp.getField(ADImple, ADImple.getClass(), StringDecoder.decode(""));
        // The last field is looked up on the superclass of the second object's class, because a
        // plain getClass() lookup would not find a field declared in a parent; a null ad or a
        // non-JSONObject value throws out to the caller.
        return (JSONObject) FieldHelp.getField(BaseAdInfo, BaseAdInfo.getClass().getSuperclass(), StringDecoder.decode(""));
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
    protected void sendBiddingNotice(String winid, int winprice) {
        // Reports the loss with the winner's price, a fixed reason code of 1 and the winner's id;
        // nothing is sent if no ad was loaded.
        if (nativeUnifiedAdData != null) {
            // 向优量汇发送竞败通知
            nativeUnifiedAdData.sendLossNotification(winprice, 
                1, winid);
        }
    }

    @Override
    protected void onBiddingWon() {
        if (nativeUnifiedAdData != null) {
            // The win notice carries winEcpmCents, which must be set before onBiddingWin is
            // called.
            nativeUnifiedAdData.sendWinNotification(winEcpmCents);
        }
    }

    @Override
    protected void onCountdownStarted() {
        NativeADUnifiedListener listener =  new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                // An empty result counts as a miss: the chain moves on without setting
                // loadSucceed.
                if (list.isEmpty()) {
                    loadNext();
                    return;
                }
                // Only the first ad is used, which matches the single ad requested below.
                nativeUnifiedAdData = list.get(0);

                updateEcpmPrice(nativeUnifiedAdData.getECPM(), nativeUnifiedAdData.getECPMLevel());

                applyPlacementRequestId(nativeUnifiedAdData.getExtraInfo());
                VideoOption videoOption = null;
                // A mutedConfig of 0 leaves the SDK's default video behaviour; 1 mutes both
                // autoplay and the detail page, and any other value unmutes both, for example 2
                // gives muted = false.
                if (mutedConfig != 0) {
                    boolean muted = mutedConfig == 1;

                    videoOption = new VideoOption.Builder().setAutoPlayMuted(muted).setDetailPageMuted(muted).build();
                }
                nativeAdData = new NativeAdResult(nativeUnifiedAdData, videoOption, sceneAdId, getSource().getSourceType(), positionId, adListener);
                // loadSucceed is set before the callback so listeners that check it see the load
                // as finished.
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // Reports the failed bid with these fixed arguments, then hands off to the next
                // source and records a failure text made of the error code, a separator and the
                // message.
                requestBiddingUrl("", 0, 3);
                loadNext();
                loadFailStat(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
            }
        };
        NativeUnifiedAD nativeUnifiedAD;
        // A non-empty bidRequestId selects the constructor that carries the bidding token;
        // otherwise a plain request is made.
        if (TextUtils.isEmpty(bidRequestId)) {
            nativeUnifiedAD = new NativeUnifiedAD(application, positionId, listener);
        } else {
            nativeUnifiedAD = new NativeUnifiedAD(application, positionId, listener, bidRequestId);
        }

        int loadADCount = 1;
        nativeUnifiedAD.loadData(loadADCount);
    }

    @Override
    protected void onDestroy() {
        // Base cleanup runs first, then the SDK ad object is released.
        super.onDestroy();
        if (nativeUnifiedAdData != null) {
            nativeUnifiedAdData.destroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (nativeUnifiedAdData != null) {
            nativeUnifiedAdData.resume();
        }
    }
}
