/*
 * Applies a local video theme, either to chosen contacts or as the current theme, on the IO
 * dispatcher and reports the outcome through two LiveData fields. Both flows copy the source
 * video, register the video and audio output paths with RingtoneFileCache, and call
 * VideoFileUtils.prepareVideo to write those files. If the audio file is missing afterwards, a
 * file in the directory whose path contains the expected audio path is renamed to it. On success,
 * matching ThemeData records are removed from the ObjectBox box and the new records are put.
 */
package com.quavafen.callmodule.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import callshow.common.util.VideoFileUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.quavafen.callmodule.data.local.dao.ThemeDao
import com.quavafen.callmodule.data.model.ContactInfo
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.data.model.ThemeData_
import com.quavafen.callmodule.util.SystemUtil
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.bucket.AppConfig
import io.objectbox.query.QueryBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.DecimalFormatter
import unnamed.MmkvStore
import unnamed.RingtoneFileCache
import java.io.File

class LocalVideoViewModel : ViewModel() {

    /**
     * Set by setLocalContactTheme: false when prepareVideo fails or the contact list is empty,
     * true after every contact's record is stored. postValue is needed because the writes come
     * from an IO thread.
     */
    val setThemeContactLiveData by lazy { MutableLiveData<Boolean>() }
    /**
     * Set by setLocalCurrentTheme: false when prepareVideo fails, true once the current-theme
     * record is stored.
     */
    val setThemeCurrentContactLiveData by lazy { MutableLiveData<Boolean>() }

    fun setLocalContactTheme(
        data: ThemeData,
        contactInfoList: MutableList<ContactInfo>,
        autoSetRingtone: Boolean,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // A non-video theme ends the coroutine without posting anything, so observers receive
            // no value.
            if (data.isVideo()) {
                val downloadVideoUrl = data.path
                val directoryPath = DecimalFormatter.directoryPath()
                FileUtils.copy(
                    downloadVideoUrl,
                    directoryPath + File.separator + StringDecoder.decode("") + data.id + StringDecoder.decode("")
                )
                val videoSavePath = DecimalFormatter.buildFileName(AppConfig.getContext().packageName + "-" + data.title)
                val audioSavePath = DecimalFormatter.tempPath(data.id)
                // Both paths are registered before prepareVideo runs, whether or not it succeeds.
                RingtoneFileCache.add(videoSavePath)
                RingtoneFileCache.add(audioSavePath)
                val videoFile = VideoFileUtils.prepareVideo(data.path, videoSavePath, audioSavePath) //分离视频和音频
                val file = File(audioSavePath)
                // Only the first matching file is renamed, and the result of renameTo is not
                // checked. This recovery runs even when prepareVideo returned false.
                if (!file.exists()) {
                    // Look for a file whose path contains the expected audio path and move it there
                    val listFiles = File(DecimalFormatter.directoryPath()).listFiles()
                    for (i in listFiles.orEmpty()) {
                        if (i.absolutePath.contains(audioSavePath)) {
                            i.renameTo(file)
                            break
                        }
                    }
                }
                if (!videoFile) {
                    setThemeContactLiveData.postValue(false)
                } else {
                    if (contactInfoList.isNotEmpty()) {
                        for (c in contactInfoList) {
                            // Each contact gets its own clone with entityId reset to 0 and its own
                            // phone number, so the contacts do not share one stored record.
                            val cp = data.clone()
                            cp.entityId = 0L
                            cp.phoneNumber = c.phoneNum
                            cp.isVideoDownloadSuccess = true
                            if (autoSetRingtone) {
                                // A failed system ringtone change only shows a toast; cp.ringtone
                                // is still set and the record is still saved.
                                if (!SystemUtil.setContactRingtone(Utils.getApp(), videoSavePath, c.contactId)) {
                                    ToastUtils.showLong(StringDecoder.decode(""))
                                }
                                cp.ringtone = videoSavePath
                            }
                            ThemeDao.run {
                                // Removes every stored theme whose phoneNumber matches ignoring
                                // case. If two contacts in the list share a number, the second
                                // one's put replaces the first's.
                                getThemeDataBox().query().equal(ThemeData_.phoneNumber, cp.phoneNumber, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                                    .build().remove()
                                cp.isTheme = true
                                put(cp)
                            }
                        }
                        setThemeContactLiveData.postValue(true)
                    } else setThemeContactLiveData.postValue(false)
                }
            }
        }
    }

    /**
     * Unlike setLocalContactTheme, this mutates and stores the passed data object itself rather
     * than a clone.
     */
    fun setLocalCurrentTheme(data: ThemeData, autoSetRingtone: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            if (data.isVideo()) {
                val downloadVideoUrl = data.path

                FileUtils.copy(downloadVideoUrl, DecimalFormatter.titlePath(data.title))
                val videoSavePath = DecimalFormatter.buildCurrentFileName(AppConfig.getContext().packageName + "-" + data.title)
                // The audio path comes from defaultPath() and does not depend on data, so every
                // call writes to the same audio file.
                val audioSavePath = DecimalFormatter.defaultPath()
                RingtoneFileCache.add(videoSavePath)
                RingtoneFileCache.add(audioSavePath)
                val videoFile = VideoFileUtils.prepareVideo(data.path, videoSavePath, audioSavePath) //分离视频和音频
                val file = File(audioSavePath)
                if (!file.exists()) {
                    // Look for a file whose path contains the expected audio path and move it there
                    val listFiles = File(DecimalFormatter.directoryPath()).listFiles()
                    for (i in listFiles.orEmpty()) {
                        if (i.absolutePath.contains(audioSavePath)) {
                            i.renameTo(file)
                            break
                        }
                    }
                }
                if (!videoFile) {
                    setThemeCurrentContactLiveData.postValue(false)
                } else {
                    // Only the record and a stored title change here; SystemUtil is not called, so
                    // no system ringtone is set in this flow.
                    if (autoSetRingtone) {
                        data.ringtone = videoSavePath
                        MmkvStore.putString(StringDecoder.decode(""), data.title)
                    }
                    ThemeDao.run {
                        // Every record flagged isCurrentTheme is deleted before put, so the stored
                        // record flagged as current is the one saved here.
                        getThemeDataBox().query().equal(ThemeData_.isCurrentTheme, true).build().remove()
                        data.isCurrentTheme = true
                        data.isTheme = true
                        data.isVideoDownloadSuccess = true
                        put(data)
                    }
                    setThemeCurrentContactLiveData.postValue(true)
                }
            }
        }
    }
}
