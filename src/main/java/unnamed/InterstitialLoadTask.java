/*
 * Runnable that, when run, asks KsAdSDK's load manager to load an interstitial. It uses the scene
 * built by the held loader and reports results through an InterstitialListener bound to that same
 * loader.
 */
package unnamed;

import com.kwad.sdk.api.KsAdSDK;

public final class InterstitialLoadTask implements Runnable {
    public final KsInterstitialAdLoader params;

    public InterstitialLoadTask(KsInterstitialAdLoader params) {
        this.params = params;
    }

    @Override
    public final void run() {
        KsInterstitialAdLoader params = this.params;

        KsAdSDK.getLoadManager()
                .loadInterstitialAd(params.createSceneBuilder().build(), new InterstitialListener(params));

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


}
