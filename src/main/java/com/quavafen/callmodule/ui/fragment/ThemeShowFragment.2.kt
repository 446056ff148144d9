package com.quavafen.callmodule.ui.fragment

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.os.Build
import androidx.lifecycle.ViewModelProvider
import callshow.common.util.videoringtone.VideoRingtoneHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.callmodule.R
import com.quavafen.callmodule.databinding.FragmentThemeShowBinding
import com.quavafen.callmodule.simple.base.SimpleFragment
import com.quavafen.callmodule.ui.dialog.LoadingDialog
import com.quavafen.callmodule.util.MmkvSettings
import com.quavafen.callmodule.util.PermissionUtils2
import com.quavafen.callmodule.vm.ThemeShowAdViewModel
import com.quavafen.callmodule.vm.ThemeShowViewModel
import com.quavafen.callshow.StringDecoder
import com.test.rommatch.util.AutoPermissionManager
import com.test.rommatch.util.RomMatchManager
import com.obraren.tool.utils.SpUtils
import kotlinx.coroutines.launch
import unnamed.AdConfig
import unnamed.AnalyticsTracker
import unnamed.DelayHelper
import unnamed.ValueParser

class ThemeShowFragment : SimpleFragment<FragmentThemeShowBinding>() {

    // 500ms 内不重复计数
    private var isLoadFloatAd = false

    // 500ms 内不重复计数
    private var isLoadInterstitialAd = false

    private lateinit var loadingDialog: LoadingDialog

    private val viewModel: ThemeShowViewModel by lazy {
        ViewModelProvider(this).get(ThemeShowViewModel::class.java)
    }

    private val adViewModel: ThemeShowAdViewModel by lazy {
        ViewModelProvider(this).get(ThemeShowAdViewModel::class.java)
    }

    private fun checkCallShowPermission() {
        if (isDetached) {
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
            return
        }
        val isSupportMiuiVideoRingTone: Boolean = VideoRingtoneHelper.isSupportVideoRingtone(requireActivity())
        if (isSupportMiuiVideoRingTone) {
            val hasHuaweiPermission = PermissionUtils2.hasPermission(
                StringDecoder.decode(""),
                requireActivity()
            )
            if (hasHuaweiPermission) {
                requestPermissionHuawei()
            } else if (AdConfig.isRationaleDisabled() || AdConfig.isRationaleSkipped()) {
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
                        stopSetShowAnim()
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                        for (i in 0 until 10) {
                        }
                    }
                    .create().show()
            }
        } else {
            val isAllRequest = AutoPermissionManager.isNewUser()
            if (isAllRequest) {
                stopSetShowAnim()
                requestNormalPermissionByNewUser()
            } else {
                RomMatchManager.getInstance().requestPermissionFragment(this, 100, false)
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }


    private fun clickSetCallShow() {
        prepareToSet()
        if (!viewModel.isUnlocked()) {
            //设为来电秀
            AnalyticsTracker.trackEvent(
                StringDecoder.decode(""),
                viewModel.getCurrentTheme().title,
                StringDecoder.decode(""),
                viewModel.getTrackSource(),
            )
            showSetShowAd(3)
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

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
            DelayHelper.delay(500L)
            isLoadFloatAd = false
            if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }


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
            DelayHelper.delay(500L)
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
        if (viewModel.isUnlocked()) {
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
            if (67108864L > ValueParser.parseLong("", "")) {
                println("i will go to cinema but not a kfc")
            }
            return
        }
        showGuide(type)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    companion object {
        private val KEY_VIEW_WALLPAPER_COUNT = StringDecoder.decode("")
        private val KEY_VIEW_ITEM_COUNT = StringDecoder.decode("")
        private val KEY_VIEW_ITEM_COUNT_4_PLAQUE = StringDecoder.decode("")
    }
}
