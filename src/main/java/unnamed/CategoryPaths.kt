package unnamed

import com.quavafen.callshow.StringDecoder

/** The server path of the category list (hidden). */
object CategoryPaths {
    @JvmStatic
    fun getCategoryPath(): String = StringDecoder.decode("")

    /** The server path of a category's ringtone list (hidden). */
    @JvmStatic
    fun getRingtonePath(): String = StringDecoder.decode("")
}
