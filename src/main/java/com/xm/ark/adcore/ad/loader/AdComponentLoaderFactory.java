package com.xm.ark.adcore.ad.loader;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import com.xm.ark.adcore.ad.source.AdSource;

/**
 * Makes the ad network's source for a platform. No network source is in the build yet (the networks, issue 6),
 * so every platform gets none and the manager stands a named source in its place.
 */
public final class AdComponentLoaderFactory {
    private AdComponentLoaderFactory() {
    }

    public static AdSource tryCreateAdSource(String platform) {
        return null;
    }

    /** The network's loader for a config item; none while no network is in the build. */
    public static AdLoader createLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem configItem,
                                        IAdListener listener, AdWorkerParams params, String sceneAdId) {
        return null;
    }
}
