package com.test.rommatch.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obraren.tool.LocalServer;
import com.test.rommatch.R;
import com.test.rommatch.RomTestSupport;
import com.test.rommatch.activity.PermissionListActivity;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.entity.DeviceInfo;
import com.test.rommatch.util.AutoPermissionManager;
import com.test.rommatch.util.LaunchCounter;
import com.test.rommatch.util.RomMatchManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import unnamed.PermissionResult;

@RunWith(RobolectricTestRunner.class)
public class PermissionRepairTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        RomTestSupport.presetStockRom();
        RomMatchManager.setEnabled(true);
        ShadowSettings.setCanDrawOverlays(false);
        AutoPermissionManager.loadPermissions(app);
        assertTrue(LocalServer.await(AutoPermissionManager::isInitialized));
    }

    private PermissionListActivity openList() {
        Intent intent = new Intent(app, PermissionListActivity.class)
                .putParcelableArrayListExtra("", new ArrayList<>(AutoPermissionManager.getAllPermissions()));
        return Robolectric.buildActivity(PermissionListActivity.class, intent).setup().get();
    }

    private static <T extends Fragment> T fragment(PermissionListActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    @Test
    public void oneKeyRepairRunsTheListAndReportsTheResult() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RomMatchManager.getInstance().openPermissionPage(host, 7, true);
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(PermissionListActivity.class.getName(), started.getComponent().getClassName());
        // the list and the flags go under one hidden (empty) key: the list does not arrive this way
        assertNull(started.getParcelableArrayListExtra(""));

        PermissionListActivity activity = openList();
        RecyclerView list = activity.findViewById(R.id.permission_list);
        assertEquals(4, list.getAdapter().getItemCount());
        ShadowSettings.setCanDrawOverlays(true);
        activity.findViewById(R.id.repair_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the engine opened the system settings page of each item that has one, and read each state back
        Set<String> opened = new java.util.HashSet<>();
        for (Intent page; (page = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (page.getAction() != null) {
                opened.add(page.getAction());
            }
        }
        assertEquals(new HashSet<>(Arrays.asList(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Settings.ACTION_MANAGE_WRITE_SETTINGS, Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)), opened);
        PermissionListFragment listFragment = fragment(activity, PermissionListFragment.class);
        int[] states = new int[4];
        for (int i = 0; i < 4; i++) {
            states[i] = listFragment.permissions.get(i).getState();
        }
        // overlay (granted above) and system settings (granted on this machine) are on; auto start and notification access are not
        assertEquals("[1, 1, 3, 3]", Arrays.toString(states));
        assertEquals(4, listFragment.pendingStep);
        assertFalse(listFragment.waitingForSettings);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(0, RomMatchManager.pendingCount);
        assertEquals(1, LaunchCounter.getCount());
    }

    @Test
    public void aRecreatedListHoldsItsThreePagesOnce() {
        Intent intent = new Intent(app, PermissionListActivity.class)
                .putParcelableArrayListExtra("", new ArrayList<>(AutoPermissionManager.getAllPermissions()));
        PermissionListActivity activity = Robolectric.buildActivity(PermissionListActivity.class, intent).setup()
                .recreate().get();
        assertEquals(3, activity.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void disablingThePageStopsTheRunAndTheModule() {
        ArrayList<AutoPermission> items = new ArrayList<>(AutoPermissionManager.getAllPermissions());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RomMatchManager.getInstance().init(host, items);
        PermissionEventListener page = new PermissionEventListener();
        RomMatchManager.getInstance().startAccessibility(host, page, status -> { });
        page.disable();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(items.size(), RomMatchManager.pendingCount);
        assertNull(shadowOf(host).getNextStartedActivity());
        assertFalse(RomMatchManager.isEnabled());
    }

    @Test
    public void aResultOutsideARepairShowsTheTipsPageWhoseRetryRepairs() throws Exception {
        RomMatchManager.getInstance().uploadDeviceInfo(app, new Gson().fromJson("{\"autoEnabled\":true}", DeviceInfo.class));
        PermissionListActivity activity = openList();
        PermissionListFragment listFragment = fragment(activity, PermissionListFragment.class);
        PermissionEventListener page = new PermissionEventListener();
        page.setListListener(new PermissionListListener(listFragment));
        page.onPermissionResult(new PermissionResult(2), false, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(fragment(activity, PermissionTipsFragment.class).isHidden());
        assertTrue(listFragment.isHidden());
        assertEquals(3, listFragment.permissions.get(3).getState());

        activity.findViewById(R.id.start_permission_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
