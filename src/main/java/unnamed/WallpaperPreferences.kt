package unnamed

import android.content.Context
import com.blankj.utilcode.util.Utils

/**
 * The live wallpaper's saved state by key: its video (kept where [WallpaperSettings] keeps it), sound, position and
 * the lock screen's video.
 */
object WallpaperPreferences {
    private fun prefs(context: Context?) =
        (context ?: Utils.getApp()).getSharedPreferences("video_wallpaper", Context.MODE_PRIVATE)

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean, context: Context?): Boolean = prefs(context).getBoolean(key, defaultValue)

    @JvmStatic
    fun getInt(key: String, context: Context?): Int = prefs(context).getInt(key, 0)

    @JvmStatic
    fun getString(key: String, context: Context?): String? = prefs(context).getString(key, null)

    @JvmStatic
    fun putString(key: String, value: String?, context: Context?) = prefs(context).edit().putString(key, value).apply()

    @JvmStatic
    fun putLong(key: String, value: Long, context: Context?) = prefs(context).edit().putLong(key, value).apply()

    @JvmStatic
    fun putBoolean(key: String, value: Boolean, context: Context?) = prefs(context).edit().putBoolean(key, value).apply()

    @JvmStatic
    fun saveWallpaperPath(path: String?, context: Context?) = WallpaperSettings.savePath(path.orEmpty(), context)

    @JvmStatic
    fun getWallpaperPath(context: Context?): String? = WallpaperSettings.getPath(context)

    @JvmStatic
    fun saveMute(mute: Boolean, context: Context?) = putBoolean("key_dynamic_wallpaper_mute", mute, context)

    @JvmStatic
    fun saveCurrentPosition(position: Int, context: Context?) =
        prefs(context).edit().putInt("key_dynamic_wallpaper_current_position", position).apply()

    /** The time between two automatic changes of the wallpaper, and the time of the last one. */
    @JvmStatic
    fun getAutoChangeInterval(context: Context?): Long = prefs(context).getLong("key_dynamic_wallpaper_interval", 0)

    @JvmStatic
    fun getLastChangeTime(context: Context?): Long = prefs(context).getLong("key_dynamic_wallpaper_set_time", 0)
}
