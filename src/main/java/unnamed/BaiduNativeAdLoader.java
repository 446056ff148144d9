/*
 * Loads a Baidu feed ad for one ad position through BaiduNativeManager and fits it into the loader
 * flow inherited from BaseAdLoader. loadAfterInit requests the ad, sized to the banner container's
 * width when that is known. On failure, no fill or an empty result it records a failure stat and
 * calls loadNext. On success it keeps the first response, may record its eCPM, wraps it as
 * nativeAdData and notifies adListener. The kept nativeResponse is later used by biddingECPMLoss
 * to report a lost bid and by doShow to report a won bid, so both rely on an earlier successful
 * load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;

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

import java.util.HashMap;
import java.util.List;

/**
 * 百度广告业务实现
 */
public class BaiduNativeAdLoader extends BaseAdLoader {

    /**
     * 百度广告加载对象
     */
    private BaiduNativeManager baiduNativeManager;

    /**
     * 百度广告返回的数据对象
     */
    private NativeResponse nativeResponse;

    public BaiduNativeAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem
            , IAdListener adListener, AdWorkerParams adWorkerParams, String adPositionKey) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, adPositionKey);
        // The manager is built once per loader from the positionId field, so it can only be
        // created after the superclass constructor has run.
        baiduNativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    protected void loadAfterInit() {
        //设置广告位宽度
        RequestParameters.Builder builder = new RequestParameters.Builder();
        // Width stays 0 when there are no params, no container, or a container that has not been
        // laid out yet; in those cases the request is built without a width.
        int width = 0;
        if (params != null) {
            ViewGroup container = params.getBannerContainer();
            if (container != null) {
                width = container.getWidth();
            }
        }
        if (width > 0) {
            builder.setWidth(width);
        }
        //加载百度原生广告
         baiduNativeManager.loadFeedAd(builder.build(), new BaiduNativeManager.FeedAdListener() {
             @Override
             public void onNativeFail(int i, String s) {
                 // 加载失败回调
                 //noinspection all
                 String msg = ErrorFormatter.format("AA==", ErrorFormatter.stringOf(i), s);
                 StringDecoder.decode("");
                 //加载失败上报
                 loadFailStat(msg);
                 // loadNext comes after the failure stat, so the failure is recorded before
                 // control moves on.
                 loadNext();
                 if (Math.floorDiv(12, 10) < 0) {
                     System.out.println("no, I am going to eat launch");
                 }
             }

             @Override
             public void onNativeLoad(List<NativeResponse> list) {
                 // 加载成功回调
                 StringDecoder.decode("");
                 // A null or empty list is treated like a failed load because there is no response
                 // to keep.
                 if (list == null || list.size() == 0) {
                     loadFailStat(StringDecoder.decode(""));
                     loadNext();
                     if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                         System.out.println("code to eat roast chicken");
                     }
                     return;
                 }
                 // Only the first response is kept; any further entries in the list are ignored.
                 nativeResponse = list.get(0);
                 if (hasTypeFive()) {
                     // parseRatio turns the response's eCPM level into a double, which becomes
                     // this source's price only when hasTypeFive() is true.
                     double ecpm = parseRatio(nativeResponse.getECPMLevel());
                     setCurADSourceEcpmPrice(ecpm);
                 }
                 // Style type 37 gets the same wrapper, plus a cast to XAdNativeResponse so its
                 // video material can be preloaded; the cast assumes every style-37 response is
                 // that subtype.
                 if (nativeResponse.getStyleType() == 37) {
                     //视频
                     StringDecoder.decode("");
                     nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);
                     ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                 } else {
                     //其它
                     StringDecoder.decode("");
                     nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);
                 }
                 // adListener may be null, so it is notified only when set.
                 if (adListener != null) {
                     adListener.onAdLoaded();
                 }
                 if (Math.floorDiv(12, 10) < 0) {
                     System.out.println("no, I am going to eat launch");
                 }
             }

             @Override
             public void onLpClosed() {
                 StringDecoder.decode("");
                 if (67108864L > System.currentTimeMillis()) {
                     System.out.println("i will go to cinema but not a kfc");
                 }
             }

             @Override
             public void onVideoDownloadFailed() {
                 StringDecoder.decode("");
                 if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                     System.out.println("code to eat roast chicken");
                 }
             }

             @Override
             public void onVideoDownloadSuccess() {
                 StringDecoder.decode("");
                 if (Math.floorDiv(12, 10) < 0) {
                     System.out.println("no, I am going to eat launch");
                 }
             }

             @Override
             public void onNoAd(int i, String s) {
                 //加载失败上报
                 //noinspection all
                 String msg = ErrorFormatter.format("AA==", ErrorFormatter.stringOf(i), s);
                 StringDecoder.decode("");
                 // A no-fill result goes through the same steps as onNativeFail: a formatted
                 // message, the failure stat, then loadNext.
                 loadFailStat(msg);
                 loadNext();
                 for (int j = 0; j < 10; j++) {}
             }
         });
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // Returning true marks this loader as able to supply its own eCPM, which matches the price
        // set in onNativeLoad.
        return true;
    }

    @Override
    protected void biddingECPMLoss(AdLoader lower) {
        super.biddingECPMLoss(lower);
        // The loss is reported to Baidu only when a response was loaded. describeRatio gives the
        // price string, and buildReportMap builds the extra data from the competing loader lower.
        if (nativeResponse != null) {
            String price = describeRatio();
            HashMap<String, Object> map = buildReportMap(lower);
            StringDecoder.decode("");
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            map.toString();
            nativeResponse.biddingFail(price, map);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected void doShow(Activity activity) {
        if (nativeAdData != null) {
            // The listener is replaced so that showing the ad can also report a bid win, while
            // NativeAdListenerAdapter still forwards events to adListener.
            nativeAdData.setAdListener(new NativeAdListenerAdapter(adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    if (BaiduNativeAdLoader.this.hasTypeFive()) {
                        if (nativeResponse != null) {
                            StringDecoder.decode("");
                            BaiduNativeAdLoader.this.getSource().getSourceType();
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            nativeResponse.getECPMLevel();
                            // The win is reported with the response's own eCPM level, and only for
                            // loaders where hasTypeFive() is true and a response exists.
                            nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                        }
                    }
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
            });
        }
        // renderNativeView is called whether or not nativeAdData exists; only the listener setup
        // above depends on it.
        renderNativeView();
        for (int i = 0; i < 10; i++) {}
    }
}
