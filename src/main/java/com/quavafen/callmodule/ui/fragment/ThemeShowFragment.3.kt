package com.quavafen.callmodule.ui.fragment

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.quavafen.callmodule.databinding.DialogGoAutopermissionBinding
import com.quavafen.callmodule.databinding.FragmentThemeShowBinding
import com.quavafen.callmodule.simple.base.SimpleFragment
import com.quavafen.callmodule.ui.adapter.ThemeDetailsAdapter
import com.quavafen.callmodule.ui.dialog.GoAutoPermissionDialog
import com.quavafen.callmodule.ui.view.VideoItemView
import com.quavafen.callmodule.util.MmkvSettings
import com.quavafen.callmodule.util.SystemUtil
import com.quavafen.callmodule.vm.ThemeShowViewModel
import com.quavafen.callshow.StringDecoder
import com.test.rommatch.util.RomMatchManager
import com.xm.ark.base.common.EventBusUtil
import com.obraren.tool.core.bus.BusHelper
import com.obraren.tool.utils.SpUtils
import com.obraren.wallpapersdk.activity.DynamicWallpaperPreviewActivity
import com.obraren.wallpapersdk.service.VideoWallpaperService
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.AdLoadStats
import unnamed.AnalyticsTracker
import unnamed.DecimalFormatter
import unnamed.EventTracker
import unnamed.RingtoneSetter
import unnamed.WallpaperHelper
import unnamed.WallpaperSettings

/**
 * 主题展示Fragment
 *
 */
class ThemeShowFragment : SimpleFragment<FragmentThemeShowBinding>(){
    private lateinit var themeDetailsAdapter: ThemeDetailsAdapter
    internal lateinit var layoutManager: LinearLayoutManager
    private var isAuto = false
    private var firstEnter = false

    /** 处理传递的参数 */
    private fun handleArgs() {
        arguments?.let {
            // 主题id
            viewModel.setThemeId(it.getString(StringDecoder.decode(""),""))
            // 初始位置
            viewModel.setPosition(it.getInt(StringDecoder.decode("")))
            // 来源
            viewModel.setSource(it.getString(StringDecoder.decode(""),""))
            // 来源页
            viewModel.setFrom(it.getString(StringDecoder.decode(""), StringDecoder.decode("")))
            // 模式
            viewModel.setMode(it.getString(StringDecoder.decode(""),""))
            // tab位置
            viewModel.setTabIndex(it.getInt(StringDecoder.decode("")))
            // 偏移量
            if (viewModel.mode in arrayOf(StringDecoder.decode(""), StringDecoder.decode(""))) {
                viewModel.setOffset(it.getInt(StringDecoder.decode(""), 1))
            }
            // 是否自动播放
            viewModel.setAutoPlay(it.getBoolean(StringDecoder.decode(""),false))
            // 是否默认播放声音
            viewModel.setVoiceOn(it.getBoolean(StringDecoder.decode(""),false))
            // 是否循环播放
            viewModel.setLoopPlay(it.getBoolean(StringDecoder.decode(""),false))
            //当前页的铃声url
            viewModel.setRingtoneUrl(it.getString(StringDecoder.decode(""),StringDecoder.decode("")))
            //当前页preview url
            viewModel.setVideoUrl(it.getString(StringDecoder.decode(""),""))
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }


    /** 初始化监听 */
    private fun initObserver() {
        viewModel.itemsLive.observe(this) {
            viewModel.setLoading(false) // 重置加载状态
            // 处理首次进入的特殊情况
            if (firstEnter && it.isNullOrEmpty()) {
                // 首次进入且数据为空
                binding.emptyView.show()
                firstEnter = false
                return@observe
            }

            // 如果首次进入且列表为空
            if (firstEnter && viewModel.items.isNullOrEmpty()) {
                firstEnter = false
                // 添加服务器返回的数据
                viewModel.items.addAll(it)
                themeDetailsAdapter.notifyItemRangeInserted(0, it.size)
                // 恢复滚动位置
                binding.recyclerView.scrollToPosition(viewModel.scrollPosition)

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
                viewModel.items.addAll(it)
                themeDetailsAdapter.notifyItemRangeInserted(viewModel.items.size - it.size, it.size)
            }
        }
        viewModel.loadingLive.observe(this) {
            stopSetShowAnim()
        }
        viewModel.setSuccessLive.observe(this) {
            stopSetShowAnim()
            if (it) {
                AnalyticsTracker.track(
                    StringDecoder.decode(""),
                    viewModel.currentItem.title,
                    StringDecoder.decode(""),
                    viewModel.source
                )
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
                if (viewModel.needsPermission()) {
                    if (viewModel.pending.isEmpty()) {
                        MmkvSettings.saveString(StringDecoder.decode(""), viewModel.currentItem.title)
                    }
                    if (SystemUtil.checkRingtone(requireContext(),viewModel.currentItem.ringtone)){
                        // 设置铃声
                        RingtoneSetter.setRingtone(viewModel.currentItem.videoUrl)
                    }

                }

                // 如果所有操作都完成
                if (viewModel.pending.isEmpty() && viewModel.isDownloadReady()) {
                    // 保存当前主题
                    DecimalFormatter.saveItem(viewModel.currentItem)
                }
                EventBusUtil.setEvent(602)
                EventTracker.track(10739, StringDecoder.decode(""))
                AdLoadStats.findAd(this) ?: return@observe
                setSuccessDialog(3)
            } else {
                AnalyticsTracker.track(
                    StringDecoder.decode(""),
                    viewModel.currentItem.title,
                    StringDecoder.decode(""),
                    viewModel.source
                )
                ToastUtils.showLong(StringDecoder.decode(""))
            }
            viewModel.pending.clear()
            viewModel.setFinished(true)
        }
        viewModel.wallpaperLive.observe(this) {
            stopSetShowAnim()
            if (it) {
                val position = layoutManager.findFirstVisibleItemPosition()
                if (layoutManager.findViewByPosition(position) is VideoItemView) {
                    val holder = layoutManager.findViewByPosition(position) as VideoItemView
                    onPageShow(holder, position)
                }
                AdLoadStats.findAd(this) ?: return@observe
                setSuccessDialog(6)
            } else {
                ToastUtils.showLong(StringDecoder.decode(""))
            }
        }
        viewModel.ringtoneLive.observe(this) {
            stopSetShowAnim()
            if (it) {
                if(viewModel.isLiveMode()) {
                    AdLoadStats.loadAd(DecimalFormatter.getVideoCachePath(viewModel.currentItem.title), 1) { success ->
                        viewModel.wallpaperLive.postValue(success)
                    }
                } else {
                    val path = DecimalFormatter.getWallpaperPath(viewModel.currentItem.title)
                    val loop = viewModel.isLoopEnabled()
                    val callback = { success: Boolean -> viewModel.wallpaperLive.postValue(success) }
                    WallpaperSettings.savePath(path, activity)
                    WallpaperSettings.saveLoop(loop, activity)
                    if (WallpaperHelper.isLiveWallpaperActive(activity)) {
                        DynamicWallpaperPreviewActivity.startForResult(this, 2048, callback)
                    } else {
                        val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                        intent.putExtra(
                            WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                            ComponentName(activity, VideoWallpaperService::class.java)
                        )
                        try {
                            startActivityForResult(intent, 1000)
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
        viewModel.videoLive.observe(this) {
            if(!it)return@observe
            //首页广告展示
            if (!findAd(0)) {
                if (viewModel.homeAdState != ThemeShowViewModel.HOME_AD_STATE_UNINIT)
                    return@observe
                viewModel.homeAdState = ThemeShowViewModel.HOME_AD_STATE_LOADING
                AdLoadStats.loadAd(StringDecoder.decode(""), 0,
                    onHomeAdLoaded(this)
                )
            }

        }
        viewModel.shareLive.observe(this){
            //清理Top广告
            if (AdLoadStats.deleteAd(StringDecoder.decode(""))) {
                llTopAd?.visibility = View.GONE
            }
        }

        BusHelper.observe(StringDecoder.decode(""), this) {
            val dialog = GoAutoPermissionDialog(requireActivity())
            val goAutoBinding = dialog.showAndGetBinding<DialogGoAutopermissionBinding>()
            goAutoBinding.btnGo.setOnClickListener {
                dialog.dismiss()
                RomMatchManager.getInstance().requestPermissionFragment(this@ThemeShowFragment, 1555, false)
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
        gotoShowSeeVideoGuide(if (MmkvSettings.isMuted()) 2 else 1)
    }

}
