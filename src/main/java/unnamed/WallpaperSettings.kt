package unnamed

import android.content.Context
import com.blankj.utilcode.util.Utils

/**
 * The live wallpaper's settings: the video it plays and whether it loops.
 */
object WallpaperSettings {
    private fun prefs(context: Context?) =
        (context ?: Utils.getApp()).getSharedPreferences("video_wallpaper", Context.MODE_PRIVATE)

    @JvmStatic
    fun savePath(path: String, context: Context?) {
        prefs(context).edit().putString("path", path).apply()
    }

    @JvmStatic
    fun saveLoop(loop: Boolean, context: Context?) {
        prefs(context).edit().putBoolean("loop", loop).apply()
    }

    @JvmStatic
    fun getPath(context: Context?): String? = prefs(context).getString("path", null)

    @JvmStatic
    fun isLoop(context: Context?): Boolean = prefs(context).getBoolean("loop", true)
}
