package com.obraren.tool.bucket

import android.content.Context
import com.blankj.utilcode.util.Utils

/** The app's context for the tools. */
object AppConfig {
    @JvmStatic
    fun getContext(): Context = Utils.getApp()

    /** The A/B bucket that the config service is told of; nothing in the first commit assigns one. */
    @JvmStatic
    fun getBucketKey(): String = ""

    @JvmStatic
    fun getInstance(): AppConfig = this

    fun getBucketValue(): String = ""
}
