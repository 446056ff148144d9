/*
 * Loader for splash ads that reports the SPLASH source type. When the worker params give a banner
 * container, native ads render in a SplashStyle on that container. Otherwise they fall back to the
 * base wrapper. Only the latest SplashStyle is kept, and destroy releases it.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.ad.view.style.SplashStyle;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

public class SplashAdLoader2 extends BaseAdLoader2 {
    private SplashStyle splashStyle;

    public SplashAdLoader2(Context context, AdSource source, PositionConfigBean.PositionConfigItem config,
                           IAdListener listener, AdWorkerParams adWorkerParams, String sspBiddingEcpm) {
        super(context, source, config, listener, adWorkerParams, sspBiddingEcpm);
    }

    /**
     * The base class is destroyed first, then the retained SplashStyle, which is cleared so a
     * second call does nothing.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (splashStyle != null) {
            splashStyle.destroy();
            splashStyle = null;
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        AdSourceType adSourceType = com.xm.ark.adcore.global.AdSourceType.SPLASH;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adSourceType;
    }

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        // Null params or a null container fall back to the base wrapper.
        ViewGroup viewGroup = params == null ? null : params.getBannerContainer();
        if (viewGroup == null) {
            render = super.wrapperRender(render);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return render;
        }
        // The new style is built before the old one is destroyed, so exactly one style is kept
        // afterwards.
        SplashStyle newSplashStyle = new SplashStyle(application, viewGroup);
        if (splashStyle != null) {
            splashStyle.destroy();
        }
        splashStyle = newSplashStyle;
        for (int i = 0; i < 10; i = i + 1) {
        }
        return newSplashStyle;
    }
}
