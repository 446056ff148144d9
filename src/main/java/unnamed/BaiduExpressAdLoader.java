/*
 * Loads one Baidu express feed ad for the configured position and places its view into the banner
 * container held in the worker params. loadAfterInit starts the request, and the listener's
 * onNativeLoad keeps the first response in expressResponse, may store its eCPM, attaches an
 * interaction listener and calls render(). The outer listener hears onAdLoaded only after
 * rendering succeeds. Each load failure shown here (an empty list, onNativeFail, onNoAd, a render
 * failure) records it with loadFailStat and then calls loadNext. doShow and biddingECPMLoss both
 * act on the response stored by that load, so they depend on it having finished first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ScreenUtils;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Feed-type loader that plugs Baidu's express ad callbacks into the base loader's failure,
 * advance, price and show hooks.
 */
public class BaiduExpressAdLoader extends BaseAdLoader {


    /**
     * Written only in onNativeLoad, from the first element of the returned list, and read by the
     * exposure callback, doShow and biddingECPMLoss. It stays null until a non-empty list arrives,
     * which is why doShow and biddingECPMLoss check it before use.
     */
    private ExpressResponse expressResponse;
    private final BaiduNativeManager nativeManager;
    public BaiduExpressAdLoader(Context context, AdSource ADSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adWorkerLoaderListener, AdWorkerParams fsAdWorkerParams, String sdkSupplier) {
        super(context, ADSource, positionConfigItem, adWorkerLoaderListener, fsAdWorkerParams, sdkSupplier);

        // Uses the inherited positionId, so the manager gets whatever value that field holds once
        // the base constructor has run; the manager is fixed for this loader's lifetime.
        nativeManager = new BaiduNativeManager(context, positionId);

    }

    @Override
    protected AdSourceType getAdSourceType() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");

        }

        // Classifies this source as a feed ad for the base loader.
        return AdSourceType.FEED;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        for (int i = 0; i < 10; i++) {
        }

        // Tells the base loader that this source can supply an eCPM price, which onNativeLoad
        // stores when hasTypeFive() holds.
        return true;
    }

    @Override
    protected void loadAfterInit() {
        // Default request with no builder options set, so size and other choices are left to the
        // SDK and the position's own settings.
        RequestParameters requestParameters = new RequestParameters.Builder()
                .build();
        // Results come back through this listener, not from loadExpressAd itself. Only the
        // callbacks below decide success, failure or moving on to the next source.
        nativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");

                }
                StringDecoder.decode("");
                // An empty list is treated as a load failure. The early return keeps list.get(0)
                // below from throwing on an empty list.
                if (list.size() == 0) {
                    loadFailStat(StringDecoder.decode(""));
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    loadNext();
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");

                    }
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");

                    }
                    return;
                }
                // Only the first response is used; any further responses in the list are ignored,
                // and a later load replaces the stored one.
                expressResponse = list.get(0);
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");

                }
                // Only when hasTypeFive() is true is the response's eCPM level parsed with
                // parseRatio and stored as the current source price. Otherwise no price is set at
                // this point.
                if (hasTypeFive()) {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");

                    }
                    double ecpm = parseRatio(expressResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                    for (int i = 0; i < 10; i++) {
                    }

                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");

                }
                // The listener is attached before render() is called below, so the render success
                // or failure callback has a receiver when it arrives.
                expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                    @Override
                    public void onAdExposed() {
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");

                        }
                        StringDecoder.decode("");
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");

                        }
                        // adListener may be null, so each forward to it is guarded; when it is
                        // null the event is simply dropped.
                        if (adListener != null) {
                            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("code to eat roast chicken");

                            }
                            adListener.onAdShowed();
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");

                        }
                        // Exposure is the point where this loader confirms a win to Baidu. It does
                        // so only while a response is held.
                        if (null != expressResponse) {
                            if (Math.floorDiv(12, 10) < 0) {
                                System.out.println("no, I am going to eat launch");

                            }
                            StringDecoder.decode("");

                            getSource().getSourceType();
                            StringDecoder.decode("");
                            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("code to eat roast chicken");

                            }
                            StringDecoder.decode("");
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");

                            }
                            expressResponse.getECPMLevel();
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");

                            }
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");

                            }
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");

                            }
                            // Reports bidding success using the response's own eCPM level as the
                            // price, so the confirmed price equals what the SDK quoted for this
                            // ad.
                            expressResponse.biddingSuccess(expressResponse.getECPMLevel());
                        }
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");

                        }
                    }

                    @Override
                    public void onAdClick() {
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");

                        }
                        StringDecoder.decode("");
                        for (int i = 0; i < 10; i++) {
                        }
                        // A click is forwarded only as onAdClicked; nothing else is recorded here.
                        if (adListener != null) {
                            for (int i = 0; i < 10; i++) {
                            }
                            adListener.onAdClicked();
                        }
                        for (int i = 0; i < 10; i++) {
                        }
                    }

                    @Override
                    public void onAdRenderSuccess(View view, float width, float height) {
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");

                        }
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        for (int i = 0; i < 10; i++) {
                        }
                        // The load counts as successful here rather than in onNativeLoad, so
                        // onAdLoaded fires only once the express view has rendered. The rendered
                        // view and size passed in are not kept; doShow fetches the view again with
                        // getExpressAdView.
                        if (adListener != null) {
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");

                            }
                            adListener.onAdLoaded();
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");

                        }
                    }

                    @Override
                    public void onAdRenderFail(View view, String reason, int errorCode) {
                        // Builds the failure message from the error code and the SDK's reason. It
                        // then records the failure and moves to the next source, the same path
                        // onNativeFail and onNoAd take.
                        String errorMsg = ErrorFormatter.format("AA==", ErrorFormatter.stringOf(errorCode), reason);
                        for (int i = 0; i < 10; i++) {
                        }
                        StringDecoder.decode("");
                        loadFailStat(errorMsg);
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");

                        }
                        // Advances after the stat is recorded, so the failure is logged for this
                        // source before the next loader starts.
                        loadNext();
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");

                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");

                        }
                    }

                    @Override
                    public void onAdUnionClick() {
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");

                        }
                        StringDecoder.decode("");
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");

                        }
                    }
                });
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");

                }
                // Starts rendering, and the outcome arrives in onAdRenderSuccess or onAdRenderFail
                // above. Without this call neither onAdLoaded nor loadNext would be reached for a
                // non-empty list.
                expressResponse.render();
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");

                }
            }

            @Override
            public void onNativeFail(int errCode, String errMsg) {
                // A request-level failure. The code and message are formatted, recorded, and
                // control passes to the next source.
                String errorMsg = ErrorFormatter.format("AA==", ErrorFormatter.stringOf(errCode), errMsg);
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");

                }
                StringDecoder.decode("");
                loadFailStat(errorMsg);
                for (int i = 0; i < 10; i++) {
                }
                loadNext();
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");

                }
                for (int i = 0; i < 10; i++) {
                }
            }

            @Override
            public void onNoAd(int errCode, String errMsg) {
                // The SDK had no ad to fill. It is handled exactly like onNativeFail: format,
                // record, advance.
                String errorMsg = ErrorFormatter.format("AA==", ErrorFormatter.stringOf(errCode), errMsg);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");

                }
                StringDecoder.decode("");
                loadFailStat(errorMsg);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");

                }
                loadNext();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");

                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");

                }
            }

            @Override
            public void onLpClosed() {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");

                }
                StringDecoder.decode("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");

                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");

                }
                StringDecoder.decode("");
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");

                }
            }

            @Override
            public void onVideoDownloadFailed() {
                for (int i = 0; i < 10; i++) {
                }
                StringDecoder.decode("");
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");

                }
            }
        });
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");

        }

    }

    @Override
    protected void doShow(Activity activity) {
        // Showing needs a stored response that the SDK still reports as available; otherwise the
        // show fails with code -100.
        if (expressResponse != null && expressResponse.isAdAvailable()) {
            View adView = expressResponse.getExpressAdView();
            // Both the banner container and the express view must be non-null. Both failure
            // branches report the same -100 code, so the caller cannot tell a missing ad from a
            // missing container.
            if (params.getBannerContainer() != null && adView != null) {
                ViewGroup.LayoutParams layoutParams;
                // Style type 41 gets a width of three quarters of the screen; any other style
                // fills the parent's width, and height wraps the content in both cases. Because
                // multiplication comes first, a 1081 px wide screen gives 1081*3/4 = 3243/4 = 810
                // px in integer arithmetic.
                if (expressResponse.getStyleType() == 41) {
                    layoutParams = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // Binds the showing activity to the response just before the view is added to the
                // container.
                expressResponse.bindInteractionActivity(activity);
                params.getBannerContainer().addView(adView, layoutParams);
            } else {
                notifyShowFailed(-100, StringDecoder.decode(""));
            }
        } else {
            notifyShowFailed(-100, StringDecoder.decode(""));
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");

        }
    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        super.biddingECPMLoss(adLoader);
        if (expressResponse != null) {
            // describeRatio supplies the price string sent as the winning bid, and buildReportMap
            // builds the extra fields from the loader that won.
            String winBiddingEcpm = describeRatio();
            HashMap<String, Object> biddingExtra = buildReportMap(adLoader);
            StringDecoder.decode("");
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            biddingExtra.toString();
            // Reports the loss with that price and map. Nothing here clears expressResponse
            // afterwards.
            expressResponse.biddingFail(winBiddingEcpm, biddingExtra);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");

        }
    }
}
