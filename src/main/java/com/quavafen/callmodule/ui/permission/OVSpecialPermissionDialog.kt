/*
 * Shows a dialog that guides the user to grant two special permissions, drawing over other apps
 * (float window) and changing system settings, showing each one's state and opening the matching
 * settings page. initView may open the float-window page at once or schedule a one-shot delayed
 * jump, then wires the close button and the two rows. Pages open through RomMatchManager with
 * request code 1 (float window) or 31 (system settings), and onActivityResult refreshes the rows
 * and calls checkPermission. checkPermission reports onAllGrated and closes the dialog once both
 * permissions are held.
 */
package com.quavafen.callmodule.ui.permission

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import callshow.common.base.BaseFragmentDialog
import callshow.common.function.permission.notification.AnimationPlayer
import callshow.common.function.player.XPlayer
import callshow.common.util.RomTypeChecker
import com.imusic.ringshow.accessibilitysuper.permissionfix.PermissionChecker2
import com.imusic.ringshow.accessibilitysuper.util.FloatWindowPermissionUtil
import com.quavafen.callmodule.R
import com.quavafen.callmodule.databinding.DialogOvSpecialPermissionBinding
import com.quavafen.callshow.StringDecoder
import com.test.rommatch.util.RomMatchManager
import com.test.rommatch.util.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AdLoadStats
import unnamed.AnalyticsTracker
import unnamed.ApplicationHolder
import unnamed.ErrorFormatter

/**
 * source is sent with every trackSourceEvent call, and show() passes it in.
 */
class OVSpecialPermissionDialog(val source: String = "") : BaseFragmentDialog<DialogOvSpecialPermissionBinding>() {
    /**
     * show() sets this before the dialog is added. It is told onAllGrated when both permissions
     * are held, and onDenied on close or on back when strict guide is off. If it is null, nothing
     * is reported.
     */
    var callback: PermissionSettingCallback? = null
    /**
     * Lets autoJump schedule its delayed job at most once per instance, although initView and the
     * code-1 result can both call it.
     */
    private var isFirst = true

    /**
     * Click listeners write this and the delayed coroutine reads it. Once it is true, the pending
     * auto-jump does nothing.
     */
    @Volatile
    private var isClick = false

    /**
     * Acts only when strict guide is on and only on the first call. It waits 5000 ms, then on the
     * main thread opens the page for the first missing permission, unless a row was tapped
     * meanwhile. If both permissions are held, it does nothing.
     */
    private fun autoJump(isSettingBack: Boolean = false) {
        if (!AdLoadStats.isStrictGuideEnabled()) return
        if (!isFirst) return
        isFirst = false
        // The job runs in the fragment's lifecycleScope, so it is cancelled if the fragment is
        // destroyed during the 5 s wait.
        lifecycleScope.launch (Dispatchers.IO){
            delay(5000)
            withContext(Dispatchers.Main){
                if (!isClick) {
                    AnalyticsTracker.trackEvent(
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                    )
                    // Example: with strict guide on and both permissions missing, initView opens
                    // the float-window page directly and isFirst stays true. The code-1 result
                    // then calls autoJump(true), so 5 s later the system-settings page opens even
                    // if the float-window permission is still missing.
                    if (!FloatWindowPermissionUtil.hasFloatWindowPermission(requireContext())) {
                        if (isSettingBack) {
                            jumpToSystemSettingPage()
                        } else {
                            jumpToFlowWindowPage()
                        }
                    } else if (!PermissionChecker2.hasSystemSettingPermission(requireContext())) {
                        jumpToSystemSettingPage()
                    }
                }
            }
        }
    }

    /**
     * Rebuilds both rows from live permission checks, so it is called again after each return from
     * settings. A granted row is disabled, which also blocks its click listener, and its text is
     * dimmed to 0.6 with the granted icon shown. A missing row is enabled at full alpha with the
     * pending icon shown.
     */
    private fun changeUiState() {
        if (PermissionChecker2.hasSystemSettingPermission(requireContext())) {
            binding.layoutSystemSetting.isEnabled = false
            binding.tvSystemSettingTitle.alpha = 0.6F
            binding.tvSystemSettingDesc.alpha = 0.6F
            AnimationPlayer.show(binding.ivSystemSettingGranted)
            AnimationPlayer.hide(binding.ivSystemSettingPending)
        } else {
            binding.layoutSystemSetting.isEnabled = true
            binding.tvSystemSettingTitle.alpha = 1.0F
            binding.tvSystemSettingDesc.alpha = 1.0F
            AnimationPlayer.hide(binding.ivSystemSettingGranted)
            AnimationPlayer.show(binding.ivSystemSettingPending)
        }
        if (FloatWindowPermissionUtil.hasFloatWindowPermission(requireContext())) {
            binding.layoutFloatWindow.isEnabled = false
            binding.tvFloatWindowTitle.alpha = 0.6F
            binding.tvFloatWindowDesc.alpha = 0.6F
            AnimationPlayer.show(binding.ivFloatWindowGranted)
            AnimationPlayer.hide(binding.ivFloatWindowPending)
        } else {
            binding.layoutFloatWindow.isEnabled = true
            binding.tvFloatWindowTitle.alpha = 1.0F
            binding.tvFloatWindowDesc.alpha = 1.0F
            AnimationPlayer.hide(binding.ivFloatWindowGranted)
            AnimationPlayer.show(binding.ivFloatWindowPending)
        }
    }

    /**
     * Does nothing unless both permissions are held, so the dialog stays open while either is
     * missing. dismissAllowingStateLoss lets it close right after returning from another activity.
     */
    private fun checkPermission() {
        if (FloatWindowPermissionUtil.hasFloatWindowPermission(requireContext()) && PermissionChecker2.hasSystemSettingPermission(requireContext())) {
            callback?.onAllGrated()
            dismissAllowingStateLoss()
        }
    }

    /**
     * Plays an audio guide first, with a separate clip when the ROM is OPPO. It throws
     * UninitializedPropertyAccessException if the application is not yet set. Request code 1
     * routes the result to the float-window branch of onActivityResult.
     */
    private fun jumpToFlowWindowPage() {
        AnalyticsTracker.trackSourceEvent(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            source
        )
        if (RomTypeChecker.isOppo()) {
            XPlayer.play(
                ApplicationHolder.application ?: throw UninitializedPropertyAccessException(),
                R.raw.guide_permission_flow_oppo
            )
        } else {
            XPlayer.play(
                ApplicationHolder.application ?: throw UninitializedPropertyAccessException(),
                R.raw.guide_permission_flow
            )
        }
        RomMatchManager.getInstance().openFragmentPermission(this, 1, 1)
    }

    /**
     * Same flow as the float-window page, with its own guide clip and request code 31.
     */
    private fun jumpToSystemSettingPage() {
        AnalyticsTracker.trackSourceEvent(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            source
        )
        XPlayer.play(
            ApplicationHolder.application ?: throw UninitializedPropertyAccessException(),
            R.raw.guide_permission_system_setting
        )
        RomMatchManager.getInstance().openFragmentPermission(this, 31, 31)
    }

    override fun getBinding(
        inflate: LayoutInflater,
        container: ViewGroup?
    ): DialogOvSpecialPermissionBinding {
        // Inflates without the container; the base class attaches the view.
        return DialogOvSpecialPermissionBinding.inflate(inflate)
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        AnalyticsTracker.trackPageView(StringDecoder.decode(""))
        // Only when strict guide is on and both permissions are missing does the float-window page
        // open at once. Every other case goes to autoJump, which returns early when strict guide
        // is off.
        if (!FloatWindowPermissionUtil.hasFloatWindowPermission(requireContext()) && !PermissionChecker2.hasSystemSettingPermission(requireContext())) {
            if (AdLoadStats.isStrictGuideEnabled()) {
                jumpToFlowWindowPage()
            } else {
                autoJump()
            }
        } else {
            autoJump()
        }
        // Runs before the listeners are attached, so rows for already granted permissions start
        // disabled.
        changeUiState()
        binding.btnClose.setOnClickListener {
            AnalyticsTracker.trackEvent(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            callback?.onDenied()
            dismissAllowingStateLoss()
        }
        binding.layoutFloatWindow.setOnClickListener {
            AnalyticsTracker.trackEvent(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            // Set before the page opens so that a pending auto-jump does not open a second page.
            isClick = true
            jumpToFlowWindowPage()
        }
        binding.layoutSystemSetting.setOnClickListener {
            AnalyticsTracker.trackEvent(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            isClick = true
            jumpToSystemSettingPage()
        }

    }

    /**
     * With strict guide on, the back key is consumed and the dialog cannot be left that way.
     * Otherwise onDenied fires and the dialog closes, and false lets the event continue. The
     * cancelable flags come from isCanceledOnTouchOutsize().
     */
    override fun notCanceledOnTouchOutsize() {
        dialog?.setCancelable(isCanceledOnTouchOutsize())
        dialog?.setCanceledOnTouchOutside(isCanceledOnTouchOutsize())
        dialog?.setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (AdLoadStats.isStrictGuideEnabled()) {
                    return@OnKeyListener true
                } else {
                    callback?.onDenied()
                    dismissAllowingStateLoss()
                    return@OnKeyListener false
                }
            }
            false
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ErrorFormatter.newBuilder("").append(StringDecoder.decode("")).append(requestCode).append(StringDecoder.decode("")).append(
            resultCode
        ).append(StringDecoder.decode("")).append(data?.extras).toString()
        // Only RESULT_OK is handled. Any other result code leaves the rows and the callback
        // untouched.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Float-window result: the toast guide stops and granted or still missing is
                // tracked. Then the rows refresh, the system-settings jump may be scheduled
                // through autoJump(true), and both permissions are checked.
                1 -> {
                    ToastHelper.stopGuide()
                    if (FloatWindowPermissionUtil.hasFloatWindowPermission(activity)) {
                        AnalyticsTracker.trackSourceEvent(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            source
                        )
                    } else {
                        AnalyticsTracker.trackSourceEvent(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            source
                        )
                    }
                    changeUiState()
                    autoJump(true)
                    checkPermission()
                }
                // System-settings result follows the same steps but schedules no auto-jump.
                31 -> {
                    ToastHelper.stopGuide()
                    if (PermissionChecker2.hasSystemSettingPermission(activity)) {
                        AnalyticsTracker.trackSourceEvent(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            source
                        )
                    } else {
                        AnalyticsTracker.trackSourceEvent(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            source
                        )
                    }
                    changeUiState()
                    checkPermission()
                }
            }
        }
    }

    /**
     * Implemented by the caller of show(). Only one of the two methods is invoked per dialog,
     * because each call is followed by a dismiss.
     */
    interface PermissionSettingCallback {
        fun onAllGrated()
        fun onDenied()
    }

    companion object {
        /**
         * The callback is set before the transaction commits, so it is in place when initView
         * runs. commitAllowingStateLoss lets the dialog be added even after the host saved its
         * state. The returned instance lets the caller reach the dialog later.
         */
        fun show(
            fragmentManager: FragmentManager,
            source: String,
            callback: PermissionSettingCallback
        ): OVSpecialPermissionDialog {
            val dialog = OVSpecialPermissionDialog(source)
            dialog.callback = callback
            val transaction: FragmentTransaction = fragmentManager.beginTransaction()
            transaction.add(dialog, StringDecoder.decode(""))
            transaction.commitAllowingStateLoss()
            return dialog
        }
    }
}
