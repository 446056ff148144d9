/*
 * Kuaishou splash-ad loader built on the bidding loader base. onCountdownStarted queues a request
 * task that runs once the SDK is ready. doShow later attaches the splash view to the banner
 * container from the request params. getAdvertisersInformation reads the ad's template through
 * reflection and returns its first AdInfo. Both of those read splashAd, which must already be set.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.lang.reflect.Field;

/**
 * 快手开屏广告
 */
public class KsSplashAdapter extends KuaishouBiddingAdLoader {

    /**
     * Package-visible and null until assigned outside this class; doShow and
     * getAdvertisersInformation both depend on it.
     */
    KsSplashScreenAd splashAd;

    public KsSplashAdapter(Context ctx, AdSource config, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams requestParams, String adPositionId) {
        super(ctx, config, positionConfigItem, adListener, requestParams, adPositionId);
    }

    @Override
    protected void doShow(Activity act) {
        // If the ad, the params or the container is missing, nothing is shown and no error is
        // raised.
        if (splashAd != null && params != null && params.getBannerContainer() != null) {
            ViewGroup container = params.getBannerContainer();

            // The listener gets this adapter so splash interaction events can reach it.
            View splashView = splashAd.getView(act, new SplashAdInteractionListener(this));
            // getView can return null, and then nothing is added to the container.
            if (splashView != null) {
                container.addView(splashView);
            }
            for (int i = 0; i < 10; i++) {}
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    protected void onCountdownStarted() {
        // The request is deferred until the SDK reports ready rather than sent right away.
        runWhenSdkReady(new SplashRequestTask(this));
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * 判断是否支持ecpm
     */
    @Override
    public boolean isSupportCalculateECPM() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // Always reports ECPM support.
        return true;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // 通过反射读取广告模板
        Field adTemplate = splashAd.getClass().getDeclaredField(StringDecoder.decode(""));
        adTemplate.setAccessible(true);
        AdTemplate template = (AdTemplate) adTemplate.get(splashAd);

        AdInfo adInfo = null;
        // An empty ad list leaves the result null.
        if (template != null && template.adInfoList.size() > 0) {
            adInfo = template.adInfoList.get(0);
        }

        for (int i = 0; i < 10; i++) {}
        return adInfo;
    }
}
