package com.xm.ark.support.functions.signInDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obraren.tool.LocalServer;
import com.xm.ark.base.common.BaseEvent;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.support.Modules;
import com.xm.ark.support.functions.signInDialog.controller.SignInDialogController;
import com.xm.ark.support.functions.zjtxSignInDialog.controller.ZjtxSignInDialogController;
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
public class SignInControllersTest {
    public final List<String> events = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onEvent(BaseEvent<?> event) {
        events.add(event.getClass().getSimpleName() + event.getWhat());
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
    public void signInRequestsTellTheDialogTheirStartAndFailure() throws Exception {
        SignInDialogController controller = SignInDialogController.getIns(RuntimeEnvironment.getApplication());
        controller.postDouble();
        controller.postJddSignInThreeTimesAward();
        // the sign-in host is hidden: each request fails
        assertTrue(LocalServer.await(() -> events.size() == 3));
        assertEquals(List.of("SignInDataEvent0"), events.subList(0, 1));
        assertTrue(events.containsAll(List.of("SignInDataEvent2", "SignInJddDataEvent3")));
    }

    @Test
    public void zjtxCloseAdQueryFailsToItsOwnEvent() throws Exception {
        ZjtxSignInDialogController.getIns(RuntimeEnvironment.getApplication()).hasShowCloseAd(1);
        assertTrue(LocalServer.await(() -> events.size() == 2));
        assertEquals(List.of("ZjtxSignInShowAdEvent0", "ZjtxSignInShowAdEvent2"), events);
    }
}
