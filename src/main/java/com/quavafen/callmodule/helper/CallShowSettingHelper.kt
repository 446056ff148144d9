/*
 * Turns a downloaded theme video into the incoming-call show and stores that theme as the current
 * one. downVideo downloads the current theme's video on the IO dispatcher and passes each emitted
 * file to applyVideoFile. applyVideoFile prepares ringtone files from the video. It then either
 * sets a video ringtone, when the device supports one, or falls back to the system ringtone, and
 * in both cases calls applyTheme and reports through result. applyVideoFile also raises
 * settingPending. That flag makes onResume, in its role as lifecycle observer, query the theme
 * manager provider on Xiaomi devices and then clear the flag.
 */
package com.quavafen.callmodule.helper

import android.database.Cursor
import android.net.Uri
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import callshow.common.util.VideoFileUtils
import callshow.common.util.videoringtone.VideoRingtoneHelper
import com.blankj.utilcode.util.RomUtils
import com.quavafen.callmodule.data.local.dao.ThemeDao
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.data.model.ThemeData_
import com.quavafen.callmodule.data.repository.CallShowRepository
import com.quavafen.callmodule.guide.SettingCallShowManager
import com.quavafen.callmodule.util.MmkvSettings
import com.quavafen.callmodule.util.SystemUtil
import com.quavafen.callshow.StringDecoder
import java.io.File
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import unnamed.AppConfigHolder
import unnamed.DecimalFormatter
import unnamed.MmkvStore
import unnamed.RingtoneFileCache
import unnamed.RingtoneSetter

/**
 * 来电秀设置帮助类，页面恢复时检查小米设备上的来电视频设置结果
 */
class CallShowSettingHelper : DefaultLifecycleObserver {
    /**
     * Used only by downVideo, which collects the video download flow.
     */
    private val repository = CallShowRepository()
    /**
     * Cleared when the video ringtone callback reports success. While true, the fallback branch
     * saves the title and sets the system ringtone.
     */
    internal var ringtoneEnabled = true
    /**
     * Raised at the start of every applyVideoFile call and cleared only by the callback in
     * onResume. It gates the provider query so that the query runs once per setting attempt.
     */
    private var settingPending = false
    /**
     * Name of the video file set as video ringtone; only that branch assigns it. While it is
     * empty, onResume skips the name comparison.
     */
    private var currentRingtoneName = ""

    /** Told whether the theme was set. */
    internal var result: (Boolean) -> Unit = {}

    /** The theme being set (SettingCallShowManager's). */
    private fun clearTheme(): ThemeData? = SettingCallShowManager.getCurrentTheme()

    /**
     * 使用视频文件设置来电秀，不支持视频铃声时改为设置系统铃声
     */
    internal fun applyVideoFile(
        activity: FragmentActivity,
        cd: ThemeData,
        outputFile: File?,
    ) {
        // Raised before any check, so a null file or a failed read still leaves the next onResume
        // to query the provider.
        settingPending = true
        outputFile?.run {
            val finalRingtonePath = DecimalFormatter.formatName(cd.title)
            val tempRingtoneFile = DecimalFormatter.tempPath()
            // Stale cache entries for both paths are dropped before the ringtone files are
            // prepared again.
            RingtoneFileCache.remove(finalRingtonePath)
            RingtoneFileCache.remove(tempRingtoneFile)
            // When this is false, nothing is set and the caller gets result(false).
            val readSuccess = VideoFileUtils.prepareRingtoneFile(outputFile.absolutePath, finalRingtonePath, tempRingtoneFile)
            val workTmpRingFile = File(tempRingtoneFile)
            if (!workTmpRingFile.exists()) {
                // 临时铃声文件不存在时，在铃声目录中找到路径包含它的文件并改回该名称
                val ringtoneDir = File(DecimalFormatter.ringtoneDir())
                // listFiles returns null when the directory is missing or unreadable; this check
                // keeps the !! below from throwing in that case.
                if (!ringtoneDir.listFiles().isNullOrEmpty()) {
                    val foundFile = ringtoneDir.listFiles()!!.find { it.absolutePath.contains(tempRingtoneFile) }
                    if (foundFile != null) {
                        foundFile.renameTo(workTmpRingFile)
                    }
                }
            }
            if(readSuccess){
                // 设置视频铃声
                if (VideoRingtoneHelper.hasVideoRingtone(activity)) {
                    // Switches off the system ringtone through the config provider, if one is
                    // present, before the video ringtone is set.
                    AppConfigHolder.get().provider()?.setSystemRingtoneEnabled(false)
                    currentRingtoneName = name
                    // The callback applies the theme and reports success even when it receives
                    // false; only a true result clears ringtoneEnabled.
                    VideoRingtoneHelper.setVideoRingtone(activity, absolutePath) {
                        if(it){
                            ringtoneEnabled = false
                        }
                        applyTheme(cd)
                        result(true)
                    }
                } else {
                    if (ringtoneEnabled){
                        // Assigned before applyTheme, so ThemeDao.put stores the final ringtone
                        // path with the theme.
                        cd.ringtone = finalRingtonePath
                        if (ringtoneEnabled) {
                            MmkvSettings.saveString(StringDecoder.decode(""), cd.title)
                            // RingtoneSetter runs only when SystemUtil.setRingtone returns true.
                            if (SystemUtil.setRingtone(activity, cd.ringtone)) {
                                RingtoneSetter.setRingtone(cd.videoUrl)
                            }
                        }
                        MmkvStore.putString(StringDecoder.decode(""), cd.title)
                    }
                    // On this branch, the theme is applied and success is reported whether or not
                    // the ringtone steps ran.
                    applyTheme(cd)
                    result(true)
                }
            } else result(false)
        } ?: result(false)
    }

    /**
     * 下载主题视频，下载完成后用视频文件设置来电秀
     */
    internal fun downVideo(activity: FragmentActivity) {
        // In the fallback branch, applyVideoFile, and therefore result, runs on an IO dispatcher
        // thread.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            // With no current theme, nothing is downloaded and result is never called.
            val themeData = clearTheme() ?: return@launch
            repository.downloadVideo(themeData).collect { file ->
                applyVideoFile(activity, clearTheme()!!, file)
            }
        }
    }

    /**
     * 清除原有的当前主题标记，并把该主题保存为当前主题
     */
    fun applyTheme(cd: ThemeData) {
        // Deletes every record flagged as current before cd is saved with the flag. This normally
        // leaves cd as the only current theme.
        ThemeDao.getThemeDataBox().query()
            .equal(ThemeData_.isCurrentTheme, true)
            .build()
            .remove()
        cd.isCurrentTheme = true
        cd.isTheme = true
        cd.isVideoDownloadSuccess = true
        ThemeDao.put(cd)
    }

    /**
     * 页面恢复时查询小米主题管理器中的来电视频，结束本次设置等待
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // 获取当前页面所属的Context（Activity或Fragment的Context）
        val context = when (owner) {
            is FragmentActivity -> owner
            is Fragment -> owner.requireContext()
            else -> null // 非目标页面，跳过
        }

        // The context is null for owners that are neither activities nor fragments, so the whole
        // query is skipped for them.
        if (context != null && settingPending &&  RomUtils.isXiaomi() && VideoRingtoneHelper.hasVideoRingtone(context)) { // 仅在小米设备上查询
            val setCallBack = {setSuccess:Boolean,path:String? ->
                settingPending = false
                if (!TextUtils.isEmpty(path) && currentRingtoneName.isNotEmpty()) {
                    if (currentRingtoneName == File(path!!).name) {
                        // 主题管理器中的来电视频与本次设置的文件一致
                    } else {
                        // 主题管理器中的来电视频与本次设置的文件不一致
                    }
                }
            }
            // 从小米主题管理器查询当前来电视频路径
            try {
                val cursor: Cursor? = context.contentResolver
                    .query(Uri.parse("content://com.android.thememanager.incall"), null, null, null, null)
                // use closes the cursor. If there are several rows, the last row's path wins; with
                // no rows the result is an empty string, which skips the comparison.
                cursor?.use { cursor ->
                    var result = ""
                    if (cursor.moveToFirst()) {
                        do {
                            result = cursor.getString(cursor.getColumnIndex("path"))
                        } while (cursor.moveToNext())
                    }
                    setCallBack(true,result)
                } ?: setCallBack(false,null)
            } catch (e: Exception) {
                e.printStackTrace()
                setCallBack(false,null)
            }
        }
    }


}
