/*
 * Loads a Pangle (CSJ) splash ad as a bidding ad source, shows it in the worker's banner
 * container, and can also wire up the SDK's click-eye mini-window. onCountdownStarted builds a
 * slot and requests the ad. A render success stores it in splashAd, reports it loaded and attaches
 * the show, click and close listener; a load or render failure calls loadNext and loadFailStat.
 * doShow needs that stored ad and, when useIcon is set, registers a SplashClickEyeHelper and hands
 * the ad to the SplashClickEyeManager singleton. The singleton's support flag is set by the helper
 * and read on close to decide whether its static data is cleared.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdDownloadListener;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.utils.SplashClickEyeManager;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class SplashAdAdapter extends BiddingAdLoader {

    /**
     * Read once from the platform position in the constructor; it picks the slot-building path,
     * whether doShow sets up the click-eye helper, and whether close clears the manager's data.
     */
    private final boolean useIcon;

    /**
     * Null until onSplashRenderSuccess runs. doShow returns early while it is null, but
     * getAdvertisersInformation dereferences it unchecked, so that method only works after a
     * render success.
     */
    private CSJSplashAd splashAd;

    /**
     * Builds the slot used both for the load request and for getBiddingToken, so the token and the
     * request describe the same slot. Without useIcon it delegates to the inherited buildAdSlot.
     */
    private AdSlot buildSplashAdSlot() {
        AdSlot adSlot;
        if (useIcon) {
            // 1080x1920 is only the fallback size. It is replaced whenever a banner container
            // exists.
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(this.positionId)
                    .setImageAcceptedSize(1080, 1920);

            ViewGroup container = this.params.getBannerContainer();
            if (container != null) {
                int width = container.getWidth();
                int height = container.getHeight();

                // A container that has not been laid out yet reports zero. For example, a 1080x0
                // container falls through to the app screen width and height instead of requesting
                // a zero-height image.
                if (width > 0 && height > 0) {
                    builder.setImageAcceptedSize(width, height);
                } else {
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }

            // The bid id is attached only when non-empty, so a non-bidding load sends a slot
            // without it.
            if (!TextUtils.isEmpty(this.bidId)) {
                builder.withBid(this.bidId);
            }
            applyCsjPrimeConfig(builder);
            adSlot = builder.build();
        } else {
            adSlot = this.buildAdSlot();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return adSlot;
    }

    /**
     * Assigned only in the useIcon branch of doShow; reportBidResult checks it for null before
     * use.
     */
    private SplashClickEyeManager adManager;
    /**
     * Keeps the click-eye listener registered in doShow referenced by the adapter.
     */
    private SplashClickEyeHelper clickEyeHelper;

    public SplashAdAdapter(Context context, AdSource adConfig, PositionConfigBean.PositionConfigItem platformPosition, IAdListener adListener, AdWorkerParams adWorkerParams, String bidId) {
        super(context, adConfig, platformPosition, adListener, adWorkerParams, bidId);

        this.useIcon = platformPosition.isUseIcon();
    }

    @Override
    protected void onCountdownStarted() {
        AdSlot adSlot = this.buildSplashAdSlot();

        // The last argument, 5000, is the load timeout in milliseconds passed to loadSplashAd.
        this.createAdNative().loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {
                // Loaded is not reported here. The ad object only arrives in
                // onSplashRenderSuccess, which is where onAdLoaded fires.
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                // Moves on with loadNext first, then records the failure as the error code and
                // message joined by a decoded string.
                SplashAdAdapter.this.loadNext();

                SplashAdAdapter.this.loadFailStat(csjAdError.getCode() + StringDecoder.decode("") + csjAdError.getMsg());
                StringDecoder.decode("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                StringDecoder.decode("");
                // Storing the rendered ad is what lets doShow, getAdReflectionObject and
                // getAdvertisersInformation work.
                splashAd = ad;

                SplashAdAdapter.this.setStatisticsRequestIds(ad.getMediaExtraInfo());
                if (SplashAdAdapter.this.adListener != null) {
                    SplashAdAdapter.this.adListener.onAdLoaded();
                }
                // A download listener is attached only for interaction type 4, the SDK's download
                // interaction.
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new AdDownloadListener());
                }
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        StringDecoder.decode("");
                        if (SplashAdAdapter.this.adListener != null) {
                            SplashAdAdapter.this.adListener.onAdClicked();
                        }
                        for (int i = 0; i < 10; i++) {
                        }
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                        StringDecoder.decode("");

                        // Runs for every close type, before the ad listener is notified.
                        reportBidResult(SplashAdAdapter.this);
                        /**
                         * 关闭的类型，在穿山甲开屏广告中回调有具体的类型
                         */
                        if (i == 1) {
                            // 点击跳过
                            StringDecoder.decode("");

                            if (SplashAdAdapter.this.adListener != null) {
                                SplashAdAdapter.this.adListener.onAdClosed();
                            }

                        } else if (i == 2 || i == 4) {
                            // 开屏广告结束
                            StringDecoder.decode("");
                            // Types 2 and 4 report onVideoFinish and never onAdClosed. Types 1, 3
                            // and any other value report onAdClosed. For example, i = 2 calls only
                            // onVideoFinish.
                            if (SplashAdAdapter.this.adListener != null) {
                                SplashAdAdapter.this.adListener.onVideoFinish();
                            }
                        } else if (i == 3) {
                            StringDecoder.decode("");
                            if (SplashAdAdapter.this.adListener != null) {
                                SplashAdAdapter.this.adListener.onAdClosed();
                            }
                        } else {
                            if (SplashAdAdapter.this.adListener != null) {
                                SplashAdAdapter.this.adListener.onAdClosed();
                            }
                        }
                        // In the shown code the flag turns true only in
                        // onSplashClickEyeReadyToShow. If useIcon is set and the flag is still
                        // false, no mini-window will use the data that setSplashInfo stored, so it
                        // is cleared here.
                        boolean sdkHasHandled = SplashClickEyeManager.getInstance().isSupportSplashClickEye();
                        if (SplashAdAdapter.this.useIcon && !sdkHasHandled) {
                            SplashClickEyeManager.getInstance().clearStaticData();
                        }
                        for (int i1 = 0; i1 < 10; i1++) {
                        }
                    }

                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        StringDecoder.decode("");

                        if (SplashAdAdapter.this.adListener != null) {
                            SplashAdAdapter.this.adListener.onAdShowed();
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
                });
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError csjAdError) {
                SplashAdAdapter.this.loadNext();

                SplashAdAdapter.this.loadFailStat(csjAdError.getCode() + StringDecoder.decode("") + csjAdError.getMsg());
                StringDecoder.decode("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        }, 5000);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected String getBiddingToken() {
        // The token is requested from the SDK's ad manager for the same slot that
        // onCountdownStarted would load.
        String token = TTAdSdk.getAdManager().getBiddingToken(buildSplashAdSlot(), true, 3);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return token;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        // This adapter always reports itself as a splash source.
        AdSourceType adSourceType = AdSourceType.SPLASH;
        for (int i10 = 0; i10 < 10; i10++) {
        }
        return adSourceType;
    }

    @Override
    protected java.lang.Object getAdvertisersInformation() throws Throwable {
        // Looks up a field declared on the superclass of the ad's runtime class; getDeclaredField
        // does not search further up the hierarchy. It then calls a no-argument method declared on
        // that field value's own class and casts the result to JSONObject. A missing field or
        // method, a null value, a failed cast, or a null splashAd all throw, which is why the
        // method declares Throwable.
        Class<?> rClass = splashAd.getClass().getSuperclass();
        Field gmAdSlotField = rClass.getDeclaredField(StringDecoder.decode(""));
        gmAdSlotField.setAccessible(true);
        java.lang.Object gmAdSlotBaiduObj = gmAdSlotField.get(splashAd);
        Method method = gmAdSlotBaiduObj.getClass().getDeclaredMethod(StringDecoder.decode(""));
        JSONObject mediaExtraInfo = (JSONObject) method.invoke(gmAdSlotBaiduObj);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return mediaExtraInfo;
    }

    @Override
    protected java.lang.Object getAdReflectionObject() {
        // Returns null until a render success has stored the ad.
        CSJSplashAd csjSplash = splashAd;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return csjSplash;
    }

    @Override
    protected void doShow(Activity activity) {
        // Nothing is shown unless the ad has rendered and a banner container exists.
        if (splashAd == null || params == null || params.getBannerContainer() == null) {
            return;
        }
        // The view must be placed in the container first, because getSplashView is read afterwards
        // for the click-eye setup.
        splashAd.showSplashView(params.getBannerContainer());

        if (useIcon) {
            StringDecoder.decode("");

            CSJSplashAd csjSplashAd = splashAd;
            View splashView = csjSplashAd.getSplashView();
            // The helper and manager are set up only when the SDK hands back a splash view;
            // otherwise the ad shows without a mini-window.
            if (csjSplashAd != null && splashView != null) {
                clickEyeHelper = new SplashClickEyeHelper(activity,
                        csjSplashAd,
                        params.getBannerContainer(),
                        splashView,
                        params.isShouldShowTTSplashAnim());

                // The helper's ready callback is what sets the manager's support flag that the
                // close callback later reads.
                csjSplashAd.setSplashClickEyeListener(clickEyeHelper);

                adManager = SplashClickEyeManager.getInstance();
                // The manager receives the ad, its view and the activity's decor view.
                adManager.setSplashInfo(csjSplashAd, splashView, activity.getWindow().getDecorView());
            }

        } else {
            StringDecoder.decode("");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Only acts visibly in a debug build with useIcon set, adManager assigned and click-eye
     * unsupported. There it shows a short toast made of a decoded prefix followed by the flag; for
     * example, a false flag produces the prefix followed by "false".
     */
    static void reportBidResult(SplashAdAdapter adapter) {
        if (adapter.useIcon && adapter.adManager != null) {
            boolean sdkHasHandled = adapter.adManager.isSupportSplashClickEye();
            String tips = StringDecoder.decode("") + sdkHasHandled;
            if (AdSdkManager.isDebug() && !sdkHasHandled) {
                Toast.makeText(adapter.context, tips, Toast.LENGTH_SHORT).show();
            }
        } else if (!adapter.useIcon) {
            StringDecoder.decode("");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Receives the SDK's click-eye callbacks for one shown ad and forwards them to
     * SplashClickEyeManager. The activity is held through a SoftReference, which may be cleared,
     * so the ready handler checks it before use.
     */
    public static class SplashClickEyeHelper implements CSJSplashAd.SplashClickEyeListener {

        private static final String logTag = StringDecoder.decode("");
        private boolean shouldShowAnim = false;
        private SoftReference<Activity> activityRef;

        private CSJSplashAd splashAd;

        ViewGroup container;

        private View splashView;

        public SplashClickEyeHelper(Activity activity, CSJSplashAd splashAd, ViewGroup container, View splashView, boolean shouldShowAnim) {
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.container = container;
            this.splashView = splashView;
            this.shouldShowAnim = shouldShowAnim;
        }

        @Override
        public void onSplashClickEyeClick() {

            StringDecoder.decode("");
            for (int i = 0; i < 10; i++) {
            }

        }

        @Override
        public void onSplashClickEyeClose() {

            StringDecoder.decode("");
            // When the mini-window closes, the manager's static splash data is cleared.
            SplashClickEyeManager adManager = SplashClickEyeManager.getInstance();
            adManager.isSupportSplashClickEye();
            adManager.clearStaticData();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        @Override
        public void onSplashClickEyeReadyToShow(final CSJSplashAd ad) {

            StringDecoder.decode("");

            // The flag is set before the guard below, so it stays true even when the method
            // returns early. The adapter's close callback then leaves the static data in place.
            SplashClickEyeManager.getInstance().setSupportSplashClickEye(true);

            // Stops when the activity reference has been cleared or the ad or container is
            // missing.
            if (this.activityRef.get() == null || splashAd == null || container == null) {
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return;
            }

            // The animation starts only when the worker params asked for the splash animation.
            // Otherwise nothing is started, but the support flag set above remains true.
            if (this.shouldShowAnim) {
                SplashClickEyeManager.getInstance().startSplashClickEyeAnimation(splashView, container, new ClickEyeAnimationCallback(this, ad));
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            } else {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return;
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    }
}
