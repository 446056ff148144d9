/*
 * Loads one native template ad through the SDK's NativeExpressAD, sized to the banner container's
 * width, and shows it centered inside that container. onCountdownStarted starts the request, and
 * its listener stores the first returned view in expressView. doShow, the bidding notices and
 * getAdvertisersInformation all read that field, so they only act after a successful load. Empty
 * results and load errors pass control to loadNext, while exposure, click and close events are
 * forwarded to adListener.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.controller.AdViewController;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.utils.FieldHelp;

import java.util.List;

import org.json.JSONObject;

/**
 * 横幅广告
 */
public class NativeExpressAd extends BiddingAdLoader2 {

    /**
     * The single loaded ad view. It stays null until onADLoaded receives a non-empty list.
     */
    private NativeExpressADView expressView;

    public NativeExpressAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String extra) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, extra);
    }

    @Override
    protected void doShow(Activity activity) {
        // The parent check stops a second call from adding a view that is already attached, which
        // Android rejects. Nothing happens when no ad is loaded or no banner container was
        // supplied.
        if (expressView != null && expressView.getParent() == null) {
            AdWorkerParams params = this.params;
            if (params != null) {
                ViewGroup bannerContainer = params.getBannerContainer();
                if (bannerContainer != null) {
                    // The view is rendered before it is added to the wrapper.
                    expressView.render();
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    FrameLayout frameLayout = new FrameLayout(activity);
                    layoutParams.gravity = Gravity.CENTER;
                    // The wrapper fills the container's width and wraps its height, and the ad
                    // view is centered inside it.
                    bannerContainer.addView(frameLayout, layoutParams);

                    FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params1.gravity = Gravity.CENTER;
                    frameLayout.addView(expressView, params1);

                    // The callback handed to the controller destroys the express view when it is
                    // invoked, and it is skipped if the field has been cleared.
                    AdViewController.setupAdContainer(frameLayout, expressView, () -> {
                        if (expressView != null) {
                            expressView.destroy();
                        }
                    });
                }
            }
        }
    }

    /**
     * Walks four nested fields by reflection: the ad view's class first, then the next object's
     * own class, then the superclass for the last two levels. A null at any level makes the next
     * getClass() call throw, and that Throwable reaches the caller, as it does when expressView is
     * null.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // 通过反射逐层读取广告数据中的广告主信息
        Object outerField = FieldHelp.getField(this.expressView, this.expressView.getClass(), StringDecoder.decode(""));
        Object middleField = FieldHelp.getField(outerField, outerField.getClass(), StringDecoder.decode(""));
        Object innerField = FieldHelp.getField(middleField, middleField.getClass().getSuperclass(), StringDecoder.decode(""));
        JSONObject advertisersInformation = null;
        // The cast fails with ClassCastException if the innermost value is not a JSONObject.
        advertisersInformation = (JSONObject) FieldHelp.getField(innerField, innerField.getClass().getSuperclass(), StringDecoder.decode(""));
        return advertisersInformation;
    }

    @Override
    protected void sendBiddingNotice(String winnerRequestId, int winnerEcpm) {
        if (expressView != null) {
            StringDecoder.decode("");
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            // Reports this ad's loss to the SDK with the winning eCPM, reason code 1 and the
            // winner's request id. It does nothing if no ad was loaded.
            expressView.sendLossNotification(winnerEcpm, 1, winnerRequestId);
        }
    }

    @Override
    protected void onBiddingWon() {
        if (expressView != null) {
            // winEcpmCents is supplied by the base loader.
            expressView.sendWinNotification(winEcpmCents);
        }
    }

    @Override
    protected void onCountdownStarted() {
        NativeExpressAD.NativeExpressADListener nativeExpressAdListener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                StringDecoder.decode("");
                // Only the first view is kept, which matches the single ad requested by loadAD(1).
                if (!list.isEmpty()) {
                    expressView = list.get(0);
                    AdData boundData = expressView.getBoundData();
                    // The price is updated only when the view carries bound ad data. Without it
                    // the eCPM is left as it was.
                    if (boundData != null) updateEcpmPrice(boundData.getECPM(), boundData.getECPMLevel());
                    applyPlacementRequestId(expressView.getExtraInfo());
                    // loadSucceed is set before adListener hears of the load, so a listener that
                    // reacts at once already sees the success.
                    loadSucceed = true;
                    if (adListener != null) adListener.onAdLoaded();
                } else {
                    loadNext();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                StringDecoder.decode("");
                requestBiddingUrl("", 0, 3);
                // The fallback to the next source starts before the failure statistic is recorded.
                loadNext();
                loadFailStat(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                StringDecoder.decode("");
                if (adListener != null) adListener.onAdShowed();
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                StringDecoder.decode("");
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                StringDecoder.decode("");
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                StringDecoder.decode("");
                if (adListener != null) adListener.onAdClicked();
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                StringDecoder.decode("");
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                StringDecoder.decode("");
                if (adListener != null) adListener.onAdClosed();
            }
        };

        Application sApplication = this.application;
        ContextWrapper contextWrapper = this.activity;
        // The activity is preferred when there is one, and the application context is used
        // otherwise.
        Context context = contextWrapper != null ? contextWrapper : sApplication;
        // The 320 dp default is used when there is no container or its width is not yet positive,
        // for example before layout.
        int mAdSizeW = 320;

        AdWorkerParams adWorkerParams = this.params;
        if (adWorkerParams != null && adWorkerParams.getBannerContainer() != null) {
            ViewGroup bannerContainer = params.getBannerContainer();
            // For example, a 1080 px container with 24 px padding on each side leaves 1032 px. At
            // a density of 3 that converts to 344 dp.
            int width = bannerContainer.getWidth() - bannerContainer.getPaddingLeft() - bannerContainer.getPaddingRight();
            if (width > 0) mAdSizeW = SizeUtils.px2dp(width);
        }

        // 创建原生模板广告
        NativeExpressAD nativeAd;
        // A bid request id selects the constructor that carries it, so the load is tied to that
        // bid.
        if (TextUtils.isEmpty(bidRequestId)) {
            nativeAd = new NativeExpressAD(context, new ADSize(mAdSizeW, ViewGroup.LayoutParams.WRAP_CONTENT), positionId, nativeExpressAdListener);
        } else {
            nativeAd = new NativeExpressAD(context, new ADSize(mAdSizeW, ViewGroup.LayoutParams.WRAP_CONTENT), positionId, nativeExpressAdListener, bidRequestId);
        }
        // Video ads use autoplay policy 0 and always start muted.
        nativeAd.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build());

        nativeAd.loadAD(1);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }
}
