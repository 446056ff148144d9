/*
 * A full-screen video item for a theme detail list: it binds one ThemeData and a VideoPlayerView
 * handed in from outside, wires the mute, play/pause, like and preview controls, and may load a
 * banner ad and an interstitial ad each time data is set. Playback events reach the view through
 * mOnVideoStateListener, which drops events whose index differs from currentIndex. setVideoAdapter
 * must run before preview is toggled, setPlayerView before removeStateListener, and setData before
 * liking or the resetXxx queries, because those lateinit fields are read unchecked there. Mute,
 * preview and duration live in the companion object, so every instance shares them.
 */
package com.quavafen.callmodule.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextView
import callshow.common.function.permission.notification.AnimationPlayer
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.local.dao.ThemeDao
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.data.model.ThemeData_
import com.quavafen.callmodule.databinding.ItemThemeDetailBinding
import com.quavafen.callmodule.ui.adapter.ThemeDetailsAdapter
import com.quavafen.callmodule.ui.adstyle.VideoFlowAdStyle
import com.quavafen.callmodule.ui.fragment.ThemeShowFragment
import com.quavafen.callmodule.ui.media.VideoPlayerView
import com.quavafen.callshow.StringDecoder
import com.xm.ark.adcore.ad.listener.AdEventListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest
import com.obraren.tool.utils.SpUtils
import io.objectbox.query.QueryBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AdConfig
import unnamed.AdLoadStats
import unnamed.AnalyticsTracker
import unnamed.DecimalFormatter

class VideoItemView : BaseConstraintLayout<ItemThemeDetailBinding> {
    /**
     * Adapter position of this item; it filters player callbacks and splits the ranges in
     * refreshListView.
     */
    private var currentIndex = 0
    /**
     * Shown like count: random at init, then moved by one per tap and never stored.
     */
    private var currentLike = 0
    /**
     * Flipped by each play/pause tap; setClickPauseStatus can overwrite it, and the next tap flips
     * from that value.
     */
    private var isClickPause = false
    private var isRecommendStyle = false // 是否是推荐样式
    private lateinit var themeDetailsAdapter: ThemeDetailsAdapter

    private lateinit var playerView: VideoPlayerView
    private var isClickLike = false
    private var isFromTab = false
    /**
     * Cached after the first load and reused by later loadAd calls, so its listener and container
     * stay those bound at creation.
     */
    private var mAdWorker: AdWorker? = null
    private var mPlaqueAdWorker: AdWorker? = null

    private lateinit var data: ThemeData

    /**
     * Shared by every VideoItemView, so one item toggling preview or mute changes the value that
     * all items read; duration is written in onRenderingStart.
     */
    companion object {
        var isPlayerNoVisible: Boolean = false
        var isPreview: Boolean = false
        var isMute: Boolean = false
        var duration: Long = 0
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    @SuppressLint("ClickableViewAccessibility")
    override fun init(context: Context, attrs: AttributeSet?) {
        val videoParent = findViewById<View>(R.id.view_video_item_video_parent)
        videoParent.isClickable = true
        videoParent.isFocusable = true

        binding.tvPreview.setOnClickListener {
            setShowPreview()
        }
        binding.layoutShare.setOnClickListener {
        }
        // 点击MUTE
        binding.tvMute.setOnClickListener {
            AnalyticsTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
            // With no player attached the tap returns early, so the mute flag and icon stay
            // unchanged.
            if (!this::playerView.isInitialized) return@setOnClickListener
            isMute = !isMute
            setMuteIcon()
            playerView.setIsMute(isMute)
        }
        // 点击播放暂停
        binding.viewPlayPause.setOnClickListener {
            // The flag flips before the player check, so a tap with no player still changes the
            // state that the next tap inverts.
            isClickPause = !isClickPause
            val isPaused = isClickPause
            if (!this::playerView.isInitialized) return@setOnClickListener
            if (isPaused) {
                playerView.pause(true)
            } else {
                playerView.onResume(true)
            }
        }
        // The later ad-free check sets layoutExtraAction again, so that check decides its final
        // visibility.
        if (AdLoadStats.isFeatureEnabled()) {
            binding.layoutExtraAction.visibility = View.GONE
            binding.layoutFeatureEntry.visibility = View.VISIBLE
        }
        binding.tvMute.visibility = View.VISIBLE// 设置声音按钮
        binding.tvPreview.visibility = View.VISIBLE// 显示按钮

        binding.layoutExtraAction.visibility = if (AdConfig.isAdFree()) View.GONE else View.VISIBLE
        binding.layoutHeader.visibility = if (!isFromTab) View.VISIBLE else View.GONE
        // Range is inclusive, e.g. 938 or 98755 can appear, and each instance rolls its own
        // number.
        currentLike = (938..98755).random()
        binding.tvLike.text = "$currentLike"

        // 点击like
        binding.tvLike.setOnClickListener {
            // Example: a start of 1000 shows 1001 after the first tap and 1000 after the second.
            isClickLike = !isClickLike
            if (isClickLike) {
                currentLike++
            } else {
                currentLike--
            }
            // The counter text is updated right away, while the icon waits for the database write
            // in clickLike.
            clickLike()
            binding.tvLike.text = currentLike.toString()
        }
    }
    override fun initBinding() {
        super.initBinding()
        binding = ItemThemeDetailBinding.inflate(LayoutInflater.from(context), null, false)
    }
    /**
     * 点击喜欢
     */
    private fun clickLike() {
        // The icon and animation follow data.isLike as it stands after ThemeDao.addLike returns,
        // not isClickLike, so the counter and the icon are driven by separate state.
        viewScope.launch {
            ThemeDao.addLike(data)
            withContext(Dispatchers.Main) {
                findViewById<TextView>(R.id.view_video_item_like).setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    if (data.isLike)
                        R.mipmap.ic_video_like_sel
                    else
                        R.mipmap.ic_video_like_nor,
                    0,
                    0
                )
                // The animation plays only when the item ends up liked; unliking just swaps the
                // icon.
                if (data.isLike) {
                    playLikeAnim()
                }
            }
        }
    }

    /**
     * 显示喜欢动画
     */
    private fun playLikeAnim() {
        // Old listeners are removed and any running animation cancelled before restarting, so
        // repeated taps never stack end listeners.
        binding.lottieLike.removeAllAnimatorListeners()
        binding.lottieLike.cancelAnimation()
        binding.lottieLike.setAnimation(StringDecoder.decode(""))
        binding.lottieLike.setImageAssetsFolder(StringDecoder.decode(""))
        binding.lottieLike.visibility = View.VISIBLE
        binding.lottieLike.playAnimation()
        binding.lottieLike.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Hides the overlay once playback finishes, so it shows only during the animation.
                binding.lottieLike.visibility = View.GONE
            }
        })
    }

    /**
     * Moves the preview hint up by 100 pixels and back over 200 ms each way, repeating until
     * cancelAnimation runs.
     */
    private val animation: TranslateAnimation by lazy {
        TranslateAnimation(0f, 0f, 0f, -100f).apply {
            this.interpolator = AccelerateInterpolator()
            this.duration = 200
            this.repeatCount = Animation.INFINITE
            this.repeatMode = Animation.REVERSE
        }
    }
    private var homeName = StringDecoder.decode("")

    private val viewScope = AdLoadStats.createScope()
    private var classifyTitle = ""

    private val mOnVideoStateListener = object: VideoPlayerView.OnVideoStateListener {
        override fun onRenderingStart(index: Int) {
            // Callbacks carry the index of the item that is playing; events for any other index
            // are ignored.
            if (index == currentIndex) {
                // Stored in the shared companion field, so the last item to start rendering sets
                // it for all instances.
                duration = playerView.getDuration()
                AnimationPlayer.hide(binding.ivCover)
            }
        }

        override fun onBufferingStart(index: Int) {
            if (index == currentIndex) {
                // 开始加载中
                binding.loadingView.showLoading(StringDecoder.decode(""))
            }
        }

        override fun onBufferingEnd(index: Int) {
            if (index == currentIndex) {
                // 加载完毕
                binding.loadingView.hideLoading()
            }
        }

        override fun onUserPause() {
        }

        override fun onUserResume() {
        }
    }

    /**
     * Both the Animation object and the view's reference to it are cleared, so the hint stops
     * moving.
     */
    private fun cancelAnimation() {
        animation.cancel()
        binding.ivPreviewHint.clearAnimation()
    }

    private fun startAnim() {
        binding.ivPreviewHint.startAnimation(animation)
    }

    // Refreshes every item except the current one
    private fun refreshListView() {
        val itemCount = themeDetailsAdapter.itemCount
        // With currentIndex 0 the count is 0 and the leading range is skipped.
        val beforeCount = currentIndex - 0
        if (beforeCount > 0) {
            themeDetailsAdapter.notifyItemRangeChanged(0, beforeCount)
        }
        val afterStart = currentIndex + 1
        val afterCount = itemCount - afterStart + 1
        if (afterCount > 0) {
            themeDetailsAdapter.notifyItemRangeChanged(afterStart, afterCount)
        }
    }

    private fun setPreviewState() {
        // Runs only when layoutContent differs from its target; in preview the target is GONE but
        // content is set INVISIBLE, so this block runs on every call while previewing and is
        // skipped on leaving preview once content is already visible.
        if (binding.layoutContent.visibility != if (isPreview) View.GONE else View.VISIBLE) {
            binding.flAdContainer.visibility = if (isPreview) View.GONE else View.VISIBLE
            binding.tvTitle.visibility = if (isPreview) View.GONE else View.VISIBLE
            if (!isFromTab) {
                binding.layoutHeader.visibility = if (isPreview) View.GONE else View.VISIBLE
            }
            binding.tvMute.visibility = if (isPreview) View.GONE else View.VISIBLE
            binding.tvLike.visibility = if (isPreview) View.GONE else View.VISIBLE
            binding.layoutContent.visibility = if (isPreview) View.INVISIBLE else View.VISIBLE
            // The feature entry shows only outside preview and only while the feature flag is on.
            binding.layoutFeatureEntry.visibility =
                if (isPreview || !AdLoadStats.isFeatureEnabled()) View.GONE else View.VISIBLE
            binding.previewHeader.visibility = if (isPreview) View.VISIBLE else View.GONE
            binding.previewCaller.visibility = if (isPreview) View.VISIBLE else View.GONE
            binding.previewActions.visibility = if (isPreview) View.VISIBLE else View.GONE
            binding.previewFooter.visibility = if (isPreview) View.VISIBLE else View.GONE
            binding.ivPreviewHint.visibility = if (isPreview) View.VISIBLE else View.GONE
            // The bouncing hint runs only in preview and is stopped on leaving it.
            if (isPreview) {
                startAnim()
            } else {
                cancelAnimation()
            }
        }
    }

    /**
     * The shared flag is flipped before refreshData, refreshListView and setPreviewState, so all
     * three see the new value; entering preview also hides the cache bar and resumes playback.
     */
    private fun setShowPreview() {
        if (isPreview) {
            isPreview = false
            themeDetailsAdapter.refreshData()
            refreshListView()
            setPreviewState()
            setShowRecommendTab(true)
        } else {
            binding.pbTheVideoCache.visibility = View.GONE
            if (this::playerView.isInitialized) {
                playerView.onResume(true)
            }
            isPreview = true
            themeDetailsAdapter.refreshData()
            refreshListView()
            setPreviewState()
            setShowRecommendTab(false)
        }
        // Ad-free users never see the extra action row; otherwise it is hidden only while
        // previewing.
        if (AdConfig.isAdFree()) {
            binding.layoutExtraAction.visibility = View.GONE
        } else {
            binding.layoutExtraAction.visibility = if (isPreview) View.GONE else View.VISIBLE
        }
    }

    fun getData(): ThemeData? {
        // Returns null until setData has been called.
        return if (this::data.isInitialized) data else null
    }

    fun removeStateListener() {
        // Needs setPlayerView first, since playerView is read without an initialization check.
        playerView.removeVideoStateListener(mOnVideoStateListener)
    }

    /**
     * The listener is added to each player passed in, so removeStateListener should run before
     * switching players.
     */
    fun setPlayerView(videoPlayerView: VideoPlayerView) {
        binding.pbTheVideoCache.visibility = View.GONE
        playerView = videoPlayerView
        playerView.addOnVideoStateListener(mOnVideoStateListener)
    }


    /**
     * Each call stores the index and data, sets isLike by membership in DecimalFormatter.items(),
     * which depends on ThemeData equality, then tries both ad loads.
     */
    fun setData(data: ThemeData, currentIndex: Int) {
        this.currentIndex = currentIndex
        this.data = data
        //判断是否喜欢
        this.data.isLike = DecimalFormatter.items().contains(data)

        // 加载广告
        loadAd()
        // 加载插屏广告
        loadPlaqueAd()

        binding.tvTitle.setText(data.title)
    }

    /**
     * Hides the cover 200 ms later; INVISIBLE keeps its layout space, and onAttachedToWindow shows
     * it again.
     */
    fun hideCoverImg() {
        if (binding.ivCover.visibility == View.VISIBLE) {
            binding.ivCover.postDelayed({
                binding.ivCover.visibility = View.INVISIBLE
            }, 200)
        }
    }

    private fun setShowRecommendTab(isShow: Boolean) {
        if (!isRecommendStyle) return
    }

    /**
     * The recommend style hides the mute button.
     */
    fun setRecommendStyle(isRecommend: Boolean) {
        homeName = StringDecoder.decode("")
        isRecommendStyle = isRecommend
        binding.tvMute.visibility = if (isRecommend) View.GONE else View.VISIBLE
        return
    }

    fun setClassifyTitle(classifyTitle: String) {
        this.classifyTitle = classifyTitle
        return
    }

    /**
     * The header shows only outside tab pages; setPreviewState respects this flag too.
     */
    fun setFromTabPage(it: Boolean) {
        isFromTab = it
        binding.layoutHeader.visibility = if (isFromTab) View.GONE else View.VISIBLE
        return
    }

    /**
     * Changes only the flag; the player is neither paused nor resumed.
     */
    fun setClickPauseStatus(mClickPause: Boolean) {
        isClickPause = mClickPause
        return
    }

    fun setVideoAdapter(mThemeDetailsAdapter: ThemeDetailsAdapter) {
        themeDetailsAdapter = mThemeDetailsAdapter
        return
    }

    /**
     * Ad-free users return before the query; otherwise it counts themes marked
     * isCurrentWechatTheme whose videoUrl matches this item's, case-insensitively, and needs
     * setData first.
     */
    fun resetWxShowBtnText() {
        if (AdConfig.isAdFree()) {
            return
        }
        val themeProperties = ThemeDao.getThemeDataBox().query()
            .equal(ThemeData_.isCurrentWechatTheme, true)
            .and()
            .equal(
                ThemeData_.videoUrl,
                data.videoUrl,
                QueryBuilder.StringOrder.CASE_INSENSITIVE
            )
            .build()
            .count()
    }

    fun resetSetShowBtnText() {
        // Same count as resetWxShowBtnText but on isCurrentTheme, and with no ad-free check.
        val themeProperties = ThemeDao.getThemeDataBox().query()
            .equal(ThemeData_.isCurrentTheme, true)
            .and()
            .equal(
                ThemeData_.videoUrl,
                data.videoUrl,
                QueryBuilder.StringOrder.CASE_INSENSITIVE
            )
            .build()
            .count()
    }

    /**
     * 加载广告
     **/
    fun loadAd() {
        // The container is cleared and hidden before any check, so even ad-free users lose views
        // from an earlier ad; only onAdLoaded shows it again.
        binding.flAdContainer.removeAllViews()
        binding.flAdContainer.visibility = View.GONE
        if (AdConfig.isAdFree() || AdConfig.isAdDisabled()) {
            return
        }
        // Without an Activity context no ad is requested.
        val activity = context as? Activity ?: return
        // 判断命中频控
        val setting =
            SpUtils.getInt(
                StringDecoder.decode(""),
                6
            )
        val count = SpUtils.getInt(
            ThemeShowFragment.KEY_VIEW_ITEM_COUNT,
            0
        )
        // Frequency cap: with the stored setting at its default of 6, a count of 5 returns here
        // and a count of 6 goes on to load.
        if (count < setting) {
            return
        }
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
        // The counter is reset before loading, so a failed load still needs the count to climb
        // back to the setting.
        SpUtils.putInt(
            ThemeShowFragment.KEY_VIEW_ITEM_COUNT,
            0
        )
        (mAdWorker ?: AdWorker(
            activity,
            SceneAdRequest(StringDecoder.decode("")),
            AdWorkerParams().apply {
                setBannerContainer(binding.flAdContainer)
                setCusStyleRenderFactory { type, context, container, ad ->
                    VideoFlowAdStyle(context, container)
                }
            },
            object : AdEventListener() {
                override fun onAdLoaded() {
                    // Showing is skipped once the activity is destroyed.
                    if (!activity.isDestroyed) {
                        StringDecoder.decode("")
                        StringDecoder.decode("")
                        binding.flAdContainer.visibility = View.VISIBLE
                        mAdWorker?.show(activity)
                    }
                }

                override fun onAdFailed(msg: String) {
                    StringDecoder.decode("")
                    StringDecoder.decode("")
                }

                override fun onAdClicked() {
                }

                override fun onAdShowed() {
                }

                override fun onAdShowFailed() {
                }

                override fun onAdClosed() {
                }
            }))
            .also { window ->
                mAdWorker = window
                window.load()
            }
    }

    /**
     * 加载插屏广告
     **/
    private fun loadPlaqueAd() {
        // Same cap as loadAd but with its own counter key and a default setting of 3; it does not
        // clear or hide any container first.
        if (AdConfig.isAdFree() || AdConfig.isAdDisabled()) {
            return
        }
        val activity = context as? Activity ?: return
        val setting =
            SpUtils.getInt(
                StringDecoder.decode(""),
                3
            )
        val count = SpUtils.getInt(
            ThemeShowFragment.KEY_VIEW_ITEM_COUNT_4_PLAQUE,
            0
        )
        if (count < setting) {
            return
        }
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
        SpUtils.putInt(
            ThemeShowFragment.KEY_VIEW_ITEM_COUNT_4_PLAQUE,
            0
        )
        (mPlaqueAdWorker ?: AdWorker(
            activity,
            SceneAdRequest(StringDecoder.decode("")),
            AdWorkerParams(),
            object : AdEventListener() {
                override fun onAdLoaded() {
                    if (!activity.isDestroyed) {
                        StringDecoder.decode("")
                        StringDecoder.decode("")
                        mPlaqueAdWorker?.show(activity)
                    }
                }

                override fun onAdFailed(msg: String) {
                    StringDecoder.decode("")
                    StringDecoder.decode("")
                }

                override fun onAdClicked() {
                }

                override fun onAdShowed() {
                }

                override fun onAdShowFailed() {
                }

                override fun onAdClosed() {
                }
            }))
            .also { window ->
                mPlaqueAdWorker = window
                window.load()
            }
    }

    /**
     * The mute state is shown as the end drawable of tvMute.
     */
    fun setMuteIcon() {
        binding.tvMute
            .setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                if (isMute) R.mipmap.ic_view_video_item_voice_close
                else R.mipmap.ic_view_video_item_voice_open,
                0
            )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The cover shows again on every attach until rendering starts or hideCoverImg runs.
        binding.ivCover.visibility = View.VISIBLE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the infinite preview hint animation when the view leaves the window.
        cancelAnimation()
    }

    override fun getLayoutId(): Int {
        return R.layout.item_theme_detail
    }
}
