package com.quavafen.callshow.module.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.concurrent.TimeUnit;

import com.elravo.tool.launch.InitCallbackWrapper;
import com.quavafen.callshow.main.MainActivity;
import com.xm.ark.adcore.core.AdSdkManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Test
    public void launcherRunsItsStartFlowThenTheSplashThenTheMainScreen() throws InterruptedException {
        ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class).setup();
        LaunchActivity activity = controller.get();
        long end = System.currentTimeMillis() + 10_000L;
        while (activity.getStartupDecision() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20L);
        }
        // consent given, the SDK fully started with the app's params; no server answers, so the device counts as not activated
        assertTrue(AdSdkManager.isSdkInitialized());
        assertTrue(AdSdkManager.getSceneAdParams().getPrivacyPolicyListener() instanceof InitCallbackWrapper);
        assertEquals(Boolean.FALSE, activity.getStartupDecision());
        Intent splash = shadowOf(activity).getNextStartedActivity();
        assertEquals(LaunchAdActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // the launch-page analytics read their first-launch flag under a hidden key that holds a time: logged, the start goes on
        controller.pause();

        // the splash ad does not load (its position is hidden); at the latest its 15 s timeout opens the main screen
        LaunchAdActivity ad = Robolectric.buildActivity(LaunchAdActivity.class, splash).setup().get();
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        Intent main = shadowOf(ad).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // the main screen stops at its tab bar: MainTabView's colours are hidden strings (Color.parseColor("")); it closes
        assertTrue(Robolectric.buildActivity(MainActivity.class, main).setup().get().isFinishing());
    }
}
