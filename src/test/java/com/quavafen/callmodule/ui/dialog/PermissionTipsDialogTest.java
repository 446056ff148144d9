package com.quavafen.callmodule.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quavafen.callmodule.R;
import com.test.rommatch.RomTestSupport;
import com.test.rommatch.activity.PermissionListActivity;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.util.AutoPermissionManager;
import com.xm.ark.base.common.MessageEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

/** The ROM guide's permission tips dialog: the missing permissions, their repair, and the way on once all are granted. */
@RunWith(RobolectricTestRunner.class)
public class PermissionTipsDialogTest {

    public static class Events {
        final List<Integer> codes = new CopyOnWriteArrayList<>();

        @Subscribe
        public void on(MessageEvent event) {
            codes.add(event.getWhat());
        }
    }

    private final Events events = new Events();
    private final List<String> ran = new CopyOnWriteArrayList<>();
    private ActivityController<FragmentActivity> controller;
    private PermissionTipsDialog dialog;

    @Before
    public void setUp() throws ReflectiveOperationException {
        RomTestSupport.presetStockRom();
        ShadowSettings.setCanDrawOverlays(false);
        AutoPermissionManager.getActivePermissions().clear();
        AutoPermissionManager.getActivePermissions().add(new AutoPermission(1));
        EventBus.getDefault().register(events);
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        dialog = new PermissionTipsDialog(controller.get());
        dialog.setRunnable(() -> ran.add("on"));
        dialog.show("tips");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        EventBus.getDefault().unregister(events);
        AutoPermissionManager.getActivePermissions().clear();
        RomTestSupport.clearRom();
    }

    @Test
    public void repairOpensTheGuideListAndGrantingAllGoesOn() {
        RecyclerView list = dialog.requireView().findViewById(R.id.dialog_permissiontps_top_list);
        assertEquals(1, list.getAdapter().getItemCount());
        dialog.requireView().findViewById(R.id.dialog_permissiontps_repair).performClick();
        Intent repair = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(PermissionListActivity.class.getName(), repair.getComponent().getClassName());
        assertTrue(ran.isEmpty() && dialog.isAdded());

        // back from the guide with the overlay granted: the flow goes on and the dialog closes
        ShadowSettings.setCanDrawOverlays(true);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("on"), ran);
        assertFalse(dialog.isAdded());
        assertEquals(List.of(1), events.codes);
    }

    @Test
    public void closingLeavesThePermissionMissing() {
        dialog.requireView().findViewById(R.id.dialog_permissiontps_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran.isEmpty());
        assertFalse(dialog.isAdded());
        assertEquals(List.of(1, 20), events.codes);
    }
}
