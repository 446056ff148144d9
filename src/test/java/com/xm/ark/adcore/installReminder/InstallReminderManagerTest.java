package com.xm.ark.adcore.installReminder;

import static org.junit.Assert.assertEquals;

import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.adcore.installReminder.data.InstallAppData;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.statistics.AdStatsReporter;
import com.xm.ark.support.Modules;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InstallReminderManagerTest {

    @After
    public void tearDown() throws Exception {
        Modules.clear();
    }

    private static int queuedEvents() throws Exception {
        Field field = AdStatsReporter.class.getDeclaredField("pendingEvents");
        field.setAccessible(true);
        List<?> events = (List<?>) field.get(AdStatsReporter.getInstance(AdSdkManager.getApplication()));
        return events == null ? 0 : events.size();
    }

    @Test
    public void anAppThatWaitedForItsInstallIsReportedOnceWhenInstalled() throws Exception {
        AdSdkManager.initLightweight(RuntimeEnvironment.getApplication(), SceneAdParams.builder().build());
        // events wait in the reporter's queue while the ad module keeps the Android id off
        Modules.put(IModuleSceneAdService.class, Modules.answering(IModuleSceneAdService.class,
                Collections.singletonMap("isDisableAndroidId", true)));
        int before = queuedEvents();
        InstallReminderManager manager = InstallReminderManager.getInstance();
        manager.recordWaitInstallApp("com.game.demo", new InstallAppData());

        manager.handelAppInstall("com.other.app");
        assertEquals(before, queuedEvents());
        manager.handelAppInstall("com.game.demo");
        assertEquals(before + 1, queuedEvents());
        manager.handelAppInstall("com.game.demo");
        assertEquals(before + 1, queuedEvents());
    }
}
