package com.obraren.wallpapersdk.service

/** A page that sets the live wallpaper and is told whether it was set. */
interface IWallpaper {
    fun onSetWallpaperResult(success: Boolean)
}
