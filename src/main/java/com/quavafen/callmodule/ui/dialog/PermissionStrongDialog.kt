/*
 * Shows a non-cancelable permission prompt whose message and confirm action depend on the integer
 * type given at construction. Cancel notifies the optional listener, dismisses, and posts
 * MessageEvent code 36 on the default EventBus. For the three permission types, confirm opens a
 * permission screen from the host activity, the host fragment or the dialog itself, depending on
 * what was supplied. Every other type launches FixToolActivity instead.
 */
package com.quavafen.callmodule.ui.dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.Utils
import com.quavafen.callmodule.databinding.DialogPermissionStrongBinding
import com.quavafen.callmodule.ui.activity.FixToolActivity
import com.quavafen.callshow.StringDecoder
import com.test.rommatch.util.RomMatchManager
import com.xm.ark.base.common.MessageEvent
import org.greenrobot.eventbus.EventBus
import unnamed.ActivityLauncher
import callshow.common.util.RomChecker

/**
 * 权限提示
 *
 */
class PermissionStrongDialog(
    val type: Int
) : CallShowBaseDialog<DialogPermissionStrongBinding>() {
    /**
     * Set only by the activity constructor; otherwise null, and confirm falls back to the fragment
     * or to the dialog.
     */
    private var activity: Activity? = null
    constructor(type: Int, pageActivity: Activity) : this(type) {
        activity = pageActivity
    }

    constructor(type: Int, pageFragment: Fragment) : this(type) {
        fragment = pageFragment
    }

    //弹框类型
    companion object {
        /**
         * Type codes compared against type in init; they are vars, so reassigning one changes
         * which branch a type takes.
         */
        var NEW_USER = 0
        var USER_RETURN = 1
        var SING = 2
        var CALLSHOW = 3
        var WALLPAPER = 4
        var RING = 5
        var RING_PERMISSION = 6
        var ALL_PERMISSION = 7
        var OPEN_NOTIFICATION = 8
        var WATCH_ADVIDEO = 9
        var VIDEO_RING_PERMISSION = 10
        var MODIFY_SYSTEM_PERMISSION = 11
    }
    /**
     * Set only by the fragment constructor.
     */
    private var fragment : Fragment? = null
    var optionListener: OptionCLickListener? = null
        set(value) {
            field = value
        }
    /**
     * Defaults to CALLSHOW, which takes the else branches: the shared message and FixToolActivity
     * on confirm.
     */
    constructor(): this(
        type = CALLSHOW
    )
    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = DialogPermissionStrongBinding.inflate(layoutInflater, container, false)
    }
    override fun init(view: View) {
        // The dialog closes only through tvCancel or tvConfirm.
        setCancelable(false)
        // WALLPAPER, RING, RING_PERMISSION and VIDEO_RING_PERMISSION get their own message; all
        // other types share the else text.
        val content = when (type) {
            WALLPAPER -> StringDecoder.decode("")
            RING -> StringDecoder.decode("")
            RING_PERMISSION -> StringDecoder.decode("")
            VIDEO_RING_PERMISSION -> StringDecoder.decode("")
            else -> StringDecoder.decode("")
        }
        binding.tvContent.text = content
        binding.tvCancel.setOnClickListener {
            optionListener?.close()
            dismiss()
            EventBus.getDefault().post(MessageEvent(36, StringDecoder.decode("")))

        }
        binding.tvConfirm.setOnClickListener {
            if (type == RING_PERMISSION || type == VIDEO_RING_PERMISSION || type == MODIFY_SYSTEM_PERMISSION) {
                // RING_PERMISSION uses 1001; VIDEO_RING_PERMISSION and MODIFY_SYSTEM_PERMISSION
                // both use 1003, so a result handler cannot tell those two apart by code.
                var requestCode = if (type == RING_PERMISSION) 1001 else 1003
                val isHuawei = RomChecker.isRom("EMUI")
                // Taken only when RomChecker matches "EMUI" and the API level is at least 23; the
                // data URI ends with this app's package name.
                if (isHuawei && Build.VERSION.SDK_INT >= 23) {
                    val intent = Intent(StringDecoder.decode(""))
                    intent.setData(Uri.parse(StringDecoder.decode("") + Utils.getApp().getPackageName()))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // Prefers the activity over the fragment; with neither, the dialog closes
                    // without launching anything.
                    if (activity != null) {
                        activity?.startActivityForResult(intent, requestCode)
                    } else if (fragment != null) {
                        fragment?.requireActivity()?.startActivityForResult(intent, requestCode)
                    } else {
                        dismiss()
                        return@setOnClickListener
                    }
                    //申请全局悬浮窗弹框提示
                    try {
                        PermissionFloatDialog.startActivity(view.context)
                        dismiss()
                    } catch (e: Exception) {
                    }
                } else {
                    // Here the fragment is preferred over the activity; with neither host, the
                    // dialog itself receives the result.
                    if (fragment != null) {
                        RomMatchManager.getInstance().openFragmentPermission(fragment!!, requestCode, 31)
                    } else if (activity != null) {
                        RomMatchManager.getInstance().openActivityPermission(activity!!, requestCode, 31)
                    } else {
                        RomMatchManager.getInstance().openFragmentPermission(this, requestCode, 31)
                    }
                }
                dismiss()
            } else {
                // If the host is missing, destroyed or finishing, nothing launches and the dialog
                // stays open.
                if (getActivity() != null && !requireActivity().isDestroyed() && !requireActivity().isFinishing) {
                    ActivityLauncher.start(
                        requireActivity(), FixToolActivity::class.java, StringDecoder.decode("") to false
                    )
                    dismiss()
                }
            }

        }
    }
    /**
     * Same as assigning optionListener; replaces any earlier listener.
     */
    fun addOptionListener(optionListener: OptionCLickListener) {
        this.optionListener = optionListener
    }

    /**
     * Called only from the cancel button, before dismissal.
     */
    interface OptionCLickListener {
        fun close()
    }
}
