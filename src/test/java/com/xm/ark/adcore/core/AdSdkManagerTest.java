package com.xm.ark.adcore.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.xm.ark.adcore.ad.controller.GlobalConfigManager;
import com.xm.ark.adcore.ad.loader.cache.AdCacheStore;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.obraren.tool.LocalServer;
import com.xm.ark.base.net.ICommonRequestListener;
import com.android.volley.Response;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.support.Modules;
import com.xm.ark.model.event.NotifyChangeForegroundEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.greenrobot.eventbus.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import adserver.AdServer;


@RunWith(RobolectricTestRunner.class)
public class AdSdkManagerTest {
    private final List<Integer> foreground = new ArrayList<>();

    @Subscribe
    public void onForegroundChanged(NotifyChangeForegroundEvent event) {
        foreground.add(event.what);
    }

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

    @Test
    public void theSdkStartTakesAndSavesTheGlobalConfigOfTheAdServer() throws Exception {
        // the ad module is handed in (its class name is hidden) and the request goes to the ad server's stand-in
        Application app = RuntimeEnvironment.getApplication();
        Modules.put(IModuleSceneAdService.class, Modules.answering(IModuleSceneAdService.class, Map.of("getApplication", app)));
        try (AdServer server = new AdServer()) {
            LocalServer.aimTheSdkAt(server.url("global-config"));
            AdConfigManager.getInstance().updateGlobalConfig(new GlobalConfigBean());
            AdSdkManager.initSdk(app, SceneAdParams.builder().build());
            assertTrue(LocalServer.await(() -> AdConfigManager.getInstance().getGlobalConfig().biddingMode == 1));
        } finally {
            LocalServer.aimTheSdkAt(null);
            Modules.clear();
        }
        assertEquals(5000, AdConfigManager.getInstance().getGlobalConfig().configs.get(0).overTime);
        // saved: the config and its cache share one hidden key, so the cache's copy is what is read back
        assertNull(AdCacheStore.loadGlobalConfig().configs);
    }

    @Test
    public void theSdkTracksTheTopActivityAndTellsWhenTheAppComesAndGoes() {
        AdSdkManager.initSdk(RuntimeEnvironment.getApplication(), SceneAdParams.builder().build());
        EventBus.getDefault().register(this);
        try {
            ActivityController<Activity> shown = Robolectric.buildActivity(Activity.class).setup();
            assertSame(shown.get(), AdSdkManager.getTopActivity());
            shown.pause().stop();
            assertEquals(Arrays.asList(1, 2), foreground);
            shown.destroy();
            assertSame(null, AdSdkManager.getTopActivity());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void theSdkStartFetchesTheOaidWhenTheAppAsksForIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the ad module is found by a hidden class name: the test hands ModuleService the SDK's own
        SceneAdModuleService module = new SceneAdModuleService();
        module.init(app);
        Modules.put(IModuleSceneAdService.class, module);
        try {
            AdSdkManager.initSdk(app, SceneAdParams.builder().needInitOaid(true).build());
            assertTrue(LocalServer.await(() -> !TextUtils.isEmpty(module.getOaId())));
        } finally {
            Modules.clear();
        }
    }

    @Test
    public void theModuleServiceAnswersWithTheSdksSettings() {
        Application app = RuntimeEnvironment.getApplication();
        AdSdkManager.initSdk(app, SceneAdParams.builder().prdid("7").channel("store").netMode(1).build());
        AdSdkManager.setPendingChannel("news");
        SceneAdModuleService service = new SceneAdModuleService();
        service.init(app);

        assertSame(app, service.getApplication());
        assertEquals("7", service.getPrdId());
        assertEquals("store", service.getCurChannel());
        assertEquals("news", service.getStartFrom());
        assertFalse(service.isTest());
        assertFalse(service.isSceneAdParamEmpty());
    }
    @Test
    @SuppressWarnings("unchecked")
    public void theSdkStartBindsTheRiskEnginesAidToTheWeChatUserOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<String> bound = new ArrayList<>();
        // the user module (hidden class name) is handed in: a WeChat user whose binding request succeeds
        Modules.put(IUserService.class, Proxy.newProxyInstance(IUserService.class.getClassLoader(),
                new Class<?>[]{IUserService.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getWxUserInfo")) {
                        return new WxUserLoginResult();
                    }
                    if (method.getName().equals("bindUuidFormAid")) {
                        bound.add((String) args[0]);
                        ((Response.Listener<JSONObject>) args[1]).onResponse(new JSONObject());
                    }
                    return method.getReturnType() == boolean.class ? (Object) false : null;
                }));
        try {
            AdSdkManager.initSdk(app, SceneAdParams.builder().build());
            assertTrue(bound.isEmpty());
            SceneAdParams params = SceneAdParams.builder().enableAidRiskManagement(true).build();
            AdSdkManager.initSdk(app, params);
            assertEquals(1, bound.size());
            assertFalse(TextUtils.isEmpty(bound.get(0)));
            // the bound aid is kept, so the next start does not bind it again
            AdSdkManager.initSdk(app, params);
            assertEquals(1, bound.size());
        } finally {
            Modules.clear();
        }
    }
}
