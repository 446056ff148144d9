/*
 * Requests several groups of Android runtime permissions one group at a time behind a tips dialog,
 * and refuses up front when stored denial flags or a recent denial say not to ask. show() stores
 * the groups and tips, checks every group against SpUtils flags and the current grant state, then
 * adds a PermissionTipsDialog and requests the first group through PermissionMediator. Each result
 * goes to the inner proxy, which either moves currentIndex to the next group and changes the
 * dialog's tip, or dismisses the dialog and reports one final outcome to listener. Denials write
 * per-permission flags and a last-denied timestamp, and later show() calls read them.
 */
package com.quavafen.callmodule.ui.permission

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import callshow.common.util.ext.FragmentExt
import com.permissionx.guolindev.PermissionMediator
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.utils.SpUtils
import unnamed.AdLoadStats
import unnamed.AnalyticsTracker

/**
 * Keeps the state of one request run; show() does not reset currentIndex or hasDeniedPermission,
 * so a second run on the same instance starts from the values the first run left.
 */
class SimplePermissionManager {

    /**
     * Receives every PermissionMediator result and decides whether to continue or finish; the
     * public listener only hears the final outcome or a forced refusal.
     */
    private var proxy: PermissionListener = PermissionListenerProxy()
    /**
     * 权限申请监听
     */
    var listener: PermissionListener? = null

    /**
     * 权限列表
     */
    private var permissionList: ArrayList<List<String>>? = null

    /**
     * 提示列表
     */
    private var tipList: List<String>? = null

    /**
     * 当前列表下标、从0开始
     */
    private var currentIndex = 0

    /**
     * 是否拒绝过权限
     */
    private var hasDeniedPermission = false

    /**
     * 权限弹窗
     */
    private var dialog: PermissionTipsDialog? = null


    private var activity: FragmentActivity? = null

    private var isRingtone : Boolean = false

    /**
     * Passed as the last argument of every tracking event, so events can be told apart by where
     * show() was called from.
     */
    private var source = ""
    companion object {

        /**
         * Argument key under which show() hands the first tip to the dialog.
         */
        @JvmField
        val PARAMS_KEY_FIRST_TIP = StringDecoder.decode("")

        /**
         * SpUtils key holding the epoch milliseconds of the last run that ended with a denial.
         */
        @JvmField
        val KEY_LAST_DENIED_TIME = StringDecoder.decode("")

        /**
         * 24 * 60 * 60 * 1000 = 86,400,000 milliseconds.
         */
        const val ONE_DAY = 24 * 60 * 60 * 1000

        /**
         * Maps a permission to its SpUtils flag key; the three permissions on the first branch
         * share one key, so a flag written for any of them counts for all three, and unlisted
         * permissions share the else key. The plain key marks a denial and the key plus a suffix
         * marks that the system would no longer show a rationale.
         */
        fun getStorageKey(permission: String): String {
            return when (permission) {
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("") -> StringDecoder.decode("")
                StringDecoder.decode("") -> StringDecoder.decode("")
                StringDecoder.decode("") -> StringDecoder.decode("")
                StringDecoder.decode("") -> StringDecoder.decode("")
                else -> StringDecoder.decode("")
            }
        }

        /**
         * 权限被多次拒绝，且至今未被授予
         */
        fun checkIsNeverAskAgain(context: Context, permissionGroup: List<String>): Boolean {
            // Stops at the first permission whose suffixed flag is set and which is denied right
            // now; once that permission is granted, the stored flag no longer blocks.
            for (item in permissionGroup) {
                val key = getStorageKey(item)
                val value = SpUtils.getBoolean(key + StringDecoder.decode(""), false)
                if (value && ContextCompat.checkSelfPermission(context, item) == PackageManager.PERMISSION_DENIED) {
                    return true
                }
            }
            return false
        }

        /**
         * 当天权限被拒绝类型时间
         */
        fun isIntercept(): Boolean {
            var intercept = false
            // With the limit off this is always false. With it on, a missing timestamp reads as 0,
            // so the difference is huge and nothing is blocked; a denial 10 hours ago gives
            // 36,000,000 <= 86,400,000, so the request is blocked.
            if (AdLoadStats.isDenyLimitEnabled()) {
                val lastTime = SpUtils.getLong(KEY_LAST_DENIED_TIME, 0L)
                intercept = System.currentTimeMillis() - lastTime <= ONE_DAY
            }
            return intercept
        }

    }

    /**
     * 本地用户 权限多次被拒绝
     */
    private fun checkIsNeverAskAgainByNature(context: Context, permissionGroup: List<String>): Boolean {
        // Below API 23 permissions are granted at install time, so there is nothing to block.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false
        }
        for (item in permissionGroup) {
            val permissionCheck = ContextCompat.checkSelfPermission(context, item)
            //被拒绝
            if (permissionCheck == PackageManager.PERMISSION_DENIED) {
                //本地记录 不再提示
                var neverAskAgain = SpUtils.getBoolean(getStorageKey(item), false)
                // The exemption overrides the stored denial flag, so a denied permission is then
                // requested again.
                if (neverAskAgain && AdLoadStats.isInterceptExempt()) {
                    neverAskAgain = false
                }
                if (neverAskAgain) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 是否还有其他权限
     */
    private fun hasNext(): Boolean {
        // With 3 groups, index 1 gives 2 < 3 and continues, while index 2 gives 3 < 3 and
        // finishes; a null list counts as size 0.
        return currentIndex + 1 < (permissionList?.size ?: 0)
    }

    /**
     * 记录当天操作被拒绝时间
     */
    private fun recordDeniedTime() {
        if (AdLoadStats.isDenyLimitEnabled()) {
            SpUtils.putLong(KEY_LAST_DENIED_TIME, System.currentTimeMillis())
        }
    }

    /**
     * 申请权限
     */
    private fun requestPermission(permissions: List<String>) {
        // Without an attached dialog nothing is requested and no callback ever fires, so show()
        // must set dialog before calling this.
        dialog?.apply {
            trackPopShowEvent(permissions)
            PermissionMediator(this).permissions(permissions)
                    .request { allGranted, grantedList, deniedList ->
                        if (allGranted) {
                            trackPermissionGranted(grantedList)
                            // Results go to the proxy rather than to listener, because the proxy
                            // decides whether more groups follow.
                            proxy.grated()
                        } else {
                            trackPermissionDenied(deniedList)
                            proxy.denied(deniedList)
                        }
                    }
        }
    }

    /**
     * 更新 dialog 显示下一条
     */
    private fun showNext() {
        permissionList?.let {
            // The index is raised before the tip and the group are read, so both come from the new
            // position; this needs tipList to hold an entry for every group index.
            ++currentIndex
            tipList?.let { tip ->
                dialog?.apply {
                    handleShowTipsByHtml(tip[currentIndex])
                }
            }
            val nextPermission = it[currentIndex]
            requestPermission(nextPermission)
        }
    }

    /**
     * 埋点统计 权限拒绝
     */
    private fun trackPermissionDenied(permissions: List<String>) {
        // Only the first matching branch fires, so a list holding several tracked permissions
        // yields one event, and a list holding none yields no event.
        if (permissions.contains(StringDecoder.decode(""))) {
            AnalyticsTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""),
                source)
        } else if (permissions.contains(StringDecoder.decode(""))) {
            AnalyticsTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""),
                source)
        } else if (permissions.contains(StringDecoder.decode(""))) {
            AnalyticsTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""),
                source)
        }
    }

    /**
     * 埋点统计 权限同意
     */
    private fun trackPermissionGranted(permissions: List<String>) {
        // Same single-event rule as the denial tracking, applied to the granted list.
        if (permissions.contains(StringDecoder.decode(""))) {
            AnalyticsTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""),
                source)
        } else if (permissions.contains(StringDecoder.decode(""))) {
            AnalyticsTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""),
                source)
        } else if (permissions.contains(StringDecoder.decode(""))) {
            AnalyticsTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""),
                source)
        }
    }

    /**
     * 埋点统计 权限弹窗出现
     */
    private fun trackPopShowEvent(permissions: List<String>) {
        // Fires once before each group is requested, including the first group and every group
        // after it.
        if (permissions.contains(StringDecoder.decode(""))) {
            AnalyticsTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""),
                source)
        } else if (permissions.contains(StringDecoder.decode(""))) {
            AnalyticsTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""),
                source)
        } else if (permissions.contains(StringDecoder.decode(""))) {
            AnalyticsTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""),
                source)
        }
    }

    //常规判断直接权限拦截
    fun show(activity: FragmentActivity, permissionList: ArrayList<List<String>>, tipList: List<String>,source:String = "") {
        // Every group is checked before anything is shown; if any group is blocked, listener gets
        // forceDenied and neither a dialog nor a request follows.
        this.source = source
        this.activity = activity
        this.permissionList = permissionList
        this.tipList = tipList
        for (item in permissionList) {
            if (checkIsNeverAskAgainByNature(activity, item)) {
                listener?.forceDenied()
                return
            }

            if (checkIsNeverAskAgain(activity, item)) {
                listener?.forceDenied()
                return
            }
        }
        // The daily window is checked only after no group was blocked by its own flags.
        if (isIntercept()) {
            listener?.forceDenied()
            return
        }

        try {
            val dialog = PermissionTipsDialog()
            FragmentExt.withArguments(dialog,
                    PARAMS_KEY_FIRST_TIP to tipList[currentIndex])
            val transaction = activity.supportFragmentManager.beginTransaction()
            transaction.add(dialog, dialog.javaClass.simpleName)
            // Committing now attaches the dialog at once, so requestPermission can use it on the
            // next line; allowing state loss lets the commit go through after the activity has
            // saved its state.
            transaction.commitNowAllowingStateLoss()
            this.dialog = dialog
            requestPermission(permissionList[currentIndex])
        } catch (e: Exception) {
            // On an exception listener receives no callback at all.
            e.printStackTrace()
        }

    }


    /**
     * 权限申请回调
     */
    interface PermissionListener {
        /**
         * 同意权限
         */
        fun grated()

        /**
         * 拒绝权限
         */
        fun denied(deniedList: List<String>?)

        /**
         * 常规情况拒绝
         */
        fun forceDenied()

    }

    /**
     * 权限代理
     */
    inner class PermissionListenerProxy : PermissionListener {
        override fun grated() {
            if (hasNext()) {
                showNext()
            } else {
                // A grant on the last group still ends as denied(null) if any earlier group was
                // refused during this run.
                if (hasDeniedPermission) {
                    recordDeniedTime()
                    dialog?.dismissAllowingStateLoss()
                    listener?.denied(null)
                } else {
                    dialog?.dismissAllowingStateLoss()
                    listener?.grated()
                }
            }
        }

        override fun denied(deniedList: List<String>?) {
            hasDeniedPermission = true
            deniedList?.let {
                if (it.isNotEmpty()) {
                    // Only the first denied permission's key gets the plain flag, and the suffixed
                    // flag below is also written under that first key, whichever item triggered
                    // it.
                    SpUtils.putBoolean(getStorageKey(it[0]), true)
                    //本地用户 永远拒绝
                    for (item in it) {
                        // After a denial this returns false when the system will not show the
                        // prompt again, such as after the user chose not to be asked again.
                        val shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity!!, item)
                        //permission is not granted and user has checked ‘Never ask again’
                        if (!shouldShowRequestPermissionRationale) {
                            SpUtils.putBoolean(getStorageKey(it[0]) + StringDecoder.decode(""), true)
                        }

                    }

                }
            }

            // A denial does not stop the run; later groups are still requested, and the final
            // callback carries only the last group's denied list.
            if (hasNext()) {
                showNext()
            } else {
                recordDeniedTime()
                dialog?.dismissAllowingStateLoss()
                listener?.denied(deniedList)
            }
        }

        /**
         * Closes the dialog before passing the refusal on, so no dialog is left attached after a
         * forced refusal.
         */
        override fun forceDenied() {
            dialog?.dismissAllowingStateLoss()
            listener?.forceDenied()
        }
    }

}
