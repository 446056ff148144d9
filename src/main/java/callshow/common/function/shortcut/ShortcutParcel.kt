package callshow.common.function.shortcut

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What a shortcut or a notification opens the app with: the page's uri and a parameter for it. */
@Parcelize
class ShortcutParcel(private val uri: String?, private val param: String?) : Parcelable {
    fun getUri() = uri

    fun getParam() = param
}
