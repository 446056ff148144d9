/*
 * Set-by-file callback. On true it runs helper.applyVideoFile with the stored theme and file
 * inside the activity's lifecycle scope on the IO dispatcher; false does nothing.
 */
package com.quavafen.callmodule.helper

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.quavafen.callmodule.data.model.ThemeData
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

internal class SettingCallShowByFileCallback(private val activity: FragmentActivity, private val helper: CallShowSettingHelper, private val data: ThemeData, private val file: File) : (Boolean) -> Unit {

    override fun invoke(isSuccess: Boolean) {
        if(isSuccess){
            activity.lifecycleScope.launch(Dispatchers.IO) {
                helper.applyVideoFile(activity,data,file)
            }
        }
    }
}
