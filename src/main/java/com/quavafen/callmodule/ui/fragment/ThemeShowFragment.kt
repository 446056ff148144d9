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
import com.quavafen.callmodule.util.CallShowSettings
import com.quavafen.callmodule.vm.ThemeShowAdViewModel
import com.quavafen.callmodule.vm.ThemeShowViewModel
import com.quavafen.callshow.StringDecoder
import com.xm.ark.adcore.core.AdWorker
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * 主题预览页面
 */
class ThemeShowFragment : SimpleFragment<FragmentThemeShowBinding>() {
    companion object {
        @JvmField
        val TEXT_REQUEST_NORMAL_PERMISSION_STORAGE = StringDecoder.decode("")
        const val REQUEST_CODE_SET_WALLPAPER = 1000
        const val REQUEST_CODE_RING_PERMISSION = 1001
        const val REQUEST_CODE_SET_WX_CALL_SHOW = 1002
        const val REQUEST_CODE_VIDEO_RING_PERMISSION = 1003
        const val REQUEST_CODE_NEW_USER_AUTO_PERMISSION = 1555

        private val KEY_VIEW_WALLPAPER_COUNT = StringDecoder.decode("")
        private val KEY_VIEW_ITEM_COUNT = StringDecoder.decode("")
        private val KEY_VIEW_ITEM_COUNT_4_PLAQUE = StringDecoder.decode("")
    }

    private var guideType = 0
    private var isLoadInterstitialAd = false
    private var hasDeniedPermission = false
    private var needShowPreViewGuide = false
    private var isAuto = false
    private var preVideoTime = 0L
    private var isLoadFloatAd = false
    private val viewModel by lazy {
        val model = getFragmentScopeViewModel(ThemeShowViewModel::class.java)
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        model
    }
    private val adViewModel by viewModels<ThemeShowAdViewModel>()
    private lateinit var mSetShowAdWorker: AdWorker
    private lateinit var videoPlayerView: VideoPlayerView
    private var isClickSetWallpaper = false
    private var watchVideoNum = 0
    private var firstEnter = true
    private var firstFragmentShow = true

    private lateinit var themeDetailsAdapter: ThemeDetailsAdapter
    private var mPlaqueAdWorker: AdWorker? = null
    private var currentSetVideoRingtone = ""

    private lateinit var bottomSheetDialog: BottomSheetDialog
    private var hasRequestDefaultCall = false
    private var mSettingSuccessActLauncher: ActivityResultLauncher<Intent>? = null

    //统计停留时长
    private val timer = Timer()
    private var currentPosition = 0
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

    private var stayTime = 0L

    //页面状态
    private var currentState = -1

    private lateinit var layoutManager: LinearLayoutManager

    private var currentVideoItemView: VideoItemView? = null

    private val seeGuideJob = launch(start = CoroutineStart.LAZY) {
        binding.pager.reset()
        binding.pager.hide()
        CallShowSettings.setMuted(true)
        needShowPreViewGuide = true
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }
    private val seePreviewJob = launch(start = CoroutineStart.LAZY) {
        binding.pager.reset()
        binding.pager.hide()
        CallShowSettings.setLoopMode(true)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    private var preVideoPosition = -1
    private var seeThemeList: MutableList<ThemeData> = ArrayList()
}
