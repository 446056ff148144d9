/*
 * Wraps an IjkMediaPlayer behind BaseVideoPlayer and relays its prepared, video-size, info and
 * seek-complete events to the listener fields it inherits. Playback begins with playVideo, which
 * sets mVideoSource, turns looping on and prepares asynchronously. Playback itself starts inside
 * the prepared listener. The shared flags bPause and bCanPlay decide the start: a pause asked for
 * before preparation ends keeps the video stopped, and resume only calls start once preparation
 * has set bCanPlay. reset returns the player to idle and reapplies the same options, while release
 * frees it and clears bCanPlay.
 */
package com.quavafen.callmodule.ui.media

import android.content.Context
import android.media.MediaPlayer
import android.os.Build
import android.view.Surface
import android.view.SurfaceHolder
import com.blankj.utilcode.util.LogUtils
import com.quavafen.callshow.StringDecoder
import java.io.IOException
import tv.danmaku.ijk.media.player.AbstractMediaPlayer
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer

/**
 * @description : 视频播放器
 */
class IjkVideoPlayer (context: Context) : BaseVideoPlayer() {


    /**
     * The single player instance, created in init; every override delegates to it.
     */
    private var mIjkPlayer: AbstractMediaPlayer

    /**
     * Runs once prepareAsync finishes. It notifies the listener, then sets bCanPlay so later
     * resume calls may start playback. It starts now only if no pause was requested while
     * preparing.
     */
    private val mOnPreparedListener: IMediaPlayer.OnPreparedListener = IMediaPlayer.OnPreparedListener {
        mOnVideoPreparedListener?.onPrepared()
        bCanPlay = true
        if (!bPause) {
            mIjkPlayer.start()
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }


    /**
     * Options are applied before the listeners are wired and before any data source is set.
     */
    init {
        val player: AbstractMediaPlayer = IjkMediaPlayer()
        setOption(player)
        mIjkPlayer = player
        mIjkPlayer.setOnPreparedListener(mOnPreparedListener)
        // Only width and height are forwarded; the sample aspect ratio numerator and denominator
        // are dropped.
        mIjkPlayer.setOnVideoSizeChangedListener {
            mp, width, height, sar_num, sar_den ->
            mOnVideoSizeChangedListener?.onVideoSizeChanged(width, height)
        }
        //监听视频播放网络加载和播放状态
        mIjkPlayer.setOnInfoListener{
            // Maps three platform MEDIA_INFO codes to state callbacks; any other code is ignored.
            mp, what, extra ->
            when(what) {
                //视频开始整备中，完成音视频同步，真正开始播放视频
                MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> mOnVideoStateListener?.onRenderingStart()
                //开始缓冲
                MediaPlayer.MEDIA_INFO_BUFFERING_START -> mOnVideoStateListener?.onBufferingStart()
                //缓冲结束
                MediaPlayer.MEDIA_INFO_BUFFERING_END -> mOnVideoStateListener?.onBufferingEnd()
            }
            // Returning false tells the player the info event was not handled here.
            false
        }
        // Each finished seek is reported through mOnVideoCompleteListener as a completion.
        mIjkPlayer.setOnSeekCompleteListener {
            mp ->
            mOnVideoCompleteListener?.onCompletion()
        }
    }
    /**
     * Applies a fixed option set only when the instance is an IjkMediaPlayer; other
     * AbstractMediaPlayer types are left untouched. It is called from init and again from reset.
     */
    private fun setOption(player: AbstractMediaPlayer) {
        if (player is IjkMediaPlayer) {
            val ijkPlayer = player
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, StringDecoder.decode(""), 1)
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, StringDecoder.decode(""), 10 * 1024L);
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, StringDecoder.decode(""), 1)
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, StringDecoder.decode(""), 5)
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, StringDecoder.decode(""), 512 * 1000L)
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, StringDecoder.decode(""), 60)
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, StringDecoder.decode(""), 7)
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, StringDecoder.decode(""), 1)
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, StringDecoder.decode(""), 1)
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, StringDecoder.decode(""), 842225234L);
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, StringDecoder.decode(""), 1)
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, StringDecoder.decode(""), 0)
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, StringDecoder.decode(""), 0);
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, StringDecoder.decode(""), 2 * 4L);
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, StringDecoder.decode(""), 100L)
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, StringDecoder.decode(""), 0);
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, StringDecoder.decode(""), 1)
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * True from the prepared callback until release; reset does not clear it.
     */
    override fun canPlay(): Boolean {
        val returnBool = bCanPlay
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return returnBool
    }

    /**
     * Values come straight from the player and are not cached.
     */
    override fun getCurrentPosition(): Long {
        val returnLong = mIjkPlayer.currentPosition
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return returnLong
    }

    override fun getDuration(): Long {
        val returnLong = mIjkPlayer.duration
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return returnLong
    }

    override fun isPlaying(): Boolean {
        val returnBool = mIjkPlayer.isPlaying
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return returnBool
    }

    /**
     * bPause is set before pausing, so a prepared callback arriving later will not auto-start.
     */
    override fun pause() {
        bPause = true
        mIjkPlayer.pause()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun playVideo() {
        // A blank source, empty or whitespace only, returns without touching the player.
        if (mVideoSource.isBlank()) {
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return
        }
        try {
            // If setDataSource throws IOException, reset returns the player to idle with options
            // reapplied, so playVideo can be retried.
            mIjkPlayer.setDataSource(mVideoSource)
            mIjkPlayer.isLooping = true//设置为循环播放
            // Returns at once; playback begins in mOnPreparedListener.
            mIjkPlayer.prepareAsync()//异步缓冲
        } catch (e: IOException) {
            e.printStackTrace()
            reset()
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun release() {
        mIjkPlayer.release()
        // Clearing bCanPlay keeps resume from calling start on the freed player.
        bCanPlay = false
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    override fun reset() {
        try {
            // Stops only when playing; any exception from stop, reset or setOption is printed,
            // logged and swallowed.
            if (mIjkPlayer.isPlaying) {
                mIjkPlayer.stop()
            }
            mIjkPlayer.reset()
            setOption(mIjkPlayer)
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e(StringDecoder.decode(""))
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun resume() {
        // bPause is cleared first: if preparation is still running, the prepared callback will
        // start playback instead. Exceptions from start are ignored.
        bPause = false
        if (canPlay()) {
            try {
                mIjkPlayer.start()

            } catch (e: Exception) {

            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    override fun setDisplay(holder: SurfaceHolder) {
        mIjkPlayer.setDisplay(holder)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun setSurface(surface: Surface?) {
        // A null surface is passed straight through to the player.
        mIjkPlayer.setSurface(surface)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    override fun setVolume(left: Float, right: Float) {
        mIjkPlayer.setVolume(left, right)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    override fun stopVideo() {
        // Leaves bPause and bCanPlay unchanged.
        mIjkPlayer.stop()
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }
}
