package unnamed

import com.quavafen.callshow.StringDecoder

/** The theme type of the recommended themes (the pager's recommend style). */
object ThemeTypeConst {
    fun recommendThemeType(): String = StringDecoder.decode("")
}
