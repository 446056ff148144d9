package com.quavafen.callmodule.simple.permission

import android.app.Activity
import androidx.fragment.app.FragmentActivity

/**
 * The runtime-permission request that [PermissionAsKDialog] works through: the permissions to ask for, one by
 * one, and who hears the result. [Requester] sets it up and opens the dialog.
 */
object PermissionState {
    private var permissions: List<String> = emptyList()
    private var callback: PermissionCallback? = null

    fun permissionList(): List<String> = permissions

    fun currentCallback(): PermissionCallback? = callback

    object Requester {
        fun setPermissions(list: List<String>) {
            permissions = list
        }

        fun setCallback(callback: PermissionCallback?) {
            PermissionState.callback = callback
        }

        fun start(activity: Activity) {
            PermissionAsKDialog().show((activity as FragmentActivity).supportFragmentManager, null)
        }
    }

    interface PermissionCallback {
        fun grated()
        fun denied()
        fun forceDenied()
    }
}
