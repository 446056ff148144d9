package unnamed;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;

/**
 * 快手开屏广告加载回调
 */
class KsSplashListener implements KsLoadManager.SplashScreenAdListener {
    final KsSplashAdapter owner;

    KsSplashListener(KsSplashAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int code, String msg) {
        owner.loadNext();
        owner.loadFailStat(ErrorFormatter.format("", ErrorFormatter.stringOf(code), msg));
    }

    @Override
    public void onSplashScreenAdLoad(KsSplashScreenAd ad) {
        if (ad == null) {
            owner.loadNext();
            owner.loadFailStat("");
            return;
        }
        owner.splashAd = ad;
        if (owner.adListener != null) {
            owner.adListener.onAdLoaded();
        }
    }
}
