package unnamed

import android.app.Activity
import com.obraren.tool.utils.SystemUtils

/** Styles a screen's status bar (SystemUtils does it). */
object ActivityStyleHelper {
    @JvmStatic
    fun applyStyle(activity: Activity, translucent: Boolean) = SystemUtils.setStatusBarStyle(activity, translucent)
}
