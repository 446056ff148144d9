package com.quavafen.callmodule.ui.fragment

import android.animation.Animator
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.telecom.TelecomManager
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.ToastUtils
import com.imusic.ringshow.accessibilitysuper.permissionfix.PermissionChecker
import com.quavafen.base.ext.ViewExt
import com.quavafen.callmodule.R
import com.quavafen.callmodule.databinding.FragmentThemeShowBinding
import com.quavafen.callmodule.simple.base.SimpleFragment
import com.quavafen.callmodule.simple.permission.PermissionState
import com.quavafen.callmodule.simple.permission.PermissionState.PermissionCallback
import com.quavafen.callmodule.ui.dialog.PermissionStrongDialog
import com.quavafen.callmodule.ui.dialog.RuyiSettingSuccessDialog
import com.quavafen.callmodule.ui.dialog.SettingSuccessDialog
import com.quavafen.callmodule.util.MmkvSettings
import com.quavafen.callmodule.util.PermissionUtils2
import com.quavafen.callmodule.util.SystemUtil
import com.quavafen.callmodule.vm.ThemeShowViewModel
import com.quavafen.callshow.StringDecoder
import com.test.rommatch.util.RomMatchManager
import kotlinx.coroutines.Job
import unnamed.AnalyticsTracker
import unnamed.AdLoadStats
import unnamed.PermissionListController
import callshow.common.util.RomChecker
import callshow.common.util.IntentUtils
import com.obraren.tool.utils.SpUtils

/**
 * @Description: desc {设置来电秀Fragment}
 */
class ThemeShowFragment : SimpleFragment<FragmentThemeShowBinding>() {

    private var guideType = 0

    private val seeGuideJob: Job

    /**
     * 设置来电秀
     */
    private fun setCallShow() {
        startSetShowAnim(3)
        viewModel.applyCallShow(requireContext())
    }

    //设置来电秀
    internal fun setCallShowFromType(type: Int) {
        prepareToSet()
        when (type) {
            6 -> {
                if (SpUtils.getBoolean("NEW_PEOPLE", true)) {
                    startSetShowAnim(6)
                    viewModel.startActionRequest(activity, 1002)
                } else {
                    checkCallShowPermission()
                }
            }

            4 -> {

                AnalyticsTracker.trackClick(
                    pageName = StringDecoder.decode(""),
                    name = viewModel.currentShow.title,
                    region = StringDecoder.decode("")
                )

                ThemeShowViewModel.trackSelect(

                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    viewModel.currentShow.id
                )

                if (AdLoadStats.getHostActivity(this) == null) return
                val requester = PermissionState.Requester
                requester.setGroups(PermissionUtils2.getPermissionGroupB())
                requester.request(object : PermissionCallback {
                    override fun grated() {
                        setWallpaper()
                    }

                    override fun denied() {
                        stopSetShowAnim()
                        ToastUtils.showLong(StringDecoder.decode(""))
                    }

                    override fun forceDenied() {
                        AdLoadStats.releasePermission(this)
                    }
                })
                requester.execute(requireActivity())
            }

            5 -> {
                preSetRing()
            }
        }


    }

    private fun setRing() {
        if (AdLoadStats.getHostActivity(this) == null) return
        val requester = PermissionState.Requester
        requester.setGroups(PermissionUtils2.getPermissionGroupB())
        requester.request(object : PermissionCallback {
            override fun grated() {
                if (!PermissionChecker.isGranted(requireContext())) {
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
                AdLoadStats.releasePermission(this)
            }
        })
        requester.execute(requireActivity())
    }

    /**
     * 设置默认拨号器
     */
    private fun setDefaultDialer() {

        // 默认拨号器
        if(!SystemUtil.isDefaultDialer(requireActivity())) {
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
                IntentUtils.launch(context, intent)
            }else{
                setCallShow()
            }
        }else {
            setCallShow()
        }

    }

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
        val currentActivity = activity ?: return
        if (RomChecker.isCustomRom() && !AdLoadStats.isShowAd() && !AdLoadStats.isVip()) {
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
            viewModel.startActionRequest(activity, 1002)

        }
    }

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

    private fun showGuide(type: Int) {
        if (MmkvSettings.isAutoPlay()){
            StringDecoder.decode("")
            StringDecoder.decode("")
            return
        }
        guideType = type
        binding.lottieAnimation.reset()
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
}
