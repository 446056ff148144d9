/*
 * Loads a Baidu feed ad through BaiduNativeManager and fits it into the framework's loader
 * lifecycle. The constructor creates the manager for positionId, and loadAfterInit sends one feed
 * request. On success the callback keeps the first NativeResponse, wraps it in a BaiduNativeAd
 * stored in nativeAdData, and records its eCPM when hasTypeFive holds; on failure it records the
 * failure with loadFailStat and calls loadNext. doShow and biddingECPMLoss both read the stored
 * nativeResponse, so they only report bidding results after a successful load has set it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.listener.NativeAdListenerAdapter;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 百度 信息流广告加载
 */
public class BaiduFeedAdLoader extends BaseAdLoader {

    /**
     * Created once in the constructor, and every loadAfterInit call reuses it.
     */
    private BaiduNativeManager nativeManager;
    /**
     * First response of the latest successful load. It stays null until onNativeLoad receives a
     * non-empty list, and is read later by the exposure listener in doShow and by biddingECPMLoss.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAdLoader(
            Context context,
            AdSource adSource,
            PositionConfigBean.PositionConfigItem positionConfig,
            IAdListener adListener,
            AdWorkerParams adWorkerParams,
            String platformPosId) {
        super(context, adSource, positionConfig, adListener, adWorkerParams, platformPosId);
        // positionId is not declared in this class, so it comes from BaseAdLoader and is read
        // after super has run.
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    /**
     * Returns true on every device; the branch above only prints and does not change the result.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return true;
    }

    @Override
    protected void loadAfterInit() {
        // Builds request parameters without setting any option on the builder.
        RequestParameters requestParameters = new RequestParameters.Builder().build();
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                StringDecoder.decode("");
                // A null or empty list is handled like a failed load and takes the else branch.
                if (list != null && list.size() != 0) {
                    // Only the first response is used, and any later entries in the list are
                    // ignored.
                    nativeResponse = list.get(0);
                    if (hasTypeFive()) {
                        // The price is set only when hasTypeFive is true; the response's eCPM
                        // level string is turned into a double by parseRatio.
                        double ecpm = parseRatio(nativeResponse.getECPMLevel());
                        setCurADSourceEcpmPrice(ecpm);
                    }
                    // style type 37 is self-rendered; everything else uses the template wrapper
                    if (nativeResponse.getStyleType() == 37) {
                        StringDecoder.decode("");
                        nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);
                        // This cast requires that a style 37 response is an XAdNativeResponse, or
                        // it throws ClassCastException; only this branch preloads video material.
                        XAdNativeResponse xAdNativeResponse = (XAdNativeResponse) nativeResponse;
                        xAdNativeResponse.preloadVideoMaterial();
                    } else {
                        StringDecoder.decode("");
                        nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);
                    }

                    // Fires after nativeAdData is assigned, and is skipped when no listener was
                    // given.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                } else {
                    String textLoadFailed = StringDecoder.decode("");
                    // An empty result is reported through loadFailStat and then passed on with
                    // loadNext, the same two steps the error callbacks use.
                    loadFailStat(textLoadFailed);
                    loadNext();
                    for (int i = 0; i < 10; i++) {
                    }
                }
            }

            @Override
            public void onNoAd(int errCode, String message) {
                // The failure message is built from a fixed format string, the error code as text
                // and the SDK's message before it is reported.
                String errorMsg = ErrorFormatter.format(
                        "AA==",
                        ErrorFormatter.stringOf(errCode),
                        message
                );
                StringDecoder.decode("");
                loadFailStat(errorMsg);
                loadNext();
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onLpClosed() {
                // Closing the landing page changes no loader state.
                StringDecoder.decode("");
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onNativeFail(int errCode, String message) {
                // Handled the same way as onNoAd: format the message, record it, then call
                // loadNext.
                String errorMsg = ErrorFormatter.format(
                        "AA==",
                        ErrorFormatter.stringOf(errCode),
                        message
                );
                StringDecoder.decode("");
                loadFailStat(errorMsg);
                loadNext();
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                // Video download outcomes change no loader state in either callback.
                StringDecoder.decode("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                StringDecoder.decode("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // Read once into a local. If nothing was loaded the listener step is skipped, but adStyle
        // is still set and renderNativeView still runs.
        NativeAd nativeAd = nativeAdData;
        if (nativeAd != null) {
            // The adapter forwards events to adListener; onAdShowed calls super first and only
            // then adds the bidding report.
            nativeAd.setAdListener(new NativeAdListenerAdapter(adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    if (hasTypeFive()) {
                        if (nativeResponse != null) {
                            // report the bidding win on exposure
                            StringDecoder.decode("");
                            getSource().getSourceType();
                            StringDecoder.decode("");
                            nativeResponse.getECPMLevel();
                            // A win is reported only at exposure and only when hasTypeFive holds,
                            // sending back the response's own eCPM level as the price.
                            nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                        }
                    }
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }

            });
        }
        // adStyle is assigned before renderNativeView is called.
        adStyle = 2;
        renderNativeView();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    protected void biddingECPMLoss(AdLoader lowerPrioritySourceAdLoader) {
        // The base class handling runs first, and the Baidu loss report is skipped if no response
        // was ever loaded.
        super.biddingECPMLoss(lowerPrioritySourceAdLoader);
        if (nativeResponse != null) {
            // The loss price comes from describeRatio, and the extra report fields come from
            // buildReportMap using the loader passed in.
            String lossPrice = describeRatio();
            HashMap<String, Object> map = buildReportMap(lowerPrioritySourceAdLoader);
            StringDecoder.decode("");
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            map.toString();
            nativeResponse.biddingFail(lossPrice, map);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        // This loader always returns FEED.
        AdSourceType type = AdSourceType.FEED;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return type;
    }

}
