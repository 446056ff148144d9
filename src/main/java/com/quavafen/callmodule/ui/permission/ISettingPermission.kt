package com.quavafen.callmodule.ui.permission

import androidx.fragment.app.FragmentActivity

/** One ROM's way of asking for the call show's permissions; the block hears whether all were granted. */
interface ISettingPermission {
    fun checkAndRequestPermission(activity: FragmentActivity, block: (Boolean) -> Unit)
}
