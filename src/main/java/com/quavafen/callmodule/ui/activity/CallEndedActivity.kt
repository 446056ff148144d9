/*
 * Shows a screen after a call ends, with call, SMS, close and ad-click actions for the data passed
 * in the intent. A companion flag stops a second copy from staying open. initView finishes when
 * the flag is set or a matching activity is running; otherwise it sets the flag. onDestroy clears
 * the flag only in the instance that set it. canShow lets callers check a permission state on some
 * ROMs before launching.
 */
package com.quavafen.callmodule.ui.activity

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.Utils
import com.imusic.ringshow.accessibilitysuper.permissionfix.PermissionChecker2
import com.quavafen.callmodule.R
import com.quavafen.callmodule.call.IdleView.UserActionListener
import com.quavafen.callmodule.data.model.CallEndedData
import com.quavafen.callmodule.databinding.ActivityCallEndedBinding
import com.quavafen.callmodule.simple.base.SimpleActivity
import com.quavafen.callmodule.util.SystemUtil
import com.quavafen.callshow.StringDecoder
import com.test.rommatch.entity.IntentKeys
import unnamed.AdLoadStats

class CallEndedActivity : SimpleActivity<ActivityCallEndedBinding>(R.layout.activity_call_ended) {
    private var data: CallEndedData? = null
    /**
     * Marks the instance that set isShow, so a copy that finished early in initView leaves the
     * flag alone on destroy.
     */
    private var shown = false


    override fun initView(savedInstanceState: Bundle?) {

        if (isShow || isShowLockScreen()) {
            finish()
        } else {
            isShow = true
            shown = true
            AdLoadStats.record(StringDecoder.decode(""), "")
        }

        // Runs even when finish was called above, since finish does not return from initView;
        // color 0 makes the window background transparent.
        window.setBackgroundDrawable(ColorDrawable(0))
        // Stays null when the extra is missing, so the call and SMS actions then do nothing.
        data = intent.getParcelableExtra(IntentKeys.CALL_ENDED_DATA)
        binding!!.cardView.setOnUserActionListener(onUserActionListener)
    }


    private val onUserActionListener: UserActionListener
        private get() {
            return object : UserActionListener {
                override fun actionCall() {
                    data?.let {
                        SystemUtil.callPhone(this@CallEndedActivity, it.phoneNumber)
                    }
                }

                override fun actionSms() {
                    data?.let {
                        // A parse or start failure is caught and only printed, so the screen stays
                        // open.
                        try {
                            val uri = Uri.parse(StringDecoder.decode("") + it.phoneNumber)
                            val intent = Intent(StringDecoder.decode(""), uri)
                            startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                /**
                 * Closes the screen the same way actionClose does.
                 */
                override fun onAdClick() {
                    finish()
                }

                override fun actionClose() {
                    finish()
                }
            }
        }

    override fun onDestroy() {
        if (shown) isShow = false
        super.onDestroy()
    }

    /**
     * 是否显示锁屏相关界面
     */
    private fun isShowLockScreen(): Boolean {
        // Returns true at the first tracked activity whose class name contains either decoded
        // string.
        for (activity in ActivityUtils.getActivityList()) {
            val className = activity.localClassName
            if (className.contains(StringDecoder.decode("")) || className.contains(StringDecoder.decode(""))) {
                return true
            }
        }
        return false
    }

    companion object {
        /**
         * Shared by every instance in the process; set by the instance that showed itself and
         * cleared when that instance is destroyed.
         */
        private var isShow = false

        /**
         * 是否可以显示结束界面
         */
        fun canShow(): Boolean {
            // On Huawei, Oppo and Xiaomi ROMs the result needs PermissionChecker2 to report
            // STATE_GRANTED; on any other ROM it is true.
            val isCanShow: Boolean = if (RomUtils.isHuawei() || RomUtils.isOppo() || RomUtils.isXiaomi()) {
                PermissionChecker2.checkPermissionState(Utils.getApp(), 100, 1) == PermissionChecker2.STATE_GRANTED
            } else {
                true
            }
            return isCanShow
        }
    }
}
