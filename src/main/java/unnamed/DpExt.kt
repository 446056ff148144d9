package unnamed

import com.blankj.utilcode.util.Utils

/** Pixels for a dp value on this screen. */
val Int.dp: Float
    get() = toFloat().dpF

val Float.dpF: Float
    get() = this * Utils.getApp().resources.displayMetrics.density
