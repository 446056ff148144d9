package com.test.rommatch.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.test.rommatch.R;
import com.test.rommatch.RomTestSupport;
import com.test.rommatch.view.GuideToastView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GuideToastTest {

    @Before
    public void setUp() throws Exception {
        RomTestSupport.presetStockRom();
        // the helper's guide state is static: drop what an earlier test left running
        ToastHelper.stopGuide();
        java.lang.reflect.Field lastShow = ToastHelper.class.getDeclaredField("lastShowTime");
        lastShow.setAccessible(true);
        lastShow.set(null, 0L);
    }

    @Test
    public void guideToastRepeatsOverTheSettingsUntilStopped() {
        ToastHelper.scheduleGuide("Switch on Call Show", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Toast guide = ShadowToast.getLatestToast();
        assertNotNull(guide);
        assertTrue(guide.getView() instanceof GuideToastView);
        assertEquals("Switch on Call Show", ((TextView) guide.getView().findViewById(R.id.content)).getText().toString());

        // the sync toast asks for the window service by a hidden (empty) name and gets none
        assertThrows(NullPointerException.class, () -> ToastHelper.showSyncToast("Synced"));

        ToastHelper.stopGuide();
        int shown = ShadowToast.shownToastCount();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(70));
        assertEquals(shown, ShadowToast.shownToastCount());
        // once stopped, the sync toast stays quiet before it reaches that point
        ToastHelper.showSyncToast("Again");

        ToastHelper.showAutoPermissionToast();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowToast.getLatestToast().getView().findViewById(R.id.root));
    }

    @Test
    public void hwStyleToastStopsAtItsHiddenColours() {
        GuideToastView view = new GuideToastView(RuntimeEnvironment.getApplication());
        assertThrows(RuntimeException.class, view::toggleGuideGroup);
    }
}
