package unnamed;

import android.app.Activity;
import android.content.Context;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/**
 * The loader of the custom source's first ad type. The custom source serves no ad in this build, so
 * its load fails at once and the chain goes on to the next loader.
 */
public class CustomSourceAdLoader extends AdLoader {
    public CustomSourceAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem configItem,
                                IAdListener listener, AdWorkerParams params, String sceneAdId) {
        super(context, source, configItem, listener, params, sceneAdId);
    }

    @Override
    protected void loadAfterInit() {
        loadFailStat(StringDecoder.decode(""));
        loadNext();
    }

    @Override
    protected void doShow(Activity activity) {
    }
}
