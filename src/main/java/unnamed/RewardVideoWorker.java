/*
 * Supplies the reward-video ad source type for an ad worker whose loading and showing come from
 * RewardVideoAdWorker, and its constructor forwards every argument unchanged.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

public class RewardVideoWorker extends RewardVideoAdWorker {

    public RewardVideoWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item, IAdListener listener, AdWorkerParams adWorkerParams, String str) {
        super(context, adSource, item, listener, adWorkerParams, str);
    }

    /**
     * Always returns REWARD_VIDEO; the counting loop before the return does not change the result.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        int i = 0;
        while (i < 10) {
            i++;
        }
        return adSourceType;
    }
}
