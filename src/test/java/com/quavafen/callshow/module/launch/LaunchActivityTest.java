package com.quavafen.callshow.module.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.xm.ark.adcore.core.AdSdkManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Test
    public void launcherRunsItsStartFlowUntilItDecides() throws InterruptedException {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        long end = System.currentTimeMillis() + 10_000L;
        while (activity.getStartupDecision() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20L);
        }
        // consent given, the SDK fully started; no server answers, so the device counts as not activated
        assertTrue(AdSdkManager.isSdkInitialized());
        assertEquals(Boolean.FALSE, activity.getStartupDecision());
    }
}
