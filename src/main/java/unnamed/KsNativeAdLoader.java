package unnamed;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsNativeAd;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/**
 * 快手自渲染广告: loads one native ad (NativeAdLoadTask, NativeAdLoadListener); the pipeline renders its
 * KsNativeAdResult in the ad's style.
 */
public class KsNativeAdLoader extends KuaishouBiddingAdLoader {
    KsNativeAd nativeAd;

    public KsNativeAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, positionId);
    }

    @Override
    protected void onCountdownStarted() {
        runWhenSdkReady(new NativeAdLoadTask(this));
    }

    void bindDefaultAdListener(KsNativeAd ad) {
        nativeAd = ad;
    }

    /** No ad came: the next source loads. */
    void loadSSP(String message) {
        loadNext();
        loadFailStat(message);
    }

    @Override
    protected void doShow(Activity activity) {
        renderNativeView(activity);
    }
}
