package com.xm.ark.adcore.ad.loader.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.xm.ark.adcore.ad.loader.cache.AdCacheStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AdConfigManagerTest {

    private static GlobalConfigBean configFor(int adType, int positionId) {
        GlobalConfigBean.PositionAdTypeConfig typeConfig = new GlobalConfigBean.PositionAdTypeConfig();
        typeConfig.adType = adType;
        typeConfig.positionId = positionId;
        GlobalConfigBean config = new GlobalConfigBean();
        config.configs = Collections.singletonList(typeConfig);
        return config;
    }

    @Test
    public void receivedGlobalConfigAnswersPerAdType() {
        AdConfigManager manager = AdConfigManager.getInstance();
        manager.updateGlobalConfig(configFor(3, 77));

        assertEquals(77, manager.getPositionTypeConfig(3).positionId);
        assertEquals(0, manager.getPositionTypeConfig(5).positionId);
    }

    @Test
    public void savedGlobalConfigIsOverwrittenByItsCacheRecordUnderTheHiddenKey() {
        AdCacheStore.saveGlobalConfig(configFor(3, 77));

        assertFalse(AdCacheStore.isGlobalConfigExpired());
        // config and cache record share the hidden (empty) key: the config is not read back
        assertNull(AdCacheStore.loadGlobalConfig().configs);
    }
}
