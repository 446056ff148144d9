/*
 * Checks a set of permission groups and, if any permission is not granted, hands the groups and
 * their descriptions to SimplePermissionManager, then reports the outcome to the caller's block.
 * Two parallel builders produce the groups and the tip strings. Both add extra entries only when
 * AdLoadStats.isShowSetting() is true, so their sizes match: one group and one tip, or three of
 * each. A denial shows a toast whose text also depends on that flag.
 */
package com.quavafen.callmodule.ui.permission

import android.app.Activity
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.quavafen.callmodule.util.TipToaster
import com.quavafen.callshow.StringDecoder
import unnamed.AdLoadStats

/**
 * desc   :申请小米权限
 */
class XiaomiPermissionImpl(val source: String = "") :
    ISettingPermission {

    private fun getDeniedTips(): String = if (AdLoadStats.isShowSetting()) {
        StringDecoder.decode("")
    } else {
        StringDecoder.decode("")
    }

    //normal权限交给SimplePermissionManager做申请
    private fun checkIsAllNormalPermissionAllow(
        context: Activity,
        permissionList: ArrayList<List<String>>
    ): Boolean {
        // Returns false at the first permission in any group that checkSelfPermission reports as
        // -1 (PERMISSION_DENIED); an empty list yields true.
        permissionList.forEach {
            it.forEach { permission ->
                if (ContextCompat.checkSelfPermission(context, permission) == -1) {
                    return false
                }

            }
        }
        return true
    }

    private fun getPermissionList(): ArrayList<List<String>> {



        val permission =
            arrayListOf<List<String>>(
                listOf(StringDecoder.decode(""), StringDecoder.decode("")))
        if (AdLoadStats.isShowSetting()) {
            val settingPermissionList = mutableListOf<String>(StringDecoder.decode(""))
            // The second entry of the settings group is added only on API 26 (Android O) and
            // above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                settingPermissionList.add(StringDecoder.decode(""))
            }
            permission.add(settingPermissionList)

            permission.add(
                listOf(StringDecoder.decode("")))
        }
        return permission
    }

    private fun getPermissionTipsList(): ArrayList<String> {
        val permissionDescripList = arrayListOf<String>(StringDecoder.decode(""))
        if (AdLoadStats.isShowSetting()) {

            permissionDescripList.add(StringDecoder.decode(""))
            permissionDescripList.add(StringDecoder.decode(""))
        }
        return permissionDescripList
    }

    override fun checkAndRequestPermission(
        activity: FragmentActivity,
        block: (Boolean: Boolean) -> Unit
    ) {
        val permissionList = getPermissionList()
        val permissionTipsList = getPermissionTipsList()
        // If everything is already granted, block receives true synchronously and no manager is
        // created.
        if (checkIsAllNormalPermissionAllow(activity, permissionList)) {
            block(true)
            return
        }
        val permissionManager = SimplePermissionManager()
        permissionManager.listener = (object :
            SimplePermissionManager.PermissionListener {
            override fun denied(deniedList: List<String>?) {
                TipToaster.show(getDeniedTips())
                block(false)
            }

            // A forced denial is handled the same way as a plain denial: the same toast and false.
            override fun forceDenied() {
                TipToaster.show(getDeniedTips())
                block(false)
            }

            override fun grated() {
                block(true)
            }

        })

        // source is passed to the manager unchanged, together with the parallel group and tip
        // lists.
        permissionManager.show(activity, permissionList, permissionTipsList, source)
    }
}
