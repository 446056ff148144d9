/*
 * Runnable that loads a splash ad through KsAdSDK's load manager. It uses the scene built by the
 * adapter and sends results to a KsSplashListener bound to that same adapter.
 */
package unnamed;

import com.kwad.sdk.api.KsAdSDK;

import java.util.Objects;

public final class SplashRequestTask implements Runnable {
    public final KsSplashAdapter splashRequest;

    public SplashRequestTask(KsSplashAdapter splashRequest) {
        this.splashRequest = splashRequest;
    }

    @Override
    public final void run() {
        KsSplashAdapter splashRequest = this.splashRequest;
        // A null adapter throws a NullPointerException before the SDK is called.
        Objects.requireNonNull(splashRequest);
        KsAdSDK.getLoadManager().loadSplashScreenAd(splashRequest.createSceneBuilder().build(),
                new KsSplashListener(splashRequest));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
