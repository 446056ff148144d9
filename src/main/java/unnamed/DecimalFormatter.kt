package unnamed

import com.blankj.utilcode.util.Utils
import com.quavafen.callmodule.data.model.ThemeData
import java.io.File
import java.text.DecimalFormat

/**
 * Number format and file places of the call-show themes, and the liked themes of this run.
 */
object DecimalFormatter {

    @JvmField
    val defaultFormat = DecimalFormat("0.0")

    @JvmStatic
    val instance: DecimalFormatter get() = this

    @JvmStatic
    val formatter: DecimalFormatter get() = this

    private val liked = mutableListOf<ThemeData>()

    fun items(): MutableList<ThemeData> = liked

    private fun path(dir: String, name: String): String =
        File(File(Utils.getApp().filesDir, dir).apply { mkdirs() }, name).path

    /** The video of the theme set for all calls. */
    @JvmStatic
    fun getVideoPath(): String = path("video", "current")

    /** The image of the theme set for all calls. */
    @JvmStatic
    fun getImagePath(): String = path("image", "current")

    /** The video of a theme set for one contact. */
    @JvmStatic
    fun getContactVideoPath(id: String): String = path("video", id)

    /** The image of a theme set for one contact. */
    @JvmStatic
    fun getContactImagePath(id: String): String = path("image", id)

    /** A downloaded theme video, kept under its file name. */
    @JvmStatic
    fun getVideoCachePath(name: String): String = path("download", name)

    /** The downloaded video of a wallpaper theme. */
    @JvmStatic
    fun getWallpaperPath(title: String): String = getVideoCachePath(formatVideoTitle(title))

    /** File names of a wallpaper theme's video and image. */
    @JvmStatic
    fun formatVideoTitle(title: String): String = "$title.mp4"

    @JvmStatic
    fun formatImageTitle(title: String): String = "$title.jpg"

    /** File names of a theme's video and of its cover. */
    fun videoName(id: String): String = "$id.mp4"

    fun thumbnailName(id: String): String = "${id}_cover"

    /** The class id of the pager's own list (no category): its themes are not taken from the list page. */
    fun defaultSetting(): String = "0"

    /** The folder of the videos set from the phone and of their sound. */
    @JvmStatic
    fun directoryPath(): String = File(Utils.getApp().filesDir, "local").apply { mkdirs() }.path

    /** A contact's video set from the phone. */
    @JvmStatic
    fun buildFileName(name: String): String = path("local", "$name.mp4")

    /** The sound of a contact's video set from the phone. */
    @JvmStatic
    fun tempPath(id: String): String = path("local", "$id.m4a")

    /** The copy of a video set from the phone for all calls. */
    @JvmStatic
    fun titlePath(title: String): String = path("local", title)

    /** The video set from the phone for all calls. */
    @JvmStatic
    fun buildCurrentFileName(name: String): String = path("local", "current-$name.mp4")

    /** The sound of the video set from the phone for all calls. */
    @JvmStatic
    fun defaultPath(): String = path("local", "current.m4a")

    /** The folder of the ringtones made from theme videos. */
    fun ringtoneDir(): String = File(Utils.getApp().filesDir, "ringtone").apply { mkdirs() }.path

    /** The ringtone made from a theme's video, and the file its sound is first taken into. */
    fun formatName(title: String): String = path("ringtone", "$title.m4a")

    fun tempPath(): String = path("ringtone", "temp.m4a")
}
