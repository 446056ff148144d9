/*
 * Plays a theme's video inside a TextureView, with an IjkVideoPlayer as the decoder, and draws a
 * play button that pops in when the user pauses. The TextureView's SurfaceTexture is wrapped in a
 * Surface and handed to the player. Each start call then resets the player and re-attaches that
 * surface on an IO coroutine. Player buffering and rendering events fan out to registered
 * listeners, tagged with the item position given to start. Two flags, isPause and isUserPause,
 * decide whether later pause, resume and prepare events take effect.
 */
package com.quavafen.callmodule.ui.media

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView

import callshow.common.util.AudioFocusListener

import com.blankj.utilcode.util.Utils
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.databinding.ViewVideoPlayerBinding
import com.quavafen.callmodule.ui.view.BaseConstraintLayout
import com.quavafen.callmodule.ui.view.VideoItemView
import com.quavafen.callmodule.util.VideoCacheHelper
import com.quavafen.callshow.StringDecoder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class VideoPlayerView : BaseConstraintLayout<ViewVideoPlayerBinding> {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    /**
     * Created in init and used as the lock that serializes the background work of the start
     * overloads.
     */
    internal lateinit var player: BaseVideoPlayer
    /**
     * Kept so that start and reset can attach the current surface again after each player.reset.
     */
    internal var mSurface: Surface? = null

    private lateinit var mPlayBtnAnimator: ObjectAnimator

    /**
     * Set by every pause call so that a video that finishes preparing after the pause is paused in
     * onPrepared.
     */
    private var isPause = false
    /**
     * While true, pause() and onResume() return at once; only pause(Boolean) and onResume(Boolean)
     * change it.
     */
    private var isUserPause = false
    private var loadCompleteListener: Runnable? = null

    private var onVideoPrepared: OnVideoPrepared? = null

    private var data: ThemeData? = null
    private val mOnVideoStateListeners = ArrayList<OnVideoStateListener>()
    /**
     * Passed to every OnVideoStateListener callback; only start(data, position) updates it, so
     * start(data) keeps the previous value.
     */
    private var position = 0

    override fun getLayoutId() = R.layout.view_video_player

    override fun initBinding() {
        super.initBinding()
        binding = ViewVideoPlayerBinding.inflate(LayoutInflater.from(context), null, false)
    }

    override fun init(context: Context, attrs: AttributeSet?) {
        player = IjkVideoPlayer(context)
        initPlayBtnAnimator()

        player.setOnVideoSizeChangedListener(object : BaseVideoPlayer.OnVideoSizeChangedListener {
            override fun onVideoSizeChanged(videoWidth: Int, videoHeight: Int) {
                binding.textureView.onVideoSizeChanged(videoWidth, videoHeight);
            }
        })

        binding.textureView.surfaceTextureListener = surfaceTextureListener


        player.setOnVideoPreparedListener(object : BaseVideoPlayer.OnVideoPreparedListener {
            override fun onPrepared() {
                // A pause() made while loading finds isPlaying false and skips player.pause, so
                // the pending isPause is applied here once the player is ready.
                onLoadCompleteListener();
                if (isPause) player.pause();
            }

        })

        player.setOnVideoStateListener(object : BaseVideoPlayer.OnVideoStateListener {
            override fun onBufferingStart() {
                for (videoStateListener in mOnVideoStateListeners) {
                    videoStateListener.onBufferingStart(position)
                }
            }

            override fun onBufferingEnd() {
                for (videoStateListener in mOnVideoStateListeners) {
                    videoStateListener.onBufferingEnd(position)
                }
            }

            override fun onRenderingStart() {
                for (videoStateListener in mOnVideoStateListeners) {
                    videoStateListener.onRenderingStart(position)
                }
            }

        })
    }

    /**
     * 视频加载完成（或加载失败）时回调
     */
    internal fun onLoadCompleteListener() {
        loadCompleteListener?.run();
    }

    /**
     * The getter builds a new listener object on each read; init reads it once.
     */
    private val surfaceTextureListener: TextureView.SurfaceTextureListener
        get() =     object : TextureView.SurfaceTextureListener {

            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                try {
                    // Runs when the TextureView first has a buffer; until then mSurface is null
                    // and start attaches no surface.
                    mSurface = Surface(surface)
                    player.setSurface(mSurface)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                // Returning true lets the TextureView release the SurfaceTexture itself; mSurface
                // still holds the old wrapper until the next onSurfaceTextureAvailable.
                player.setSurface(null)
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        };

    /**
     * 以TextureView中心为轴缩放，使视频保持比例铺满整个TextureView（居中裁剪）
     */
    private fun updateTextureViewSize(videoWidth: Double, videoHeight: Double) {
        val screenWidth: Int = binding.textureView.width
        val screenHeight: Int = binding.textureView.height
        val pivotPointX = screenWidth / 2
        val pivotPointY = screenHeight / 2

        val matrix = Matrix()
        // x轴、y轴缩放比例
        var sx =
            1F * binding.textureView.width / videoWidth
        var sy =
            1F * binding.textureView.height / videoHeight
        var maxScale = Math.max(sx, sy)
        sx = maxScale / sx
        sy = maxScale / sy
        matrix.setScale(sx.toFloat(), sy.toFloat(), pivotPointX.toFloat(), pivotPointY.toFloat())
        binding.textureView.setTransform(matrix)
    }

    private fun initPlayBtnAnimator() {
        // The first two value holders run 4 to 0.8 to 1 and the third runs 0 to 1, all on ivPlay,
        // over 150 ms with acceleration.
        mPlayBtnAnimator = ObjectAnimator.ofPropertyValuesHolder(
            binding.ivPlay,
            PropertyValuesHolder.ofFloat(
                StringDecoder.decode(""),
                4f,
                0.8f,
                1f
            ),
            PropertyValuesHolder.ofFloat(
                StringDecoder.decode(""),
                4f,
                0.8f,
                1f
            ),
            PropertyValuesHolder.ofFloat(
                StringDecoder.decode(""),
                0f,
                1f
            )
        )
        mPlayBtnAnimator!!.duration = 150
        mPlayBtnAnimator!!.interpolator = AccelerateInterpolator()
    }

    private fun requestAudioFocus() {
        val audioManager = Utils.getApp().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Uses the shared AudioFocusListener, which release passes to abandonAudioFocus.
        audioManager.requestAudioFocus(AudioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
    }

    /**
     * Returns before touching the player when the theme has no video URL. data and position are
     * still updated in that case.
     */
    fun start(data: ThemeData, position: Int) {
        this.data = data
        this.position = position
        var link = data.videoUrl
        if (link.isEmpty()) return

        requestAudioFocus()
        GlobalScope.launch(Dispatchers.IO) {
            // Swaps the link for VideoCacheHelper's proxy URL off the main thread, before the
            // player is locked.
            link = VideoCacheHelper.getProxyUrl(link)
            synchronized(player) {
                player.reset()
                player.setSurface(mSurface)
                // Applies the global mute flag from VideoItemView to each new playback.
                setIsMute(VideoItemView.isMute)

                try {
                    player.setVideoSource(link)
                    player.playVideo()
                    // The view is changed from the IO thread only through post, which runs on the
                    // UI thread.
                    binding.ivPlay.post { binding.ivPlay.visibility = View.GONE }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Failure is reported through the same callback as success, so waiting callers
                    // always hear back when setVideoSource or playVideo throws.
                    onLoadCompleteListener()
                }
            }
        }
    }

    /**
     * Same flow as start(data, position), but position keeps its last value.
     */
    fun start(data: ThemeData) {
        this.data = data
        var link = data.videoUrl
        if (TextUtils.isEmpty(link)) return

        requestAudioFocus()
        GlobalScope.launch(Dispatchers.IO) {
            link = VideoCacheHelper.getProxyUrl(link)
            synchronized(player) {
                player.reset()
                player.setSurface(mSurface)
                setIsMute(VideoItemView.isMute)

                try {
                    player.setVideoSource(link)
                    player.playVideo()
                    binding.ivPlay.post { binding.ivPlay.visibility = View.GONE }
                } catch (e: Exception) {
                    e.printStackTrace()
                    onLoadCompleteListener()
                }
            }
        }
    }

    fun addOnVideoStateListener(listener: OnVideoStateListener) {
        // Duplicates are not checked, so a listener added twice is notified twice.
        mOnVideoStateListeners.add(listener)
    }

    fun removeVideoStateListener(listener: OnVideoStateListener) {
        mOnVideoStateListeners.remove(listener)
    }

    fun removeAllVideoStateListener() {
        mOnVideoStateListeners.clear()
    }

    private fun notifyPause() {
        for (videoStateListener in mOnVideoStateListeners) {
            videoStateListener.onUserPause();
        }
    }

    private fun notifyResume() {
        for (videoStateListener in mOnVideoStateListeners) {
            videoStateListener.onUserResume();
        }
    }

    fun pause() {
        // A user pause takes priority, so an automatic pause does nothing. Listeners hear
        // onUserPause only when the player was actually playing.
        if (isUserPause) return

        isPause = true
        if (player.isPlaying()) {
            notifyPause()
            player.pause()
        }
    }

    fun pause(isUserPause: Boolean) {
        // Unlike pause(), this does not notify listeners. It shows the animated play button only
        // if playback was running.
        this.isUserPause = isUserPause
        isPause = true
        if (player.isPlaying()) {
            player.pause()
            binding.ivPlay.visibility = View.VISIBLE
            mPlayBtnAnimator.start()
        }
    }

    fun onResume() {
        // Re-applies mute and audio focus when playback resumes, because either may have changed
        // while paused.
        if (isUserPause) return

        isPause = false
        if (!player.isPlaying()) {
            notifyResume()
            player.resume();
            setIsMute(VideoItemView.isMute);
            requestAudioFocus()

            binding.ivPlay.visibility = View.GONE
        }
    }

    fun onResume(isCancelUserPause: Boolean) {
        // onResume(true) clears the user pause and resumes. onResume(false) sets isUserPause, so
        // the inner onResume returns without resuming.
        this.isUserPause = !isCancelUserPause
        onResume()
    }

    fun reset() {
        // Reattaches mSurface so that the next source renders into the same TextureView.
        player.reset()
        player.setSurface(mSurface)
    }


    fun isPlaying(): Boolean {
        // Returns false until a start call has stored a theme, whatever the player reports.
        if (data == null) return false
        return player.isPlaying()
    }

    fun isPlaying(themeData: ThemeData): Boolean {
        if (data == null) return false
        // Matching relies on ThemeData's equals, so a different but equal instance counts as the
        // playing theme.
        return themeData == data && player.isPlaying()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    // 设置静音，这个是整个video的静音
    fun setIsMute(isMute: Boolean) {
        if (isMute) {
            player.setVolume(0f, 0f)
        } else {
            player.setVolume(1f, 1f)
        }
    }

    /**
     * Skips both flags and the listeners, so a later onPrepared does not pause again and onResume
     * is not blocked.
     */
    fun forcePause() {
        player.pause()
    }

    fun release() {
        // Frees the player and gives up the audio focus that start and onResume requested.
        player.release()
        val audioManager = Utils.getApp().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.abandonAudioFocus(AudioFocusListener)
    }

    fun setOnVideoPrepared(onVideoPrepared: OnVideoPrepared) {
        this.onVideoPrepared = onVideoPrepared
    }

    fun getDuration(): Long {
        return player.getDuration()
    }

    interface OnVideoPrepared {
        fun onPrepared()
    }

    /**
     * 设置视频加载完成监听器
     */
    fun setLoadCompleteListener(preparedListener: Runnable) {
        // A single slot: each call replaces the previous listener, which runs on prepare and on a
        // failed start.
        loadCompleteListener = preparedListener
    }

    /**
     * 设置视频加载完成监听器
     *
     * @param coverImg 未使用
     */
    fun setLoadCompleteListener(
        preparedListener: Runnable,
        coverImg: ImageView
    ) {
        loadCompleteListener = preparedListener
    }

    /**
     * Buffering and rendering callbacks come from player events. onUserPause and onUserResume come
     * only from pause() and onResume().
     */
    interface OnVideoStateListener {
        fun onBufferingStart(position: Int)

        fun onBufferingEnd(position: Int)

        fun onRenderingStart(position: Int)

        fun onUserPause()

        fun onUserResume()
    }
}
