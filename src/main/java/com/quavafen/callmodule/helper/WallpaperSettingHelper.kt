package com.quavafen.callmodule.helper

import android.app.WallpaperManager
import android.graphics.BitmapFactory
import androidx.fragment.app.FragmentActivity
import com.obraren.wallpapersdk.service.VideoWallpaperService
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.data.repository.CallShowRepository
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.DecimalFormatter
import unnamed.WallpaperSettings

/**
 * Sets a theme as the wallpaper: downloads its video (live wallpaper) or its image (static wallpaper) and
 * applies it; [callback] tells whether it was set.
 */
class WallpaperSettingHelper {
    var callback: ((Boolean) -> Unit)? = null
    var isVideoTheme = false
    var themeData: ThemeData? = null
    val repository = CallShowRepository()

    fun setWallpaper(activity: FragmentActivity, scope: CoroutineScope, from: String, data: ThemeData, isVideo: Boolean) {
        themeData = data
        isVideoTheme = isVideo
        scope.launch { downWallpaper(activity) }
    }

    companion object {
        /** The downloaded video becomes the live wallpaper's video; the system's preview asks to apply it. */
        fun applyVideoWallpaper(helper: WallpaperSettingHelper, activity: FragmentActivity) {
            WallpaperSettings.savePath(DecimalFormatter.getWallpaperPath(helper.themeData!!.title), activity)
            VideoWallpaperService.start(activity)
            helper.callback?.invoke(true)
        }

        fun applyImageWallpaper(helper: WallpaperSettingHelper, activity: FragmentActivity) {
            val path = DecimalFormatter.getVideoCachePath(DecimalFormatter.formatImageTitle(helper.themeData!!.title))
            val bitmap = BitmapFactory.decodeFile(path)
            val set = try {
                bitmap != null && WallpaperManager.getInstance(activity).setBitmap(bitmap).let { true }
            } catch (e: IOException) {
                false
            }
            helper.callback?.invoke(set)
        }
    }
}
