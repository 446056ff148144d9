/*
 * Wraps one KsNativeAdLoader as a Runnable so a native ad request can be queued and run later. On
 * run, it builds a scene from the loader and passes it to the KsAdSDK load manager, with a
 * NativeAdLoadListener tied to the same loader.
 */
package unnamed;

import com.kwad.sdk.api.KsAdSDK;

import java.util.Objects;

public final class NativeAdLoadTask implements Runnable {
    public final KsNativeAdLoader adRequest;

    @Override
    public final void run() {
        KsNativeAdLoader adRequest = this.adRequest;
        // If the task was built with a null loader, this throws NullPointerException before any
        // SDK call.
        Objects.requireNonNull(adRequest);
        KsAdSDK.getLoadManager().loadNativeAd(adRequest.createSceneBuilder().build(), new NativeAdLoadListener(adRequest));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public NativeAdLoadTask(KsNativeAdLoader kuaiShouLoaderType3) {
        this.adRequest = kuaiShouLoaderType3;
    }
}
