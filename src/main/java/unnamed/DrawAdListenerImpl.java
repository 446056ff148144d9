/*
 * Receives the Kuaishou draw-ad load result on behalf of a KsDrawLoader and drives that loader
 * through its static accessors. On success it stores the first ad, builds an interaction listener
 * whose events each record tracking and then forward clicks and shows to the loader's callbacks,
 * and attaches that listener to the ad. An empty result or an SDK error is reported back to the
 * loader as a failure instead.
 */
package unnamed;

import android.os.Build;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.quavafen.callshow.StringDecoder;

import java.util.List;

class DrawAdListenerImpl implements KsLoadManager.DrawAdListener {

    final KsDrawLoader drawLoader;

    DrawAdListenerImpl(KsDrawLoader ksDrawLoader) {
        drawLoader = ksDrawLoader;
    }

    @Override
    public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
        // The loader is marked loaded before the result is inspected, so both the success and the
        // no-ad paths see it set.
        KsDrawLoader.markLoaded(drawLoader);

        StringDecoder.decode("");
        // Only the first ad is used; a null list, an empty list or a null first element all take
        // the no-ad path.
        if (list != null && list.size() > 0 && list.get(0) != null) {

            KsDrawLoader.setDrawAd(drawLoader, list.get(0));
            // The listener is stored on the loader first and read back below, so this call must
            // run before the setAdInteractionListener call.
            KsDrawLoader.bindInteractionListener(drawLoader, new KsDrawAd.AdInteractionListener() {

                @Override
                public void onAdClicked() {
                    KsDrawLoader.onClickTracked(drawLoader);
                    StringDecoder.decode("");
                    // The click callback is reached only when a click listener is set on the
                    // loader; otherwise the click is just tracked.
                    if (KsDrawLoader.getClickListener(drawLoader) != null)
                        KsDrawLoader.getClickCallback(drawLoader).onAdClicked();
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onAdShow() {
                    KsDrawLoader.onShowTracked(drawLoader);
                    StringDecoder.decode("");
                    // Show forwarding follows the same rule as clicks: tracking always, callback
                    // only when a show listener is set.
                    if (KsDrawLoader.getShowListener(drawLoader) != null)
                        KsDrawLoader.getShowCallback(drawLoader).onAdShowed();
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    KsDrawLoader.onVideoEndTracked(drawLoader);
                    StringDecoder.decode("");
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }

                @Override
                public void onVideoPlayError() {
                    KsDrawLoader.onVideoErrorTracked(drawLoader);
                    StringDecoder.decode("");
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onVideoPlayPause() {
                    KsDrawLoader.onVideoPauseTracked(drawLoader);
                    StringDecoder.decode("");
                    for (int i = 0; i < 10; i++) {
                    }
                }

                @Override
                public void onVideoPlayResume() {
                    KsDrawLoader.onVideoResumeTracked(drawLoader);
                    StringDecoder.decode("");
                    for (int i = 0; i < 10; i++) {
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    KsDrawLoader.onVideoStartTracked(drawLoader);
                    StringDecoder.decode("");
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }
            });
            // Attaching the stored listener is what connects the ad's events to the tracking
            // methods above.
            KsDrawLoader.getDrawAd(drawLoader).setAdInteractionListener(KsDrawLoader.getInteractionListener(drawLoader));
            // The loaded callback fires only after the ad and its listener are in place, so a
            // caller can show the ad straight away.
            if (KsDrawLoader.getLoadListener(drawLoader) != null) {
                KsDrawLoader.getLoadCallback(drawLoader).onAdLoaded();
            }
        } else {
            // No-ad is signalled and then a load failure is reported, in that order.
            KsDrawLoader.notifyNoAd(drawLoader);
            KsDrawLoader.reportLoadFailure(drawLoader, StringDecoder.decode(""));
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onError(int i, String s) {
        KsDrawLoader.onErrorTracked(drawLoader);
        StringDecoder.decode("");
        StringDecoder.decode("");
        // Load state is cleared before the error is reported, so the code and message reach the
        // loader on a reset state.
        KsDrawLoader.clearLoadState(drawLoader);
        KsDrawLoader.reportErrorMessage(drawLoader, ErrorFormatter.format("", ErrorFormatter.stringOf(i), s));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
