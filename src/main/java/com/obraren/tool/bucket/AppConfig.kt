package com.obraren.tool.bucket

import android.content.Context
import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.Utils
import com.obraren.tool.router.RouterProvider
import com.obraren.tool.utils.DeviceInfoUtils
import com.quavafen.callshow.StringDecoder

/** The app's context for the tools. */
object AppConfig {
    @JvmStatic
    fun getContext(): Context = Utils.getApp()

    /** The A/B bucket that the config service is told of; nothing assigns one. */
    @JvmStatic
    fun getBucketKey(): String = ""

    @JvmStatic
    fun getInstance(): AppConfig = this

    fun getBucketValue(): String = ""

    /** The device facts that the statistics service (`unnamed.StatisticsServiceImpl`) hands out. */
    fun getImei(): String? = DeviceInfoUtils.getImei(getContext())

    fun getOaid(): String = RouterProvider.getInstance().service.oaid

    fun getMacAddress(): String = DeviceUtils.getMacAddress()

    @Suppress("DEPRECATION")
    fun getSerialNumber(): String = Build.SERIAL

    fun getModel(): String = Build.MODEL

    fun getAppVersion(): String = AppUtils.getAppVersionName()

    /** The key under which the statistics' cached value is kept (`unnamed.CacheReader`). */
    fun getCacheValue(): String = StringDecoder.decode("")
}
