package com.xm.ark.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.support.Modules;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdStatsReporterTest {

    @After
    public void tearDown() throws ReflectiveOperationException {
        Modules.clear();
    }

    private static void adModule(Application app, boolean disableAndroidId) throws ReflectiveOperationException {
        Map<String, Object> answers = new HashMap<>();
        answers.put("isDisableAndroidId", disableAndroidId);
        answers.put("getApplication", app);
        Modules.put(IModuleSceneAdService.class, Modules.answering(IModuleSceneAdService.class, answers));
    }

    private static int pending(AdStatsReporter reporter) throws ReflectiveOperationException {
        Field field = AdStatsReporter.class.getDeclaredField("pendingEvents");
        field.setAccessible(true);
        List<?> events = (List<?>) field.get(reporter);
        return events == null ? 0 : events.size();
    }

    @Test
    public void eventsWaitWhileTheAdModuleTurnsTheAndroidIdOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdStatsReporter reporter = AdStatsReporter.getInstance(app);
        // no module service hands out the ad module (hidden class names)
        assertThrows(NullPointerException.class, () -> reporter.reportKeyValue("y", "x"));

        adModule(app, true);
        int before = pending(reporter); // the reporter is one for the process: earlier tests may have left events
        reporter.reportKeyValue("y", "x");
        reporter.reportSingle("type");
        assertEquals(before + 2, pending(reporter));
        // sent on (flushPending) they would reach the statistics store, whose SQL is hidden
    }
}
