/*
 * Receives the com.kwad SDK's reward video load results for a RewardVideoAdapter and writes them
 * back into it. A successful load stores the first ad in adapter.rewardVideoAd and calls
 * adapter.adListener.onAdLoaded. An error, or a list with no usable first ad, sends the adapter to
 * its next source with loadNext and records a failure with loadFailStat.
 */
package unnamed;

import android.os.Build;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.quavafen.callshow.StringDecoder;

import java.util.List;

class KsRewardVideoListener implements KsLoadManager.RewardVideoAdListener {
    final RewardVideoAdapter adapter;

    KsRewardVideoListener(RewardVideoAdapter rewardVideoAdapter) {
        adapter = rewardVideoAdapter;
    }

    /**
     * 错误回调
     */
    @Override
    public void onError(int i, String s) {
        RewardVideoAdapter.access$14700(adapter);
        String str = "";
        StringDecoder.decode(str);
        StringDecoder.decode(str);
        adapter.loadNext();
        // The failure text is built by ErrorFormatter from the SDK's error code i, turned into a
        // string, and its message s.
        adapter.loadFailStat(ErrorFormatter.format(str, ErrorFormatter.stringOf(i), s));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 广告加载回调
     */
    @Override
    public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
        RewardVideoAdapter.access$18200(adapter);
        StringDecoder.decode("");
        // Only the first ad is used; a null list, an empty list or a null first element all take
        // the failure path.
        if (list != null && list.size() > 0 && list.get(0) != null) {
            adapter.rewardVideoAd = list.get(0);
            if (adapter.rewardVideoAd != null) {
                adapter.adListener.onAdLoaded();
            }
        } else {
            adapter.loadNext();
            String str = "";
            adapter.loadFailStat(StringDecoder.decode(str));
        }
        if (0x4000000L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
