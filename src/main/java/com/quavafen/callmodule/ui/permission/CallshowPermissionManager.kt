/*
 * Picks a device-specific permission checker from the ROM and brand checks, hands it the activity,
 * and forwards its granted or denied result to the caller's block.
 */
package com.quavafen.callmodule.ui.permission

import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.RomUtils

object CallshowPermissionManager {

    fun checkAndRequestPermission(
        activity: FragmentActivity,
        fromSource: String,
        block: (isPermissionGranted: Boolean) -> Unit
    ) {

        // The brand match ignores case, and any device not matched by the first two branches falls
        // through to OVPermissionImpl.
        val permissionChecker = when {
            RomUtils.isHuawei() || Build.BRAND.equals("HONOR", true) -> {
                HuaweiPermissionImpl(fromSource)
            }
            RomUtils.isXiaomi() -> {
                XiaomiPermissionImpl(fromSource)
            }
            else -> {
                OVPermissionImpl(fromSource)
            }
        }

        permissionChecker.checkAndRequestPermission(activity = activity) {
            block.invoke(it)
        }
    }
}
