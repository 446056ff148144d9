package com.imusic.ringshow.accessibilitysuper.util;

import android.content.Context;

import com.imusic.ringshow.accessibilitysuper.permissionfix.PermissionChecker2;

/** Whether the app may draw over other apps (the floating-window permission, type 1). */
public final class FloatWindowPermissionUtil {
    private FloatWindowPermissionUtil() {
    }

    public static boolean hasFloatWindowPermission(Context context) {
        return PermissionChecker2.checkPermissionState(context, 1, 2) == PermissionChecker2.STATE_GRANTED;
    }
}
