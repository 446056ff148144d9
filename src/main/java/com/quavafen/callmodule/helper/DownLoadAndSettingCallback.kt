/*
 * Download-and-set callback. On true it starts helper.downVideo for the activity; false is
 * ignored.
 */
package com.quavafen.callmodule.helper

import androidx.fragment.app.FragmentActivity

internal class DownLoadAndSettingCallback(private val helper: CallShowSettingHelper, private val activity: FragmentActivity) : (Boolean) -> Unit {

    override fun invoke(isSuccess: Boolean) {
        if(isSuccess){
            helper.downVideo(activity)
        }
    }
}
