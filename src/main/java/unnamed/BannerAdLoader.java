/*
 * A deprecated AdLoader subclass for banner ads that never loads anything itself. When
 * loadAfterInit runs, it records a failure with code -100 and hands control to the next loader in
 * the chain. isSupportCache reports that caching is unsupported. doShow only reveals the banner
 * container that the shared AdWorkerParams supplies. destroy defers entirely to the base class.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告请求器 banner实现类
 */
@Deprecated
public class BannerAdLoader extends AdLoader {

    public BannerAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item, IAdListener adListener, AdWorkerParams params, String sdkType) {
        super(context, adSource, item, adListener, params, sdkType);
        new AtomicBoolean(false);
    }

    @Override
    protected void loadAfterInit() {
        // The failure statistic is recorded before loadNext, so it is logged against this loader
        // before the chain moves on to another source.
        loadFailStat(-100, StringDecoder.decode(""));
        loadNext();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

    }

    @Override
    public void destroy() {
        // No banner-specific resources are held here, so the base class cleanup is all that is
        // needed.
        super.destroy();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

    }

    @Override
    public boolean isSupportCache() {
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }

        }

        // The result is false on every device, whatever the brand check above finds.
        return false;
    }

    @Override
    protected void doShow(Activity activity) {
        // The container from params must be non-null when show is called, because it is
        // dereferenced without a check.
        params.getBannerContainer().setVisibility(View.VISIBLE);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

    }
}
