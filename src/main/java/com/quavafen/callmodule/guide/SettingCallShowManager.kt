package com.quavafen.callmodule.guide

import androidx.fragment.app.FragmentActivity
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.helper.CallShowSettingHelper
import com.quavafen.callmodule.helper.DownLoadAndSettingCallback
import com.quavafen.callmodule.helper.SettingCallShowByFileCallback
import java.io.File
import unnamed.DecimalFormatter

/**
 * The theme that is being set as the call show, and the setting of its video as the call show and ringtone.
 */
object SettingCallShowManager {
    private val helper = CallShowSettingHelper()
    private var currentTheme = ThemeData()

    fun setCurrentTheme(theme: ThemeData) {
        currentTheme = theme
    }

    fun getCurrentTheme(): ThemeData = currentTheme

    /** Whether the theme's sound is still to be set as the ringtone: no video ringtone took its place. */
    fun shouldSetRingtone(): Boolean = helper.ringtoneEnabled

    /**
     * Sets [file] as the current theme's call show (the video that the incoming-call screen plays for all calls) and its
     * sound as the ringtone; when the file is not there, the theme's video is downloaded there first. [callback] tells
     * whether the theme was set.
     */
    fun setCallShow(activity: FragmentActivity, file: File, callback: (Boolean) -> Unit) {
        helper.result = callback
        activity.runOnUiThread { activity.lifecycle.addObserver(helper) }
        if (file.exists()) {
            val video = File(DecimalFormatter.getVideoPath())
            if (file != video) file.copyTo(video, true)
            SettingCallShowByFileCallback(activity, helper, currentTheme, file).invoke(true)
        } else {
            DownLoadAndSettingCallback(helper, activity).invoke(true)
        }
    }
}
