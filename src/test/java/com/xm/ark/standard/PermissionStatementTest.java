package com.xm.ark.standard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.xm.ark.R;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.deviceActivate.ActivateHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PermissionStatementTest {

    @Test
    public void statementShowsAfterADelayAndClosesOnItsEvent() {
        Application app = RuntimeEnvironment.getApplication();
        AdSdkManager.initSdk(app, SceneAdParams.builder().build());
        PermissionStatementLauncher launcher = new PermissionStatementLauncher();

        launcher.scheduleLaunch("Phone state tells calls apart");
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionStatementActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<PermissionStatementActivity> controller = Robolectric.buildActivity(PermissionStatementActivity.class, started).setup();
        PermissionStatementActivity activity = controller.get();
        assertEquals("Phone state tells calls apart", ((TextView) activity.findViewById(R.id.text)).getText().toString());

        launcher.cancelPending();
        assertTrue(activity.isFinishing());
        controller.destroy();
    }

    @Test
    public void cancelledLaunchOpensNothing() {
        Application app = RuntimeEnvironment.getApplication();
        AdSdkManager.initSdk(app, SceneAdParams.builder().build());
        PermissionStatementLauncher launcher = new PermissionStatementLauncher();
        launcher.scheduleLaunch("text");
        launcher.cancelPending();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void newerAndroidIsNotAskedForPhoneStateAndActivationGoesOn() throws ReflectiveOperationException {
        Application app = RuntimeEnvironment.getApplication();
        AdSdkManager.initSdk(app, SceneAdParams.builder().build());
        java.lang.reflect.Field hasPermission = ActivateHelper.class.getDeclaredField("hasPermission");
        hasPermission.setAccessible(true);
        hasPermission.set(ActivateHelper.getInstance(), false);

        PermissionManager.getInstance().requestPermission(app);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        assertTrue((Boolean) hasPermission.get(ActivateHelper.getInstance()));
    }

    @Test
    public void checkResultDialogShowsItsTextAndClosesOnlyByItsButtons() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CheckStandardDialog dialog = new CheckStandardDialog(activity);
        dialog.showWithText("3 of 3 checks passed");
        assertEquals("3 of 3 checks passed", ((TextView) dialog.findViewById(R.id.result)).getText().toString());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ok_btn).performClick();
        assertFalse(dialog.isShowing());
        dialog.showWithText("again");
        dialog.findViewById(R.id.close_btn).performClick();
        assertFalse(dialog.isShowing());
    }
}
