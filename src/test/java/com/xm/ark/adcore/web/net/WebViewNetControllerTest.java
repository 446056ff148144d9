package com.xm.ark.adcore.web.net;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obraren.tool.LocalServer;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.support.Modules;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ObservableHelper;

@RunWith(RobolectricTestRunner.class)
public class WebViewNetControllerTest {

    @After
    public void tearDown() throws Exception {
        Modules.clear();
    }

    @Test
    public void anAwardRequestThatFailsAnswersWithNoAward() throws Exception {
        // the SDK host is hidden (empty), so the request fails; the caller still gets its answer, empty
        Modules.put(IModuleSceneAdService.class, Modules.answering(IModuleSceneAdService.class, Collections.emptyMap()));
        AtomicBoolean answered = new AtomicBoolean();
        AtomicBoolean awarded = new AtomicBoolean();
        new WebViewNetController(RuntimeEnvironment.getApplication()).requestAward(result -> {
            answered.set(true);
            result.ifPresent(award -> awarded.set(true));
        });

        assertTrue(LocalServer.await(answered::get));
        assertFalse(awarded.get());
    }
}
