package unnamed;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.xm.ark.adcore.ad.utils.SplashClickEyeManager;

/**
 * Ends a CSJ splash's move into its click-eye corner: the splash's container is left empty for the page.
 */
public final class ClickEyeAnimationCallback implements SplashClickEyeManager.AnimationCallBack {
    private final SplashAdAdapter.SplashClickEyeHelper helper;
    private final CSJSplashAd ad;

    public ClickEyeAnimationCallback(SplashAdAdapter.SplashClickEyeHelper helper, CSJSplashAd ad) {
        this.helper = helper;
        this.ad = ad;
    }

    @Override
    public void animationEnd() {
        helper.container.removeView(ad.getSplashView());
    }
}
