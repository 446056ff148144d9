/*
 * Loads a Baidu feed ad for one position and hands it to the ad framework for display.
 * loadAfterInit requests feed ads through the native manager. On success the first response is
 * stored in a shared field, priced from its eCPM level when hasTypeFive holds, wrapped in a
 * BaiduNativeAd and announced through onAdLoaded. Empty results and errors record a failure and
 * call loadNext. doShow later reports a bidding win when the ad is shown, and biddingECPMLoss
 * reports a lost bid; both use the stored response, so they only act after a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.NativeAdListenerAdapter;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAdLoader2 extends BaseAdLoader {

    /**
     * Built once per loader with the position id, so every load from this loader requests the same
     * position.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Holds the first response of the latest successful load; it stays null until onNativeLoad
     * receives a non-empty list, and the bidding paths check it before use.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAdLoader2(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem mPositionConfigItem,
                              IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        super(context, adSource, mPositionConfigItem, adListener, adWorkerParams, positionId);

        // this.positionId is read after super() has run, so it holds the value the base
        // constructor stored.
        nativeManager = new BaiduNativeManager(context, this.positionId);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        for (int q  = 0; q < 10 ; ++q) {

    }
        // Always reports that this loader can supply an eCPM for price comparison.
        return true;
    }

    @Override
    protected void biddingECPMLoss(AdLoader ecpmAdLoader) {
        super.biddingECPMLoss(ecpmAdLoader);
        // A loss can arrive when no ad was ever loaded; the base handling still runs, but with no
        // response there is nothing to tell the SDK.
        if (nativeResponse == null) {
            return;
        }

        String adECPM = describeRatio();
        HashMap<String, Object> biddingInfo = buildReportMap(ecpmAdLoader);
        StringDecoder.decode("");
        getSource().getSourceType();
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        biddingInfo.toString();
        // The SDK is told the bid was lost, with the price string from describeRatio and the
        // report map built from the competing loader passed in.
        nativeResponse.biddingFail(adECPM, biddingInfo);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    @Override
    protected void doShow(Activity activity) {
        // nativeAdData is only assigned in onNativeLoad, so before a successful load no show
        // listener is attached, though renderNativeView still runs.
        if (nativeAdData != null) {
            // The adapter forwards show events to adListener; this override adds bid-win reporting
            // on top of the default onAdShowed.
            nativeAdData.setAdListener(new NativeAdListenerAdapter(adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    // A win is reported only when hasTypeFive holds and a response exists, and the
                    // response's own eCPM level is sent back as the winning price.
                    if (BaiduFeedAdLoader2.this.hasTypeFive() && nativeResponse != null) {
                        StringDecoder.decode("");
                        BaiduFeedAdLoader2.this.getSource().getSourceType();
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        nativeResponse.getECPMLevel();
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }

                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
            });
        }
        renderNativeView();

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected void loadAfterInit() {
        // Default request parameters with no custom settings.
        RequestParameters requestParameters = new RequestParameters.Builder().build();

        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                StringDecoder.decode("");

                // A null or empty list is treated as a failure, just like onNoAd.
                if (list != null && list.size() != 0) {
                    // Only the first ad is used; any further responses in the list are dropped.
                    nativeResponse = list.get(0);

                    // The price is stored before adListener hears of the load, so it is already
                    // set when onAdLoaded runs.
                    if (hasTypeFive()) {
                        double price = parseRatio(nativeResponse.getECPMLevel());
                        setCurADSourceEcpmPrice(price);
                    }

                    // The wrapper is created before onAdLoaded so listeners reacting to the load
                    // can already reach nativeAdData.
                    nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);

                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }

                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    // Returning here keeps a successful load from falling into the failure
                    // handling below.
                    return;
                }

                loadFailStat(StringDecoder.decode(""));
                // After the failure is recorded, loadNext passes the request on to the next
                // source.
                loadNext();

                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onNoAd(int error, String reason) {
                // The numeric error code is turned into a string and combined with the SDK's
                // reason into one message for the failure stat.
                String errorMsg = ErrorFormatter.format("AA==", ErrorFormatter.stringOf(error), reason);
                StringDecoder.decode("");
                loadFailStat(errorMsg);
                loadNext();

                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onNativeFail(int error, String reason) {
                // Handled exactly like onNoAd: record the failure, then move on to the next
                // loader.
                String errorMsg = ErrorFormatter.format("AA==", ErrorFormatter.stringOf(error), reason);
                StringDecoder.decode("");
                loadFailStat(errorMsg);
                loadNext();

                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                // Video download results trigger no framework notification.
                StringDecoder.decode("");

                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                StringDecoder.decode("");

                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onLpClosed() {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }

            }

        });

        for (int j = 0 ; j < 10 ; ++j) {
        }
    }
}
