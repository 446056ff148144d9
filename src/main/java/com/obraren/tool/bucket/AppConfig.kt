package com.obraren.tool.bucket

import android.content.Context
import com.blankj.utilcode.util.Utils

/** The app's context for the tools. */
object AppConfig {
    @JvmStatic
    fun getContext(): Context = Utils.getApp()
}
