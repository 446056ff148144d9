package com.obraren.wallpapersdk.service

import android.content.Context

/** Told whether the wallpaper was set; it gives the context to set it in. */
interface SetWallpaperListener {
    fun getContext(): Context

    fun onSetWallpaperResult(success: Boolean)
}
