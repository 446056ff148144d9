/*
 * Relays Kuaishou native-ad load callbacks to the owning KsNativeAdLoader: errors become a
 * load-failure stat built from the code and message, no fill falls through to loadSSP, and the
 * first ad is bound and wrapped in a KsNativeAdResult before onAdLoaded fires.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.result.KsNativeAdResult;

import java.util.List;

class NativeAdLoadListener implements KsLoadManager.NativeAdListener {
    final KsNativeAdLoader adWorker;

    NativeAdLoadListener(KsNativeAdLoader kuaiShouLoaderType3) {
        this.adWorker = kuaiShouLoaderType3;
    }

    @Override
    public void onError(int i, String s) {
        StringDecoder.decode("");
        adWorker.loadFailStat(ErrorFormatter.concat("", ErrorFormatter.stringOf(i), s));
    }

    @Override
    public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
        // A null list, an empty list or a null first entry all count as no fill; only the first ad
        // of a result is ever used.
        if (list == null || list.isEmpty() || list.get(0) == null) {
            adWorker.loadSSP(StringDecoder.decode(""));
            return;
        }

        adWorker.bindDefaultAdListener(list.get(0));

        adWorker.nativeAdData = new KsNativeAdResult(adWorker.nativeAd, adWorker.adListener);
        if (adWorker.adListener != null) {
            adWorker.adListener.onAdLoaded();
        }
    }
}
