/*
 * Shows a full-screen, vertically snapping list of themes and runs the flows that apply the
 * visible theme: call show (type 3), wallpaper (4), ringtone (5), a startActionRequest flow (6) or
 * an album save (7). One VideoPlayerView is moved onto whichever page becomes current, and
 * viewModel.themeCache is both the adapter's list and what every position from layoutManager
 * indexes. A typical flow goes click → showSetShowAd → viewSettingShowAdFinish → permission
 * request → a viewModel apply call, whose LiveData result reaches an initObserver observer that
 * stops the loading overlay and calls setSuccessDialog. Returns from system or permission screens
 * come back through onActivityResult, keyed by request code. initView must run handleArgs, then
 * initPageContent, then initObserver, because the adapter branch and the observers depend on the
 * parsed arguments.
 */
package com.quavafen.callmodule.ui.fragment

import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quavafen.base.ext.hide
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.databinding.FragmentThemeShowBinding
import com.quavafen.callmodule.simple.base.SimpleFragment
import com.quavafen.callmodule.ui.adapter.ThemeDetailsAdapter
import com.quavafen.callmodule.ui.dialog.LoadingDialog
import com.quavafen.callmodule.ui.media.VideoPlayerView
import com.quavafen.callmodule.ui.view.VideoItemView
import com.quavafen.callmodule.vm.ThemeShowAdViewModel
import com.quavafen.callmodule.vm.ThemeShowViewModel
import com.quavafen.callshow.StringDecoder
import com.xm.ark.adcore.core.AdWorker
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import android.annotation.SuppressLint
import androidx.lifecycle.ViewModelProvider
import callshow.common.util.videoringtone.VideoRingtoneHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.callmodule.R
import com.quavafen.callmodule.util.MmkvSettings
import com.quavafen.callmodule.util.PermissionUtils2
import com.test.rommatch.util.AutoPermissionManager
import com.test.rommatch.util.RomMatchManager
import com.obraren.tool.utils.SpUtils
import unnamed.AdConfig
import unnamed.AnalyticsTracker
import kotlinx.coroutines.delay
import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.quavafen.callmodule.databinding.DialogGoAutopermissionBinding
import com.quavafen.callmodule.ui.dialog.GoAutoPermissionDialog
import com.quavafen.callmodule.util.SystemUtil
import com.xm.ark.base.common.EventBusUtil
import com.obraren.tool.core.bus.BusHelper
import com.obraren.wallpapersdk.activity.DynamicWallpaperPreviewActivity
import com.obraren.wallpapersdk.service.VideoWallpaperService
import org.json.JSONObject
import unnamed.AdLoadStats
import unnamed.DecimalFormatter
import unnamed.EventTracker
import unnamed.RingtoneSetter
import unnamed.WallpaperHelper
import unnamed.WallpaperSettings
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.callmodule.ui.dialog.SettingSuccessDialog
import com.quavafen.callmodule.vm.ThemeListViewModel
import kotlinx.coroutines.Dispatchers
import unnamed.ThemeTypeConst
import android.view.ViewGroup
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.RomUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quavafen.base.ext.ViewExt.show as visible
import com.quavafen.base.ext.ViewExt.hide
import com.quavafen.callmodule.ui.activity.SettingSuccessPreviewActivity
import com.quavafen.callmodule.ui.dialog.IsSetThemeDialog
import com.quavafen.callmodule.ui.dialog.SetWallpaperDialog
import com.quavafen.callmodule.ui.permission.HuaweiPermissionImpl
import com.quavafen.callmodule.ui.permission.ISettingPermission
import com.quavafen.callmodule.ui.permission.OVPermissionImpl
import com.quavafen.callmodule.ui.permission.XiaomiPermissionImpl
import com.quavafen.callmodule.ui.view.ImageTextView
import com.quavafen.callmodule.util.AdDisplayHelper
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.Utils
import com.imusic.ringshow.accessibilitysuper.permissionfix.PermissionChecker2
import com.quavafen.callmodule.data.local.dao.ThemeDao
import com.quavafen.callmodule.simple.permission.PermissionState
import com.quavafen.callmodule.simple.permission.PermissionState.PermissionCallback
import com.quavafen.callmodule.ui.dialog.ClearCallShowDialog
import com.quavafen.callmodule.ui.dialog.PermissionDisagreeTipsDialog
import com.quavafen.callmodule.ui.dialog.PermissionFloatDialog
import com.quavafen.callmodule.ui.dialog.SupportAuthorDialog
import unnamed.FragmentHelper
import unnamed.PermissionListController
import com.quavafen.callmodule.guide.SettingCallShowManager
import com.quavafen.callmodule.helper.WallpaperSettingHelper
import android.animation.Animator
import android.content.Context
import android.telecom.TelecomManager
import androidx.appcompat.app.AlertDialog
import com.quavafen.base.ext.ViewExt
import com.quavafen.callmodule.ui.dialog.PermissionStrongDialog
import com.quavafen.callmodule.ui.dialog.RuyiSettingSuccessDialog
import kotlinx.coroutines.Job
import callshow.common.util.RomChecker
import callshow.common.util.ActivityStarter
import android.animation.AnimatorListenerAdapter
import android.media.AudioManager
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.RadioButton
import com.quavafen.callmodule.ui.view.LoadFailView
import com.test.rommatch.dialog.PermissionRetainDialog
import unnamed.AppConfigHolder
import android.database.Cursor
import com.quavafen.callmodule.data.repository.CallShowRepository
import com.quavafen.callmodule.util.TipToaster

/**
 * 主题预览页面
 */
class ThemeShowFragment : SimpleFragment<FragmentThemeShowBinding>() {
    companion object {
            @JvmField
            val TEXT_REQUEST_NORMAL_PERMISSION_STORAGE = StringDecoder.decode("")
            /**
             * Request codes for startActivityForResult and requestPermissionFragment, matched in
             * onActivityResult; that method also matches the literal codes 100, 64 and 2048, so a
             * new code must not reuse any of those values.
             */
            const val REQUEST_CODE_SET_WALLPAPER = 1000
            const val REQUEST_CODE_RING_PERMISSION = 1001
            const val REQUEST_CODE_SET_WX_CALL_SHOW = 1002
            const val REQUEST_CODE_VIDEO_RING_PERMISSION = 1003
            const val REQUEST_CODE_NEW_USER_AUTO_PERMISSION = 1555

            /**
             * SpUtils keys for persisted view counters: the wallpaper count rises once per
             * debounced ad-free page show, the other two rise together once per debounced page
             * show that is not ad-free.
             */
            val KEY_VIEW_WALLPAPER_COUNT = StringDecoder.decode("")
            val KEY_VIEW_ITEM_COUNT = StringDecoder.decode("")
            val KEY_VIEW_ITEM_COUNT_4_PLAQUE = StringDecoder.decode("")

            /**
             * Receives viewModel.ringDownloadResult. The overlay stops in both cases; on true,
             * checkAndApply continues on the IO dispatcher, and on false only a long toast is
             * shown.
             */
            private fun onThemeSetResult(
                themeShowFragment: ThemeShowFragment,
                result: Boolean
            ): Unit {
                themeShowFragment.stopSetShowAnim()
                if (result) {
                    themeShowFragment.launch(Dispatchers.IO, block = { themeShowFragment.checkAndApply() })
                } else {
                    ToastUtils.showLong(StringDecoder.decode(""))
                }
            }

            /**
             * Receives viewModel.albumResult, the outcome of the type 7 album save. The event is
             * tracked whatever the outcome; only on success is a SettingSuccessDialog shown, and
             * its callback asks adViewModel to show an ad on the same activity.
             */
            private fun onSettingSaved(fragment: ThemeShowFragment, success: Boolean): Unit {
                fragment.stopSetShowAnim()
                EventTracker.track("", null, null, null, 14)
                if (success) {
                    val activity = fragment.requireActivity()
                    val systemId: String = StringDecoder.decode("")
                    val callback: (Boolean) -> Unit = { fragment.adViewModel.showAd(activity) }
                    SettingSuccessDialog(activity, systemId, callback, 7).show()
                }
            }
            private fun onPageShowSupportClick(
                fragment: ThemeShowFragment,
                view: View
            ) {
                val activity = fragment.activity ?: return
                SupportAuthorDialog(activity) {
                    fragment.requestNormalPermissionByNewUser(false)
                }.show()
            }

            /**
             * Click handler for view_wallpaper_item on pages that are not ad-free. It always
             * records setType 3, but goes on to clickSetCallShow only when the button text equals
             * the decoded label, the same guard handleChildClick uses for the preview button.
             */
            private fun onPageShowModeClick(
                fragment: ThemeShowFragment,
                it: ImageTextView,
                view: View
            ) {
                fragment.viewModel.setType = 3
                if (it.textView.text == StringDecoder.decode("")) {
                    fragment.clickSetCallShow()
                }
            }
            /**
             * Packs the launch parameters into the fragment arguments, which handleArgs and
             * initPageContent read back. A reader must use the same key and the same type (putInt
             * with getInt, putBoolean with getBoolean); otherwise Bundle returns the default
             * value, such as 0 for getInt or false for getBoolean.
             */
            @JvmStatic
            fun newInstance(
                themeClass: String,
                position: Int,
                newPrecessType: String,
                pageNumber: Int = 1,
                pageType: Int = 1,
                dataSource: String = StringDecoder.decode(""),
                dataSourceThemeId: String = "",
                dataSourceCategoryName: String = "",
                fromWallpaper: Boolean = false,
                isStaticWallpaper: Boolean = false,
                fromTab: Boolean = false,
                dataSourceCategory: String = ""
            ): ThemeShowFragment {
                val fragment = ThemeShowFragment()
                val args = Bundle()
                args.putString(StringDecoder.decode(""), themeClass)
                args.putInt(StringDecoder.decode(""), position)
                args.putString(StringDecoder.decode(""), newPrecessType)
                args.putInt(StringDecoder.decode(""), pageNumber)
                args.putInt(StringDecoder.decode(""), pageType)
                args.putString(StringDecoder.decode(""), dataSource)
                args.putString(StringDecoder.decode(""), dataSourceThemeId)

                args.putString(StringDecoder.decode(""), dataSourceCategoryName)
                args.putBoolean(StringDecoder.decode(""), fromWallpaper)
                args.putBoolean(StringDecoder.decode(""), fromTab)
                args.putBoolean(StringDecoder.decode(""), isStaticWallpaper)
                args.putString(StringDecoder.decode(""), dataSourceCategory)

                // Stored as fragment arguments, so the fragment manager restores them when it
                // recreates the fragment.
                fragment.arguments = args

                return fragment
            }

    }

    /**
     * Type passed to the latest showGuide call: 1 for the swipe guide, 2 for the preview guide.
     */
    private var guideType = 0
    /**
     * Debounce flags for countAndShowInterstitialAd and countAndShowFloatAd. Each is set on the
     * first call and cleared by a coroutine 500 ms later, so calls in between return without
     * counting.
     */
    private var isLoadInterstitialAd = false
    /**
     * Set once the user denies the request made in requestNormalPermission.
     */
    private var hasDeniedPermission = false
    /**
     * Set by seeGuideJob. onPageShow then offers the type 2 preview guide while auto-play is off.
     */
    private var needShowPreViewGuide = false
    private var isAuto = false
    /**
     * Wall-clock start, in milliseconds, of the page currently being timed. startVideoTrack(false)
     * turns the gap since then into watched seconds and restarts it.
     */
    private var preVideoTime = 0L
    private var isLoadFloatAd = false
    /**
     * Created on first access, which is handleArgs during initView, through the base class's
     * getFragmentScopeViewModel.
     */
    internal val viewModel by lazy {
        val model = getFragmentScopeViewModel(ThemeShowViewModel::class.java)
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        model
    }
    /**
     * Ad slots are addressed by integer. Slot 0 is loaded from the second videoResult observer,
     * and slot position + 1 is preloaded each time scrolling settles.
     */
    internal val adViewModel by viewModels<ThemeShowAdViewModel>()
    private lateinit var mSetShowAdWorker: AdWorker
    /**
     * A single player shared by every page. onPageShow and doFragmentVisible detach it from its
     * previous parent and add it to the current page's video container. It is created in
     * initPageContent, so onPause, onResume and onDestroy check isInitialized first.
     */
    internal lateinit var videoPlayerView: VideoPlayerView
    private var isClickSetWallpaper = false
    /**
     * Count of page shows that are not ad-free, reported together with stayTime in onDestroy.
     */
    private var watchVideoNum = 0
    /**
     * Cleared by the first theme batch that is empty or that finds the cache empty. While it stays
     * true, later batches still take the append branch.
     */
    private var firstEnter = true
    /**
     * Lets doFragmentVisible skip its first call, because onPageShow attaches the player for the
     * first page.
     */
    private var firstFragmentShow = true

    /**
     * Built in initPageContent on viewModel.themeCache itself. New pages appear by appending to
     * themeCache and then notifying this adapter.
     */
    private lateinit var themeDetailsAdapter: ThemeDetailsAdapter
    private var mPlaqueAdWorker: AdWorker? = null
    /**
     * Last in-call video path read from the system in onResume; empty means no path has been
     * recorded yet.
     */
    private var currentSetVideoRingtone = ""

    private lateinit var bottomSheetDialog: BottomSheetDialog
    private var hasRequestDefaultCall = false
    /**
     * Registered in onCreate; a RESULT_OK from the launched activity reloads an ad.
     */
    private var mSettingSuccessActLauncher: ActivityResultLauncher<Intent>? = null

    //统计停留时长
    private val timer = Timer()
    /**
     * Adapter position of the page last passed to onPageShow; doFragmentVisible restarts playback
     * there.
     */
    private var currentPosition = 0
    /**
     * Scheduled in onCreate to run every second on the Timer thread. stayTime grows only while the
     * lifecycle is at least RESUMED, so it counts visible seconds: 40 ticks with 15 of them in the
     * background leave 25.
     */
    private val timeTask = object : TimerTask() {
        override fun run() {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                //页面可见时累计时长
                stayTime++
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
        }
    }

    private lateinit var loadingDialog: LoadingDialog

    /**
     * Seconds counted by timeTask, reported in onDestroy.
     */
    private var stayTime = 0L

    //页面状态
    private var currentState = -1

    /**
     * Vertical manager. With PagerSnapHelper only one full-screen page rests on screen, so
     * findFirstVisibleItemPosition is used throughout as the current page.
     */
    internal lateinit var layoutManager: LinearLayoutManager

    /**
     * Page last passed to onPageShow, possibly null. It is used to hide its ad container and to
     * reattach the player in doFragmentVisible.
     */
    private var currentVideoItemView: VideoItemView? = null

    /**
     * Lazily started one-shot job for the type 1 guide, which showGuide starts when the animation
     * ends, is cancelled or is touched. A Job's body runs at most once, so later start calls do
     * nothing. The body hides the overlay, mutes playback and sets needShowPreViewGuide so the
     * preview guide can follow.
     */
    private val seeGuideJob = launch(start = CoroutineStart.LAZY) {
        binding.lottieAnimation.cancelAnimation()
        binding.lottieAnimation.hide()
        MmkvSettings.setMuted(true)
        needShowPreViewGuide = true
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }
    /**
     * Same one-shot pattern for the type 2 guide; its body switches loop mode on instead of
     * muting.
     */
    private val seePreviewJob = launch(start = CoroutineStart.LAZY) {
        binding.lottieAnimation.cancelAnimation()
        binding.lottieAnimation.hide()
        MmkvSettings.setLoopMode(true)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * Themes already reported by startVideoTrack; each theme is reported at most once per fragment
     * instance.
     */
    private var preVideoPosition = -1
    private var seeThemeList: MutableList<ThemeData> = ArrayList()

    /**
     * Reached from setCallShowFromType(6) once the new-user flag is cleared. With video ringtone
     * support it goes to requestPermissionHuawei when the decoded permission is already held,
     * straight to requestNormalPermission when AdConfig disables the rationale, and otherwise to a
     * rationale dialog first. Without that support it takes the new-user permission path while
     * NEW_PEOPLE is set, and otherwise opens the permission fragment with code 100.
     */
    private fun checkCallShowPermission() {
        // Returns when the fragment is detached, before the requireActivity calls below.
        if (isDetached) {
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
            return
        }
        val isSupportMiuiVideoRingTone: Boolean = VideoRingtoneHelper.hasVideoRingtone(requireActivity())
        if (isSupportMiuiVideoRingTone) {
            val hasHuaweiPermission = PermissionUtils2.hasPermission(
                StringDecoder.decode(""),
                requireActivity()
            )
            if (hasHuaweiPermission) {
                requestPermissionHuawei()
            } else if (AdConfig.isRationaleDisabled()) {
                // The rationale is skipped. requestNormalPermission is called without a block, so
                // after a grant only the tracking in its callback runs.
                requestNormalPermission()
            } else {
                //弹框提示
                AlertDialog.Builder(requireActivity())
                    .setIcon(R.mipmap.ic_launcher)
                    .setTitle(
                        StringDecoder.decode("")
                    )
                    .setMessage(
                        TEXT_REQUEST_NORMAL_PERMISSION_STORAGE
                    )
                    .setPositiveButton(StringDecoder.decode("")) { dialog, which ->
                        requestNormalPermission()
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                        if (Math.floorDiv(12, 10) < 0) {
                            println("no, I am going to eat launch")
                        }
                    }
                    .setNegativeButton(StringDecoder.decode("")) { dialog, which ->
                        dialog.dismiss()
                        // Declining the rationale ends the flow, so the loading overlay is stopped
                        // here.
                        stopSetShowAnim()
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                        for (i in 0 until 10) {
                        }
                    }
                    .create().show()
            }
        } else {
            // NEW_PEOPLE defaults to true, so a device that never stored it counts as a new user
            // until setSuccessDialog writes false.
            val isAllRequest = SpUtils.getBoolean("NEW_PEOPLE", true)
            if (isAllRequest) {
                stopSetShowAnim()
                requestNormalPermissionByNewUser(isAuto)
            } else {
                // The result comes back through onActivityResult code 100, which waits 200 ms and
                // then continues to setDefaultDialer or PermissionRetainDialog.
                RomMatchManager.getInstance().requestPermissionFragment(this, 100, false)
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    /**
     * Entry point for the preview button and the set-theme button. The visible theme is selected
     * first. When viewModel.isSetDone() already reports it as set, nothing else happens; otherwise
     * the click is tracked and the type 3 ad flow starts.
     */
    private fun clickSetCallShow() {
        prepareToSet()
        if (!viewModel.isSetDone()) {
            //设为来电秀
            AnalyticsTracker.trackEvent(
                StringDecoder.decode(""),
                viewModel.theme.title,
                StringDecoder.decode(""),
                viewModel.source,
            )
            showSetShowAd(3)
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * Receives the grant result of the ISettingPermission chosen in isFirstSetCallShow. On a grant
     * it applies the call show; otherwise it shows an ad and stops the overlay, leaving the theme
     * unapplied.
     */
    private fun handleAfterRequestPermission(isAllRequest: Boolean) {
        if (isAllRequest) {
            setCallShow()
        } else {
            adViewModel.showAd(requireActivity())
            stopSetShowAnim()
        }
        for (i in 0 until 10) {
        }
    }

    /**
     * Called from onPageShow for pages that are not ad-free. Both persisted counters grow by one
     * per call, but the flag drops repeats for 500 ms. If onPageShow runs from the scroll listener
     * and again from the wallpaperLive observer 200 ms later, the counters rise by 1, not 2.
     */
    private fun countAndShowFloatAd() {
        if (isLoadFloatAd) {
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return
        }
        isLoadFloatAd = true
        SpUtils.putInt(KEY_VIEW_ITEM_COUNT, SpUtils.getInt(KEY_VIEW_ITEM_COUNT, 0) + 1)
        SpUtils.putInt(KEY_VIEW_ITEM_COUNT_4_PLAQUE, SpUtils.getInt(KEY_VIEW_ITEM_COUNT_4_PLAQUE, 0) + 1)
        launch {
            delay(500L)
            isLoadFloatAd = false
            if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    /**
     * Ad-free counterpart of countAndShowFloatAd with its own flag. It raises only the wallpaper
     * view counter, with the same 500 ms debounce.
     */
    private fun countAndShowInterstitialAd() {
        if (isLoadInterstitialAd) {
            if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            return
        }
        isLoadInterstitialAd = true
        SpUtils.putInt(KEY_VIEW_WALLPAPER_COUNT, SpUtils.getInt(KEY_VIEW_WALLPAPER_COUNT, 0) + 1)
        launch {
            delay(500L)
            isLoadInterstitialAd = false
            if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    /**
     * 展示看视频引导添加
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun gotoShowSeeVideoGuide(type: Int) {
        // An already-set theme always gets the guide. Otherwise new users never see it, and the
        // type 1 swipe guide is skipped while playback is muted. showGuide itself still returns
        // when auto-play is on.
        if (viewModel.isSetDone()) {
            showGuide(type)
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return
        }
        if (SpUtils.getBoolean("NEW_PEOPLE", true)) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            return
        }
        if (type == 1 && MmkvSettings.isMuted()) {
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return
        }
        showGuide(type)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    /** 处理传递的参数 */
    private fun handleArgs() {
        // Copies arguments into viewModel fields, so it must run before initPageContent, whose
        // adapter branch, start position and play flags come from them. A missing string key
        // yields the given default and a missing int yields 0. lastId is read only for the two
        // listed modes and defaults to 1.
        arguments?.let {
            // 主题id
            viewModel.classId = (it.getString(StringDecoder.decode(""),""))
            // 初始位置
            viewModel.startPosition = (it.getInt(StringDecoder.decode("")))
            // 来源
            viewModel.source = (it.getString(StringDecoder.decode(""),""))
            // 来源页
            viewModel.from = (it.getString(StringDecoder.decode(""), StringDecoder.decode("")))
            // 模式
            viewModel.mode = (it.getString(StringDecoder.decode(""),""))
            // tab位置
            viewModel.tabIndex = (it.getInt(StringDecoder.decode("")))
            // 偏移量
            if (viewModel.mode in arrayOf(StringDecoder.decode(""), StringDecoder.decode(""))) {
                viewModel.lastId = (it.getInt(StringDecoder.decode(""), 1))
            }
            // 是否自动播放
            viewModel.autoPlay = (it.getBoolean(StringDecoder.decode(""),false))
            // 是否默认播放声音
            viewModel.voiceOn = (it.getBoolean(StringDecoder.decode(""),false))
            // 是否循环播放
            viewModel.loopPlay = (it.getBoolean(StringDecoder.decode(""),false))
            //当前页的铃声url
            viewModel.ringtoneUrl = (it.getString(StringDecoder.decode(""),StringDecoder.decode("")))
            //当前页preview url
            viewModel.videoUrl = (it.getString(StringDecoder.decode(""),""))
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /** 初始化监听 */
    private fun initObserver() {
        // Each batch takes one of three paths. A first empty batch shows emptyView. The first
        // batch into an empty cache is appended from index 0, scrolled to startPosition and shown.
        // Every other batch is appended at the end: with 20 cached and 10 arriving,
        // notifyItemRangeInserted(20, 10). When initPageContent prefilled the cache, even the
        // first batch takes the append path and firstEnter stays true.
        viewModel.themeListLiveData.observe(this) {
            viewModel.updateLoadingState(false) // 重置加载状态
            // 处理首次进入的特殊情况
            if (firstEnter && it.isNullOrEmpty()) {
                // 首次进入且数据为空
                binding.emptyView.show()
                firstEnter = false
                return@observe
            }

            // 如果首次进入且列表为空
            if (firstEnter && viewModel.themeCache.isNullOrEmpty()) {
                firstEnter = false
                // 添加服务器返回的数据
                viewModel.themeCache.addAll(it)
                themeDetailsAdapter.notifyItemRangeInserted(0, it.size)
                // 恢复滚动位置
                binding.recyclerView.scrollToPosition(viewModel.startPosition)

                // 滚动完成后展示当前页
                launch {
                    val position = layoutManager.findFirstVisibleItemPosition()
                    val page = layoutManager.findViewByPosition(position)
                    if (page is VideoItemView) {
                        onPageShow(page, position)
                    }
                }
            } else {
                // 普通加载更多，添加新数据
                viewModel.themeCache.addAll(it)
                // The inserted range starts at the old size, which is the new size minus the batch
                // size.
                themeDetailsAdapter.notifyItemRangeInserted(viewModel.themeCache.size - it.size, it.size)
            }
        }
        viewModel.albumResult.observe(this) { onSettingSaved(this, it) }
        viewModel.ringDownloadResult.observe(this) { onThemeSetResult(this, it) }
        // Every loading-state emission hides the loading overlay, whatever its value.
        viewModel.loadingLive.observe(this) {
            stopSetShowAnim()
        }
        // Outcome of applyCallShow. On success it tracks the result and sets the ringtone when
        // SettingCallShowManager and SystemUtil.checkRingtone allow. It saves the theme locally
        // when no contacts were chosen and the video downloaded, posts EventMessage 602 and shows
        // success dialog 3. On failure it tracks and shows a toast. Contacts are cleared and the
        // loading state reset at the end, except when the host check returns first.
        viewModel.videoResult.observe(this) {
            stopSetShowAnim()
            if (it) {
                AnalyticsTracker.track(
                    StringDecoder.decode(""),
                    viewModel.theme.title,
                    StringDecoder.decode(""),
                    viewModel.source
                )
                // Runs on the first success only. The home tip flag is written before the new-user
                // event is reported, so that event is sent at most once.
                if (!MmkvSettings.isHomeTipShown()) {
                    MmkvSettings.setHomeTipShown(true)
                    // 埋点：上报新用户流程
                    val processName = StringDecoder.decode("")
                    val processState = StringDecoder.decode(if (isAuto) "" else "")
                    if (SpUtils.getBoolean("NEW_PEOPLE", true)) {
                        try {
                            val properties = JSONObject().apply {
                                put("process_name", processName)
                                put("process_state", processState)
                            }
                            SensorsDataAPI.sharedInstance().track("newuser_process", properties)
                        } catch (e: Exception) {
                            // 上报失败时忽略
                        }
                    }
                }

                // 成功后的处理
                if (SettingCallShowManager.shouldSetRingtone()) {
                    if (viewModel.contacts.isEmpty()) {
                        // The title is saved under this key only when no contacts were chosen.
                        MmkvSettings.saveString(StringDecoder.decode(""), viewModel.theme.title)
                    }
                    if (SystemUtil.checkRingtone(requireContext(),viewModel.theme.ringtone)){
                        // 设置铃声
                        RingtoneSetter.setRingtone(viewModel.theme.videoUrl)
                    }

                }

                // 如果所有操作都完成
                if (viewModel.contacts.isEmpty() && viewModel.theme.isVideoDownloadSuccess) {
                    // 保存当前主题
                    viewModel.saveSelfTheme()
                }
                // Posts code 602 on the default EventBus so that other subscribers learn a call
                // show was applied.
                org.greenrobot.eventbus.EventBus.getDefault().post(unnamed.EventMessage(602))
                EventTracker.track(10739, StringDecoder.decode(""))
                // Without a host the success dialog is skipped, and this return also skips the
                // contacts cleanup and loading reset after the if.
                FragmentHelper.hostOrNull(this@ThemeShowFragment) ?: return@observe
                setSuccessDialog(3)
            } else {
                AnalyticsTracker.track(
                    StringDecoder.decode(""),
                    viewModel.theme.title,
                    StringDecoder.decode(""),
                    viewModel.source
                )
                ToastUtils.showLong(StringDecoder.decode(""))
            }
            viewModel.contacts.clear()
            viewModel.updateLoadingState(false)
        }
        // Fed by the wallpaper callbacks posted from wallpaperResult. On success the player is
        // rebound to the visible page through onPageShow before success dialog 6 is shown.
        viewModel.wallpaperLive.observe(this) {
            stopSetShowAnim()
            if (it) {
                val position = layoutManager.findFirstVisibleItemPosition()
                if (layoutManager.findViewByPosition(position) is VideoItemView) {
                    val holder = layoutManager.findViewByPosition(position) as VideoItemView
                    onPageShow(holder, position)
                }
                FragmentHelper.hostOrNull(this@ThemeShowFragment) ?: return@observe
                setSuccessDialog(6)
            } else {
                ToastUtils.showLong(StringDecoder.decode(""))
            }
        }
        // Image themes are applied through WallpaperSettingHelper, whose callback posts to
        // wallpaperLive. Video themes store the file path and loop flag first. They then open the
        // preview activity with code 2048 when a live wallpaper is already active, or the system
        // live wallpaper chooser with REQUEST_CODE_SET_WALLPAPER otherwise. The notify setting is
        // turned on whatever the outcome.
        viewModel.wallpaperResult.observe(this) {
            stopSetShowAnim()
            if (it) {
                if(!viewModel.theme.isVideo()) {
                    WallpaperSettingHelper.applyImageWallpaper(WallpaperSettingHelper().apply { themeData = viewModel.theme; callback = { success: Boolean ->
                        viewModel.wallpaperLive.postValue(success)
                    } }, requireActivity())
                } else {
                    val path = DecimalFormatter.getWallpaperPath(viewModel.theme.title)
                    val loop = viewModel.loopPlay
                    val callback = { success: Boolean -> viewModel.wallpaperLive.postValue(success) }
                    WallpaperSettings.savePath(path, activity)
                    WallpaperSettings.saveLoop(loop, activity)
                    if (WallpaperHelper.isLiveWallpaperActive(activity)) {
                        // onActivityResult handles code 2048 and shows success dialog 4 there; the
                        // callback here posts the outcome to wallpaperLive.
                        DynamicWallpaperPreviewActivity.startForResult(this, 2048, callback)
                    } else {
                        val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                        intent.putExtra(
                            WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                            ComponentName(activity, VideoWallpaperService::class.java)
                        )
                        // startActivityForResult throws when no activity handles the chooser
                        // intent. The catch then sets the host activity's result to RESULT_OK
                        // instead of reporting an error.
                        try {
                            startActivityForResult(intent, REQUEST_CODE_SET_WALLPAPER)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            requireActivity().setResult(Activity.RESULT_OK)
                        }
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        println("i will go to cinema but not a kfc")
                    }
                }
            } else {
                ToastUtils.showLong(StringDecoder.decode(""))
            }
            MmkvSettings.setNotifyEnabled(true)
        }
        // Second observer on videoResult; both observers receive every value. This one loads ad
        // slot 0 at most once: only when it is not loaded and homeAdState is still UNINIT. The
        // state flips to LOADING before loading, so later successes skip it.
        viewModel.videoResult.observe(this) {
            if(!it)return@observe
            //首页广告展示
            if (!adViewModel.isLoaded(0)) {
                if (viewModel.homeAdState != ThemeShowViewModel.HOME_AD_STATE_UNINIT)
                    return@observe
                viewModel.homeAdState = ThemeShowViewModel.HOME_AD_STATE_LOADING
                adViewModel.loadAd(0,
                    requireActivity()
                )
            }

        }
        // Every share result destroys ad slot 0. The container on the current page is hidden only
        // when destroyAd reports that something was destroyed.
        viewModel.shareResult.observe(this){
            //清理Top广告
            if (adViewModel.destroyAd(0)) {
                currentVideoItemView?.findViewById<View>(R.id.fl_ad_container)?.visibility = View.GONE
            }
        }

        // A bus event opens GoAutoPermissionDialog. Its button opens the permission fragment with
        // REQUEST_CODE_NEW_USER_AUTO_PERMISSION, whose result calls setDefaultDialer whatever the
        // result code. While NEW_PEOPLE is set, it also reports the new-user step.
        BusHelper.observe<Any?>(StringDecoder.decode(""), this) {
            val dialog = GoAutoPermissionDialog(requireActivity())
            val goAutoBinding = dialog.showAndGetBinding()
            goAutoBinding.btnGo.setOnClickListener {
                dialog.dismiss()
                RomMatchManager.getInstance().requestPermissionFragment(this@ThemeShowFragment, REQUEST_CODE_NEW_USER_AUTO_PERMISSION, false)
                val processName = StringDecoder.decode("")
                val processState = StringDecoder.decode(if (isAuto) "" else "")
                if (SpUtils.getBoolean("NEW_PEOPLE", true)) {
                    try {
                        val properties = JSONObject().apply {
                            put("process_name", processName)
                            put("process_state", processState)
                        }
                        SensorsDataAPI.sharedInstance().track("newuser_process", properties)
                    } catch (e: Exception) {
                        // 上报失败时忽略
                    }
                }
            }
        }
        showVoiceTip()
        // Muted playback asks for the type 2 preview guide; playback with sound asks for the type
        // 1 swipe guide.
        gotoShowSeeVideoGuide(if (MmkvSettings.isMuted()) 2 else 1)
    }

    /**
     * Builds the player, layout manager and adapter, and picks the initial list. Themes cached by
     * ThemeListViewModel are reused unless the mode is one of the three excluded ones. One mode
     * starts empty and loads through lazyLoad. Another takes ThemeListViewModel.cachedList() and
     * marks the data as not loaded. Any other mode starts empty until the theme list observer
     * fills it. Without a host it returns before creating anything.
     */
    private fun initPageContent() {
        if (FragmentHelper.hostOrNull(this) == null) {
            return
        }
        loadingDialog = LoadingDialog(requireActivity(), "", true)
        videoPlayerView = VideoPlayerView(requireContext())
        layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        // Three off-screen pages stay cached as views. Item animations are off, so inserted ranges
        // appear without animating. Fixed size means inserts do not remeasure the RecyclerView.
        binding.recyclerView.setItemViewCacheSize(3)
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = layoutManager
        val cachedThemes = ThemeListViewModel.cachedThemes
        if (cachedThemes.isNotEmpty() && viewModel.mode != StringDecoder.decode("") && viewModel.mode != StringDecoder.decode("") && viewModel.mode != ThemeTypeConst.recommendThemeType()) {
            // The cached items are copied into themeCache rather than shared, so later appends
            // leave ThemeListViewModel.cachedThemes unchanged.
            viewModel.themeCache.addAll(ThemeListViewModel.cachedThemes)
            themeDetailsAdapter = ThemeDetailsAdapter(
                viewModel.themeCache,
                requireActivity(),
                viewModel.startPosition,
                !viewModel.autoPlay,
                !viewModel.voiceOn,
                viewModel.source
            )
            binding.recyclerView.scrollToPosition(viewModel.startPosition)
        } else if (viewModel.mode == StringDecoder.decode("")) {
            themeDetailsAdapter = ThemeDetailsAdapter(
                viewModel.themeCache,
                requireActivity(),
                viewModel.startPosition,
                !viewModel.autoPlay,
                !viewModel.voiceOn,
                viewModel.source
            )
            lazyLoad()
        } else if (viewModel.mode == StringDecoder.decode("")) {
            val defaultThemes = ThemeListViewModel.cachedList()
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            viewModel.themeCache.addAll(defaultThemes)
            viewModel.updateLoaded(false)
            themeDetailsAdapter = ThemeDetailsAdapter(
                viewModel.themeCache,
                requireActivity(),
                viewModel.startPosition,
                !viewModel.autoPlay,
                !viewModel.voiceOn,
                viewModel.source
            )
            binding.recyclerView.scrollToPosition(viewModel.startPosition)
        } else {
            themeDetailsAdapter = ThemeDetailsAdapter(
                viewModel.themeCache,
                requireActivity(),
                viewModel.startPosition,
                !viewModel.autoPlay,
                !viewModel.voiceOn,
                viewModel.source
            )
        }
        // Recommend styling applies only to the recommend theme type.
        themeDetailsAdapter.setRecommendStyle(viewModel.mode == ThemeTypeConst.recommendThemeType())
        themeDetailsAdapter.setOnPositionCoverListener(object :
            ThemeDetailsAdapter.OnPositionCoverListener {
            // Adapter callback for a page that covers the screen. Timing restarts for it, and it
            // is shown like a page reached by scrolling.
            override fun onCover(videoItemView: VideoItemView, position: Int) {
                startVideoTrack(true)
                onPageShow(videoItemView, position)
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("i am a java");
                }
            }
        })
        themeDetailsAdapter.setOnItemChildClickListener { adapter, view, position ->
            handleChildClick(adapter, view, position)
        }
        themeDetailsAdapter.setManager(layoutManager)
        // Snaps each fling to a single page, which the idle handling below relies on.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.recyclerView)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Runs once scrolling settles. currentState starts at -1, so the first settle always
            // proceeds, and settling on the same page again is ignored. The previous timing is
            // reported and positions outside themeCache stop here. Ad pages only reset the player;
            // content pages preload the next ad and are shown.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val completelyVisibleItemPosition =
                        layoutManager.findFirstVisibleItemPosition()
                    if (currentState == completelyVisibleItemPosition) {
                        return
                    }
                    startVideoTrack(false)
                    // Stored before the range check, so an invalid position is also remembered and
                    // not rechecked until the page changes.
                    currentState = completelyVisibleItemPosition
                    if (completelyVisibleItemPosition < 0 || completelyVisibleItemPosition >= viewModel.themeCache.size) {
                        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            println("code to eat roast chicken")
                        };
                        return
                    }
                    if (!viewModel.themeCache.isEmpty()) {
                        if (viewModel.themeCache[completelyVisibleItemPosition].isDetailsAd()) {
                            //是广告跳过
                            videoPlayerView.reset()
                            return
                        }
                    }
                    // The slot is position + 1: settling on page 4 preloads the ad for slot 5.
                    adViewModel.loadAd(completelyVisibleItemPosition + 1, requireActivity())
                    if (layoutManager.findViewByPosition(completelyVisibleItemPosition) is VideoItemView) {
                        val videoItemView =
                            layoutManager.findViewByPosition(completelyVisibleItemPosition) as VideoItemView
                        onPageShow(videoItemView, completelyVisibleItemPosition)
                    }
                    // The load count rises by one for each content page reached by scrolling.
                    AdDisplayHelper.setLoadCount(AdDisplayHelper.getLoadCount() + 1)
                }
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
            }
        })
        binding.recyclerView.adapter = themeDetailsAdapter
        val bundle = arguments
        if (bundle != null) {
            // Target id from the arguments, defaulting to an empty string.
            val targetId = bundle.getString(StringDecoder.decode(""), "")
            viewModel.targetId = (targetId)
        }
    }

    /**
     * Dispatches page button clicks. Call show, wallpaper and ringtone set viewModel.setType to 3,
     * 4 or 5 and go through showSetShowAd. The wallpaper button calls setCallShowFromType(4)
     * directly when AdDisplayHelper.canShowAd() is false. Wallpaper and ringtone stop with a toast
     * when offline, and back finishes the activity.
     */
    private fun handleChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (view.id) {
            R.id.view_video_item_set_show_preview -> {
                viewModel.setType = (3)
                if (view is ImageTextView && view.textView.text == StringDecoder.decode("")) {
                    clickSetCallShow()
                }
            }
            // 设置来电
            R.id.view_video_item_hangup, R.id.view_video_item_answer -> {
                if (FragmentHelper.hostOrNull(this) == null) return
                viewModel.setType = (3)
                prepareToSet()
                // Compared with ThemeData equality. When the stored applied theme equals the
                // current one, no confirmation dialog is shown.
                val appliedTheme = ThemeDao.getCurrentSettingTheme()
                // 当前主题已经设置过时不再弹窗
                if (appliedTheme != null && appliedTheme == viewModel.theme) return
                IsSetThemeDialog(requireContext()).apply {
                    showAndGetBinding().btnConfirm.setOnClickListener {
                        AnalyticsTracker.trackClick(StringDecoder.decode(""), StringDecoder.decode(""))
                        dismiss()
                        // With no context the ad flow still starts; with a context it starts only
                        // while the network is connected.
                        if (this@ThemeShowFragment.context == null || NetworkUtils.isConnected()) {
                            showSetShowAd(3)
                        } else {
                            ToastUtils.showLong(StringDecoder.decode(""))
                        }
                    }
                }
            }
            //   设置壁纸
            R.id.view_video_item_wallpaper -> {
                if (context != null && !NetworkUtils.isConnected()) {
                    ToastUtils.showLong(StringDecoder.decode(""))
                    return
                }
                // Recorded only for users without ad-free status.
                if (!AdConfig.isAdFree()) {
                    isClickSetWallpaper = true
                }
                viewModel.setType = (4)
                if (AdDisplayHelper.canShowAd()) {
                    SetWallpaperDialog(requireActivity()).apply {
                        showAndGetBinding().tvSetWallpaper.setOnClickListener {
                            dismiss()
                            showSetShowAd(4)
                        }
                    }
                } else {
                    setCallShowFromType(4)
                }
            }
            //  设置铃声
            R.id.view_video_item_ring -> {
                if (context != null && !NetworkUtils.isConnected()) {
                    ToastUtils.showLong(StringDecoder.decode(""))
                    return
                }
                viewModel.setType = (5)
                showSetShowAd(5)
            }
            //返回
            R.id.view_video_item_back, R.id.item_advertisement_back -> {
                if (FragmentHelper.hostOrNull(this) == null) return
                requireActivity().finish()
            }
            // 保存到本地
            R.id.view_video_item_download -> {
                // Album save. The overlay starts before the ad, and both callbacks of
                // loadAndShowAd call setCallShowFromType(7), so the save continues whichever one
                // the ad view model invokes.
                startSetShowAnim(7)
                prepareToSet()
                AnalyticsTracker.trackEvent(
                    StringDecoder.decode(""),
                    viewModel.theme.title,
                    StringDecoder.decode("")
                )
                adViewModel.loadAndShowAd(
                    requireActivity(),
                    7,
                    { setCallShowFromType(7) },
                    { setCallShowFromType(7) }
                )
            }
        }
    }

    /**
     * Picks the ISettingPermission implementation from brand checks. HuaweiPermissionImpl is used
     * when RomUtils.isHuawei() is true or Build.BRAND equals the listed brand ignoring case,
     * XiaomiPermissionImpl when RomUtils.isXiaomi() is true, and OVPermissionImpl on all other
     * devices. The grant result goes to handleAfterRequestPermission.
     */
    private fun isFirstSetCallShow() {
        val permission: ISettingPermission = when {
            RomUtils.isHuawei() || "HONOR".equals(Build.BRAND, ignoreCase = true) -> {
                HuaweiPermissionImpl(viewModel.source)
            }
            RomUtils.isXiaomi() -> {
                XiaomiPermissionImpl(viewModel.source)
            }
            else -> {
                OVPermissionImpl(viewModel.source)
            }
        }
        permission.checkAndRequestPermission(requireActivity()) { granted: Boolean ->
            StringDecoder.decode("") + granted
            handleAfterRequestPermission(granted)
        }
    }

    /**
     * Opens the success preview activity with the theme and the source plus a suffix;
     * registerLauncher reloads an ad when it returns RESULT_OK. The launcher is null only before
     * onCreate has run.
     */
    private fun jumpToSettingSuccessAct() {
        val intent = Intent(requireContext(), SettingSuccessPreviewActivity::class.java)
        intent.putExtra(StringDecoder.decode(""), viewModel.theme)
        intent.putExtra(
            StringDecoder.decode(""),
            viewModel.source + StringDecoder.decode("")
        )
        mSettingSuccessActLauncher?.launch(intent)
    }

    //当前页显示的时候做一些事情 如 UI更新和添加播放器
    private fun onPageShow(page: VideoItemView?, position: Int) {
        // Makes a page current. It sets the page's button visibility from the new-user flag and
        // ad-free status, updates view counters and tracking, and starts neighbour preloading.
        // Near the end of the list it also requests the next load, then moves the shared player
        // onto the page unless it already plays this theme. Called from the scroll listener, the
        // cover listener, the first batch and the wallpaperLive observer.
        this.currentVideoItemView = page
        this.currentPosition = position

        // Position and page are recorded before this check, so a null page still becomes the
        // current position.
        if (page == null) return
        hide(page.findViewById(R.id.view_video_item_back))
        hide(page.findViewById(R.id.view_video_item_voice_switch))
        visible(page.findViewById(R.id.view_video_item_like))

        val isNewPeople = SpUtils.getBoolean("NEW_PEOPLE", true)
        if (isNewPeople) {
            hide(page.findViewById(R.id.view_video_item_back))
            hide(page.findViewById(R.id.view_video_item_voice_switch))
        } else {
            page.findViewById<View>(R.id.view_video_item_back).visibility =
                if (viewModel.isHideBackButton()) View.GONE else View.VISIBLE
            visible(page.findViewById(R.id.view_video_item_voice_switch))
            visible(page.findViewById(R.id.view_video_item_wallpaper))
        }

        // Ad-free pages send an analytics click event and turn view_wallpaper_item into a
        // wallpaper button, hiding the separate wallpaper button. Other pages make it the
        // set-theme button handled by onPageShowModeClick.
        val adIsPass = AdConfig.isAdFree()
        if (adIsPass) {
            val pageEventName = StringDecoder.decode("")
            val csourceId = StringDecoder.decode("")
            try {
                val jsonObject = JSONObject().apply {
                    put("ck_module", csourceId)
                    put("contentid", "")
                    put("page", pageEventName)
                    put("csource_id", "")
                }
                SensorsDataAPI.sharedInstance().track(
                    "app_click",
                    jsonObject
                )
            } catch (e: Exception) {
                "" + e.message
            }

            visible(page.findViewById(R.id.view_video_item_back))
            visible(page.findViewById(R.id.view_video_item_voice_switch))
            visible(page.findViewById(R.id.view_video_item_like))
            hide(page.findViewById(R.id.view_video_item_wallpaper))

            val wallpaperView = page.findViewById<ImageTextView>(R.id.view_wallpaper_item)
            visible(wallpaperView)
            wallpaperView.setWallpaperTextView()
            wallpaperView.setOnClickListener { trackPageShow(true) }
            countAndShowInterstitialAd()
        } else {
            val btnWallpaper = page.findViewById<ImageTextView>(R.id.view_wallpaper_item)
            btnWallpaper.setThemeResource(false)
            btnWallpaper.setOnClickListener { onPageShowModeClick(this, btnWallpaper, it) }
            countAndShowFloatAd()
            watchVideoNum++
            val type = viewModel.mode
            val title = page.getData()?.title
            AnalyticsTracker.trackEvent(StringDecoder.decode(""), title, null, type)
        }
        // Runs on every path and overrides the new-user hiding above. The back button ends visible
        // unless isHideBackButton() is true, and the voice switch always ends visible.
        page.findViewById<View>(R.id.view_video_item_back).visibility =
            if (!viewModel.isHideBackButton()) View.VISIBLE else View.GONE
        visible(page.findViewById(R.id.view_video_item_voice_switch))
        // The AdConfig switch hides the wallpaper button last, after all the branches above.
        if (AdConfig.isWallpaperHidden()) {
            hide(page.findViewById(R.id.view_video_item_wallpaper))
        }

        val data = viewModel.themeCache[position]
        if (viewModel.themeCache.isNullOrEmpty()) return
        page.resetSetShowBtnText()
        page.resetWxShowBtnText()

        // Neighbour preloading runs on the IO dispatcher through ThemeShowPagePreloader, apart
        // from playback.
        launch(Dispatchers.IO) {
            ThemeShowPagePreloader(position, this@ThemeShowFragment).preloadNeighbors()
        }

        //预加载逻辑
        if (position > viewModel.themeCache.size - 7 && !viewModel.isLoadingMore()) {
            // More themes load once the page is within the last six positions: with 30 cached
            // themes, positions 24 to 29 pass position > 23, unless a load is already running.
            viewModel.loadThemes()
        }

        //添加播放器
        //这里的播放器用的是一个，每次切换child时都需要移除在添加，添加到当前这页上
        if (videoPlayerView.isPlaying(data)) return
        // Reached only when the player is not already playing this theme. Re-showing the playing
        // page, such as after the wallpaperLive rebinding, returns just above without restarting
        // playback.
        videoPlayerView.reset()
        page.setPlayerView(videoPlayerView)
        // A View can have only one parent, and addView throws while it still has one, so the
        // player is removed from the previous page first.
        val playerParent = videoPlayerView.parent
        if (playerParent is ViewGroup) {
            playerParent.removeView(videoPlayerView)
        }
        page.setMuteIcon()
        val playerRoot = page.findViewById<ViewGroup>(R.id.view_video_item_video_parent)
        playerRoot.addView(videoPlayerView)
        //添加视频加载完毕监听
        videoPlayerView.setLoadCompleteListener { page.hideCoverImg() }
        // 页面不可见时先暂停
        if (!isVisibleToUser()) {
            // While the fragment is reported invisible, the player is paused before start is
            // called.
            videoPlayerView.pause(false)
        }
        videoPlayerView.start(data, position)
        //非自动播放并且满足条件下跳转至引导页面
        if (needShowPreViewGuide && !MmkvSettings.isAutoPlay()) {
            // The preview guide follows only after seeGuideJob has run, and only with auto-play
            // off.
            gotoShowSeeVideoGuide(2)
        }
    }

    /**
     * 预设置
     */
    private fun preSetRing() {
        // Looks up the theme currently applied. If there is one, the user chooses to keep it or
        // clear it; clearing removes it from ThemeDao and stops the overlay. Both choices, and the
        // case with no applied theme, continue with setRing.
        launch {
            val data = viewModel.loadCurrentTheme()
            if (data != null) {
                val dialog = ClearCallShowDialog(requireContext())
                val dialogBinding = dialog.showAndGetBinding()
                dialogBinding.tvKeep.setOnClickListener {
                    dialog.dismiss()
                    setRing()
                }
                dialogBinding.tvClear.setOnClickListener {
                    dialog.dismiss()
                    ThemeDao.remove(data)
                    stopSetShowAnim()
                    setRing()
                }
            } else {
                setRing()
            }
        }
    }

    /**
     * Selects the theme at the first visible position as viewModel.selectedTheme. Before the list
     * has laid out, findFirstVisibleItemPosition returns -1, so only a toast appears and the
     * previous selection stays. Callers continue either way.
     */
    private fun prepareToSet() {
        val centerItemPosition = layoutManager.findFirstVisibleItemPosition()
        if (centerItemPosition >= 0 && centerItemPosition < viewModel.themeCache.size) {
            val data = viewModel.themeCache[centerItemPosition]
            viewModel.selectedTheme = data
        } else {
            ToastUtils.showLong(StringDecoder.decode(""))
        }
    }

    /**
     * registerForActivityResult must be called before the fragment is started, which is why
     * onCreate calls this. A RESULT_OK from the success preview activity reloads an ad; other
     * results do nothing.
     */
    private fun registerLauncher() {
        mSettingSuccessActLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == Activity.RESULT_OK) {
                adViewModel.loadAd(requireActivity())
            }
        }
    }

    /**
     * Requests the pending permission list from PermissionUtils2 through
     * PermissionState.Requester. setCallShowFromType and setRing reconfigure the same Requester,
     * so permissions and callback are set right before each start. block runs after a grant and
     * after an ordinary denial, never after forceDenied. reportEvent runs as soon as the request
     * has started, before any answer.
     */
    private fun requestNormalPermission(block: (() -> Unit)? = null) {
        val requester = PermissionState.Requester
        requester.setPermissions(PermissionUtils2.getPendingPermissions())
        requester.setCallback(
            object : PermissionCallback {
                override fun grated() {
                    AnalyticsTracker.track(
                        StringDecoder.decode(""),
                        viewModel.theme.title,
                        StringDecoder.decode(""),
                        viewModel.source
                    )
                    block?.invoke()
                }

                override fun denied() {
                    // Without a host nothing happens on denial, including block.
                    if (FragmentHelper.hostOrNull(this@ThemeShowFragment) != null) {
                        // The denial is kept in the field and persisted under a decoded SpUtils
                        // key. The dialog's retry re-enters
                        // requestNormalPermissionByNewUser(false).
                        hasDeniedPermission = true
                        SpUtils.putBoolean(StringDecoder.decode(""), true)

                        stopSetShowAnim()

                        val dialog = PermissionDisagreeTipsDialog(requireActivity())
                        val bindingDialog =
                            dialog.showAndGetBinding()
                        bindingDialog.tvRetry.setOnClickListener {
                            dialog.dismiss()
                            requestNormalPermissionByNewUser(false)
                        }
                        AnalyticsTracker.track(
                            StringDecoder.decode(""),
                            viewModel.theme.title,
                            StringDecoder.decode(""),
                            viewModel.source
                        )
                        block?.invoke()
                    }
                }

                // A forced denial shows a toast and tracks, but does not run block.
                override fun forceDenied() {
                    if (FragmentHelper.hostOrNull(this@ThemeShowFragment) != null) {
                        Toast.makeText(requireActivity(), StringDecoder.decode(""), Toast.LENGTH_LONG).show()
                        AnalyticsTracker.track(
                            StringDecoder.decode(""),
                            viewModel.theme.title,
                            StringDecoder.decode(""),
                            viewModel.source
                        )
                    }
                }
            }
        )
        requester.start(requireActivity())
        ThemeShowViewModel.reportEvent(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            viewModel.theme.id
        )
    }

    /**
     * Unless RomUtils.isXiaomi() is true or PermissionChecker2 already reports the permission, it
     * opens a settings screen for this package with REQUEST_CODE_VIDEO_RING_PERMISSION and a
     * floating guide over it. That result rechecks the permission and applies the call show.
     * Otherwise it applies the call show at once.
     */
    private fun requestPermissionHuawei() {
        if (!RomUtils.isXiaomi() && !PermissionChecker2.hasPermission(requireContext())) {
            val viewPermissionIntent = Intent(StringDecoder.decode(""))
            viewPermissionIntent.data = Uri.parse(StringDecoder.decode("") + Utils.getApp().packageName)
            viewPermissionIntent.addFlags((Intent.FLAG_ACTIVITY_NEW_TASK))
            startActivityForResult(viewPermissionIntent, REQUEST_CODE_VIDEO_RING_PERMISSION)
            try {
                // The floating guide is optional; if it fails to open, the failure is ignored and
                // the settings screen stays open.
                PermissionFloatDialog.startActivity(requireActivity())
            } catch (ignore: Exception) {
            }
        } else {
            setCallShow()
        }
    }

    private fun onPageShowDismiss() {
        loadingDialog.dismiss()
    }

    /**
     * 设置来电秀
     */
    private fun setCallShow() {
        // The overlay starts first, then applyCallShow; the result arrives through the videoResult
        // observers.
        startSetShowAnim(3)
        viewModel.applyCallShow(requireContext())
    }

    //设置来电秀
    internal fun setCallShowFromType(type: Int) {
        // Selects the visible theme, then runs the flow for the type. Type 6 uses
        // startActionRequest for new users and checkCallShowPermission otherwise. Type 4 requests
        // permission group B and then sets the wallpaper, 5 goes through preSetRing, and 7 saves
        // the video to the album. Type 3 and any other value do nothing here; the call show goes
        // through isFirstSetCallShow instead.
        prepareToSet()
        when (type) {
            6 -> {
                if (SpUtils.getBoolean("NEW_PEOPLE", true)) {
                    startSetShowAnim(6)
                    // When its result returns and the lock screen permission is granted,
                    // onActivityResult repeats this request.
                    viewModel.startActionRequest(requireActivity(), REQUEST_CODE_SET_WX_CALL_SHOW)
                } else {
                    checkCallShowPermission()
                }
            }

            4 -> {

                AnalyticsTracker.trackEvent(
                    StringDecoder.decode(""),
                    viewModel.theme.title,
                    StringDecoder.decode("")
                )

                ThemeShowViewModel.reportEvent(

                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    viewModel.theme.id
                )

                if (FragmentHelper.hostOrNull(this@ThemeShowFragment) == null) return
                val requester = PermissionState.Requester
                // A grant leads through setWallpaper to the wallpaperResult observer. An ordinary
                // denial also shows a toast, and both kinds of denial stop the overlay.
                requester.setPermissions(PermissionUtils2.getPermissionGroupB())
                requester.setCallback(object : PermissionCallback {
                    override fun grated() {
                        setWallpaper()
                    }

                    override fun denied() {
                        stopSetShowAnim()
                        ToastUtils.showLong(StringDecoder.decode(""))
                    }

                    override fun forceDenied() {
                        stopSetShowAnim()
                    }
                })
                requester.start(requireActivity())
            }

            5 -> {
                preSetRing()
            }

            7 -> viewModel.downloadVideoInAlbum(requireActivity())
        }

    }

    /**
     * Returns early without a host. Once permission group B is granted, the system settings
     * permission is checked too. Without it the overlay stops and PermissionStrongDialog asks for
     * it; with it the type 5 overlay starts and confirmSet is called.
     */
    private fun setRing() {
        if (FragmentHelper.hostOrNull(this@ThemeShowFragment) == null) return
        val requester = PermissionState.Requester
        requester.setPermissions(PermissionUtils2.getPermissionGroupB())
        requester.setCallback(object : PermissionCallback {
            override fun grated() {
                if (!PermissionChecker2.hasSystemSettingPermission(requireContext())) {
                    stopSetShowAnim()
                    PermissionStrongDialog(PermissionStrongDialog.RING_PERMISSION, this@ThemeShowFragment)
                        .show(parentFragmentManager)
                } else {
                    startSetShowAnim(5)
                    viewModel.confirmSet()
                }
            }

            override fun denied() {
                stopSetShowAnim()
                ToastUtils.showLong(StringDecoder.decode(""))
            }

            override fun forceDenied() {
                stopSetShowAnim()
            }
        })
        requester.start(requireActivity())
    }

    /**
     * 设置默认拨号器
     */
    private fun setDefaultDialer() {

        // 默认拨号器
        if(!SystemUtil.isDefaultDialer(requireActivity())) {
            // Runs only when this app is not the default dialer. On SDK 31 and up, with
            // RomUtils.isOppo() or isVivo() true, the user is sent to the system default-dialer
            // prompt for this package. In every other case, including an app that is already the
            // default, the call show is applied at once. After the prompt nothing in this method
            // applies the call show.
            if(Build.VERSION.SDK_INT >= 31 &&  (RomUtils.isOppo() ||  RomUtils.isVivo())) {
                val context: Context = requireActivity()
                val  intent = Intent()
                val ver = RomUtils.getRomInfo().version
                if(RomUtils.isHuawei()) {
                    if(ver.isNotEmpty() && ver.contains("5.0.1")) {
                        intent.apply {
                            component = ComponentName("com.android.settings", "com.android.settings.Settings\$PreferredListSettingsActivity")
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        try {
                            context.startActivity(intent)
                            return
                        }catch (e : Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                intent.action = TelecomManager.ACTION_CHANGE_DEFAULT_DIALER
                intent.putExtra(
                    TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME,
                    context.packageName
                )
                ActivityStarter.safeStartActivity(context, intent)
            }else{
                setCallShow()
            }
        }else {
            setCallShow()
        }

    }

    /**
     * The result arrives through the wallpaperResult observer.
     */
    private fun setWallpaper() {
        viewModel.applyWallpaper()
    }

    /**
     * 设置成功的弹框处理策略
     */
    internal fun setSuccessDialog(type: Int) {
        val  desc = when(type) {
            3 -> StringDecoder.decode("")
            4 -> StringDecoder.decode("")
            5 -> StringDecoder.decode("")
            6 -> StringDecoder.decode("")
            else -> StringDecoder.decode("")
        }
        // Without an activity it returns before NEW_PEOPLE is cleared, so the user stays a new
        // user.
        val currentActivity = activity ?: return
        if (RomChecker.isRuyiVersion() && !AdLoadStats.isAdAllowed() && !AdLoadStats.isVip()) {
            RuyiSettingSuccessDialog.newInstance(childFragmentManager)
        } else {
            if (AdLoadStats.isVip() && type == 3) {
                jumpToSettingSuccessAct()
            } else {
                SettingSuccessDialog(currentActivity, desc, {
                    adViewModel.showAd(requireActivity())
                }).show()
            }

        }

        //设置完成之后，如果新人标识还存在，则清除
        if (SpUtils.getBoolean("NEW_PEOPLE", true)) {
            SpUtils.putBoolean("NEW_PEOPLE", false)
        }
    }

    private fun setWxCallShow() {
        prepareToSet()
        if (viewModel.isSetDone()) return
        if (SpUtils.getBoolean("NEW_PEOPLE", true)) {
            showSetShowAd(6)
        } else {
            startSetShowAnim(6)
            viewModel.startActionRequest(requireActivity(), REQUEST_CODE_SET_WX_CALL_SHOW)

        }
    }

    /**
     * Asks whether the permission named by RomMatchManager.getErrorMessage has been handled.
     * Confirming records it as granted in PermissionListController and continues with confirmSet
     * on the visible theme. Declining records it as not granted and only closes the dialog.
     * onActivityResult passes 31.
     */
    private fun showCheckDialog(permissionId: Int = 0) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(StringDecoder.decode("") + RomMatchManager.getErrorMessage(
            permissionId
        ) + StringDecoder.decode(""))
        builder.setPositiveButton(StringDecoder.decode("")) { _, _ ->
            PermissionListController.update(permissionId, true)
            prepareToSet()
            viewModel.confirmSet()
        }
        builder.setNegativeButton(StringDecoder.decode("")) { dialog, _ ->
            PermissionListController.update(permissionId, false)
            dialog.dismiss()
        }
        builder.show()
    }

    /**
     * Plays the overlay guide for type 1 (swipe) or 2 (preview) unless auto-play is on. Ending,
     * cancelling or touching the animation starts the matching one-shot job, which hides the
     * overlay. Each call adds one more animator listener; the jobs run at most once, so earlier
     * listeners firing again do not rerun their bodies.
     */
    private fun showGuide(type: Int) {
        if (MmkvSettings.isAutoPlay()){
            StringDecoder.decode("")
            StringDecoder.decode("")
            return
        }
        guideType = type
        binding.lottieAnimation.cancelAnimation()
        ViewExt.show(binding.lottieAnimation)
        binding.lottieAnimation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator?) {
                if (!seeGuideJob.isActive && type == 1) {
                    seeGuideJob.start()
                }
                if (!seePreviewJob.isActive && type == 2) {
                    seePreviewJob.start()
                }
            }

            override fun onAnimationEnd(animation: Animator?) {
                if (!seeGuideJob.isActive && type == 1) {
                    seeGuideJob.start()
                }
                if (!seePreviewJob.isActive && type == 2) {
                    seePreviewJob.start()
                }
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }

        })

        if (type == 1) {
            binding.lottieAnimation.setAnimation(R.raw.call_swipe)
            // Returning false leaves the touch unconsumed, so it still reaches the views below
            // while the job starts.
            binding.lottieAnimation.setOnTouchListener { view, event ->
                if (!seeGuideJob.isActive && type == 1) {
                    seeGuideJob.start()

                }

                false
            }

        } else {
            binding.lottieAnimation.setOnTouchListener { view, event ->
                if (!seePreviewJob.isActive && type == 2) {
                    seePreviewJob.start()
                }

                false
            }

            binding.lottieAnimation.setAnimation(R.raw.call_preview)
        }

        binding.lottieAnimation.playAnimation()
    }

    /**
     * Starts the ad step of a set flow for types 3 to 6. Offline, the ad and the overlay are
     * skipped and the flow goes straight to isFirstSetCallShow, whatever the type. Online, the
     * overlay starts; the first callback mutes the player, and the second continues through
     * viewSettingShowAdFinish.
     */
    private fun showSetShowAd(type: Int) {
        if (::mSetShowAdWorker.isInitialized) mSetShowAdWorker.destroy()

        FragmentHelper.hostOrNull(this@ThemeShowFragment) ?: return
        if (!NetworkUtils.isConnected()) {
            isFirstSetCallShow()
            return
        }
        startSetShowAnim(type)

        adViewModel.showAd(requireActivity(), type, {
            videoPlayerView.setIsMute(true)

        }, {
            viewSettingShowAdFinish(type)

        })
    }

    /**
     * Shows a tip that fades to transparent over 5 seconds and is then hidden. One text appears
     * while VideoItemView.isMute is set; another appears only when the media stream volume is 0.
     * The view is left at alpha 0, so showing it again would need the alpha reset.
     */
    private fun showVoiceTip() {
        if (VideoItemView.isMute) {
            ViewExt.show(binding.tvVoiceTip)
            binding.tvVoiceTip.text = StringDecoder.decode("")
            binding.tvVoiceTip.animate().alpha(0f).setDuration(5000L).withEndAction {
                ViewExt.hide(binding.tvVoiceTip)
            }
        } else {
            // Only show the tip when the media volume is turned all the way down
            val audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
            if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) > 0) {
                return
            }
            ViewExt.show(binding.tvVoiceTip)
            binding.tvVoiceTip.text = StringDecoder.decode("")
            binding.tvVoiceTip.animate().alpha(0f).setDuration(5000L).withEndAction {
                ViewExt.hide(binding.tvVoiceTip)
            }
        }
    }

    /**
     * Continues after the ad. Type 3 goes to the permission check in isFirstSetCallShow, and types
     * 4 to 6 go to setCallShowFromType. Other values, such as 7, stop here.
     */
    private fun viewSettingShowAdFinish(type: Int) {
        when (type) {
            3 -> {
                isFirstSetCallShow()
            }
            4, 5, 6 -> {
                setCallShowFromType(type)
            }
        }
    }

    /**
     * Shows the full-screen loading overlay with the text for the type (3 to 7) and plays its
     * animation. The empty click listener makes the overlay take taps, so the page below cannot
     * start another flow. When the animation ends by itself, the added listener hides the overlay;
     * each call adds one more listener.
     */
    private fun startSetShowAnim(type: Int) {
        FragmentHelper.hostOrNull(this@ThemeShowFragment) ?: return
        binding.svgAnimation.setImageAssetsFolder(StringDecoder.decode(""))
        binding.svgAnimation.setAnimation(StringDecoder.decode(""))
        binding.svgAnimation.visibility = View.VISIBLE
        binding.taskLoadingLayout.visibility = View.VISIBLE
        binding.taskLoadingLayout.setOnClickListener {
        }

        when (type) {
            3 -> {
                binding.done.text = StringDecoder.decode("")
            }
            4 -> {
                binding.done.text = StringDecoder.decode("")
            }
            5 -> {
                binding.done.text = StringDecoder.decode("")
            }
            6 -> {
                binding.done.text = StringDecoder.decode("")
            }
            7 -> {
                binding.done.text = StringDecoder.decode("")

            }
        }

        binding.svgAnimation.playAnimation()

        binding.svgAnimation.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (binding.svgAnimation.visibility == View.VISIBLE) {
                    binding.svgAnimation.visibility = View.GONE
                    binding.taskLoadingLayout.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Hides the overlay only when it is visible, so callers may call this repeatedly or before any
     * start.
     */
    private fun stopSetShowAnim() {
        if (binding.svgAnimation.visibility == View.VISIBLE) {
            binding.svgAnimation.cancelAnimation()
            binding.taskLoadingLayout.visibility = View.GONE
            binding.svgAnimation.visibility = View.GONE
        }
    }

    /**
     * Runs only when ads may be shown. With startCount true it just records the start time. With
     * false it reports the theme at the first visible position, once per theme, and restarts the
     * timer. Watched seconds come from flooring both times separately: a start at 1,900 ms and now
     * at 3,100 ms give 3 - 1 = 2 seconds for 1.2 s of watching.
     */
    private fun startVideoTrack(startCount: Boolean) {

        if(!AdDisplayHelper.canShowAd()){
            return
        }
        try {
            preVideoPosition = layoutManager.findFirstVisibleItemPosition()

            if (startCount) {
                preVideoTime = System.currentTimeMillis()
            } else {

                // A position of -1 or beyond the cache throws here and is caught by the outer
                // catch, so nothing is reported.
                val themeData = viewModel.themeCache[preVideoPosition]
                val seeTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - TimeUnit.MILLISECONDS.toSeconds(preVideoTime)

                if (!seeThemeList.contains(themeData)) {
                    seeThemeList.add(themeData)
                    val totalTime = TimeUnit.MILLISECONDS.toSeconds(VideoItemView.duration)
                    try {
                        val properties = JSONObject()
                        properties.put("csource_label", themeData.title)
                        properties.put("csource_id", themeData.id)
                        properties.put("csource_wtime", seeTime)
                        properties.put("csource_ttime", totalTime)
                        // With a duration under 1,000 ms the divisor is 0 and the ratio is
                        // infinite or NaN. JSONObject.put rejects non-finite doubles, so the catch
                        // drops this event, while recordThemeBrowse below still runs.
                        properties.put("csource_favour", seeTime.toDouble() / TimeUnit.MILLISECONDS.toSeconds(VideoItemView.duration))
                        properties.put("csource_volume", VideoItemView.isMute)
                        SensorsDataAPI.sharedInstance().track("csource_browse", properties)
                    } catch (e: Exception) {
                    }
                    viewModel.recordThemeBrowse(seeTime, TimeUnit.MILLISECONDS.toSeconds(VideoItemView.duration), themeData.id, themeData.title)
                }
                preVideoTime = System.currentTimeMillis()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Pauses playback when the fragment is hidden and sets the shared
     * VideoItemView.isPlayerNoVisible flag, which doFragmentVisible clears.
     */
    override fun doFragmentHide() {
        super.doFragmentHide()

        if (videoPlayerView.isPlaying()) {
            videoPlayerView.pause()
        }
        VideoItemView.isPlayerNoVisible = true

    }

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = FragmentThemeShowBinding.inflate(layoutInflater, container, false)
    }

    /**
     * The fail view's retry reloads themes and hides itself. The three calls below must stay in
     * this order: arguments first, then the list, then the observers, which use the adapter and
     * layout manager.
     */
    override fun initView() {
        binding.loadFailView.setOnRefreshListener(object : LoadFailView.OnRefreshListener {
            override fun onRefresh() {
                viewModel.loadThemes()
                binding.loadFailView.hide()
            }
        })
        //处理传进来的数据
        handleArgs()
        //初始化内容
        initPageContent()
        //监听页面数据变化
        initObserver()
    }

    /**
     * For the decoded source, the ad load count is set to 12. Themes and an ad are fetched only
     * while the cache is still empty, so a list prefilled in initPageContent is not reloaded here.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        if (viewModel.source == StringDecoder.decode("")) {
            AdDisplayHelper.setLoadCount(12)
        }
        if (viewModel.themeCache
                .isNullOrEmpty()
        ) {
            viewModel.loadThemes()
            adViewModel.loadAd(requireActivity())
        }
    }

    /**
     * The first call is skipped because onPageShow attaches the player for the first page. On
     * later calls with themes present, the player is reattached to the last current page and
     * started at currentPosition. Then, on every later call, pause(false) runs, followed by
     * unmuting and onResume.
     */
    public override fun doFragmentVisible() {
        super.doFragmentVisible()
        if (firstFragmentShow) {
            firstFragmentShow = false
        } else {
            if (viewModel.themeCache.size > 0) {
                val themeData: ThemeData =
                    viewModel.themeCache[currentPosition]
                videoPlayerView.reset()
                currentVideoItemView?.setPlayerView(videoPlayerView)
                val parent = videoPlayerView.parent
                if (parent is ViewGroup) {
                    parent.removeView(videoPlayerView)
                }
                currentVideoItemView?.setMuteIcon()
                currentVideoItemView?.findViewById<ViewGroup>(
                    R.id.view_video_item_video_parent
                )?.addView(videoPlayerView)
                videoPlayerView.setLoadCompleteListener {
                    currentVideoItemView?.hideCoverImg()
                }
                videoPlayerView.start(themeData, currentPosition)
                currentVideoItemView?.setClickPauseStatus(false)
            }
            videoPlayerView.pause(false)
        }
        VideoItemView.isPlayerNoVisible = false
        videoPlayerView.setIsMute(false)
        videoPlayerView.onResume()
        if (hasRequestDefaultCall) {
            hasRequestDefaultCall = false
        }
    }

    /**
     * Routes returning screens by request code, after re-enabling RomMatchManager for every
     * result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        RomMatchManager.setEnabled(true)
        when (requestCode) {
            // Permission fragment, code 100: only RESULT_OK with data continues. After a 200 ms
            // delay, setDefaultDialer runs if all auto permissions are granted. Otherwise
            // PermissionRetainDialog is shown, and its action applies the call show.
            100 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    launch(Dispatchers.Main) {
                        delay(200L)
                        if (AutoPermissionManager.areAllPermissionsGranted()) {
                            setDefaultDialer()
                        } else {
                            if (FragmentHelper.hostOrNull(this@ThemeShowFragment) == null) {
                                return@launch
                            }
                            PermissionRetainDialog.show(requireActivity()) {
                                setCallShow()
                            }
                        }
                    }
                }
            }

            // Contact selection: the returned list replaces viewModel.contacts, and the extra must
            // be present, because !! throws on null. An empty list, a cancel or missing data
            // re-checks the default radio button when the bottom sheet exists.
            64 -> {
                var radioType: RadioButton? = null
                if (::bottomSheetDialog.isInitialized) {
                    radioType = bottomSheetDialog.findViewById<RadioButton>(R.id.radio_type_default)
                }
                if (resultCode == Activity.RESULT_OK && data != null) {
                    viewModel.contacts.clear()
                    viewModel.contacts.addAll(
                        data.getParcelableArrayListExtra(
                            StringDecoder.decode("")
                        )!!
                    )
                    if (viewModel.contacts.isEmpty() && radioType != null) {
                        radioType.isChecked = true
                    }
                } else {
                    radioType?.isChecked = true
                }
            }

            // Continues to setDefaultDialer whatever the result code.
            REQUEST_CODE_NEW_USER_AUTO_PERMISSION -> {
                setDefaultDialer()
            }

            // Preview activity result. RESULT_OK shows success dialog 4, but only in setting mode
            // and while the fragment is hosted; any other result shows a toast.
            2048 -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (!viewModel.isSettingMode()) {
                        return
                    }
                    if (FragmentHelper.hostOrNull(this) == null) {
                        return
                    }
                    setSuccessDialog(4)
                } else {
                    ToastUtils.showLong(StringDecoder.decode(""))
                }
            }

            REQUEST_CODE_SET_WALLPAPER -> {
                // Success is judged by whether a live wallpaper is active afterwards, not by
                // resultCode. In both outcomes the event is tracked only in setting mode.
                if (WallpaperHelper.isLiveWallpaperActive(requireContext())) {
                    if (FragmentHelper.hostOrNull(this) == null) {
                        return
                    }
                    setSuccessDialog(4)
                    if (viewModel.isSettingMode()) {
                        AnalyticsTracker.trackEvent(
                            StringDecoder.decode(""),
                            viewModel.theme.title,
                            StringDecoder.decode("")
                        )
                    }

                } else {
                    if (viewModel.isSettingMode()) {
                        AnalyticsTracker.trackEvent(
                            StringDecoder.decode(""),
                            viewModel.theme.title,
                            StringDecoder.decode("")
                        )
                    }

                    ToastUtils.showLong(StringDecoder.decode(""))
                }
            }
            REQUEST_CODE_RING_PERMISSION -> {
                // If the permission is held, confirmSet continues the set; otherwise
                // showCheckDialog asks about permission 31.
                if (PermissionChecker2.hasPermission(requireContext())) {
                    viewModel.confirmSet()
                } else {
                    showCheckDialog(31)
                }
            }
            REQUEST_CODE_SET_WX_CALL_SHOW -> {
                // The request is repeated only once the lock screen permission is granted;
                // otherwise nothing happens.
                if (AppConfigHolder.getInstance().lockScreenPermission.isGranted(activity)) {
                    viewModel.startActionRequest(requireActivity(), REQUEST_CODE_SET_WX_CALL_SHOW)
                }
            }
            REQUEST_CODE_VIDEO_RING_PERMISSION -> {
                // The call show is applied only if the permission was granted on the settings
                // screen.
                if (PermissionChecker2.hasPermission(requireContext())) {
                    startSetShowAnim(3)
                    setCallShow()
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The timer ticks from 0 ms every 1,000 ms for the fragment's lifetime, and onDestroy
        // cancels it. The launcher must be registered here, before the fragment starts.
        timer.schedule(timeTask, 0L, 1000L)
        registerLauncher()
    }

    /**
     * Reports the last page before the player and timer are torn down. It then releases the player
     * and the ad workers, stops the timer and reports stayTime with watchVideoNum. A cancelled
     * Timer cannot be scheduled again.
     */
    override fun onDestroy() {
        // 停止计时
        startVideoTrack(false)
        // The repository's download job is cancelled through AdLoadStats.cancelJob when one is
        // set.
        CallShowRepository.downRun?.let {
            AdLoadStats.cancelJob(it)
        }

        if (::videoPlayerView.isInitialized) {
            videoPlayerView.release()
            videoPlayerView.removeAllVideoStateListener()
        }

        if (::mSetShowAdWorker.isInitialized) {
            mSetShowAdWorker.destroy()
        }
        mPlaqueAdWorker?.destroy()

        timer.cancel()
        AnalyticsTracker.trackEvent(StringDecoder.decode(""), stayTime.toString(), watchVideoNum.toString())
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        if (::videoPlayerView.isInitialized) {
            videoPlayerView.pause(false)
        }
    }

    /**
     * Resumes the player. When RomUtils.isXiaomi() is true and video ringtones are supported, it
     * then reads the system in-call video path and compares it with currentSetVideoRingtone. The
     * first path read is only stored. A different later path clears the video ringtone, marks it
     * unapplied and posts true; the same path posts false when the view model reports a ringtone
     * change. With A stored and B read, the ringtone is cleared and B is stored.
     */
    override fun onResume() {
        super.onResume()
        if (::videoPlayerView.isInitialized) {
            videoPlayerView.onResume()
        }
        if (RomUtils.isXiaomi() && VideoRingtoneHelper.hasVideoRingtone(requireActivity())) {
            val context: Context = requireActivity()
            val callback: (Boolean, String?) -> Unit = callback@{ _, videoPath ->
                // 对比当前设置的视频铃声路径
                if (videoPath == null) return@callback
                // Reached only for a non-null path. An empty path from a cursor without rows is
                // stored as empty, so the next read is again treated as the first.
                if (currentSetVideoRingtone.isEmpty()) {
                    currentSetVideoRingtone = videoPath
                } else if (currentSetVideoRingtone != videoPath) {
                    VideoRingtoneHelper.clearVideoRingtone()
                    viewModel.videoRingtoneApplied = false
                    viewModel.ringtoneChangedLiveData.postValue(true)
                    currentSetVideoRingtone = videoPath
                } else if (viewModel.hasRingtoneChanged()) {
                    viewModel.ringtoneChangedLiveData.postValue(false)
                }
                // Cleared for every non-null path; a null path returns before this point.
                viewModel.waitingRingtoneResult = false
            }
            // 读取系统主题中设置的来电视频路径
            try {
                val query: Cursor? = context.contentResolver.query(
                    Uri.parse("content://com.android.thememanager.incall"), null, null, null, null
                )
                if (query == null) {
                    callback(false, null)
                } else {
                    query.use {
                        var path = ""
                        // All rows are walked and the last row's path wins. getColumnIndex returns
                        // -1 for a missing column, getString then throws, and the catch reports a
                        // null path.
                        if (it.moveToFirst()) {
                            do {
                                path = it.getString(it.getColumnIndex("path"))
                            } while (it.moveToNext())
                        }
                        callback(true, path)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false, null)
            }
        }
    }
    /**
     * On devices with video ringtone support, the pending permission list becomes group D.
     * requestNormalPermission and requestNormalPermissionByNewUser read that list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (VideoRingtoneHelper.hasVideoRingtone(requireContext())) {
            PermissionUtils2.setPendingPermissions(PermissionUtils2.getPermissionGroupD())
        }

    }

    /**
     * 请求基础权限
     */
    fun requestNormalPermissionByNewUser(isAuto: Boolean) {

        // If the pending permissions are already held, it opens the permission fragment: auto mode
        // uses REQUEST_CODE_NEW_USER_AUTO_PERMISSION, otherwise code 100, and both continue in
        // onActivityResult. Otherwise, when ads are available and a stored flag is set, only a tip
        // is shown. Otherwise it requests the permissions, and afterwards, after a grant or an
        // ordinary denial, it handles whatever is still missing.
        val whiteList = PermissionUtils2.getPendingPermissions()

        if (PermissionUtils2.hasPermissions(whiteList, requireContext())) {
            if (isAuto) {
                RomMatchManager.getInstance().requestPermissionFragment(
                    this, REQUEST_CODE_NEW_USER_AUTO_PERMISSION, true
                )
            } else {
                RomMatchManager.getInstance().requestPermissionFragment(
                    this,
                    100,
                    isAuto
                )
            }
            return
        }

        if (AdLoadStats.isAdAvailable() && SpUtils.getBoolean(
                StringDecoder.decode(""),
                false
            )
        ) {
            //直接完成
            TipToaster.show(StringDecoder.decode(""))
            return
        }
        requestNormalPermission {
            // The pending list is read again, so when every permission was granted the flow ends
            // here. If some are still missing, the tip shows under the same condition as above.
            // Otherwise the permission fragment opens with code 100 when RomUtils.isXiaomi() is
            // true, and nothing further happens on other devices.
            if (!PermissionUtils2.hasPermissions(PermissionUtils2.getPendingPermissions(), requireContext())) {
                if (AdLoadStats.isAdAvailable() && SpUtils.getBoolean(
                        StringDecoder.decode(""), false
                    )
                ) {
                    //直接完成
                    TipToaster.show(StringDecoder.decode(""))
                } else {
                    //设置流程
                    activity?.let { activity ->
                        if (RomUtils.isXiaomi()) {
                            RomMatchManager.getInstance()
                                .requestPermissionFragment(this, 100, false)
                        }
                    }
                }
            }
        }
    }

}
