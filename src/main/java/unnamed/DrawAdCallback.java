package unnamed;

import com.kwad.sdk.api.KsAdSDK;

public final class DrawAdCallback implements Runnable {
    public final KsDrawLoader loader;

    public DrawAdCallback(KsDrawLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        KsAdSDK.getLoadManager().loadDrawAd(loader.createSceneBuilder().build(), new DrawAdListenerImpl(loader));
    }
}
