/*
 * Handles the result of a feed ad request for a KsFeedAdWorker, reading and writing the worker's
 * ad, adInteractionListener and adListener fields. On an error, a null or empty list, or a null
 * first entry, it tells the worker to try the next source and records a load failure. On success
 * it keeps the first ad, mutes it, and attaches a listener that forwards click, show and dislike
 * to adListener before reporting the load.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.quavafen.callshow.StringDecoder;

import java.util.List;

class KsFeedLoadListener implements KsLoadManager.FeedAdListener {
    /**
     * The worker that owns the loaded ad and whose fields this listener fills in.
     */
    final KsFeedAdWorker host;
    KsFeedLoadListener(KsFeedAdWorker worker) {
        host = worker;
    }
    @Override
    public void onError(int code, String msg) {
        StringDecoder.decode("");
        StringDecoder.decode("");

        // loadNext runs before the failure is recorded. The numeric code is turned into a string
        // and joined with the SDK message.
        host.loadNext();
        host.loadFailStat(ErrorFormatter.format("", ErrorFormatter.stringOf(code), msg));
    }

    @Override
    public void onFeedAdLoad(@Nullable List<KsFeedAd> feedAdList) {
        StringDecoder.decode("");

        // Only the first ad is used. A list like [null, ad] still counts as a failure.
        if (feedAdList != null && feedAdList.size() > 0 && feedAdList.get(0) != null) {
            host.ad = feedAdList.get(0);
            // The feed video starts muted.
            host.ad.setVideoSoundEnable(false);
            host.adInteractionListener = new KsFeedAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    StringDecoder.decode("");

                    if (host.adListener != null) {
                        host.adListener.onAdClicked();
                    }
                }

                @Override
                public void onAdShow() {
                    StringDecoder.decode("");

                    if (host.adListener != null) {
                        host.adListener.onAdShowed();
                    }
                }

                @Override
                public void onDislikeClicked() {
                    StringDecoder.decode("");

                    // A dislike is reported to the listener as a close.
                    if (host.adListener != null) {
                        host.adListener.onAdClosed();
                    }
                }

                // Download tips dialog events are ignored.
                @Override
                public void onDownloadTipsDialogDismiss() {

                }

                @Override
                public void onDownloadTipsDialogShow() {

                }
            };
            host.ad.setAdInteractionListener(host.adInteractionListener);

            // onAdLoaded fires only after the ad and its interaction listener are both in place.
            if (host.adListener != null) {
                host.adListener.onAdLoaded();
            }
        } else {
            // Uses the same failure path as onError, but with a fixed message instead of an SDK
            // code.
            host.loadNext();
            host.loadFailStat(StringDecoder.decode(""));
        }
    }
}
