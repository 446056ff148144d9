package unnamed;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

/**
 * 快手插屏广告加载回调
 */
class InterstitialListener implements KsLoadManager.InterstitialAdListener {
    final KsInterstitialAdLoader owner;

    InterstitialListener(KsInterstitialAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int code, String msg) {
        owner.loadNext();
        owner.loadFailStat(ErrorFormatter.format("", ErrorFormatter.stringOf(code), msg));
    }

    @Override
    public void onInterstitialAdLoad(List<KsInterstitialAd> list) {
        if (list == null || list.isEmpty() || list.get(0) == null) {
            owner.loadNext();
            owner.loadFailStat("");
            return;
        }
        owner.interstitialAd = list.get(0);
        if (owner.adListener != null) {
            owner.adListener.onAdLoaded();
        }
    }
}
