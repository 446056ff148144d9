/*
 * Stand-in for the device part of the accessibility repair library (not served): on a phone, its
 * accessibility service finds the switch on the opened settings page and clicks it. There is no phone
 * here, so it opens the page and clicks nothing.
 */
package com.imusic.ringshow.accessibilitysuper.cmshow;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

final class SettingsClicker {
    private SettingsClicker() {
    }

    /** Opens the system settings page of the permission type; false when it has none or it fails. */
    static boolean openPage(Activity activity, int type) {
        String action;
        switch (type) {
            case 1:
                action = Settings.ACTION_MANAGE_OVERLAY_PERMISSION;
                break;
            case 2:
                action = Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS;
                break;
            case 31:
                action = Settings.ACTION_MANAGE_WRITE_SETTINGS;
                break;
            default:
                return false;
        }
        try {
            Intent intent = new Intent(action);
            if (type != 2) {
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
            }
            activity.startActivity(intent);
            return true;
        } catch (RuntimeException notThere) {
            return false;
        }
    }

    /** Clicks the permission's switch on the page; nothing to click here. */
    static void switchOn(Activity activity, int type) {
    }
}
