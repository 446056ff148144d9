/*
 * Runs a permission flow that first checks runtime permissions and then a set of special
 * permissions, and hands one final boolean to the caller's block. checkAndRequestPermission is the
 * entry point. It either asks for runtime permissions through SimplePermissionManager or goes
 * straight to requestSpecialPermission. That method attaches a headless SpecialPermissionFragment,
 * opens a settings page, and sends each returned request code (1, 31 or 100) back to
 * checkAllPermissionIsSuccess. checkAllPermissionIsSuccess settles the outcome, possibly after a
 * retry dialog or a disagree-tips dialog. The permission and tip lists are rebuilt on every call
 * from AdLoadStats flags, RomChecker and the video ringtone state, so they can differ between
 * steps.
 */
package com.quavafen.callmodule.ui.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import callshow.common.util.RomChecker
import callshow.common.util.videoringtone.VideoRingtoneHelper
import com.blankj.utilcode.util.RomUtils
import com.imusic.ringshow.accessibilitysuper.permissionfix.PermissionChecker2
import com.imusic.ringshow.accessibilitysuper.util.AccessibilityUtils
import com.quavafen.callmodule.R
import com.quavafen.callmodule.ui.dialog.PermissionDisagreeTipsDialog
import com.quavafen.callmodule.ui.permission.fake.AixinPermissionListActivity
import com.quavafen.callmodule.util.TipToaster
import com.quavafen.callshow.StringDecoder
import com.test.rommatch.util.RomMatchManager
import com.test.rommatch.util.ToastHelper
import unnamed.AdLoadStats
import unnamed.AnalyticsTracker
import unnamed.ApplicationHolder

/**
 * source is passed to every AnalyticsTracker.track call and to SimplePermissionManager.show.
 * isFirst and permissionFragment are instance state, so one instance carries one flow's retry and
 * fragment state.
 */
class HuaweiPermissionImpl(val source: String = "") : ISettingPermission {

    /**
     * Assigned in requestSpecialPermission right after the fragment is committed, and used by the
     * jump methods as the host that launches settings pages; it stays null until the first special
     * request.
     */
    private var permissionFragment: SpecialPermissionFragment? = null

    // 标记是否为第一次，只有第一次特殊权限未全部允许时才弹出再次申请弹窗
    private var isFirst = true

    /**
     * block receives true only after both the runtime groups and isAllSpecialPermissionAllow pass;
     * with dialogs or settings pages involved, it is called later from their callbacks.
     */
    override fun checkAndRequestPermission(activity: FragmentActivity, block: (Boolean) -> Unit) {
        val normalPermissionList = getPermissionList(activity)
        val deniedTips = getPermissionTipsList(activity)

        // 返回值为 true 不一定代表申请了全部权限，还是需要区分一下是否需要额外判断是否有特殊权限
        if (checkIsAllNormalPermissionAllow(activity, normalPermissionList)) {
            if (isAllSpecialPermissionAllow(activity)) {
                block(true)
            } else {
                requestSpecialPermission(activity, block)
            }
            return
        }

        // Runtime permissions are missing, so they are requested first; a grant still has to pass
        // the special check before block(true).
        val manager = SimplePermissionManager()
        manager.listener = (object : SimplePermissionManager.PermissionListener {
            override fun grated() {
                if (isAllSpecialPermissionAllow(activity)) {
                    block(true)
                } else {
                    requestSpecialPermission(activity, block)
                }
            }

            // Denied and force-denied results take the same path, where handleDenied decides
            // whether the special step still runs.
            override fun denied(deniedList: List<String>?) {
                handleDenied(activity, block)
            }

            override fun forceDenied() {
                handleDenied(activity, block)
            }

        })
        manager.show(activity, normalPermissionList, deniedTips, source)
    }

    // 检查是否所有权限均被允许
    private fun checkAllPermissionIsSuccess(activity: FragmentActivity, block: (Boolean) -> Unit) {
        // Special permissions are checked before runtime ones here because settings pages return
        // to this method.
        if (!isAllSpecialPermissionAllow(activity)) {
            // 手动设置之后，是否允许兜底弹窗
            if (AdLoadStats.isNeedSpecial() && isFirst) {
                isFirst = false
                PermissionRequestAgainDialog.show(activity, false) {
                    if (it) {
                        requestSpecialPermission(activity, block)
                    } else {
                        block(false)
                    }
                }
            } else {
                block(false)
            }
            return
        }
        // Special permissions are granted, so the rebuilt runtime list decides; it may hold more
        // groups than the first request if AdLoadStats flags changed meanwhile.
        if (checkIsAllNormalPermissionAllow(activity, getPermissionList(activity))) {
            block(true)
        } else {
            // 有权限被拒绝的场景
            getPermissionList(activity).forEach {
                if (SimplePermissionManager.checkIsNeverAskAgain(activity, it)) {
                    block(false)
                    TipToaster.show(getDeniedTips(activity))

                    return
                }
            }
            // When special handling is needed and the force-denied flag is off, the user gets one
            // more runtime request, started only from the tips dialog's show button; its result
            // goes straight to block with no further special check.
            if (AdLoadStats.isNeedSpecial()) {
                if (AdLoadStats.isForceDenied()) {
                    TipToaster.show(getDeniedTips(activity))
                    block(false)
                    return
                }
                val permissionTipsDialog = PermissionDisagreeTipsDialog(activity)
                val binding =
                    permissionTipsDialog.showAndGetBinding()
                binding.show.setOnClickListener {
                    permissionTipsDialog.dismiss()
                    val permissionManager = SimplePermissionManager()
                    permissionManager.listener = (object : SimplePermissionManager.PermissionListener {
                        override fun grated() {
                            block(true)
                        }

                        override fun denied(deniedList: List<String>?) {
                            block(false)
                        }

                        override fun forceDenied() {
                            block(false)
                        }

                    })
                    permissionManager.show(activity, getPermissionList(activity), getPermissionTipsList(activity), source)
                }
            } else {
                // The denial toast is shown only in the force-denied case, but block(false) is
                // called either way.
                if (AdLoadStats.isForceDenied()) {
                    // 末次弹出拒绝 toast
                    TipToaster.show(getDeniedTips(activity))
                }
                block(false)
            }
        }
    }

    // 判断普通权限是否均被允许
    private fun checkIsAllNormalPermissionAllow(context: Activity, permissionList: ArrayList<List<String>>): Boolean {
        // Stops at the first denied permission in any group. An empty list or empty groups give
        // true. checkSelfPermission returns only PERMISSION_GRANTED or PERMISSION_DENIED, so the
        // "!= DENIED" test equals a grant test.
        permissionList.forEach {
            for (permission in it) {
                // 只要有一个权限被拒绝即返回 false
                val grant = ContextCompat.checkSelfPermission(context, permission)
                val isAllPermissionAllow = grant != PackageManager.PERMISSION_DENIED
                if (!isAllPermissionAllow) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Branches are tested in order, so the ringtone/force-denied case wins. For example, with no
     * ringtone, needSpecial false and a special ROM, the first tip is returned, not the second.
     */
    private fun getDeniedTips(context: Context): String {
        val needSpecial = AdLoadStats.isNeedSpecial()
        val isSupported = RomChecker.isSpecialRom()
        val hasRingtone = VideoRingtoneHelper.hasVideoRingtone(context)
        val isDeniedToastShow = AdLoadStats.isForceDenied()
        return when {
            !hasRingtone || isDeniedToastShow -> {
                StringDecoder.decode("")
            }

            !needSpecial && isSupported -> {
                StringDecoder.decode("")
            }

            else -> {
                StringDecoder.decode("")
            }
        }
    }

    /**
     * Always starts with one two-entry group. A one-entry group is added when needSpecial is false
     * on a special ROM. Two more groups are added when there is no ringtone or the force-denied
     * flag is set: one with an extra entry from API 26 (O), then a single-entry group. With all
     * conditions met on API 26+, the groups hold 2, 1, 2 and 1 entries.
     */
    private fun getPermissionList(context: Context): ArrayList<List<String>> {
        val normalPermissionList: ArrayList<List<String>> = arrayListOf(
            listOf(StringDecoder.decode(""), StringDecoder.decode(""))
        )
        val isSupported = RomChecker.isSpecialRom()
        val hasRingtone = VideoRingtoneHelper.hasVideoRingtone(context)
        val needSpecial = AdLoadStats.isNeedSpecial()
        val isDeniedToastShow = AdLoadStats.isForceDenied()
        if (!needSpecial && isSupported) {
            normalPermissionList.add(listOf(StringDecoder.decode("")))
        }
        if (!hasRingtone || isDeniedToastShow) {
            val allPermissionList = mutableListOf(StringDecoder.decode(""))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                allPermissionList.add(StringDecoder.decode(""))
            }
            normalPermissionList.add(allPermissionList)
            normalPermissionList.add(listOf(StringDecoder.decode("")))
        }
        return normalPermissionList
    }

    /**
     * Grows under the same conditions as getPermissionList: one tip always, one for the
     * special-ROM case and two for the ringtone case. The tip count therefore equals the group
     * count, for example 4 tips for 4 groups.
     */
    private fun getPermissionTipsList(context: Context): ArrayList<String> {
        val deniedList = arrayListOf(
            StringDecoder.decode("")
        )
        val needSpecial = AdLoadStats.isNeedSpecial()
        val isSupported = RomChecker.isSpecialRom()
        val hasRingtone = VideoRingtoneHelper.hasVideoRingtone(context)
        val isDeniedToastShow = AdLoadStats.isForceDenied()
        if (!needSpecial && isSupported) {
            deniedList.add(StringDecoder.decode(""))
        }
        if (!hasRingtone || isDeniedToastShow) {
            deniedList.add(StringDecoder.decode(""))
            deniedList.add(StringDecoder.decode(""))
        }
        return deniedList
    }

    /**
     * When special handling is needed, a runtime denial does not end the flow: the special step
     * runs, and checkAllPermissionIsSuccess later re-examines the runtime groups.
     */
    private fun handleDenied(activity: FragmentActivity, block: (Boolean) -> Unit) {
        if (AdLoadStats.isNeedSpecial()) {
            requestSpecialPermission(activity, block)
        } else {
            block(false)
            TipToaster.show(getDeniedTips(activity))
        }
    }

    private fun isAllSpecialPermissionAllow(activity: FragmentActivity): Boolean {
        // Below API 26 without a video ringtone, accessibility must also be enabled; otherwise
        // PermissionChecker2.isSpecialAllowed alone decides.
        val hasRingtone = VideoRingtoneHelper.hasVideoRingtone(activity)
        if (!hasRingtone && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            if (!AccessibilityUtils.isAccessibilityEnabled(activity)) {
                return false
            }
        }
        return PermissionChecker2.isSpecialAllowed(activity)
    }

    /**
     * 是否需要弹出悬浮窗权限page
     */
    private fun isNeedFlowWindowPermission(activity: Activity): Boolean {
        // Mirrors the accessibility branch of isAllSpecialPermissionAllow and is true exactly when
        // that branch would return false.
        val hasRingtone = VideoRingtoneHelper.hasVideoRingtone(activity)
        if (!hasRingtone && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            if (!AccessibilityUtils.isAccessibilityEnabled(activity)) {
                return true
            }
        }
        return false
    }

    private fun jumpPermissionList() {

        // Either page is launched with request code 100, whose result branch detaches the fragment
        // and runs checkAllPermissionIsSuccess.
        if (RomChecker.isSupportedRom() && AdLoadStats.isPermissionListSupported()) {
            AixinPermissionListActivity.newInstance(permissionFragment, 100)
        } else {
            RomMatchManager.getInstance().requestPermissionFragment(
                permissionFragment, 100, false
            )
        }
    }

    /**
     * Request code 1 here matches branch 1 of the result callback. A guide sound plays first,
     * chosen by the RomUtils ROM check; a null ApplicationHolder.application throws
     * UninitializedPropertyAccessException before the page opens.
     */
    private fun jumpToFlowWindowPage() {
        AnalyticsTracker.track(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            source
        )
        val isOppo = RomUtils.isOppo()
        if (isOppo) {
            callshow.common.function.player.XPlayer.playRaw(
                ApplicationHolder.application
                    ?: throw UninitializedPropertyAccessException(StringDecoder.decode("")), R.raw.guide_permission_flow_oppo
            )

        } else {
            callshow.common.function.player.XPlayer.playRaw(
                ApplicationHolder.application
                    ?: throw UninitializedPropertyAccessException(StringDecoder.decode("")), R.raw.guide_permission_flow
            )
        }
        RomMatchManager.getInstance().openFragmentPermission(permissionFragment, 1, 1)
    }

    /**
     * Request code 31 matches branch 31 of the result callback, which may chain on to the flow
     * window page.
     */
    private fun jumpToSystemSettingPage() {
        AnalyticsTracker.track(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            source
        )
        callshow.common.function.player.XPlayer.playRaw(
            ApplicationHolder.application
                ?: throw UninitializedPropertyAccessException(StringDecoder.decode("")), R.raw.guide_permission_system_setting
        )

        RomMatchManager.getInstance().openFragmentPermission(permissionFragment, 31, 31)
    }

    private fun removePermissionFragment(activity: FragmentActivity) {
        val phoneAnswerFragmentManager = activity.supportFragmentManager
        val phoneAnswerTransaction = phoneAnswerFragmentManager.beginTransaction()
        // Nothing is committed when no fragment is held; commitNowAllowingStateLoss detaches it
        // synchronously, even after state is saved.
        if (permissionFragment != null) {
            phoneAnswerTransaction.remove(permissionFragment!!)
            phoneAnswerTransaction.commitNowAllowingStateLoss()
        }
    }

    private fun requestSpecialPermission(activity: FragmentActivity, block: (Boolean) -> Unit) {
        // When everything special is already granted, no fragment is attached and the final check
        // runs at once.
        if (isAllSpecialPermissionAllow(activity)) {
            checkAllPermissionIsSuccess(activity, block)
            return
        }
        val specialPermissionFragment = SpecialPermissionFragment()
        // Results other than RESULT_OK fall through without any action in this callback.
        specialPermissionFragment.result = { requestCode, resultCode, data ->
            if (resultCode == Activity.RESULT_OK) {
                when (requestCode) {
                    1 -> {
                        ToastHelper.stopGuide()
                        if (AccessibilityUtils.isAccessibilityEnabled(activity)) {
                            AnalyticsTracker.track(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                source
                            )
                        } else {
                            AnalyticsTracker.track(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                source
                            )
                        }
                        removePermissionFragment(activity)
                        checkAllPermissionIsSuccess(activity, block)
                    }
                    31 -> {
                        ToastHelper.stopGuide()
                        if (PermissionChecker2.isSpecialAllowed(activity)) {
                            AnalyticsTracker.track(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                source
                            )
                        } else {
                            AnalyticsTracker.track(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                source
                            )
                        }
                        // Accessibility may still be missing after system settings; the fragment
                        // then stays attached so it can receive request code 1 from the next page.
                        if (isNeedFlowWindowPermission(activity)) {
                            jumpToFlowWindowPage()
                        } else {
                            removePermissionFragment(activity)
                            checkAllPermissionIsSuccess(activity, block)
                        }
                    }
                    100 -> {
                        removePermissionFragment(activity)
                        checkAllPermissionIsSuccess(activity, block)
                    }
                }
            }
        }
        val phoneAnswerFragmentManager = activity.supportFragmentManager
        val phoneAnswerTransaction = phoneAnswerFragmentManager.beginTransaction()

        // commitNow attaches the fragment synchronously, so the jump methods below can launch from
        // permissionFragment right away.
        phoneAnswerTransaction.add(specialPermissionFragment, SpecialPermissionFragment::class.java.simpleName)
        phoneAnswerTransaction.commitNowAllowingStateLoss()
        permissionFragment = specialPermissionFragment
        // requestSpecialPermission only reaches this point when isAllSpecialPermissionAllow was
        // false. So in the needSpecial branch either isSpecialAllowed is false and system settings
        // open, or the accessibility check failed and the flow window page opens.
        if (AdLoadStats.isNeedSpecial()) {
            if (!PermissionChecker2.isSpecialAllowed(activity)) {
                jumpToSystemSettingPage()
            } else if (isNeedFlowWindowPermission(activity)) {
                jumpToFlowWindowPage()
            }
        } else {
            jumpPermissionList()
        }
    }
}
