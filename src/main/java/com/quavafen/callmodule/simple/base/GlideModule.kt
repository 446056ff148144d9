/*
 * Sets app-wide Glide defaults, and Glide's annotation processor finds the class through
 * @GlideModule. Every request decodes as RGB_565 on low-RAM devices and ARGB_8888 otherwise, with
 * hardware bitmaps disallowed. The memory cache is sized for two screens of images. Manifest
 * module scanning is turned off.
 */
package com.quavafen.callmodule.simple.base

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context

import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import com.quavafen.callshow.StringDecoder

@com.bumptech.glide.annotation.GlideModule
class GlideModule: AppGlideModule() {

    /**
     * The results of format() and disallowHardwareConfig() are discarded. The code relies on these
     * calls changing defaultRequestOptions itself, which is what lint's CheckResult warning is
     * silenced for.
     */
    @SuppressLint("CheckResult")
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        val defaultRequestOptions = RequestOptions()
        val manager = context.getSystemService(
            StringDecoder.decode("")) as ActivityManager
        defaultRequestOptions.format(
            if(manager.isLowRamDevice) DecodeFormat.PREFER_RGB_565 else DecodeFormat.PREFER_ARGB_8888
        ).disallowHardwareConfig()
        builder.setDefaultRequestOptions(defaultRequestOptions)

        //按两屏大小计算内存缓存
        val calculator: MemorySizeCalculator = MemorySizeCalculator.Builder(context).setMemoryCacheScreens(2f).build()
        val memoryCacheSizeBytes = calculator.memoryCacheSize
        builder.setMemoryCache(LruResourceCache(memoryCacheSizeBytes.toLong()))
        for (i in 0 until 10) {
        }
    }

    /**
     * Returning false skips the search of AndroidManifest.xml for GlideModule meta-data entries.
     */
    override fun isManifestParsingEnabled(): Boolean {
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return false
    }

}
