/*
 * Downloads the selected theme's video through themeRepository and hands the emitted values to
 * DownloadVideoAlbumCollector together with the activity. With no selection, downloadStatus is set
 * to false and a toast is shown. A theme that is not a video does nothing.
 */
package com.quavafen.callmodule.vm

import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import unnamed.DecimalFormatter

/**
 * 下载视频到相册
 */
internal suspend fun ThemeShowViewModel.downloadVideoInAlbumBody(activity: FragmentActivity) {
        val selected = selectedTheme
        if (selected == null) {
            downloadStatus.postValue(false)
            ToastUtils.showShort(com.quavafen.callshow.StringDecoder.decode(""))
            return
        }
        if (selected.isVideo()) {
            val downloadUrl = selected.videoUrl
            // The file name is built from the theme id: videoName when themeCache is empty,
            // thumbnailName otherwise.
            val name = if (themeCache.isEmpty()) {
                DecimalFormatter.formatter.videoName(selected.id)
            } else {
                DecimalFormatter.formatter.thumbnailName(selected.id)
            }
            // Collecting suspends this function until the download stream ends.
            themeRepository.downThemeVideo(downloadUrl, name).collect(DownloadVideoAlbumCollector(this, activity))
        }
}
