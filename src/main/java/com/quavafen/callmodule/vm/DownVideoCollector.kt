/*
 * Handles a finished theme video download. A non-null file is saved under a cached video name and
 * ringtone path, and a missing ringtone file is recovered by name from the ringtone directory.
 * When the device supports video ringtones, the video is set directly. Otherwise the theme is
 * saved as the user's own, or as one record per selected contact that replaces any stored record
 * for that number. Outcomes go to videoResult, and a null file reports failure.
 */
package com.quavafen.callmodule.vm

import android.content.Context
import callshow.common.util.VideoFileUtils
import callshow.common.util.videoringtone.VideoRingtoneHelper
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.quavafen.callmodule.data.local.dao.ThemeDao
import com.quavafen.callmodule.data.model.ThemeData_
import com.quavafen.callmodule.util.SystemUtil
import com.quavafen.callshow.StringDecoder
import io.objectbox.query.QueryBuilder
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ApplicationHolder
import unnamed.MmkvStore
import unnamed.RingtoneFileCache
import java.io.File

class DownVideoCollector(
    private val viewModel: ThemeShowViewModel,
    private val context: Context
) : FlowCollector<File?> {
    override suspend fun emit(value: File?) {
        if (value != null) {
            // 下载成功
            val videoName = RingtoneFileCache.getVideoName(viewModel.theme.title)
            // An empty contacts list selects the user's own ringtone path; otherwise the path is
            // keyed by theme id for contacts.
            val ringtonePath =
                if (viewModel.contacts.isEmpty()) RingtoneFileCache.getRingtonePathForNoneContacts() else RingtoneFileCache.getRingtonePathForContacts(
                    viewModel.theme.id
                )

            RingtoneFileCache.add(videoName)
            RingtoneFileCache.add(ringtonePath)

            // The source file name follows the same contact or no-contact choice as the ringtone
            // path, and result decides every branch after the ringtone file check.
            val result = VideoFileUtils.saveVideoFile(
                if (viewModel.contacts.isEmpty()) RingtoneFileCache.generateFileName(viewModel.theme.id) else RingtoneFileCache.getContactFileName(
                    viewModel.theme.id
                ), videoName, ringtonePath
            )

            // 确保铃声文件准备好
            val ringtoneFile = File(ringtonePath)
            // If the expected ringtone file is missing, the first file in the ringtone directory
            // whose absolute path contains ringtonePath is renamed to it; this runs whether or not
            // saving succeeded.
            if (!ringtoneFile.exists()) {
                val parentDir = File(RingtoneFileCache.getRingtoneDir())
                val files = parentDir.listFiles()
                if (!files.isNullOrEmpty()) {
                    for (file in parentDir.listFiles()!!) {
                        if (file.absolutePath.contains(ringtonePath)) {
                            file.renameTo(ringtoneFile)
                            break
                        }
                    }
                }
            }

            if (!result) {
                viewModel.videoResult.postValue(false)
            } else {
                // On devices with video ringtone support, videoResult is posted from the callback
                // rather than right away.
                if (VideoRingtoneHelper.hasVideoRingtone(context)) {
                    // 可直接设置视频铃声
                    viewModel.setRingtoneLoading(true)
                    VideoRingtoneHelper.setVideoRingtone(
                        context,
                        value.absolutePath
                    ) { success ->
                        LogUtils.i(StringDecoder.decode("") + success)

                        // Only a successful set clears the downloading flag; the theme is saved
                        // and true is posted either way.
                        if (success) {
                            viewModel.setVideoDownloading(false)
                        }

                        viewModel.saveSelfTheme()

                        //更新UI
                        viewModel.videoResult.postValue(true)
                    }
                } else {
                    if (viewModel.contacts.isEmpty()) {
                        // shouldSetRingtone gates both the theme's ringtone field and the MMKV
                        // entry holding the theme title.
                        if (viewModel.shouldSetRingtone()) { // 设置铃声
                            viewModel.theme.ringtone = videoName
                            MmkvStore.putString(StringDecoder.decode(""), viewModel.theme.title)
                        }
                        viewModel.saveSelfTheme()
                    } else {
                        for (contact in viewModel.contacts) {
                            // Each contact gets its own clone of the theme, with entityId set to 0
                            // and that contact's phone number.
                            val themePartData = viewModel.theme.clone()
                            themePartData.entityId = 0
                            themePartData.phoneNumber = contact.phoneNum
                            themePartData.isVideoDownloadSuccess = true

                            if (viewModel.shouldSetRingtone()) {
                                // This shadows the constructor's context with the application
                                // instance.
                                val context = ApplicationHolder.application
                                val ret =
                                    SystemUtil.setContactRingtone(
                                        context,
                                        videoName,
                                        contact.contactId
                                    )
                                // A failed contact ringtone set only shows a toast; the clone
                                // still records videoName as its ringtone.
                                if (!ret) {
                                    ToastUtils.showLong(StringDecoder.decode(""))
                                }

                                themePartData.ringtone = videoName
                            }

                            // Removes every stored theme whose phone number matches
                            // case-insensitively, so the put below replaces it.
                            ThemeDao.getThemeDataBox().query().equal(
                                ThemeData_.phoneNumber,
                                themePartData.phoneNumber,
                                QueryBuilder.StringOrder.CASE_INSENSITIVE
                            ).build()
                                .remove()

                            themePartData.isTheme = true
                            ThemeDao.put(themePartData)
                        }
                    }
                    // Posted once all contacts are processed, including any whose ringtone could
                    // not be set.
                    viewModel.videoResult.postValue(true)
                }
            }
        } else {
            // 下载失败
            viewModel.videoResult.postValue(false)
        }
    }
}
