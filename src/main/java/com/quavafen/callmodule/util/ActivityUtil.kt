package com.quavafen.callmodule.util

import android.app.Activity
import com.obraren.tool.utils.SystemUtils

/** Sets up a call-show screen's window: a transparent status bar over its content. */
object ActivityUtil {
    @JvmStatic
    fun setup(activity: Activity) = SystemUtils.setStatusBarStyle(activity, true)
}
