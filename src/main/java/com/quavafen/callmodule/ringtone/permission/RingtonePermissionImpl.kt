package com.quavafen.callmodule.ringtone.permission

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.quavafen.callmodule.ui.permission.ISettingPermission

/**
 * Setting the phone's ringtone needs the "modify system settings" permission: the block hears whether the app
 * has it; when it has not, its settings page is opened.
 */
class RingtonePermissionImpl : ISettingPermission {
    override fun checkAndRequestPermission(activity: FragmentActivity, block: (Boolean) -> Unit) {
        if (Settings.System.canWrite(activity)) {
            block(true)
            return
        }
        activity.startActivity(
            Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        )
        block(false)
    }
}
