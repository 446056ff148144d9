package unnamed;

import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;

/**
 * Posted on the event bus when the SDK received its global config.
 */
public class GlobalConfig2Event {
    private final GlobalConfigBean globalConfig;

    public GlobalConfig2Event(GlobalConfigBean globalConfig) {
        this.globalConfig = globalConfig;
    }

    public GlobalConfigBean getGlobalConfig() {
        return globalConfig;
    }
}
