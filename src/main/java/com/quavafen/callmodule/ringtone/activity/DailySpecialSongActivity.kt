/*
 * Shows the ringtone list for one category and drives a play bar with a rotating disc. initData
 * shows a loading view, starts loading the list and subscribes to the list, the setting result,
 * and the playing state, song name and progress LiveData. initView wires the clicks, the list and
 * the date header. Item clicks are routed by click type to tracking, playback, pause or setting
 * the ringtone as a call show, which first passes a profit check and otherwise shows an ad.
 * isPlaying and rotationAnimator keep the disc animation in step across playing-state updates, and
 * most handlers are companion functions that take the activity as `that`.
 */
package com.quavafen.callmodule.ringtone.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callshow.common.util.ext.dayLabel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.databinding.ActivityDailySpecialSongBinding
import com.quavafen.callmodule.ringtone.adapter.RingtoneItemAdapter
import com.quavafen.callmodule.ringtone.bean.PlayingState
import com.quavafen.callmodule.ringtone.bean.RingtoneSettingState
import com.quavafen.callmodule.ringtone.vm.DailySpecialSongViewModel
import com.quavafen.callmodule.ringtone.vm.RingtonePlayingViewModel
import com.quavafen.callmodule.ringtone.vm.RingtoneViewModel
import com.quavafen.callmodule.ui.dialog.SettingSuccessDialog
import com.quavafen.callmodule.ui.view.LoadFailView
import com.quavafen.callmodule.vm.ThemeShowAdViewModel
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.utils.SystemUtils
import unnamed.AnalyticsTracker
import java.util.Calendar
import kotlin.jvm.JvmField

@Route(path = "/callshow/DailySpecialSongActivity")
class DailySpecialSongActivity : AbstractActivity<ActivityDailySpecialSongBinding>() {

    /**
     * Default -1 unless an injected value replaces it; used to load the list and compared against
     * the category of every incoming playing state.
     */
    @Autowired
    @JvmField
    var categoryId: Int = -1

    /**
     * Last playing flag seen by handlePlayingState, so icon, tracking and animation only react to
     * a change from not playing to playing.
     */
    private var isPlaying = false

    /**
     * Built on the first play, then paused and resumed instead of rebuilt, and cancelled in
     * onDestroy.
     */
    private var rotationAnimator: ObjectAnimator? = null

    private val playingViewModel by viewModels<RingtonePlayingViewModel>()

    private val dailySpecialSongViewModel by viewModels<DailySpecialSongViewModel>()

    private val ringtoneViewModel by viewModels<RingtoneViewModel>()

    private val themeShowAdViewModel by viewModels<ThemeShowAdViewModel>()

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first access must not race across threads.
     */
    private val ringtoneAdapter by lazy(LazyThreadSafetyMode.NONE) {

        RingtoneItemAdapter(
            this

        ).apply {
            // Dispatch depends on the enum ordinal, so reordering the type enum changes behaviour:
            // 0 only tracks, 1 tracks then plays, 2 pauses without tracking, 3 tracks then applies
            // the ringtone; any other ordinal does nothing.
            setOnItemClick { position, type, data ->
                when (type.ordinal) {
                    0 -> AnalyticsTracker.trackSongEvent(
                        data.songName,
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                    )
                    1 -> {
                        AnalyticsTracker.trackSongEvent(
                            data.songName,
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                        )
                        playItem(this@DailySpecialSongActivity, position, data)
                    }
                    2 -> stopPlayback(this@DailySpecialSongActivity)
                    3 -> {
                        AnalyticsTracker.trackSongEvent(
                            data.songName,
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                        )
                        applyRingtone(this@DailySpecialSongActivity, position, data)
                    }
                }
            }
        }
    }

    /**
     * The first read of this getter builds the lazy adapter and its click handler.
     */
    private val adapter: RingtoneItemAdapter
        get() = ringtoneAdapter

    override fun getBinding(inflater: LayoutInflater) = ActivityDailySpecialSongBinding.inflate(inflater)

    override fun initData() {
        // Stays visible until updateThemeList hides it for the loaded list.
        binding.loadingView.showLoading(StringDecoder.decode(""))

        // Observer is attached before loadRingtones runs; every emitted list goes through
        // updateThemeList.
        dailySpecialSongViewModel.ringtoneList().observe(this) { handleRingtoneListState(it) }
        dailySpecialSongViewModel.loadRingtones(categoryId)

        // Each setting result also hides the waiting animation that applyRingtone started.
        ringtoneViewModel.settingResult.observe(this) { handleSettingState(this, it) }
        playingViewModel.playingState().observe(this) { handlePlayingState(this, it) }
        playingViewModel.songName().observe(this) { setSongName(this, it) }

        playingViewModel.progress().observe(this) { updateProgress(this, it) }
    }

    override fun initView() {
        SystemUtils.setStatusBarStyle(this, false)
        AnalyticsTracker.trackPage(StringDecoder.decode(""))

        // Registering the view model as a lifecycle observer lets it follow this activity's
        // lifecycle events.
        lifecycle.addObserver(playingViewModel)


        binding.tvPlayAll.setOnClickListener {
            onPlayAllClick(this, it)
        }
        binding.ivBack.setOnClickListener { finish() }

        binding.rvRingtone.apply {
            // Kept because inside the ItemDecoration `this` refers to the decoration, not the
            // RecyclerView.
            val that = this
            this.layoutManager = LinearLayoutManager(this@DailySpecialSongActivity)
            this.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Only the last row gets bottom spacing. With 20 rows, position 19 gets
                    // base_dp_62 and every other row is set to 0.
                    if (parent.getChildAdapterPosition(view) == this@DailySpecialSongActivity.adapter.data.size - 1) {
                        outRect.bottom = that.resources.getDimensionPixelOffset(R.dimen.base_dp_62)
                    } else {
                        outRect.bottom = 0
                    }
                }
            })
            this.adapter = this@DailySpecialSongActivity.adapter
        }

        // Retry shows loading again, hides the failure view and reloads the same categoryId.
        binding.loadFailView.setOnRefreshListener(object : LoadFailView.OnRefreshListener {
            override fun onRefresh() {
                binding.loadingView.showLoading(StringDecoder.decode(""))
                binding.loadFailView.hide()
                dailySpecialSongViewModel.loadRingtones(categoryId)
            }
        })

        binding.ivPlayPause.setOnClickListener {
            onPlayPauseClick(this, it)
        }

        binding.ivSkip.setOnClickListener {
            onSkipClick(this, it)
        }

        binding.ivStop.setOnClickListener {
            onStopClick(this, it)
        }


        // An empty listener consumes taps on the play bar so they do not reach views beneath it.
        binding.layoutPlayBar.setOnClickListener { }


        val calendar = Calendar.getInstance()
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // Single-digit days get a decoded prefix, so day 7 is prefixed and day 17 is shown as is.
        binding.tvDay.text = if (day < 10) "${StringDecoder.decode("")}$day" else "$day"
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from zero, so the third month reads 2 and is shown as 3, without
        // padding.
        val month = calendar.get(Calendar.MONTH) + 1
        val changeData = "$year.$month\n${calendar.dayLabel()}"
        binding.tvDate.text = changeData
    }

    override fun onDestroy() {
        // Cancelled before super because the animator repeats forever and still holds ivDisc.
        rotationAnimator?.cancel()
        super.onDestroy()
    }

    private fun handleRingtoneListState(list: List<ThemeData>) {
        updateThemeList(this, list)
    }

    /**
     * 播放铃声
     * @param position 播放铃声位置
     * @param data 播放的铃声数据
     */
    private fun playRingtone(position: Int, data: ThemeData) {
        // The adapter is marked first so the row shows as playing at once. The view model then
        // gets the whole list from this position before playSong starts this item.
        adapter.updateState(PlayingState(categoryId, true, position))
        playingViewModel.startPlayList(categoryId, adapter.data, position)
        playingViewModel.playSong(categoryId, data)
    }

    private fun hidePlayingView() {
        with(binding) {
            // Only acts while the animation is visible, so calling it again does nothing.
            if (settingAnimView.visibility == View.VISIBLE) {
                settingAnimView.cancelLoading()
                settingMaskView.visibility = View.GONE
                settingAnimView.visibility = View.GONE
            }
        }
    }

    companion object {

        const val DEFAULT_CATEGORY_ID = 0

        /**
         * 单首铃声设为来电秀，条件不满足时展示看广告
         * See: [RingtoneViewModel.startSettingRingtone]
         */
        private fun applyRingtone(
            that: DailySpecialSongActivity,
            position: Int,
            data: ThemeData
        ) {
            // 点击设为来电秀时
            AnalyticsTracker.trackEvent(
                StringDecoder.decode(""),
                data.songName,
                StringDecoder.decode("")
            )

            // 开启等待动画
            that.binding.settingAnimView.setImageAssetsFolder(StringDecoder.decode(""))
            // The mask is shown with an empty click listener so the list cannot be tapped while
            // the setting runs.
            that.binding.settingAnimView.setAnimation(StringDecoder.decode(""))
            that.binding.settingAnimView.visibility = View.VISIBLE
            that.binding.settingMaskView.visibility = View.VISIBLE
            that.binding.settingMaskView.setOnClickListener { }
            that.binding.settingAnimView.playLoading()

            //设为来电秀
            that.ringtoneViewModel.checkProfit(that) { isProfitable ->
                if (isProfitable) {
                    // 满足条件，开始设置来电秀
                    that.ringtoneViewModel.startSettingRingtone(position, data)
                } else {
                    // 不满足条件，展示看广告
                    AnalyticsTracker.trackEvent(
                        StringDecoder.decode(""),
                        data.songName,
                        StringDecoder.decode("")
                    )

                    that.themeShowAdViewModel.showAd(that)

                    hideAnimationView(that)
                }

            }
        }

        // 来电秀设置结果
        // See: ThemeShowAdViewModel.showAd
        private fun handleSettingState(that: DailySpecialSongActivity, state: RingtoneSettingState) {
            // The animation is hidden before checking the result, so both success and failure
            // clear it.
            that.hidePlayingView()

            if (state.isSuccess) {
                // 设置成功后刷新列表状态
                that.adapter.notifyDataSetChanged()
                // 设置成功后弹框提示用户
                SettingSuccessDialog(
                    that, StringDecoder.decode(""),
                    {
                        // 弹框回调，触发看广告流程
                        that.themeShowAdViewModel.showAd(that)
                    }
                ).show()
            } else {
                // Failure only shows the state's message; the list is not refreshed.
                ToastUtils.showLong(state.message)
            }
        }

        private fun handlePlayingState(
            that: DailySpecialSongActivity,
            state: PlayingState
        ) {
            if (state.isPlaying) {
                // Repeated playing states are ignored. Only the first one after a pause or at
                // start tracks the event, swaps the icon and runs the disc.
                if (state.isPlaying != that.isPlaying) {
                    AnalyticsTracker.trackEvent(
                        eventId = StringDecoder.decode(""),
                        action = StringDecoder.decode("")
                    )

                    that.binding.ivPlayPause.setImageResource(R.mipmap.ic_ringtone_playing)
                    if (that.rotationAnimator == null) {
                        // 播放动画
                        that.rotationAnimator = ObjectAnimator.ofFloat(
                            that.binding.ivDisc,
                            StringDecoder.decode(""),
                            0f, 360f
                        ).apply {
                            // 0 to 360 degrees in 3000 ms with a linear interpolator, repeated
                            // forever, gives one steady turn every three seconds.
                            duration = 3000
                            interpolator = LinearInterpolator()
                            repeatCount = ValueAnimator.INFINITE
                            repeatMode = ValueAnimator.RESTART
                        }
                    }

                    // After a pause the animator resumes from its current angle; on the first play
                    // it starts from 0.
                    if (that.rotationAnimator?.isPaused == true) {
                        that.rotationAnimator?.resume()
                    } else {
                        that.rotationAnimator?.start()
                    }

                }
            } else {
                // 暂停播放
                that.binding.ivPlayPause.setImageResource(R.mipmap.ic_ringtone_pause)
                // Runs on every non-playing state, not only on changes, and does nothing while no
                // animator exists.
                that.rotationAnimator?.pause()
            }

            // Saved after the transition check so the next state is compared with this one.
            that.isPlaying = state.isPlaying

            // 判断同一分类播放下，是否刷新adapter上面的显示状态
            if (that.categoryId == state.categoryId) {
                // A negative position from the same category is ignored, so the adapter keeps the
                // row it already marks.
                if (state.position >= 0) {
                    that.adapter.updateState(state)
                }
            } else {
                // 不同分类，将上次播放状态重置
                that.adapter.clearPlayingState()
            }
        }

        /**
         *  更新播放进度
         */
        private fun updateProgress(that: DailySpecialSongActivity, progress: Float) {
            // The float is passed to the view without scaling.
            that.binding.playProgressView.progress = progress
        }

        private fun setSongName(that: DailySpecialSongActivity, songName: String) {
            that.binding.tvSongName.text = songName
        }

        private fun updateThemeList(that: DailySpecialSongActivity, list: List<ThemeData>) {
            // Both overlays are cleared before choosing: an empty list shows the failure view,
            // anything else fills the list.
            that.binding.loadingView.hideLoading()
            that.binding.loadFailView.hide()
            if (list.isEmpty()) {
                that.binding.loadFailView.show()
            } else {
                // addData appends a copy, so reloading after a non-empty result would add rows
                // after the existing ones.
                that.adapter.addData(list.toMutableList())
                that.playingViewModel.bindCategory(that.categoryId)
                // The category is bound and a play list prepared from index 0, so play controls
                // have a queue before any item is tapped.
                that.playingViewModel.preparePlayList(that.categoryId, that.adapter.data, 0, true)
            }
        }

        private fun hideAnimationView(that: DailySpecialSongActivity) {
            // 隐藏设置来电秀的等待动画
            that.hidePlayingView()
        }

        private fun playItem(that: DailySpecialSongActivity, position: Int, data: ThemeData) {
            that.playRingtone(position, data)
        }

        /**
         * An item click of this type pauses playback; only the stop button calls stop.
         */
        private fun stopPlayback(that: DailySpecialSongActivity) {
            that.playingViewModel.pause()
        }

        private fun onStopClick(that: DailySpecialSongActivity, view: View) {
            AnalyticsTracker.trackEvent(
                eventId = StringDecoder.decode(""),
                action = StringDecoder.decode("")
            )
            that.playingViewModel.stop()
            // Each button handler runs its action first, then reports the click to the Sensors
            // Data auto-tracker.
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        private fun onSkipClick(that: DailySpecialSongActivity, view: View) {
            AnalyticsTracker.trackEvent(
                eventId = StringDecoder.decode(""),
                action = StringDecoder.decode("")
            )
            // Moves to the next song of the list handed over by preparePlayList or startPlayList.
            that.playingViewModel.skip()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        private fun onPlayPauseClick(that: DailySpecialSongActivity, view: View) {
            // With no playing state yet, nothing is paused or resumed and only the click is
            // reported.
            that.playingViewModel.playingState().value?.run {
                if (this.isPlaying) {
                    AnalyticsTracker.trackEvent(
                        eventId = StringDecoder.decode(""),
                        action = StringDecoder.decode("")
                    )
                    that.playingViewModel.pause()
                } else {
                    AnalyticsTracker.trackEvent(
                        eventId = StringDecoder.decode(""),
                        action = StringDecoder.decode("")
                    )
                    that.playingViewModel.resume()
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        private fun onPlayAllClick(that: DailySpecialSongActivity, view: View) {
            val list = that.adapter.data
            // An empty list starts nothing; otherwise the first song plays through the same path
            // as an item tap at position 0.
            if (list.isNotEmpty()) {
                // 播放第一个歌曲
                playItem(that, 0, list[0])
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

}
