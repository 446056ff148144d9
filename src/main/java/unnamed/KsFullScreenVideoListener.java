/*
 * Receives Kuaishou full-screen video load results and passes them to a KsAdRequestHolder through
 * its static helpers. An error resets that holder's loading state and reports a failure message
 * built from the code and message. A load uses only the first ad in the list: a non-null first ad
 * is stored and announced through onAdLoaded, while a null or empty list counts as no ad.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.quavafen.callshow.StringDecoder;

import java.util.List;

/**
 * 快手全屏视频广告加载回调
 */
class KsFullScreenVideoListener implements KsLoadManager.FullScreenVideoAdListener {

    /**
     * The holder whose state every callback updates; it is set once at construction.
     */
    final KsAdRequestHolder owner;

    KsFullScreenVideoListener(KsAdRequestHolder owner) {
        this.owner = owner;
    }

    /**
     * Resets and clears the holder's load state before reporting, then joins the formatted code
     * and the SDK message into one failure text.
     */
    @Override
    public void onError(int code, String message) {
        KsAdRequestHolder.resetLoading(owner);
        StringDecoder.decode("");
        StringDecoder.decode("");
        KsAdRequestHolder.clearLoadState(owner);
        KsAdRequestHolder.notifyLoadFailure(owner,
                ErrorFormatter.joinMessage("", ErrorFormatter.formatCode(code), message));
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * markLoadStart is called first on every load result, before the list is checked.
     */
    @Override
    public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adList) {
        KsAdRequestHolder.markLoadStart(owner);
        StringDecoder.decode("");
        // Only the first element is used; any further ads in the list are ignored, and a null
        // first entry counts as no ad.
        if (adList != null && adList.size() > 0 && adList.get(0) != null) {
            KsAdRequestHolder.setAd(owner, adList.get(0));

            if (KsAdRequestHolder.getAd(owner) != null) {
                KsAdRequestHolder.getListener(owner).onAdLoaded();
            }
        } else {
            // The stored ad is reset before no-ad is reported, so no stale ad from an earlier load
            // remains.
            KsAdRequestHolder.resetAd(owner);
            KsAdRequestHolder.notifyNoAd(owner, StringDecoder.decode(""));
        }
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> fullScreenVideoResultList) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
