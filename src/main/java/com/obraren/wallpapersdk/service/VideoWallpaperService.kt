package com.obraren.wallpapersdk.service

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import unnamed.WallpaperHelper
import unnamed.WallpaperSettings

/**
 * The live wallpaper: plays the video that [WallpaperSettings] keeps, muted and looped as saved.
 */
class VideoWallpaperService : WallpaperService() {

    override fun onCreateEngine(): Engine = VideoEngine()

    inner class VideoEngine : Engine() {
        private var player: MediaPlayer? = null
        private var prepared = false

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            engines.add(this)
            play()
        }

        /** Plays the saved video, in place of the one playing. */
        fun play() {
            player?.release()
            player = null
            prepared = false
            val path = WallpaperSettings.getPath(this@VideoWallpaperService) ?: return
            player = MediaPlayer().apply {
                setSurface(surfaceHolder.surface)
                setDataSource(path)
                isLooping = WallpaperSettings.isLoop(this@VideoWallpaperService)
                if (WallpaperHelper.isMuted(this@VideoWallpaperService)) setVolume(0f, 0f)
                setOnPreparedListener { prepared = true; if (isVisible) it.start() }
                prepareAsync()
            }
        }

        override fun onVisibilityChanged(visible: Boolean) {
            if (prepared) player?.run { if (visible) start() else pause() }
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            engines.remove(this)
            player?.release()
            player = null
        }
    }

    companion object {
        private val engines = mutableSetOf<VideoEngine>()

        /** The saved video changed: the showing wallpaper plays it. */
        @JvmStatic
        fun notifyWallpaperChanged(context: Context) {
            engines.forEach { it.play() }
        }

        /** Opens the system's preview of this live wallpaper, where the user applies it. */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName(context, VideoWallpaperService::class.java))
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
