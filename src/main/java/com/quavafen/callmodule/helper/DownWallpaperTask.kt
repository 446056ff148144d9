/*
 * Downloads the current theme's video or image through the repository and hands each emitted
 * result to a collector that applies the matching wallpaper.
 */
package com.quavafen.callmodule.helper

import androidx.fragment.app.FragmentActivity
import unnamed.DecimalFormatter

/**
 * 下载主题
 */
internal suspend fun WallpaperSettingHelper.downWallpaper(activity: FragmentActivity) {
    // themeData must be set before this call; each !! throws otherwise.
    if (isVideoTheme) {
        repository.downThemeVideo(themeData!!.videoUrl,
                DecimalFormatter.formatVideoTitle(themeData!!.title))
                .collect(DownloadResultCollector(this, activity))
    } else {
        repository.downThemeImage(themeData!!.detailCoverUrl,
                DecimalFormatter.formatImageTitle(themeData!!.title))
                .collect(WallpaperApplyCollector(this, activity))
    }
}
