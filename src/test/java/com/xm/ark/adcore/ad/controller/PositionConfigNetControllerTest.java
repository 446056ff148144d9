package com.xm.ark.adcore.ad.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obraren.tool.LocalServer;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.PositionConfigListener;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.support.Modules;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import adserver.AdServer;

@RunWith(RobolectricTestRunner.class)
public class PositionConfigNetControllerTest {
    private final AtomicReference<PositionConfigBean> config = new AtomicReference<>();
    private final AtomicReference<String> error = new AtomicReference<>();

    @Before
    public void setUp() throws ReflectiveOperationException {
        // the SDK's own module is found by a hidden class name: the test hands in one with plain answers
        Modules.put(IModuleSceneAdService.class, Modules.answering(IModuleSceneAdService.class,
                Map.of("getApplication", RuntimeEnvironment.getApplication())));
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        Modules.clear();
        LocalServer.aimTheSdkAt(null);
    }

    /** The config request as the ad worker makes it, sent to the ad server's stand-in (its host and path are hidden). */
    private void request(AdServer server, String positionId) throws InterruptedException {
        LocalServer.aimTheSdkAt(server.url("position-config"));
        AdControllerProvider.getInstance(RuntimeEnvironment.getApplication()).request("p1", positionId, new PositionConfigListener() {
            @Override public void onFail(int code, String errorMsg) { error.set(errorMsg); }
            @Override public void onSuccess(PositionConfigBean bean) { config.set(bean); }
        });
        assertTrue(LocalServer.await(() -> config.get() != null || error.get() != null));
    }

    @Test
    public void thePositionConfigAnswerBecomesTheConfigWithTheBeansDefaults() throws Exception {
        try (AdServer server = new AdServer()) {
            request(server, "Baidu:2:12.5");
        }
        PositionConfigBean bean = config.get();
        assertEquals("Baidu:2:12.5", bean.getStgId());
        assertEquals(Integer.MAX_VALUE, bean.getEcpmLimit());
        PositionConfigBean.PositionConfigItem item = bean.getBidConfigs().get(0);
        assertEquals("Baidu", item.getAdPlatform());
        assertEquals(2, item.getAdType());
        assertEquals("Baidu:2:12.5", item.getAdId());
        assertEquals(12.5, item.getThirdEcpm(), 0);
        assertEquals(5, item.getProperty());
        assertEquals(5000, item.getBestWaiting());
    }

    @Test
    public void anAnswerWithAnErrorCodeFailsWithTheServersMessage() throws Exception {
        try (AdServer server = new AdServer()) {
            request(server, "100");
        }
        assertEquals("no such position: 100", error.get());
        assertNull(config.get());
    }
}
