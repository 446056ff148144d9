package com.xm.ark.coin.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.VolleyError;
import com.obraren.tool.LocalServer;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.support.Modules;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserBindManagerTest {
    @After
    public void tearDown() throws Exception {
        Modules.clear();
    }

    @Test
    public void loginByHeadCallsWaitingForOneRequestAllHearItsFailure() throws Exception {
        AdSdkManager.initLightweight(RuntimeEnvironment.getApplication(), SceneAdParams.builder().build());
        Modules.put(IModuleSceneAdService.class, Modules.answering(IModuleSceneAdService.class, Collections.emptyMap()));
        UserBindManager manager = new UserBindManager(RuntimeEnvironment.getApplication());
        List<VolleyError> errors = new CopyOnWriteArrayList<>();
        manager.loadUserLogin(user -> { }, errors::add);
        manager.loadUserLogin(user -> { }, errors::add);
        // the user host is hidden: the one request fails, and both callers are told
        assertTrue(LocalServer.await(() -> errors.size() == 2));
        assertNull(manager.getUserLoginResult());
    }

    @Test
    public void weChatLoginWithNoResultFailsAtOnce() {
        UserBindManager manager = new UserBindManager(RuntimeEnvironment.getApplication());
        List<VolleyError> errors = new CopyOnWriteArrayList<>();
        manager.loginWithWx(null, user -> { }, errors::add);
        assertEquals(1, errors.size());
    }
}
