/*
 * Loads and shows a full-screen video ad through the ad SDK as one bidding source. getBiddingToken
 * and onCountdownStarted both build their request with createAdSlot. A successful load stores the
 * ad and its interaction listener in fields, and doShow later reads both, so doShow does nothing
 * until a load has succeeded. SDK callbacks are relayed to adListener, and a load error hands over
 * to the next source through loadNext.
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

/**
 * 穿山甲全屏广告加载器封装
 */
public class FullScreenVideoAdWorker extends BiddingAdLoader {

    /**
     * Null until onFullScreenVideoAdLoad sets it; doShow and getAdvertisersInformation both read
     * it.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;

    public FullScreenVideoAdWorker(Context ctx, AdSource sdkSupplier, PositionConfigBean.PositionConfigItem mPositionConfigItem, IAdListener adListener, AdWorkerParams params, String logOps) {
        super(ctx, sdkSupplier, mPositionConfigItem, adListener, params, logOps);

    }

    /**
     * Built when the ad loads; doShow sets it on the ad again right before showing.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;
    @Override
    protected void doShow(final Activity activity) {
        // Without a loaded ad or a host activity there is nothing to show, so the call returns
        // silently.
        if (fullScreenVideoAd == null || activity == null) {
            return;
        }

        // A fresh download listener is set on each show, replacing the one set at load time.
        fullScreenVideoAd.setDownloadListener(new AdDownloadListener());


        fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);

        //show ad in activity
        fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
    }

    @Override
    protected String getBiddingToken() {
        // The token is requested with the same slot settings the later load uses, so both carry
        // the same position id and options.
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 8);
    }

    @Override
    protected boolean isVideo() {
        // Always true, since every ad this worker loads is a full-screen video.
        return true;
    }

    /**
     * 穿山甲需要在加载广告开始之前先组装好AdSlot对象
     *
     * @return 全屏视频广告请求的AdSlot
     */
    private AdSlot createAdSlot() {
        // The 500 by 500 express size, deep-link support and vertical orientation are the same on
        // every request; only the bid id and the prime config can vary.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setExpressViewAcceptedSize(500F, 500F)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL);
        // The bid id is attached only when set, so a null or empty bidId builds a slot without a
        // bid.
        if (!TextUtils.isEmpty(bidId)) {
            builder.withBid(bidId);
        }
        // Applied before build so these settings become part of the slot.
        applyCsjPrimeConfig(builder);


        AdSlot adSlot = builder.build();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");

        }
        return adSlot;
    }

    @Override
    protected void onCountdownStarted() {
        AdSlot adSlot = createAdSlot();

        createAdNative().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String msg) {
                // The next source is started first, then the failure is logged with the error code
                // turned into a string together with the SDK message.
                loadNext();
                loadFailStat(ErrorFormatter.format("AA==", ErrorFormatter.stringOf(code), msg));

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                fullScreenVideoAd = ad;
                // Request ids are taken from the ad's media extra info so later statistics can be
                // linked to this load.
                setStatisticsRequestIds(fullScreenVideoAd.getMediaExtraInfo());
                fullScreenVideoAd.setDownloadListener(new AdDownloadListener());
                // Kept in a field as well as set here, because doShow sets it on the ad again.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }


                        // Shows the video tip overlay with the text from params, or an empty
                        // string when params is null; onVideoComplete hides it.
                        VideoAdFloatController.getIns(application)
                                .showTip(null != params ? params.getVideoTips() : "");

                    }

                    @Override
                    public void onAdVideoBarClick() {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        if (adListener != null) {
                            // On close the listener receives onRewardFinish before onAdClosed;
                            // both are skipped when adListener is null.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }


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
                // onAdLoaded fires only after the ad, its listeners and its request ids are set,
                // so a show started from this callback finds a ready ad.
                if (null != adListener) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");

                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                for (int i = 0; i < 10; i++) {

                }
            }
        });
    }

    @Override
    protected AdSourceType getAdSourceType() {
        for (int i = 0; i < 10; i++) {

        }
        return AdSourceType.FULL_VIDEO;
    }

    /**
     * Opens a declared field of the ad object by reflection, calls a no-argument declared method
     * on that field's value and casts the result to JSONObject. A missing member, a null field
     * value or a wrong result type throws, and throws Throwable passes that to the caller. With no
     * loaded ad, fullScreenVideoAd is null and the first call throws NullPointerException.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // 通过反射读取广告对象内部字段，再调用其方法取得广告主信息
        Field field = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(""));
        // Lets a field that is not public be read; without it field.get would throw
        // IllegalAccessException.
        field.setAccessible(true);
        Object renderObj = field.get(fullScreenVideoAd);
        Method method = renderObj.getClass().getDeclaredMethod(StringDecoder.decode(""));
        JSONObject advertiserInfo = (JSONObject) method.invoke(renderObj);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");

        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");

        }
        return advertiserInfo;

    }

}
