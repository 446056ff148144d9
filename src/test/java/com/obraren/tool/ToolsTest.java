package com.obraren.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.elravo.tool.launch.BuglyInitTask;
import com.elravo.tool.launch.InitCallbackWrapper;
import com.elravo.tool.launch.UmengInitTask;
import com.obraren.tool.core.bus.BusHelper;
import com.obraren.tool.statistics.FlushTask;
import com.obraren.tool.statistics.SensorsTracker;
import com.obraren.tool.utils.CommandCheckUtils;
import com.obraren.tool.utils.RootUtils;
import com.obraren.tool.utils.SystemUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.MmkvStore;
import unnamed.ViewBackgrounds;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    @Test
    public void keyValueStoresKeepValues() {
        MmkvStore.INSTANCE.putString("name", "value");
        assertEquals("value", MmkvStore.INSTANCE.getString("name", ""));
        assertEquals("fallback", MmkvStore.INSTANCE.getString("other", "fallback"));
        MmkvStore.INSTANCE.putBoolean("flag", true);
        assertTrue(MmkvStore.INSTANCE.getBoolean("flag", false));
        // the analytics switch is kept in SpUtils
        SensorsTracker.setEnabled(false);
        assertFalse(SensorsTracker.isEnabled());
        SensorsTracker.setEnabled(true);
        assertTrue(SensorsTracker.isEnabled());
    }

    @Test
    public void busDeliversLaterPostsWhileTheOwnerIsActive() {
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        LifecycleRegistry registry = (LifecycleRegistry) owner.getLifecycle();
        registry.setCurrentState(Lifecycle.State.RESUMED);
        BusHelper.post("tab", "before");
        List<String> got = new ArrayList<>();
        BusHelper.observeString("tab", owner, got::add);
        BusHelper.post("tab", "after");
        BusHelper.post("other", "elsewhere");
        assertEquals(List.of("after"), got);
        registry.setCurrentState(Lifecycle.State.DESTROYED);
        BusHelper.post("tab", "gone");
        assertEquals(List.of("after"), got);
    }

    @Test
    public void analyticsStopsAtTheHiddenConfigRoute() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertThrows(NullPointerException.class, () -> SensorsTracker.init(app, true, false));
        SensorsTracker.trackEvent3("", new JSONObject());
        SensorsTracker.trackEvent3("event", new JSONObject().put("k", 1));
        FlushTask.INSTANCE.run();
    }

    @Test
    public void launchTasksStopAtTheHiddenConfigRoute() {
        Application app = RuntimeEnvironment.getApplication();
        assertThrows(NullPointerException.class, () -> new BuglyInitTask(app).run());
        assertThrows(NullPointerException.class, () -> new UmengInitTask(true, app).run());
        boolean[] done = {false};
        new InitCallbackWrapper(() -> done[0] = true).onDone();
        assertTrue(done[0]);
        new InitCallbackWrapper(null).onDone();
    }

    @Test
    public void rootAndShellChecks() {
        assertFalse(RootUtils.isRooted());
        // the command is hidden (empty), so the check fails unless it is assumed to pass
        CommandCheckUtils.updateCheckResult(false);
        assertFalse(CommandCheckUtils.isCheckPassed());
        CommandCheckUtils.updateCheckResult(true);
        assertTrue(CommandCheckUtils.isCheckPassed());
    }

    @Test
    public void noOwnActivityIsFoundWhenNoneMatchesTheQuery() {
        // the queried action and category are hidden (empty), so no activity of the package matches
        assertNull(SystemUtils.findOwnActivityName(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void viewBackgroundsAndVisibility() {
        View view = new View(RuntimeEnvironment.getApplication());
        ViewBackgrounds.setGradientBackground(view, "#FF0000", "#0000FF", "1", "2", "3", "4", "1");
        GradientDrawable gradient = (GradientDrawable) view.getBackground();
        assertEquals(Color.RED, gradient.getColors()[0]);
        assertEquals(Color.BLUE, gradient.getColors()[1]);
        ViewBackgrounds.setRoundedSolidBackground(view, "#00FF00", "4", "4", "4", "4");
        assertEquals(Color.GREEN, ((GradientDrawable) view.getBackground()).getColor().getDefaultColor());
        // a bad colour leaves the background as it was
        ViewBackgrounds.setRoundedSolidBackground(view, "green", "4", "4", "4", "4");
        assertEquals(Color.GREEN, ((GradientDrawable) view.getBackground()).getColor().getDefaultColor());

        ViewBackgrounds.hide(view);
        assertEquals(View.GONE, view.getVisibility());
        ViewBackgrounds.show(view);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertNull(ViewBackgrounds.applyIfNonZero(0, 2, (a, b) -> a + b));
        assertEquals(Integer.valueOf(5), ViewBackgrounds.applyIfNonZero(3, 2, (a, b) -> a + b));
    }
}
