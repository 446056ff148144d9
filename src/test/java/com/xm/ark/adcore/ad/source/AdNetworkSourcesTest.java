package com.xm.ark.adcore.ad.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.kwad.sdk.api.KsAdSDK;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.xm.ark.adcore.ad.loader.config.AdSourceIDConfig;
import com.xm.ark.adcore.logout.LogoutHintActivity;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.AdSourceManager;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.baiducore.OaidSupportListener;
import com.xm.ark.baiducore.baiduSource;
import com.xm.ark.csjcore.CSJSource;
import com.xm.ark.gdtcore.GDTSource;
import com.xm.ark.kuaishoucore.KuaiShouSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.atomic.AtomicInteger;

import unnamed.AdSourceConfigStore;
import unnamed.ConfigManager;

@RunWith(RobolectricTestRunner.class)
public class AdNetworkSourcesTest {

    private static void configure(String platform, String appId) {
        AdSourceIDConfig config = new AdSourceIDConfig();
        config.platform = platform;
        config.appId = appId;
        AdSourceConfigStore.getInstance().getConfigMap().put(platform.toUpperCase(), config);
    }

    private static <T> T stat(Class<?> type, String field) {
        return ReflectionHelpers.getStaticField(type, field);
    }

    @Test
    public void configuredNetworksRegisterStartAndTakeThePersonalSwitch() {
        Application app = RuntimeEnvironment.getApplication();
        SceneAdParams params = SceneAdParams.builder().csjAppId("5001").gdtAppId("1101").kuaiShouAppId("9001")
                .baiduAppId("b77").appName("Call Show").build();
        AdSdkManager.initLightweight(app, params);
        configure("CSJ", "5001");
        configure("GDT", "1101");
        configure("KuaiShou", "9001");
        configure("baidu", "b77");

        AdSourceManager manager = AdSourceManager.initInstance(params);
        manager.registerConfiguredSources();

        Class<?>[] expected = {CSJSource.class, GDTSource.class, KuaiShouSource.class, baiduSource.class};
        String[] platforms = {"CSJ", "GDT", "KuaiShou", "baidu"};
        for (int i = 0; i < platforms.length; i++) {
            AdSource source = manager.getSource(platforms[i]);
            assertEquals(expected[i], source.getClass());
            assertFalse(source.isReady());
            // what a loader does before its first load (AdLoader.checkAndInit)
            source.init(app, params);
            assertTrue(platforms[i], source.isReady());
        }
        assertEquals("1101", stat(GDTAdSdk.class, "appId"));
        assertEquals("9001", ReflectionHelpers.getField(stat(KsAdSDK.class, "config"), "appId"));
        assertEquals("b77", stat(BDAdConfig.class, "initedAppsid"));
        assertEquals("5001", ReflectionHelpers.getField(stat(TTAdSdk.class, "config"), "appId"));

        AdSdkManager.setPersonalizedAds(false);
        assertFalse(stat(KsAdSDK.class, "personalRecommend"));
        assertFalse(stat(GlobalSetting.class, "agreePrivacyStrategy"));
        AdSdkManager.setPersonalizedAds(true);
        assertTrue(stat(KsAdSDK.class, "personalRecommend"));
        assertTrue(stat(GlobalSetting.class, "agreePrivacyStrategy"));
        // a logout takes personalized ads away
        LogoutHintActivity.prepareLogoutHint();
        assertFalse(stat(KsAdSDK.class, "personalRecommend"));
    }

    @Test
    public void aNetworksSecretIsReadFromItsConfiguredSecret() {
        AdSourceIDConfig config = new AdSourceIDConfig();
        config.appId = "id";
        config.appKey = "key";
        config.appSecret = "secret";
        // the platform names are hidden (all one empty key)
        ConfigManager.getInstance().getSourceIdConfigs().put("", config);
        try {
            assertEquals("secret", SceneAdParams.builder().build().getMobTechAppSecret());
        } finally {
            ConfigManager.getInstance().getSourceIdConfigs().clear();
        }
    }

    @Test
    public void aNetworkWithoutAnAppIdStaysDownAndAHiddenPlatformHasNoModule() {
        Application app = RuntimeEnvironment.getApplication();
        SceneAdParams params = SceneAdParams.builder().build();
        for (AdSource source : new AdSource[]{new CSJSource(), new GDTSource(), new KuaiShouSource(), new baiduSource()}) {
            source.init(app, params);
            assertFalse(source.getClass().getSimpleName(), source.isReady());
        }
        // the platform names that the manager registers itself are hidden strings: no network module is found
        assertTrue(AdSourceManager.initInstance(params).createSource("") instanceof NamedAdSource);
    }

    @Test
    public void baiduOaidCallbackReadsTheSuppliedId() {
        AtomicInteger reads = new AtomicInteger();
        OaidSupportListener.INSTANCE.OnSupport(true, () -> {
            reads.incrementAndGet();
            return "oaid";
        });
        OaidSupportListener.INSTANCE.OnSupport(false, null);
        assertEquals(1, reads.get());
    }
}
