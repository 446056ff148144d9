package com.xm.ark.adcore.ad.loader;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import com.xm.ark.adcore.ad.source.AdSource;

import java.util.Locale;

/**
 * Makes the ad network's source for a platform, and its loaders. Each network is a module of its own, found by
 * its name: platform {@code P} is the class {@code PSource} in package {@code com.xm.ark.<p>core}, and its
 * loaders come from {@code PAdLoaderGenerator} beside it. A platform whose module is not there gets none, and
 * the manager stands a named source in its place.
 */
public final class AdComponentLoaderFactory {
    private AdComponentLoaderFactory() {
    }

    public static AdSource tryCreateAdSource(String platform) {
        try {
            String module = "com.xm.ark." + platform.toLowerCase(Locale.ROOT) + "core.";
            return (AdSource) Class.forName(module + platform + "Source").newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }

    /** The network's loader for a config item; none for a source that is no network module. */
    public static AdLoader createLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem configItem,
                                        IAdListener listener, AdWorkerParams params, String sceneAdId) {
        String generator = source.getClass().getName().replaceFirst("Source$", "AdLoaderGenerator");
        try {
            return ((IAdComponentLoaderGenerator) Class.forName(generator).newInstance())
                    .createLoader(context, source, configItem, listener, params, sceneAdId);
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }
}
