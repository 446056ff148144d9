package com.xm.ark.coin.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obraren.tool.LocalServer;
import com.xm.ark.base.common.account.UserEvent;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.support.Modules;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoinUserControllerTest {
    public final List<Integer> events = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onUserEvent(UserEvent event) {
        events.add(event.getWhat());
    }

    @Before
    public void setUp() throws Exception {
        Modules.put(IModuleSceneAdService.class, Modules.answering(IModuleSceneAdService.class, Collections.emptyMap()));
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        Modules.clear();
    }

    @Test
    public void refreshTellsItsStartAndItsFailure() throws Exception {
        CoinUserController.getInstance(RuntimeEnvironment.getApplication()).refreshUserInfo();
        // the user host is hidden: the refresh starts (1) and fails (3)
        assertTrue(LocalServer.await(() -> events.size() == 2));
        assertEquals(List.of(1, 3), events);
    }

    @Test
    public void bindAndPhoneBindTellTheirOwnFailures() throws Exception {
        CoinUserController controller = CoinUserController.getInstance(RuntimeEnvironment.getApplication());
        boolean[] told = {false};
        controller.bindAccount(1, 1, "code", (success, message) -> told[0] = !success);
        controller.bindPhone(1, 0, "13800000000");
        assertTrue(LocalServer.await(() -> events.size() == 4 && told[0]));
        assertTrue(events.containsAll(List.of(11, 13, 21, 23)));
    }
}
