/*
 * A Runnable that starts one ad load. It passes adLoader to adRequester.loadAd and wraps
 * adListener and adRequester in a LoadCallback, so the load's outcome is routed back through both
 * objects.
 */
package unnamed;

import android.os.Build;

import com.xm.ark.adcore.ad.loader.AdLoader;

import java.util.Objects;

public final class AdLoadTask implements Runnable {

    public final AdLoaderDispatcher adListener;

    public final AdLoadListener adRequester;

    public final AdLoader adLoader;

    @Override
    public final void run() {
        // The null check on adListener fails fast on the calling thread, before loadAd runs and
        // before the callback captures the reference.
        Objects.requireNonNull(adListener);
        adRequester.loadAd(adLoader, new LoadCallback(adListener, adRequester));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

    }

    public AdLoadTask(AdLoaderDispatcher adListener, AdLoadListener adRequester, AdLoader adLoader) {
        this.adListener = adListener;
        this.adRequester = adRequester;
        this.adLoader = adLoader;
    }
}
