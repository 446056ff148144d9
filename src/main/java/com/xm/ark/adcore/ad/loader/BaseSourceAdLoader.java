/*
 * Base for ad loaders backed by an AdSource: the constructor records the source type, the ad
 * platform and the source itself, and getSource hands that source back. At this level
 * getAdSourceType reports ERROR and loadAfterInit throws, so a subclass that is ever asked to load
 * must override loadAfterInit.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.source.DefaultAdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

public class BaseSourceAdLoader extends AdLoader {

    protected String sourceType, adPlatform;
    protected AdSource source;

    protected BaseSourceAdLoader(Context context, AdSource worker, PositionConfigBean.PositionConfigItem configItem, IAdListener adListener, AdWorkerParams workerParams, String groupName) {
        super(context, worker, configItem, adListener, workerParams, groupName);

        // With no worker, sourceType stays empty even though source becomes a DefaultAdSource
        // below; configItem must be non-null or getAdPlatform throws.
        sourceType = worker != null ? worker.getSourceType() : "";
        adPlatform = configItem.getAdPlatform();

        // fall back to a default source when none is given
        source = worker != null ? worker : new DefaultAdSource();
    }


    @Override
    protected AdSourceType getAdSourceType() {
        AdSourceType type = AdSourceType.ERROR;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return type;
    }

    @Override
    protected void doShow(Activity activity) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Throws AbstractMethodError when called, so it is usable only through a subclass override.
     */
    protected void loadAfterInit() {
        throw new AbstractMethodError();
    }

    @Override
    public AdSource getSource() {
        AdSource source = this.source;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return source;
    }
}
