package com.xm.ark.adcore.core.managers;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ForegroundStateListener;

@RunWith(RobolectricTestRunner.class)
public class AppForegroundManagerTest {

    @Test
    public void listenersHearEachChangeUntilRemoved() {
        AppForegroundManager manager = (AppForegroundManager) AppForegroundManager.getInstance();
        List<Boolean> heard = new ArrayList<>();
        ForegroundStateListener listener = heard::add;
        manager.addListener(listener);
        manager.notifyForegroundChanged(true);
        manager.notifyForegroundChanged(false);
        manager.removeListener(listener);
        manager.notifyForegroundChanged(true);
        assertEquals(Arrays.asList(true, false), heard);
    }
}
