/*
 * Reuses TypedAdLoader and sets adType to 45 after the parent constructor runs, so all load and
 * show behaviour comes from the parent.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

public class TimedAdSource extends TypedAdLoader {
    public TimedAdSource(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkerParams, String extra) {
        super(context, adSource, positionConfigItem, iAdListener, adWorkerParams, extra);
        this.adType = 45;
    }
}
