/*
 * Holds the LiveData that reports whether setting a video as call show succeeded, and passes each
 * request to SettingCallShowListener.
 */
package com.quavafen.callmodule.custom.vm

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CustomVideoViewModel : ViewModel() {

    internal val settingResult = MutableLiveData<Boolean>()

    fun handleSettingCallShow(isShow: Boolean, path: String, activity: FragmentActivity) {
        SettingCallShowListener(this, path, activity).invoke(isShow)
    }
}
