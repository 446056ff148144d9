package com.xm.ark.support.functions.promote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obraren.tool.LocalServer;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.support.Modules;
import com.xm.ark.support.functions.FunctionEntrance;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PromoteLinkTest {

    @After
    public void tearDown() throws Exception {
        Modules.clear();
    }

    @Test
    public void aPromoteCodeAsksTheServerAndANonPositiveOneIsRefusedAtOnce() throws Exception {
        AdSdkManager.initLightweight(RuntimeEnvironment.getApplication(), SceneAdParams.builder().build());
        Modules.put(IModuleSceneAdService.class, Modules.answering(IModuleSceneAdService.class, Collections.emptyMap()));
        List<String> results = new CopyOnWriteArrayList<>();
        FunctionEntrance.getPromoteLink(RuntimeEnvironment.getApplication(), 0, (ok, link) -> results.add(ok + " " + link));
        assertEquals(List.of("false null"), results);
        // the promote host is hidden, so the request fails and the caller hears that there is no link
        FunctionEntrance.getPromoteLink(RuntimeEnvironment.getApplication(), 7, (ok, link) -> results.add(ok + " " + link));
        assertTrue(LocalServer.await(() -> results.size() == 2));
        assertEquals("false null", results.get(1));
    }
}
