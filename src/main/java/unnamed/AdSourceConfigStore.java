package unnamed;

import com.xm.ark.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The ad networks' ids (app id, key, secret) by platform, as the ad config gives them.
 */
public final class AdSourceConfigStore {
    private static final AdSourceConfigStore INSTANCE = new AdSourceConfigStore();
    private final Map<String, AdSourceIDConfig> configMap = new HashMap<>();

    public static AdSourceConfigStore getInstance() {
        return INSTANCE;
    }

    public Map<String, AdSourceIDConfig> getConfigMap() {
        return configMap;
    }
}
