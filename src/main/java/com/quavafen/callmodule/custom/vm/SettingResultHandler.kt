/*
 * Receives the outcome of setCallShow and publishes it through settingResult. On success, and only
 * when shouldSetRingtone() is true, it saves the current theme's title to MMKV and sets the
 * theme's ringtone. If that succeeds, it also passes videoUrl to RingtoneSetter. It then posts
 * true and shows a success dialog. On failure, it posts false and shows a toast.
 */
package com.quavafen.callmodule.custom.vm

import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.quavafen.callmodule.guide.SettingCallShowManager
import com.quavafen.callmodule.ui.dialog.SettingSuccessDialog
import com.quavafen.callmodule.util.MmkvSettings
import com.quavafen.callmodule.util.SystemUtil
import com.quavafen.callshow.StringDecoder
import unnamed.RingtoneSetter

class SettingResultHandler(val viewModel: CustomVideoViewModel,val activity: FragmentActivity) : (Boolean) -> Unit {
    override fun invoke(status: Boolean) {
        if (status) {
            if (SettingCallShowManager.shouldSetRingtone()) {
                MmkvSettings.saveString(StringDecoder.decode(""), SettingCallShowManager.getCurrentTheme().title)
                // RingtoneSetter runs only when SystemUtil.setRingtone returns true.
                if (SystemUtil.setRingtone(activity, SettingCallShowManager.getCurrentTheme().ringtone)) {
                    RingtoneSetter.setRingtone(SettingCallShowManager.getCurrentTheme().videoUrl)
                }
            }
            viewModel.settingResult.postValue(true)
            // The handler can run on an IO coroutine, so the dialog goes through runOnUiThread and
            // LiveData is updated with postValue.
            activity.runOnUiThread {
                SettingSuccessDialog(activity, StringDecoder.decode(""), {}).show()
            }
        } else {
            viewModel.settingResult.postValue(false)
            ToastUtils.showLong(StringDecoder.decode(""))
        }
    }
}
