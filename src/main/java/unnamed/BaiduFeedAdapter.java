/*
 * Loads one Baidu feed ad per request and shows it through the shared base loader. loadAfterInit
 * asks for an ad sized to the screen width and keeps the first response in nativeResponse. It
 * wraps that response in BaiduNativeAd and then signals onAdLoaded. doShow depends on that load
 * having run, because it reads nativeAdData and nativeResponse. When hasTypeFive holds, the
 * response's eCPM level becomes this source's price, a win is reported on display, and
 * biddingECPMLoss reports a loss.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ScreenUtils;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.NativeAdListenerAdapter;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.util.HashMap;
import java.util.List;

/**
 * @description 百度信息流
 */
public class BaiduFeedAdapter extends BaseAdLoader {
    /**
     * Built once with the base class's positionId; every loadAfterInit sends its request through
     * this manager.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Null until a load succeeds, and while null both bidding notices are skipped.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAdapter(Context applicationContext, AdSource adSource,
                            PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener,
                            AdWorkerParams adWorkerParams, String requestId) {
        super(applicationContext, adSource, positionConfigItem, adListener, adWorkerParams, requestId);
        nativeManager = new BaiduNativeManager(applicationContext, positionId, true);
    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        super.biddingECPMLoss(adLoader);
        if (nativeResponse != null) {
            // Loss is sent with describeRatio's level and a report map built from the winning
            // loader.
            String eCPMLevel = describeRatio();
            HashMap<String, Object> info = buildReportMap(adLoader);
            nativeResponse.biddingFail(eCPMLevel, info);
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // Without a banner container the show counts as a failed load and loadNext is called
        // instead of rendering.
        if (params != null && params.getBannerContainer() != null) {
            if (nativeAdData != null) {
                // The win notice fires on display, not on load, and only when hasTypeFive holds.
                nativeAdData.setAdListener(new NativeAdListenerAdapter(adListener, null) {
                    @Override
                    public void onAdShowed() {
                        super.onAdShowed();
                        if (hasTypeFive()) {
                            if (nativeResponse != null) {
                                //竞价胜利通知
                                nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                            }
                        }
                    }
                });
            }
            // Runs even when nativeAdData is null; only the listener setup is skipped.
            renderNativeView();

        } else {
            String error = StringDecoder.decode("");
            loadFailStat(error);
            loadNext();

        }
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
    protected void loadAfterInit() {
        // Height is width divided by 1.7777778 (16:9); e.g. a width of 1080 gives 607.5, which the
        // int cast truncates to 607.
        int screenWidth = ScreenUtils.getAppScreenWidth();
        RequestParameters requestParameters = new RequestParameters
                .Builder()
                .setWidth(screenWidth)
                .setHeight((int) ((float) screenWidth / 1.7777778f))
                .build();
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
            }

            @Override
            public void onNativeFail(int reasonCode, String message) {
                // onNoAd builds its message the same way: fixed prefix, reason code, then Baidu's
                // message.
                String msg = ErrorFormatter.concat("AA==", ErrorFormatter.stringOf(reasonCode), message);
                loadFailStat(msg);
                loadNext();
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                // A null or empty list is handled like onNoAd: the failure is recorded and
                // loadNext is called.
                if (null == list || list.size() == 0) {
                    String msg = StringDecoder.decode("");
                    loadFailStat(msg);
                    loadNext();
                } else {
                    // Only the first response is kept; any others are dropped.
                    nativeResponse = list.get(0);
                    if (hasTypeFive()) {
                        // The price is set before onAdLoaded so it is in place when the listener
                        // is told the ad loaded.
                        setCurADSourceEcpmPrice(parseRatio(nativeResponse.getECPMLevel()));
                    }
                    nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                    if (adListener != null) {
                        // Signalled last, after nativeResponse, the price and nativeAdData are all
                        // set.
                        adListener.onAdLoaded();
                    }
                }
            }

            @Override
            public void onNoAd(int reasonCode, String message) {
                String msg = ErrorFormatter.concat("AA==", ErrorFormatter.stringOf(reasonCode), message);
                loadFailStat(msg);
                loadNext();
            }

            @Override
            public void onVideoDownloadFailed() {
            }

            @Override
            public void onVideoDownloadSuccess() {
            }
        });


    }
}
