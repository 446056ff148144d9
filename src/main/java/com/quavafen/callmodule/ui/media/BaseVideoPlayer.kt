/*
 * Defines the abstract contract that a concrete video player implements: playback control, surface
 * binding and volume, plus four listener types for completion, preparation, size changes and
 * buffering or rendering state. The setters only store a listener in a protected field, so
 * subclass code can call it when the event happens. Each setter holds one listener of its kind and
 * replaces any earlier one.
 */
package com.quavafen.callmodule.ui.media

import android.view.Surface
import android.view.SurfaceHolder

abstract class BaseVideoPlayer{

    protected var mOnVideoSizeChangedListener : OnVideoSizeChangedListener? = null
    protected var mOnVideoPreparedListener: OnVideoPreparedListener? = null
    protected var mOnVideoStateListener: OnVideoStateListener? = null
    protected var mOnVideoCompleteListener: OnVideoCompleteListener? = null

    /**
     * This playback state is shared with subclasses. The source path is written by setVideoSource,
     * while bCanPlay and bPause are never changed by this class and are left to subclasses.
     */
    protected var mVideoSource = ""
    protected var bCanPlay = false
    protected var bPause = false

    abstract fun setDisplay(holder: SurfaceHolder)
    abstract fun setSurface(surface: Surface?)
    abstract fun isPlaying(): Boolean
    abstract fun playVideo()
    abstract fun pause()
    abstract fun resume()
    abstract fun stopVideo()
    abstract fun getCurrentPosition(): Long
    abstract fun getDuration(): Long
    abstract fun release()
    abstract fun reset()
    abstract fun canPlay(): Boolean
    abstract fun setVolume(left: Float, right: Float)

    open fun setOnVideoCompleteListener(videoCompleteListener: OnVideoCompleteListener){
        mOnVideoCompleteListener = videoCompleteListener
    }

    open fun setOnVideoPreparedListener(videoPreparedListener: OnVideoPreparedListener){
        mOnVideoPreparedListener = videoPreparedListener
    }

    open fun setOnVideoSizeChangedListener(videoSizeChangedListener: OnVideoSizeChangedListener){
        mOnVideoSizeChangedListener = videoSizeChangedListener
    }

    open fun setOnVideoStateListener(videoStateListener: OnVideoStateListener) {
        this.mOnVideoStateListener = videoStateListener
    }

    /**
     * Only records the path and does not start playback.
     */
    open fun setVideoSource(path: String){
        this.mVideoSource = path
    }

    interface OnVideoCompleteListener{
        fun onCompletion()
    }

    interface OnVideoPreparedListener{
        fun onPrepared()
    }

    interface OnVideoSizeChangedListener{
        fun onVideoSizeChanged(width : Int, height : Int)
    }

    /**
     * Groups the callbacks for buffering start, buffering end and the first rendered frame, so one
     * object can track all three.
     */
    interface OnVideoStateListener {
        fun onBufferingStart()
        fun onBufferingEnd()
        fun onRenderingStart()
    }
}
