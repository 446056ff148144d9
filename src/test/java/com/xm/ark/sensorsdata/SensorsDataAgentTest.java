package com.xm.ark.sensorsdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.obraren.tool.LocalServer;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.support.Modules;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import adserver.AdServer;

@RunWith(RobolectricTestRunner.class)
public class SensorsDataAgentTest {

    @Test
    public void eventsAreUploadedOnlyWhileThePrivacyAgreementStands() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdSdkManager.initSdk(app, SceneAdParams.builder().build());
        // the analytics host is the ad module's (hidden class name, handed in) and hidden: the upload goes to the stand-in
        Modules.put(IModuleSceneAdService.class, Modules.answering(IModuleSceneAdService.class, Map.of("getApplication", app)));
        try (AdServer server = new AdServer()) {
            LocalServer.aimTheSdkAt(server.url("event"));
            SensorsDataAgent.getInstance().setAgreed(false);
            SensorsDataAgent.getInstance().track("revoked", new JSONObject());
            SensorsDataAgent.getInstance().setAgreed(true);
            SensorsDataAgent.getInstance().track("activate", new JSONObject().put("k", 1));
            assertTrue(LocalServer.await(() -> !server.events.isEmpty()));
            assertEquals(1, server.events.size());
            // the request wraps the record under its data key (hidden)
            assertTrue(server.events.get(0).contains("{\"k\":1,\"event\":\"activate\"}"));
        } finally {
            LocalServer.aimTheSdkAt(null);
            Modules.clear();
        }
    }
}
