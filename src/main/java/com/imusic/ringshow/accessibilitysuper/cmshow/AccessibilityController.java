package com.imusic.ringshow.accessibilitysuper.cmshow;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.imusic.ringshow.accessibilitysuper.permissionfix.PermissionChecker2;
import com.imusic.ringshow.accessibilitysuper.ui.AccessibilityPage;
import com.imusic.ringshow.accessibilitysuper.ui.PermissionRepairUi;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.util.RomMatchManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccessibilityBinder;
import unnamed.PermissionEventBus;
import unnamed.PermissionResult;

/**
 * Runs a repair over the module's permission list (RomMatchManager.permissionList). For each item it reports
 * pending, opens the settings page, has the device part switch it on (SettingsClicker, a plain stand-in
 * here), reads the item's state back from the system and reports the result; at the end it reports whether
 * all are granted. The steps run one by one on the main thread.
 */
public class AccessibilityController {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AccessibilityBinder.StatusListener listener;
    private boolean stopped;

    /** The two numbers are the run's settings on a phone (the app gives 40 and 0); nothing waits here. */
    public AccessibilityController(int first, int second) {
    }

    public void setListener(AccessibilityBinder.StatusListener listener) {
        this.listener = listener;
    }

    public void start(Activity activity, AccessibilityPage page) {
        if (!(page instanceof PermissionRepairUi)) {
            return;
        }
        PermissionRepairUi ui = (PermissionRepairUi) page;
        stopped = false;
        ui.setCallback(this::stop);
        List<AutoPermission> items = RomMatchManager.permissionList == null
                ? new ArrayList<>() : new ArrayList<>(RomMatchManager.permissionList);
        RomMatchManager.pendingCount = items.size();
        ui.onStart();
        handler.post(() -> step(activity, ui, items, 0, true));
    }

    private void step(Activity activity, PermissionRepairUi ui, List<AutoPermission> items, int index, boolean allGranted) {
        if (stopped) {
            return;
        }
        if (index >= items.size()) {
            ui.onRepairFinished(allGranted);
            return;
        }
        int type = items.get(index).getPermissionCode();
        PermissionResult result = new PermissionResult(type);
        ui.onPermissionPending(result);
        if (SettingsClicker.openPage(activity, type)) {
            ui.onPageOpened(type);
            SettingsClicker.switchOn(activity, type);
        }
        boolean granted = PermissionChecker2.checkPermissionState(activity, type, 2) == PermissionChecker2.STATE_GRANTED;
        PermissionEventBus.getInstance().post(result);
        RomMatchManager.pendingCount = items.size() - index - 1;
        ui.onPermissionResult(result, granted, index);
        if (listener != null) {
            listener.onStatusChanged(RomMatchManager.pendingCount);
        }
        handler.post(() -> step(activity, ui, items, index + 1, allGranted && granted));
    }

    public void stop() {
        stopped = true;
        handler.removeCallbacksAndMessages(null);
    }
}
