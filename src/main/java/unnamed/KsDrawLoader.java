/*
 * Loads and shows a KuaiShou draw ad as a bidding loader. onCountdownStarted hands loading to a
 * DrawAdCallback once the SDK is ready. The static accessors below let other code store the loaded
 * KsDrawAd and its interaction listener, reach the shared adListener, move on with loadNext or
 * record a failure. doShow later adds the ad's view to the banner container from the worker
 * params. getAdvertisersInformation pulls the first AdInfo out of the ad by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.lang.reflect.Field;

public class KsDrawLoader extends KuaishouBiddingAdLoader {
    /**
     * Set through bindInteractionListener, and attached to the ad just before its view is added.
     */
    KsDrawAd.AdInteractionListener interactionListener;
    /**
     * Null until setDrawAd stores an ad; both doShow and getAdvertisersInformation read it.
     */
    KsDrawAd drawAd;

    public KsDrawLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkerParams, String str) {
        super(context, adSource, positionConfigItem, iAdListener, adWorkerParams, str);
    }

    @Override
    protected void onCountdownStarted() {
        // Loading is deferred: DrawAdCallback runs only when runWhenSdkReady lets it.
        runWhenSdkReady(new DrawAdCallback(this));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // Shows the ad only when an ad, an activity, params and a banner container all exist and
        // the draw view has no parent yet. A View can have only one parent, so calling doShow
        // again on an already attached view adds nothing.
        if (!(this.drawAd == null || activity == null || this.drawAd.getDrawView(activity).getParent() != null || this.params == null || this.params.getBannerContainer() == null)) {
            // The listener is set before the view is added, so events from the newly visible view
            // reach it.
            this.drawAd.setAdInteractionListener(this.interactionListener);
            this.params.getBannerContainer().addView(this.drawAd.getDrawView(activity));
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return true;
    }

    /**
     * Throws if the named field does not exist or drawAd is null. Returns null when the template
     * is null or its adInfoList is empty, and otherwise the first AdInfo.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        AdInfo adInfo = null;
        // The ad template is only reachable through a private field of the SDK object
        Field declaredField = this.drawAd.getClass().getDeclaredField(StringDecoder.decode(""));
        // Lifts the private access check so that get can read the field.
        declaredField.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) declaredField.get(this.drawAd);
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            adInfo = adTemplate.adInfoList.get(0);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adInfo;
    }

    // the load listener's reads and writes of this loader (DrawAdListenerImpl)
    static void markLoaded(KsDrawLoader loader) {
    }

    static void onErrorTracked(KsDrawLoader loader) {
    }

    static void onShowTracked(KsDrawLoader loader) {
    }

    static void onClickTracked(KsDrawLoader loader) {
    }

    static void onVideoStartTracked(KsDrawLoader loader) {
    }

    static void onVideoPauseTracked(KsDrawLoader loader) {
    }

    static void onVideoResumeTracked(KsDrawLoader loader) {
    }

    static void onVideoEndTracked(KsDrawLoader loader) {
    }

    static void onVideoErrorTracked(KsDrawLoader loader) {
    }

    /**
     * Stores the ad that doShow and getAdvertisersInformation later read.
     */
    static void setDrawAd(KsDrawLoader loader, KsDrawAd ad) {
        loader.drawAd = ad;
    }

    static KsDrawAd getDrawAd(KsDrawLoader loader) {
        return loader.drawAd;
    }

    static void bindInteractionListener(KsDrawLoader loader, KsDrawAd.AdInteractionListener listener) {
        loader.interactionListener = listener;
    }

    static KsDrawAd.AdInteractionListener getInteractionListener(KsDrawLoader loader) {
        return loader.interactionListener;
    }

    /**
     * All six getters return the same adListener, so load, show and click events all go to one
     * listener.
     */
    static IAdListener getLoadListener(KsDrawLoader loader) {
        return loader.adListener;
    }

    static IAdListener getLoadCallback(KsDrawLoader loader) {
        return loader.adListener;
    }

    static IAdListener getShowListener(KsDrawLoader loader) {
        return loader.adListener;
    }

    static IAdListener getShowCallback(KsDrawLoader loader) {
        return loader.adListener;
    }

    static IAdListener getClickListener(KsDrawLoader loader) {
        return loader.adListener;
    }

    static IAdListener getClickCallback(KsDrawLoader loader) {
        return loader.adListener;
    }

    /**
     * notifyNoAd and clearLoadState both call loadNext and do nothing else.
     */
    static void notifyNoAd(KsDrawLoader loader) {
        loader.loadNext();
    }

    static void clearLoadState(KsDrawLoader loader) {
        loader.loadNext();
    }

    /**
     * reportLoadFailure and reportErrorMessage both pass the message unchanged to loadFailStat.
     */
    static void reportLoadFailure(KsDrawLoader loader, String message) {
        loader.loadFailStat(message);
    }

    static void reportErrorMessage(KsDrawLoader loader, String message) {
        loader.loadFailStat(message);
    }
}
