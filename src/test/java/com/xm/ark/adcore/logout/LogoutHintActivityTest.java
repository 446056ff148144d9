package com.xm.ark.adcore.logout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.obraren.tool.LocalServer;
import com.xm.ark.R;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.support.Modules;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LogoutHintActivityTest {

    @After
    public void tearDown() throws Exception {
        Modules.clear();
    }

    @Test
    public void aWebPagesLogoutLinkOpensThePageWhoseConfirmationSendsTheLogoutAndTellsOfItsFailure() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdSdkManager.initLightweight(app, SceneAdParams.builder().build());
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        AdSdkManager.openLaunchPage(page);
        assertEquals(LogoutHintActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // the module answers its net mode; the logout host is hidden, so the request fails
        Modules.put(IModuleSceneAdService.class, Modules.answering(IModuleSceneAdService.class, Collections.emptyMap()));
        LogoutHintActivity activity = Robolectric.buildActivity(LogoutHintActivity.class).setup().get();
        activity.findViewById(R.id.btn_logouting_cancel).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_cancel_confirm).getVisibility());

        activity.findViewById(R.id.btn_cancel_ok).performClick();
        assertTrue(LocalServer.await(() -> ShadowToast.shownToastCount() == 1));
        assertEquals(false, activity.isFinishing());
    }
}
