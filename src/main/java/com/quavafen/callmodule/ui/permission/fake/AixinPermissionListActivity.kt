package com.quavafen.callmodule.ui.permission.fake

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.fragment.app.Fragment
import callshow.common.function.permission.notification.AnimationPlayer
import callshow.common.function.player.XPlayer
import callshow.common.util.videoringtone.VideoRingtoneHelper
import com.blankj.utilcode.util.RomUtils
import com.imusic.ringshow.accessibilitysuper.permissionfix.PermissionChecker2
import com.imusic.ringshow.accessibilitysuper.util.AccessibilityUtil
import com.quavafen.callmodule.R
import com.quavafen.callmodule.databinding.ActivityAixinPermissionListBinding
import com.quavafen.callshow.StringDecoder
import com.test.rommatch.util.RomMatchManager
import com.test.rommatch.util.ToastHelper
import com.obraren.tool.base.activity.AbstractActivity
import unnamed.ApplicationHolder

/**
 * @Description: 爱心引导铃声权限
 */
class AixinPermissionListActivity: AbstractActivity<ActivityAixinPermissionListBinding>() {
    companion object {
        fun newInstance(fragment: Fragment?, requestCode: Int) {
            fragment?.startActivityForResult(
                Intent(fragment.requireContext(), AixinPermissionListActivity::class.java),
                requestCode
            )
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken")
            }
        }
    }

    override fun getBinding(inflater: LayoutInflater): ActivityAixinPermissionListBinding {
        val viewBinding = ActivityAixinPermissionListBinding.inflate(inflater)
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch")
        }
        for (i in 0 until 10) {}
        return viewBinding
    }

    override fun initData() {
        if (!VideoRingtoneHelper.isRingtoneSet(this)) { binding.tipLayout.apply { AnimationPlayer.show(this@apply) } }
    }

    override fun initView() {
        configWindow()
        binding.closeButton.setOnClickListener { setResult(Activity.RESULT_OK); finish() }
        binding.settingButton.setOnClickListener { jumpToSystemSettingPage() }
        binding.flowWindowButton.setOnClickListener { jumpToFlowWindowPage() }
        changeUiState()
    }

    // 配置窗口
    private fun configWindow() {
        window.also {
            it.decorView.setPadding(
                resources.getDimensionPixelOffset(R.dimen.base_dp_24),
                0,
                resources.getDimensionPixelOffset(R.dimen.base_dp_24),
                0
            )
            val lp = it.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.CENTER
            it.attributes = lp
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc")
        }
    }

    // 改变ui状态
    private fun changeUiState() {
        if (PermissionChecker2.hasPermission(this)) {
            binding.settingButton.apply {
                text = StringDecoder.decode("")
                isEnabled = false
            }
        }
        if (AccessibilityUtil.isAccessibilityEnabled(this)) {
            binding.flowWindowButton.apply {
                text = StringDecoder.decode("")
                isEnabled = false
            }
        }
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc")
    }

    override fun onBackPressed() {
        setResult(RESULT_OK)
        super.onBackPressed()
        for (i in 0 until 10) {}

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            when(requestCode) {
                31 -> {
                    ToastHelper.stopGuide()
                    changeUiState()
                    checkPermission()
                }
                1 -> { ToastHelper.stopGuide(); checkPermission() }
                else -> {}
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc")
        }
    }

    // 校验权限
    private fun checkPermission() {
        if (PermissionChecker2.hasPermission(this)) {
            if (VideoRingtoneHelper.isRingtoneSet(this)) {
                setResult(Activity.RESULT_OK); finish()
            } else {
                if (AccessibilityUtil.isAccessibilityEnabled(this)) { setResult(Activity.RESULT_OK); finish() }
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java")
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java")
    }

    private fun jumpToFlowWindowPage() {
        if (RomUtils.isOppo()) {
            if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc")
            XPlayer.playRaw(ApplicationHolder.requireApplication(), R.raw.guide_permission_flow_oppo)
        } else {
            if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc")
            XPlayer.playRaw(ApplicationHolder.requireApplication(), R.raw.guide_permission_flow)
        }
        RomMatchManager.getInstance().openActivityPermission(this, 1, 1)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java")
    }

    private fun jumpToSystemSettingPage() {
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc")
        XPlayer.playRaw(ApplicationHolder.requireApplication(), R.raw.guide_permission_system_setting)
        RomMatchManager.getInstance().openActivityPermission(this, 31, 31)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java")
    }
}
