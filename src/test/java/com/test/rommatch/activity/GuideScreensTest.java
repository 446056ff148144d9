package com.test.rommatch.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.test.rommatch.R;
import com.test.rommatch.RomTestSupport;
import com.test.rommatch.fragment.HosGuideLauncher;
import com.test.rommatch.fragment.PermissionGuideLauncher;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GuideScreensTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        RomTestSupport.presetStockRom();
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** The screen stops in onCreate at a hidden text or colour; the throwable's trace says where. */
    private static void assertStopsAt(Class<? extends Activity> screen, String where) {
        Throwable stop = assertThrows(RuntimeException.class, () -> Robolectric.buildActivity(screen).setup());
        assertTrue(Log.getStackTraceString(stop), Log.getStackTraceString(stop).contains(where));
    }

    @Test
    public void genericGuideOpensFromTheSettingsLauncherAndStopsAtItsHiddenColours() {
        // every guide text of startRomGuide is hidden (empty), and an empty text opens no screen
        for (int type : new int[]{1, 2, 3, 31, 32, 100}) {
            PermissionGuideActivity.startRomGuide(type, app);
            assertNull(nextStarted());
        }
        PermissionGuideLauncher.INSTANCE.run();
        Intent guide = nextStarted();
        assertEquals(PermissionGuideActivity.class.getName(), guide.getComponent().getClassName());
        Throwable stop = assertThrows(RuntimeException.class,
                () -> Robolectric.buildActivity(PermissionGuideActivity.class, guide).setup());
        assertTrue(Log.getStackTraceString(stop).contains("Color.parseColor"));
    }

    @Test
    public void romGuideScreensRunOrStopAtTheirHiddenTexts() {
        assertStopsAt(PermissionHwGuideActivity.class, "SpannableString");
        assertStopsAt(PermissionOppoAutoStartGuideActivity.class, "SpannableString");
        assertStopsAt(PermissionOppoA10AutoStartGuideActivity.class, "SpannableString");
        // the vivo screen's tap circle has a hidden colour
        assertStopsAt(PermissionVivoGuideActivity.class, "ClickView");

        PermissionOppoA10MoreAutoStartGuideActivity more = Robolectric.buildActivity(PermissionOppoA10MoreAutoStartGuideActivity.class).setup().get();
        assertEquals("3. Find Call Show and switch it on", ((TextView) more.findViewById(R.id.tips_tv3)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        more.onClick(more.findViewById(R.id.tips_tv1));
        assertTrue(more.isFinishing());

        HosGuideLauncher.INSTANCE.run();
        Intent hos = nextStarted();
        HosGuideActivity hosGuide = Robolectric.buildActivity(HosGuideActivity.class, hos).setup().get();
        assertEquals("Call Show", ((TextView) hosGuide.findViewById(R.id.tv_app_name)).getText().toString());
        assertEquals(View.VISIBLE, hosGuide.findViewById(R.id.iv_app_icon).getVisibility());
        hosGuide.findViewById(R.id.group).performClick();
        assertTrue(hosGuide.isFinishing());

        HosAutoStartGuideActivity.start(app, 1);
        HosAutoStartGuideActivity autoStart = Robolectric.buildActivity(HosAutoStartGuideActivity.class, nextStarted()).setup().get();
        autoStart.findViewById(R.id.close_iv).performClick();
        assertTrue(autoStart.isFinishing());
    }
}
