package com.xm.ark.adcore.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.xm.ark.adcore.ad.controller.GlobalConfigManager;
import com.xm.ark.base.net.ICommonRequestListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class AdSdkManagerTest {

    @Test
    public void initSdkStartsTheSdkPastTheHiddenModuleNames() {
        Application app = RuntimeEnvironment.getApplication();
        SceneAdParams params = SceneAdParams.builder().prdid("1").build();

        AdSdkManager.initLightweight(app, params);
        assertTrue(AdSdkManager.isOnlyPreInit());

        AdSdkManager.initSdk(app, params);

        assertSame(app, AdSdkManager.getApplication());
        assertSame(params, AdSdkManager.getParams());
        assertFalse(AdSdkManager.isOnlyPreInit());
        assertTrue(AdSdkManager.isSdkInitialized());
    }

    @Test
    public void globalConfigRequestStopsAtTheHiddenAdModule() {
        Application app = RuntimeEnvironment.getApplication();
        AdSdkManager.initSdk(app, SceneAdParams.builder().build());
        // the config host is read from the ad module, which ModuleService cannot find (hidden class names)
        assertThrows(NullPointerException.class, () -> GlobalConfigManager.getInstance(app)
                .requestGlobalConfig(new ICommonRequestListener<>() {
                    @Override
                    public void onSuccess(com.xm.ark.adcore.ad.loader.config.GlobalConfigBean result) {
                    }

                    @Override
                    public void onFail(String message) {
                    }
                }));
    }
}
