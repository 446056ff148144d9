package com.quavafen.callmodule.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.imusic.ringshow.accessibilitysuper.permissionfix.PermissionChecker2
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.databinding.FragmentThemeShowBinding
import com.quavafen.callmodule.simple.base.SimpleFragment
import com.quavafen.callmodule.ui.media.VideoPlayerView
import com.quavafen.callmodule.ui.view.LoadFailView
import com.quavafen.callmodule.ui.view.VideoItemView
import com.quavafen.callshow.StringDecoder
import com.test.rommatch.dialog.PermissionRetainDialog
import com.test.rommatch.util.AutoPermissionManager
import com.test.rommatch.util.RomMatchManager
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AdLoadStats
import unnamed.AnalyticsTracker
import unnamed.AppConfigHolder
import unnamed.WallpaperHelper

/**
 * 主题预览
 */
class ThemeShowFragment : SimpleFragment<FragmentThemeShowBinding>() {
    private lateinit var bottomSheetDialog: BottomSheetDialog

    private var currentPosition = 0

    private var currentVideoItemView: VideoItemView? = null

    private var hasRequestDefaultCall = false

    //是否第一次显示Fragment
    private var firstFragmentShow = false

    //定时器
    private val timer = Timer()
    private val timeTask = object : TimerTask() {
        override fun run() {
        }
    }

    //自定义控件
    private lateinit var videoPlayerView: VideoPlayerView

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = FragmentThemeShowBinding.inflate(layoutInflater, container, false)
    }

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

    override fun lazyLoad() {
        super.lazyLoad()
        if (viewModel.getSource() == StringDecoder.decode("")) {
            viewModel.setLoadCount(12)
        }
        if (viewModel.getThemeList()
                .isNullOrEmpty()
        ) {
            viewModel.loadThemes()
            viewModel.loadExtra()
        }
    }

    public override fun doFragmentVisible() {
        super.doFragmentVisible()
        if (firstFragmentShow) {
            firstFragmentShow = false
        } else {
            if (viewModel.getThemeList().size > 0) {
                val themeData: ThemeData =
                    viewModel.getThemeList()[currentPosition]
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
                    currentVideoItemView?.setPlayAnim(true)
                }
                videoPlayerView.start(themeData, currentPosition)
                currentVideoItemView?.setClickPauseStatus(false)
            }
            videoPlayerView.pause(false)
        }
        VideoItemView.setPlayerNoVisible(false)
        videoPlayerView.setIsMute(false)
        videoPlayerView.onResume()
        if (hasRequestDefaultCall) {
            hasRequestDefaultCall = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        RomMatchManager.setEnabled(true)
        when (requestCode) {
            100 -> {
                if (resultCode == -1 && data != null) {
                    launch(Dispatchers.Main) {
                        AdLoadStats.delay(200L)
                        if (AutoPermissionManager.isAllPermissionGranted()) {
                            setDefaultDialer()
                        } else {
                            if (AdLoadStats.getHost(this@ThemeShowFragment) == null) {
                                return@launch
                            }
                            PermissionRetainDialog.show(requireActivity()) {
                                setCallShow()
                            }
                        }
                    }
                }
            }

            64 -> {
                var radioType: RadioButton? = null
                if (::bottomSheetDialog.isInitialized) {
                    radioType = bottomSheetDialog.findViewById<RadioButton>(R.id.radio_type_default)
                }
                if (resultCode == -1 && data != null) {
                    viewModel.getSelectedList().clear()
                    viewModel.getSelectedList().addAll(
                        data.getParcelableArrayListExtra(
                            StringDecoder.decode("")
                        )!!
                    )
                    if (viewModel.getSelectedList().isEmpty() && radioType != null) {
                        radioType.isChecked = true
                    }
                } else {
                    radioType?.isChecked = true
                }
            }

            1555 -> {
                setDefaultDialer()
            }

            2048 -> {
                if (resultCode == -1) {
                    if (!viewModel.isSettingMode()) {
                        return
                    }
                    if (AdLoadStats.getHost(this) == null) {
                        return
                    }
                    setSuccessDialog(4)
                } else {
                    ToastUtils.showLong(StringDecoder.decode(""))
                }
            }

            1000 -> {
                if (WallpaperHelper.isLiveWallpaperActive(requireContext())) {
                    if (AdLoadStats.getHost(this) == null) {
                        return
                    }
                    setSuccessDialog(4)
                    if (viewModel.isSettingMode()) {
                        AnalyticsTracker.trackEvent(
                            StringDecoder.decode(""),
                            viewModel.getCurrentAlbum().title,
                            StringDecoder.decode("")
                        )
                    }

                } else {
                    if (viewModel.isSettingMode()) {
                        AnalyticsTracker.trackEvent(
                            StringDecoder.decode(""),
                            viewModel.getCurrentAlbum().title,
                            StringDecoder.decode("")
                        )
                    }

                    ToastUtils.showLong(StringDecoder.decode(""))
                }
            }
            1001 -> {
                if (PermissionChecker2.hasPermission(requireContext())) {
                    viewModel.continueSetting()
                } else {
                    showCheckDialog(31)
                }
            }
            1002 -> {
                viewModel.updatePermissionState(
                    AppConfigHolder.getInstance().getPermissionChecker().check(activity)
                )
            }
            1003 -> {
                if (PermissionChecker2.hasPermission(requireContext())) {
                    startSetShowAnim(3)
                    setCallShow()
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        timer.schedule(timeTask, 0L, 1000L)
        registerLauncher()
    }

}
