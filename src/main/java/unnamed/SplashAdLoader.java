/*
 * Loads and shows a Baidu splash ad for one ad source, translating SDK callbacks into the shared
 * IAdListener events. loadAfterInit builds the request from the screen size and starts loading;
 * cache success may set this source's ECPM price before reporting the load. doShow then places the
 * ad in the banner container, and bidding results go back to the SDK through biddingSuccess on
 * presentation or biddingFail on a loss.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.util.HashMap;

public class SplashAdLoader extends BaseAdLoader {

    /**
     * Null until loadAfterInit creates it, so the loss report and destroy skip the SDK calls
     * before a load has started.
     */
    private SplashAd splashAd;

    public SplashAdLoader(final Context context, final AdSource adSource, final PositionConfigBean.PositionConfigItem positionConfigItem, final IAdListener adListener, final AdWorkerParams adWorkerParams, final String mAdPositionKey) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, mAdPositionKey);
    }

    @Override
    protected void biddingECPMLoss(final AdLoader adLoader) {
        // The parent's handling runs first; the SDK is told of the loss only if an ad object
        // exists, using describeRatio and a map built from the other loader.
        super.biddingECPMLoss(adLoader);
        if (splashAd != null) {
            String winCPM = describeRatio();
            HashMap<String, Object> map = buildReportMap(adLoader);
            splashAd.biddingFail(winCPM, map);
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected void loadAfterInit() {

        // Both values are in dp from the current configuration, not pixels, and become the
        // requested height and width.
        int screenHeight = context.getResources().getConfiguration().screenHeightDp;
        int screenWidth = context.getResources().getConfiguration().screenWidthDp;
        RequestParameters.Builder builder = new RequestParameters.Builder()
                .setHeight(screenHeight)
                .setWidth(screenWidth)
                .addExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                .addExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                .addExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        // The caller hears of a load only on cache success, since onADLoaded, onAdCacheFailed and
        // onLpClosed do nothing.
        splashAd = new SplashAd(context.getApplicationContext(), positionId, builder.build(), new SplashInteractionListener() {
            @Override
            public void onADLoaded() {
            }

            @Override
            public void onAdCacheFailed() {
            }

            @Override
            public void onAdCacheSuccess() {
                // The price is set only when hasTypeFive is true; otherwise this source's ECPM
                // price is left as it was.
                if (hasTypeFive()) {
                    // convert the SDK's ECPM level into the price used for this source
                    double price = SplashAdLoader.this.parseRatio(splashAd.getECPMLevel());
                    SplashAdLoader.this.setCurADSourceEcpmPrice(price);
                }

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onAdClick() {
                IAdListener listener = adListener;
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdDismissed() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdFailed(final String s) {
                // A failure is recorded and the chain moves to the next source; adListener gets no
                // failure callback here.
                loadFailStat(s);
                loadNext();
            }

            @Override
            public void onAdPresent() {
                if (adListener != null) {
                    adListener.onAdShowed();
                }

                // The same ECPM level that was parsed for the price is reported as the winning
                // bid, at the moment the ad is shown.
                if (splashAd != null) {
                    // report the won bid back to the SDK
                    splashAd.biddingSuccess(splashAd.getECPMLevel());
                }
            }

            @Override
            public void onLpClosed() {
            }

        });
        // Loading is asynchronous, and every result arrives through the listener above.
        splashAd.load();
    }

    @Override
    protected void doShow(final Activity activity) {
        // Without a banner container in params, nothing is shown and only a debug toast appears.
        if (params.getBannerContainer() == null) {
            debugToast(StringDecoder.decode(""));
            return;
        }
        splashAd.show(params.getBannerContainer());
    }

    @Override
    public void destroy() {
        // Parent teardown runs first, then the SDK ad is released if one was created.
        super.destroy();

        if (splashAd != null) {
            splashAd.destroy();
        }
    }

}
