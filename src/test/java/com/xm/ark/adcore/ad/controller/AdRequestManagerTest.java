package com.xm.ark.adcore.ad.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.obraren.tool.LocalServer;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.support.Modules;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import adserver.AdServer;
import unnamed.EventMessage;

@RunWith(RobolectricTestRunner.class)
public class AdRequestManagerTest {
    private final List<Integer> messages = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onMessage(EventMessage message) {
        messages.add(message.what);
    }

    @Test
    public void theAdRequestIsUploadedAndItsAnswerIsTold() throws Exception {
        // the upload goes to the ad server's stand-in (its host and path are hidden), with the ad module handed in
        Application app = RuntimeEnvironment.getApplication();
        Modules.put(IModuleSceneAdService.class, Modules.answering(IModuleSceneAdService.class, Map.of("getApplication", app)));
        EventBus.getDefault().register(this);
        try (AdServer server = new AdServer()) {
            LocalServer.aimTheSdkAt(server.url("event"));
            AdRequestManager.getInstance(app).requestAd("ad-content");
            assertTrue(LocalServer.await(() -> messages.size() == 2));
            assertTrue(server.events.get(0).contains("ad-content"));
        } finally {
            LocalServer.aimTheSdkAt(null);
            EventBus.getDefault().unregister(this);
            Modules.clear();
        }
        assertEquals(List.of(1, 2), messages);
    }
}
