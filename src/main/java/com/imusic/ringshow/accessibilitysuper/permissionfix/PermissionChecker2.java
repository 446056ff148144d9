package com.imusic.ringshow.accessibilitysuper.permissionfix;

import android.content.Context;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.Utils;
import com.test.rommatch.entity.AutoPermission;

import java.util.ArrayList;
import java.util.List;

/**
 * The state of a permission type, read from the system where stock Android has it (1 overlay, 2 notification
 * access, 31 system settings). The ROM-only types (auto start, lock screen, background pop-up) are read from
 * the ROM on a phone; there is no such switch here, so they read as not granted.
 */
public final class PermissionChecker2 {
    public static final int STATE_DENIED = 1;
    public static final int STATE_GRANTED = 3;
    /** The type that the call show's special permission checks read: system settings. */
    public static int checkerCode = 31;

    private PermissionChecker2() {
    }

    public static int checkPermissionState(Context context, int type, int mode) {
        boolean granted;
        switch (type) {
            case 1:
                granted = Settings.canDrawOverlays(context);
                break;
            case 2:
                granted = NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
                break;
            case 31:
                granted = Settings.System.canWrite(context);
                break;
            default:
                granted = false;
        }
        return granted ? STATE_GRANTED : STATE_DENIED;
    }

    public static boolean hasSystemSettingPermission(Context context) {
        return checkPermissionState(context, checkerCode, 2) == STATE_GRANTED;
    }

    /** The call show's special permission (system settings), under the names its flows use. */
    public static boolean hasPermission(Context context) {
        return hasSystemSettingPermission(context);
    }

    public static boolean isSpecialAllowed(Context context) {
        return hasSystemSettingPermission(context);
    }

    /** The permissions of the list that are not granted yet. */
    public static ArrayList<AutoPermission> filterPermissions(List<AutoPermission> permissions) {
        ArrayList<AutoPermission> missing = new ArrayList<>();
        for (AutoPermission permission : permissions) {
            if (checkPermissionState(Utils.getApp(), permission.getType(), 2) != STATE_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }
}
