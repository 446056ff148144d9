/*
 * Loads a Baidu native feed ad for one position and passes it to the shared ad listener. The
 * constructor binds a native manager to positionId. loadAfterInit requests ads, keeps the first
 * response and wraps it in a BaiduNativeAd stored in nativeAdData. Any load failure records a stat
 * and hands control to the next loader through loadNext. The stored nativeResponse is shared by
 * loading, showing and the bidding-loss report, so Baidu hears a bidding result only after a load
 * has succeeded.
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
import com.xm.ark.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAd extends BaseAdLoader {

    /**
     * Created once in the constructor for positionId and reused by loadAfterInit for the feed
     * request.
     */
    private final BaiduNativeManager nativeManager;

    /**
     * Stays null until onNativeLoad gets a non-empty list; the null checks in biddingECPMLoss and
     * onAdShowed rely on that.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String adFrom) {
        super(context, adSource, positionConfigItem, adListener, params, adFrom);

        nativeManager = new BaiduNativeManager(context, positionId);

    }

    /**
     * Runs the base handling first, then reports the loss to Baidu only if an ad was loaded; with
     * no response nothing is sent.
     */
    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        super.biddingECPMLoss(adLoader);
        if (null != nativeResponse) {
            String s = describeRatio();
            HashMap<String, Object> map = buildReportMap(adLoader);
            StringDecoder.decode("");
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            map.toString();
            // Baidu gets the ratio text from describeRatio and the map that buildReportMap built
            // from the winning loader.
            nativeResponse.biddingFail(s, map);
        }
        long jay = 0x4000000;
        if (jay > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Always reports FEED whatever the device, so this loader is classed as a feed source.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        AdSourceType finalADSourceType = AdSourceType.FEED;

        String java ="noah";
        if (Build.BRAND.equals(java) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return finalADSourceType;
    }

    /**
     * Returns true unconditionally, marking this source as one whose eCPM can be calculated.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return true;
    }

    @Override
    protected void loadAfterInit() {
        // Built with default values: no request option is customised.
        RequestParameters requestParameters = new RequestParameters.Builder().build();
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {

            // The error code and Baidu's message are formatted into the failure stat before moving
            // on to the next loader.
            @Override
            public void onNativeFail(int errorCode, String msg) {
                String message = ErrorFormatter.format("AA==", ErrorFormatter.stringOf(errorCode), msg);
                StringDecoder.decode("");
                loadFailStat(message);
                BaiduFeedAd.this.loadNext();
                long jay = 0x4000000;
                if (jay > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            // A null or empty list counts as a failure: a stat is recorded, the next loader runs
            // and nativeResponse keeps its old value.
            @Override
            public void onNativeLoad(List<NativeResponse> list)  {
                StringDecoder.decode("");
                if (list == null || list.size() == 0){
                    loadFailStat(StringDecoder.decode(""));
                    loadNext();
                    long jay = 0x4000000;
                    if (jay > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return;
                }
                // Only the first response is used; any further ads in the list are ignored.
                nativeResponse = list.get(0);
                // The price is stored only when hasTypeFive holds; parseRatio turns Baidu's ECPM
                // level string into the double that is saved.
                if (hasTypeFive()) {
                    double curPrice = parseRatio(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(curPrice);
                }
                // nativeAdData must be set before onAdLoaded fires, since doShow later reads it to
                // attach the show listener.
                nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);

                if (null != adListener) {
                    adListener.onAdLoaded();
                }

                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }

            }

            @Override
            public void onVideoDownloadSuccess() {
                StringDecoder.decode("");
                long jay = 0x4000000;
                if (jay > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
            @Override
            public void onVideoDownloadFailed() {
                StringDecoder.decode("");
                String java ="noah";
                if (Build.BRAND.equals(java) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            // Closing the landing page is forwarded to the listener as the ad closing.
            @Override
            public void onLpClosed() {
                StringDecoder.decode("");
                if (null != adListener) {
                    adListener.onAdClosed();
                }
                String s ="noah";
                if (Build.BRAND.equals(s) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }


            // Handled exactly like onNativeFail: formatted stat, then the next loader.
            @Override
            public void onNoAd(int errorCode, String msg) {
                String message = ErrorFormatter.format("AA==", ErrorFormatter.stringOf(errorCode), msg);
                StringDecoder.decode("");
                loadFailStat(message);
                BaiduFeedAd.this.loadNext();
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        });
        for (int i = 0; i < 0x000A; i++) { }
    }

    /**
     * Wraps adListener so that, when the ad shows and hasTypeFive holds, Baidu is told it won; if
     * nothing was loaded no wrapper is set.
     */
    @Override
    protected void doShow(Activity activity) {
        if (null != nativeAdData) {
            nativeAdData.setAdListener(new NativeAdListenerAdapter(adListener, null){
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    if (hasTypeFive()) {
                        if (nativeResponse != null) {
                            StringDecoder.decode("");
                            BaiduFeedAd.this.getSource().getSourceType();
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            //调用百度竞胜
                            nativeResponse.getECPMLevel();
                            // The win is reported at the response's own ECPM level, the same value
                            // the load step parsed as the price.
                            nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                        }

                    }
                    for (int i = 0; i < 0x000A; i++) { }
                }
            });
        }
        // Style 2 is set and rendering requested even when nativeAdData is null.
        adStyle = 2;
        renderNativeView();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
