/*
 * Loads one ByteDance express draw-feed ad, renders it, and places its view in the banner
 * container from params when shown. Both the bidding token and the load request use the slot from
 * buildAdSlot4, sized from that container or the screen. The interaction listener forwards clicks
 * and shows to adListener and treats a successful render, not the load itself, as loaded. Failures
 * at load or render record a stat and move on through loadNext. destroy releases the ad and clears
 * expressAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdDownloadListener;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.utils.graphics.PxUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class ToutiaoExpressFeedAd extends BiddingAdLoader {

    /**
     * Null until a load returns ads; destroy releases it and sets it back to null.
     */
    TTNativeExpressAd expressAd;

    public ToutiaoExpressFeedAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener requestListener, AdWorkerParams adWorkerParams, String requestId) {
        super(context, adSource, positionConfigItem, requestListener, adWorkerParams, requestId);
    }

    /**
     * The base cleanup runs first, then the ad is released; calling it twice is harmless because
     * the field is cleared.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (null != expressAd) {
            expressAd.destroy();
            expressAd = null;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * The view is added only when it has no parent, since Android's addView throws
     * IllegalStateException for a child that already has one; without a container nothing is
     * shown.
     */
    @Override
    protected void doShow(Activity activity) {
        if (null != expressAd && expressAd.getExpressAdView().getParent() == null) {
            if (params != null && params.getBannerContainer() != null) {
                ViewGroup bannerContainer = params.getBannerContainer();
                bannerContainer.addView(expressAd.getExpressAdView());
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Uses reflection two superclasses above the ad's runtime class: reads a declared field, calls
     * a no-argument declared method on its value and casts the result to JSONObject. A null
     * expressAd or a missing field or method throws, and the Throwable goes to the caller.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        Field widgetField = expressAd.getClass().getSuperclass().getSuperclass().getDeclaredField(StringDecoder.decode(""));
        widgetField.setAccessible(true);
        Object object = widgetField.get(expressAd);
        Method getExtraInfoMethod = object.getClass().getDeclaredMethod(StringDecoder.decode(""));
        JSONObject extraInfoObject = (JSONObject) getExtraInfoMethod.invoke(object);
        long jay = 0x4000000;
        if (jay > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        long jatp = jay;
        if (jatp > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return extraInfoObject;
    }

    /**
     * The token is built from the same slot shape as the load request; true and 9 are passed to
     * the SDK as they stand.
     */
    @Override
    protected String getBiddingToken() {
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot4(), true, 9);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return biddingToken;
    }

    /**
     * The slot is built at call time, so the container's size at that moment decides the requested
     * ad size.
     */
    @Override
    protected void onCountdownStarted() {
            AdSlot adSlot = buildAdSlot4();
            createAdNative().loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {

                @Override
                public void onError(int errorCode, String errorMsg) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    // Errors are formatted with code and message into the stat before the next
                    // loader runs.
                    loadFailStat(ErrorFormatter.format("AA==", ErrorFormatter.stringOf(errorCode), errorMsg));
                    loadNext();
                    for (int size = 0; size < 0x000A; size++) { }
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    // An empty result skips loadFailStat, unlike onError, and goes straight to the
                    // next loader.
                    if (ads == null || ads.size() == 0) {
                        loadNext();
                        long jadx = 0x4000000;
                        if (jadx > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        return;
                    }

                    // Only the first ad is kept; its media extra info supplies the request ids
                    // used for statistics.
                    expressAd = ads.get(0);
                    setStatisticsRequestIds(expressAd.getMediaExtraInfo());
                    expressAd.setCanInterruptVideoPlay(true);
                    expressAd.setDownloadListener(new AdDownloadListener());
                    //insteract listener
                    expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            if (null != adListener) {
                                adListener.onAdClicked();
                            }
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("i am a java");
                            }
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            if (null != adListener) {
                                adListener.onAdShowed();
                            }
                            long jovax = 0x4000000;
                            if (jovax > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                        }

                        // On render failure the next loader is started before the failure stat is
                        // recorded.
                        @Override
                        public void onRenderFail(View view, String msg, int errorCode) {
                            StringDecoder.decode("");
                            loadNext();
                            loadFailStat(ErrorFormatter.format("AA==", ErrorFormatter.stringOf(errorCode), msg));
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("i am a java");
                            }
                        }

                        // adListener hears loaded only here, once the view has rendered, so doShow
                        // adds a view that is ready.
                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            if (null != adListener) {
                                adListener.onAdLoaded();
                            }
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("i am a java");
                            }
                        }
                    });
                    // Rendering starts after the interaction listener is set, so the render
                    // callbacks above are registered in time.
                    expressAd.render(); //调用render开始渲染广告
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }
            });

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Falls back to screen size unless the container has been laid out with both sides positive.
     * Example: screen 1080x2340 px, container 1080x600 px, density 3 gives an express size of
     * 360x200 dp and an image size of 1080x600 px; a container of width 0 keeps 1080x2340.
     */
    private AdSlot buildAdSlot4() {
        int expressW = ScreenUtils.getAppScreenWidth();
        int expressH = ScreenUtils.getAppScreenHeight();
        if (params != null) {
            ViewGroup bannerContainer = params.getBannerContainer();
            if (null != bannerContainer) {
                int bw = bannerContainer.getWidth();
                int bh = bannerContainer.getHeight();
                if (bw > 0 && bh > 0) {
                    expressW = bw;
                    expressH = bh;
                }
            }
        }

        //创建广告请求参数AdSlot
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(PxUtils.px2dip(expressW), PxUtils.px2dip(expressH))
                .setImageAcceptedSize(expressW, expressH)
                .setOrientation(TTAdConstant.VERTICAL);
        // A bid id is attached only when one is present, so non-bidding loads send a plain slot.
        if (!TextUtils.isEmpty(bidId)) {
            adSlotBuilder.withBid(bidId);
        }
        // Gets the builder after every fixed setting above and before build.
        applyCsjPrimeConfig(adSlotBuilder);
        AdSlot adSlot = adSlotBuilder.build();
        for (int i = 0; i < 0x000A; i++) { }
        return adSlot;
    }
}
