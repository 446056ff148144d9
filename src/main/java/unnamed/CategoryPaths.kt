package unnamed

import com.quavafen.callshow.StringDecoder

/** The server path of the category list (hidden). */
object CategoryPaths {
    @JvmStatic
    fun getCategoryPath(): String = StringDecoder.decode("")
}
