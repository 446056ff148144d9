/*
 * Loads a TTAdSdk interaction express ad for a configured position and shows it on an Activity, as
 * a BiddingAdLoader. onCountdownStarted builds an AdSlot sized by ad style, requests the ad and
 * keeps the first one returned. It then wires a listener that forwards show, click, close and
 * render events to adListener, and renders the ad. doShow later reattaches that listener and
 * displays the ad. Failures at load or render move on through loadNext, and destroy releases the
 * held ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdDownloadListener;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

@Deprecated
public class TtNativeExpressAdLoader extends BiddingAdLoader {

    /**
     * Set only after a non-empty load result; null before that and after destroy.
     */
    private TTNativeExpressAd expressAd;
    /**
     * Created in the load callback and reused by doShow, so events from the shown ad reach the
     * same forwarding code.
     */
    private TTNativeExpressAd.AdInteractionListener adInteractionListener;
    /**
     * Read once from the config item; createAdSlot uses it to choose the slot height.
     */
    private int adStyle;

    public TtNativeExpressAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem configItem,
            IAdListener listener, AdWorkerParams adWorkerParams, String requestId) {
        super(context, adSource, configItem, listener, adWorkerParams, requestId);
        adStyle = configItem.getAdStyle();
    }

    @Override
    public void destroy() {
        super.destroy();
        // The null check allows destroy before any load, or a second destroy, without failing.
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    protected void doShow(final Activity activity) {
        // Does nothing if no ad has loaded yet or the activity is null; the download listener is
        // set again before each show.
        if (expressAd != null && activity != null) {
            expressAd.setDownloadListener(new AdDownloadListener());
            expressAd.setExpressInteractionListener(adInteractionListener);
            expressAd.showInteractionExpressAd(activity);
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Reads a private field of the SDK ad object by reflection and invokes a declared
        // no-argument method on its value. It throws if expressAd is null, if the field or method
        // is absent, or if the result is not a JSONObject, so callers must handle Throwable.
        Field mInteractionExpressADMethod = expressAd.getClass().getDeclaredField(StringDecoder.stringDecode(""));
        mInteractionExpressADMethod.setAccessible(true);
        Object mm = mInteractionExpressADMethod.get(expressAd);
        Method extra = mm.getClass().getDeclaredMethod(StringDecoder.stringDecode(""));
        return (JSONObject) extra.invoke(mm);
    }

    @Override
    protected String getBiddingToken() {
        // The token is built from the same slot settings that the load request uses, so bid and
        // load match.
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 2);
    }

    private AdSlot createAdSlot() {
        int height;
        // Width is fixed at 350. Height depends on style: 52 gives 350, 53 gives 525, 54 gives
        // 232, and any other style gives 0. For example, style 53 requests a 350 by 525 express
        // view.
        float width = 350f;
        if (adStyle == 52) {
            height = 350;
        } else if (adStyle == 53) {
            height = 525;
        } else if (adStyle == 54) {
            height = 232;
        } else {
            height = 0;
        }
        AdSlot.Builder builder = new AdSlot.Builder()
            .setCodeId(positionId) // 广告位ID
            .setSupportDeepLink(true) // 是否支持 DeepLink等
            .setAdCount(1) // 请求广告数量
            .setExpressViewAcceptedSize(width, height) // 期望模板广告view的size
            .setImageAcceptedSize(640, 320);
        // A bid id is attached only when one is present, so a request without a bid goes out as a
        // plain load.
        if (!TextUtils.isEmpty(bidId)) {
            builder.withBid(bidId);
        }
        applyCsjPrimeConfig(builder);
        return builder.build();
    }

    @Override
    protected void onCountdownStarted() {
        AdSlot adSlot = createAdSlot();
        createAdNative().loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                StringDecoder.stringDecode("");
                StringDecoder.stringDecode("");
                // The failure is logged with its code and message, and the next ad source is then
                // tried.
                loadFailStat(ErrorFormatter.format("AA==", ErrorFormatter.stringOf(code), message));
                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result counts as no fill: the loader moves on without recording
                // a load failure.
                if (ads == null || ads.size() == 0) {
                    loadNext();
                    return;
                }
                // Only the first ad is kept, because the slot asks for a count of one.
                expressAd = ads.get(0);
                // Request ids for statistics are taken from the ad's media extra info.
                setStatisticsRequestIds(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AdDownloadListener());

                adInteractionListener = new TTNativeExpressAd.AdInteractionListener() {

                    @Override
                    public void onAdDismiss() {
                        StringDecoder.stringDecode("");
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdClicked(View view, int type) {
                        StringDecoder.stringDecode("");
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        StringDecoder.stringDecode("");
                        if(adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // onAdLoaded fires when rendering succeeds, not when the load returns, so
                        // a loaded ad is one that can be displayed.
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        StringDecoder.stringDecode("");
                        // A render failure moves to the next source without telling adListener.
                        loadNext();
                    }
                };

                expressAd.setExpressInteractionListener(adInteractionListener);
                // The listener is set before render so that the render success or failure callback
                // reaches it.
                expressAd.render();
            }
        });
    }
}
