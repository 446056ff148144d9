package com.quavafen.callmodule.ui.fragment

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.view.View
import callshow.common.util.videoringtone.VideoRingtoneHelper
import com.blankj.utilcode.util.RomUtils
import com.hjq.permissions.oOoOoO0O
import com.imusic.ringshow.accessibilitysuper.permissionfix.PermissionChecker2
import com.quavafen.callmodule.data.repository.CallShowRepository
import com.quavafen.callmodule.databinding.FragmentThemeShowBinding
import com.quavafen.callmodule.simple.base.SimpleFragment
import com.quavafen.callmodule.ui.media.VideoPlayerView
import com.quavafen.callmodule.util.PermissionUtils2
import com.quavafen.callmodule.util.TipToaster
import com.quavafen.callshow.StringDecoder
import com.test.rommatch.util.RomMatchManager
import com.xm.ark.adcore.core.AdWorker
import com.obraren.tool.utils.SpUtils
import java.util.Timer
import unnamed.AdConfig
import unnamed.AnalyticsTracker
import unnamed.AdLoadStats

class ThemeShowFragment : SimpleFragment<FragmentThemeShowBinding>() {
    internal lateinit var videoPlayerView: VideoPlayerView

    override fun onDestroy() {
        // 停止计时
        startVideoTrack(false)
        CallShowRepository.downRun?.let {
            AdLoadStats.cancel(it)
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
        AnalyticsTracker.trackStayTime(StringDecoder.decode(""), stayTime, watchVideoNum)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        if (::videoPlayerView.isInitialized) {
            videoPlayerView.pause(false)
        }
    }

    override fun onResume() {
        super.onResume()
        if (::videoPlayerView.isInitialized) {
            videoPlayerView.onResume()
        }
        if (RomUtils.isXiaomi() && VideoRingtoneHelper.isSupportVideoRingtone(requireActivity())) {
            val context: Context = requireActivity()
            val callback: (Boolean, String?) -> Unit = callback@{ _, videoPath ->
                // 对比当前设置的视频铃声路径
                if (videoPath == null) return@callback
                if (currentSetVideoRingtone.isEmpty()) {
                    currentSetVideoRingtone = videoPath
                } else if (currentSetVideoRingtone != videoPath) {
                    viewModel.clearVideoRingtone()
                    viewModel.setVideoRingtoneApplied(false)
                    viewModel.getRingtoneChangedLiveData().postValue(true)
                    currentSetVideoRingtone = videoPath
                } else if (viewModel.hasRingtoneChanged()) {
                    viewModel.getRingtoneChangedLiveData().postValue(false)
                }
                viewModel.setWaitingRingtoneResult(false)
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

    private lateinit var mSetShowAdWorker: AdWorker
    private var mPlaqueAdWorker: AdWorker? = null

    private var watchVideoNum = 0// 定时统计观看了几次视频了和停留时长
    private var stayTime = 0L
    private val timer = Timer()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        if (VideoRingtoneHelper.isSupportVideoRingtone(requireContext())) {
            PermissionUtils2.setPendingPermissions(PermissionUtils2.getPermissionGroupD())
        }

    }

    /**
     * 请求基础权限
     */
    fun requestNormalPermissionByNewUser(isAuto: Boolean) {

        val whiteList = PermissionUtils2.getPendingPermissions()

        if (oOoOoO0O.o00ooO0(context, whiteList)) {
            if (isAuto) {
                RomMatchManager.getInstance().requestPermissionFragment(
                    this, 1555, true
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

        if (AdConfig.isEnabled() && SpUtils.getBoolean(
                StringDecoder.decode(""),
                false
            )
        ) {
            //直接完成
            TipToaster.show(StringDecoder.decode(""))
            return
        }
        requestNormalPermission {
            if (!PermissionChecker2.checkNormalPermission(context)) {
                if (AdConfig.isEnabled() && SpUtils.getBoolean(
                        StringDecoder.decode(""), false
                    )
                ) {
                    //直接完成
                    TipToaster.show(StringDecoder.decode(""))
                } else {
                    //设置流程
                    activity?.let { activity ->
                        if (RomMatchManager.getInstance().getMisiPermissionWrapper().needRequest(activity)) {
                            RomMatchManager.getInstance()
                                .requestMiPermissionFragment(this, StringDecoder.decode(""))
                        }
                    }
                }
            }
        }
    }


    companion object {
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

            fragment.arguments = args

            return fragment
        }


        val KEY_VIEW_ITEM_COUNT = StringDecoder.decode("")
        val KEY_VIEW_ITEM_COUNT_4_PLAQUE = StringDecoder.decode("")
        val KEY_VIEW_WALLPAPER_COUNT = StringDecoder.decode("")

    }


}
