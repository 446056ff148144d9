package com.quavafen.callmodule.ui.fragment

import android.content.Intent
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.quavafen.base.ext.hide
import com.quavafen.base.ext.visible
import com.quavafen.callmodule.R
import com.quavafen.callmodule.databinding.FragmentThemeShowBinding
import com.quavafen.callmodule.simple.base.SimpleFragment
import com.quavafen.callmodule.ui.activity.SettingSuccessPreviewActivity
import com.quavafen.callmodule.ui.dialog.IsSetThemeDialog
import com.quavafen.callmodule.ui.dialog.SetWallpaperDialog
import com.quavafen.callmodule.ui.media.VideoPlayerView
import com.quavafen.callmodule.ui.permission.HuaweiPermissionImpl
import com.quavafen.callmodule.ui.permission.ISettingPermission
import com.quavafen.callmodule.ui.permission.OVPermissionImpl
import com.quavafen.callmodule.ui.permission.XiaomiPermissionImpl
import com.quavafen.callmodule.ui.view.ImageTextView
import com.quavafen.callmodule.ui.view.VideoItemView
import com.quavafen.callmodule.util.AdDisplayHelper
import com.quavafen.callmodule.util.MmkvSettings
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.utils.SpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.AdConfig
import unnamed.AnalyticsTracker
import unnamed.CallShowThemeHolder
import unnamed.FragmentUtils

// Members used below that are declared elsewhere in this class:
//   private fun clickSetCallShow()
//   private fun countAndShowFloatAd()
//   private fun countAndShowInterstitialAd()
//   val adViewModel: ThemeShowAdViewModel
//   val viewModel: ThemeShowViewModel
//   private fun gotoShowSeeVideoGuide(type: Int)
//   private fun handleAfterRequestPermission(granted: Boolean)
//   private fun onWallpaperClick(fragment: ThemeShowFragment, view: View)
//   private fun onFloatWallpaperClick(fragment: ThemeShowFragment, button: ImageTextView, view: View)
//   private fun onPageReady(fragment: ThemeShowFragment)
//   private fun prepareToSet()
//   fun setCallShowFromType(type: Int)
//   private fun showSetShowAd(type: Int)
//   private fun startSetShowAnim(type: Int)
class ThemeShowFragment :
    SimpleFragment<FragmentThemeShowBinding>() {

    private var needShowPreViewGuide = false
    private var watchVideoNum = 0
    private var isClickSetWallpaper = false //是否点击了Wallpaper按钮

    private lateinit var videoPlayerView: VideoPlayerView
    private var currentPosition = 0
    private var currentVideoItemView: VideoItemView? = null
    private var mSettingSuccessActLauncher: ActivityResultLauncher<Intent>? = null

    private fun handleChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (view.id) {
            R.id.view_video_item_set_show_preview -> {
                viewModel.setCurrentSetType(3)
                if (view is ImageTextView && view.textView.text == StringDecoder.decode("")) {
                    clickSetCallShow()
                }
            }
            // 设置来电
            R.id.view_video_item_hangup, R.id.view_video_item_answer -> {
                if (FragmentUtils.getAliveHost(this) == null) return
                viewModel.setCurrentSetType(3)
                prepareToSet()
                val appliedTheme = CallShowThemeHolder.getAppliedTheme()
                // 当前主题已经设置过时不再弹窗
                if (appliedTheme != null && appliedTheme == viewModel.getCurrentTheme()) return
                IsSetThemeDialog(requireContext()).apply {
                    showAndGetBinding().tvConfirm.setOnClickListener {
                        AnalyticsTracker.trackClick(StringDecoder.decode(""), StringDecoder.decode(""))
                        dismiss()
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
                if (!viewModel.isAdPass()) {
                    isClickSetWallpaper = true
                }
                viewModel.setCurrentSetType(4)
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
                viewModel.setCurrentSetType(5)
                showSetShowAd(5)
            }
            //返回
            R.id.view_video_item_back, R.id.item_advertisement_back -> {
                if (FragmentUtils.getAliveHost(this) == null) return
                requireActivity().finish()
            }
            // 保存到本地
            R.id.view_video_item_download -> {
                startSetShowAnim(7)
                prepareToSet()
                AnalyticsTracker.trackThemeEvent(
                    StringDecoder.decode(""),
                    viewModel.getCurrentTheme().title,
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

    private fun isFirstSetCallShow() {
        val permission: ISettingPermission = when {
            RomUtils.isHuawei() || "HONOR".equals(Build.BRAND, ignoreCase = true) -> {
                HuaweiPermissionImpl(viewModel.getPageSource())
            }
            RomUtils.isXiaomi() -> {
                XiaomiPermissionImpl(viewModel.getPageSource())
            }
            else -> {
                OVPermissionImpl(viewModel.getPageSource())
            }
        }
        permission.checkAndRequestPermission(requireActivity()) { granted: Boolean ->
            StringDecoder.decode("") + granted
            handleAfterRequestPermission(granted)
        }
    }

    private fun jumpToSettingSuccessAct() {
        val intent = Intent(requireContext(), SettingSuccessPreviewActivity::class.java)
        intent.putExtra(StringDecoder.decode(""), viewModel.getCurrentTheme())
        intent.putExtra(
            StringDecoder.decode(""),
            viewModel.getPageSource() + StringDecoder.decode("")
        )
        mSettingSuccessActLauncher?.launch(intent)
    }

    //当前页显示的时候做一些事情 如 UI更新和添加播放器
    private fun onPageShow(page: VideoItemView?, position: Int) {
        this.currentVideoItemView = page
        this.currentPosition = position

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

        val adIsPass = viewModel.isAdPass()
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
            wallpaperView.setOnClickListener { onWallpaperClick(this, it) }
            countAndShowInterstitialAd()
        } else {
            val btnWallpaper = page.findViewById<ImageTextView>(R.id.view_wallpaper_item)
            btnWallpaper.setThemeResource(false)
            btnWallpaper.setOnClickListener { onFloatWallpaperClick(this, btnWallpaper, it) }
            countAndShowFloatAd()
            watchVideoNum++
            val type = viewModel.getTrackType()
            val title = page.data?.title
            AnalyticsTracker.trackThemeEvent(StringDecoder.decode(""), title, null, type)
        }
        page.findViewById<View>(R.id.view_video_item_back).visibility =
            if (!viewModel.isHideBackButton()) View.VISIBLE else View.GONE
        visible(page.findViewById(R.id.view_video_item_voice_switch))
        if (AdConfig.isWallpaperHidden()) {
            hide(page.findViewById(R.id.view_video_item_wallpaper))
        }

        val data = viewModel.getThemeList()[position]
        if (viewModel.getThemeList().isNullOrEmpty()) return
        page.resetSetShowBtnText()
        page.resetWxShowBtnText()

        launch(Dispatchers.oOO00o0()) {
            prepareThemeData(position)
        }

        //预加载逻辑
        if (position > viewModel.getThemeList().size - 7 && !viewModel.isLoadingMore()) {
            viewModel.loadMoreThemes()
        }

        //添加播放器
        //这里的播放器用的是一个，每次切换child时都需要移除在添加，添加到当前这页上
        if (videoPlayerView.isPlaying(data)) return
        videoPlayerView.reset()
        page.setPlayerView(videoPlayerView)
        val playerParent = videoPlayerView.parent
        if (playerParent is ViewGroup) {
            playerParent.removeView(videoPlayerView)
        }
        page.setMuteIcon()
        val playerRoot = page.findViewById<ViewGroup>(R.id.view_video_item_video_parent)
        playerRoot.addView(videoPlayerView)
        //添加视频加载完毕监听
        videoPlayerView.setLoadCompleteListener { onPageReady(this) }
        // 页面不可见时先暂停
        if (!isVisibleToUser()) {
            videoPlayerView.pause(false)
        }
        videoPlayerView.start(data, position)
        //非自动播放并且满足条件下跳转至引导页面
        if (needShowPreViewGuide && !MmkvSettings.isAutoPlay()) {
            gotoShowSeeVideoGuide(2)
        }
    }
}
