package unnamed;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/**
 * 快手信息流广告: loads one feed ad (KsFeedLoadListener) and shows its view in the ad container.
 */
public class KsFeedAdWorker extends KuaishouBiddingAdLoader {
    KsFeedAd ad;
    KsFeedAd.AdInteractionListener adInteractionListener;

    public KsFeedAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, positionId);
    }

    @Override
    protected void onCountdownStarted() {
        runWhenSdkReady(() -> KsAdSDK.getLoadManager().loadConfigFeedAd(createSceneBuilder().build(), new KsFeedLoadListener(this)));
    }

    @Override
    protected void doShow(Activity activity) {
        if (ad != null && activity != null && params != null && params.getBannerContainer() != null) {
            params.getBannerContainer().addView(ad.getFeedView(activity));
        }
    }
}
