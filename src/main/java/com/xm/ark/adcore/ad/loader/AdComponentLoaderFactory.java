package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.ad.source.AdSource;

import java.util.Locale;

/**
 * Makes the ad network's source for a platform. Each network is a module of its own, found by its name:
 * platform {@code P} is the class {@code PSource} in package {@code com.xm.ark.<p>core}. A platform whose
 * module is not there gets none, and the manager stands a named source in its place.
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
}
