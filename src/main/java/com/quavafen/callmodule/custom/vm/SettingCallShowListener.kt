/*
 * Acts on a yes/no decision about using the video at path as the call show. On true, it records a
 * new local ThemeData as the current theme. It then calls setCallShow on an IO coroutine in the
 * view model's scope, and SettingResultHandler receives the outcome. On false, it posts false and
 * shows a toast.
 */
package com.quavafen.callmodule.custom.vm

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.guide.SettingCallShowManager
import com.quavafen.callshow.StringDecoder
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import java.io.File

class SettingCallShowListener(val viewModel: CustomVideoViewModel,val path: String,val activity: FragmentActivity) : (Boolean) -> Unit {
    override fun invoke(status: Boolean) {
        if (status) {
            // The theme is made current before setCallShow runs because SettingResultHandler later
            // reads getCurrentTheme() for the title, ringtone and videoUrl.
            SettingCallShowManager.setCurrentTheme(ThemeData().apply {
                id = System.currentTimeMillis().toString()
                isTheme = true; isLocal = true; type = 1
                title = StringDecoder.decode("")
                path = this@SettingCallShowListener.path
            })
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                SettingCallShowManager.setCallShow(activity, File(path), SettingResultHandler(viewModel,activity))
            }
        } else {
            viewModel.settingResult.postValue(false)
            ToastUtils.showLong(StringDecoder.decode(""))
        }
    }
}
