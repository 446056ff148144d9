package com.xm.ark.adcore.ad.loader;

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
}
