/*
 * Shows a permission checklist for the call-show features and sends the user to system screens to
 * grant each entry. onCreate binds the views and calls init, which starts RomMatchManager's
 * accessibility helper and wires the listeners. The list itself is rebuilt by initData, which is
 * reached through onResume and showDialog. Before a click leaves for a settings screen, it stores
 * the chosen item in mPermissionItemInfo. On the next resume showDialog rechecks that item and, if
 * it is still denied, shows a dialog whose confirm button records a stored flag. The static
 * shouldShowOneKey flag and the routed fromPath decide whether the one-key fix panel and the extra
 * lock-screen entry appear.
 */
package com.quavafen.callmodule.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import callshow.common.bean.FunctionManager
import callshow.common.util.ActivityStarter
import callshow.common.util.videoringtone.VideoRingtoneHelper

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.RomUtils
import com.imusic.ringshow.accessibilitysuper.permissionfix.PermissionChecker2
import com.imusic.ringshow.accessibilitysuper.util.SpHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavafen.base.ext.ViewExt
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.local.dao.ThemeDao
import com.quavafen.callmodule.data.model.PermissionItemInfo
import com.quavafen.callmodule.data.model.ThemeData_
import com.quavafen.callmodule.receiver.MyDeviceReceiver
import com.quavafen.callmodule.ui.adapter.FixToolAdapter
import com.quavafen.callmodule.ui.view.CommonActionBar
import com.quavafen.callmodule.ui.view.OnekeyFixConstraintLayout
import com.quavafen.callmodule.util.MmkvSettings
import com.quavafen.callmodule.util.SystemUtil
import com.quavafen.callmodule.util.TipToaster
import com.quavafen.callshow.StringDecoder
import com.test.rommatch.fragment.PermissionEventListener
import com.test.rommatch.util.AutoPermissionManager
import com.test.rommatch.util.RomMatchManager
import com.test.rommatch.util.RomUtils2

import kotlin.jvm.JvmField

import org.json.JSONObject

import unnamed.AdLoadStats
import unnamed.AppConfigHolder
import unnamed.PermissionEventBus

/**
 * 权限管理页
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/callshow/FixToolActivity")
class FixToolActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Set from the route extras by the generated injector in onCreate. initData, the all-allowed
     * banner and the activity result compare it with a decoded route value.
     */
    @JvmField
    @Autowired(name = "fromPath")
    var fromPath :String = ""

    private lateinit var mActionBar: CommonActionBar
    private lateinit var mExpandListView: ExpandableListView
    private lateinit var mOneKeyFixView: View
    private lateinit var mLineDashIv: ImageView
    private lateinit var mOnKeyTipsTv: TextView
    private lateinit var mFixBottomView: ImageView
    private lateinit var mOnKeyFixTv: TextView
    private lateinit var mOneKeyBtn : View
    private lateinit var mOneKeyView: OnekeyFixConstraintLayout
    private lateinit var mBtnSetCallshow: TextView
    private lateinit var mAllPermissionsAllowView: View

    private lateinit var mAdapter: FixToolAdapter
    /**
     * Item the user last left the page to grant; null means nothing is pending. showDialog reads
     * it on resume and clears it on most paths.
     */
    private var mPermissionItemInfo: PermissionItemInfo? = null
    /**
     * Created lazily by showAnim and reused afterwards; onPause cancels it.
     */
    private var mDashLineAnim: ValueAnimator? = null
    /**
     * Only ever false in this class, so every item gets the non-trial icon.
     */
    private var isStoreCheckHide = false
    private lateinit var mFlyingUpTv : TextView
    /**
     * Extra item ids shown beside the checker's list. Because this is a field, initData's addition
     * of 16, or its replacement of the array by 16 alone, carries over to later rebuilds.
     */
    private var otherPermissionIds = intArrayOf(14, 15)

   /**
    * 权限列表项
    */
    private fun getPermissionItem(code : Int): PermissionItemInfo {
        // Builds a row for a checker-known id; the row counts as granted only when
        // PermissionChecker2 reports STATE_GRANTED. Ids other than 1, 2, 3, 100, 31 and 32 keep
        // only their id and state, with no icon or name set.
        val item = PermissionItemInfo()
        item.permissionId = code
        var accessgranted = PermissionChecker2.checkPermissionState(this, code, 2)
        item.isGranted = accessgranted == PermissionChecker2.STATE_GRANTED
        when (code) {
            1 -> {
                item.resId = if (isStoreCheckHide) {
                    R.mipmap.ic_permission_floatwindow_trial
                } else {
                    R.mipmap.ic_permission_floatwindow
                }
                item.name = StringDecoder.decode("")
            }
            2 -> {
                item.resId = if (isStoreCheckHide) {
                    R.mipmap.ic_permission_notify_trial
                } else {
                    R.mipmap.ic_permission_notify
                }
                item.name = StringDecoder.decode("")
            }
            3 -> {
                item.resId = if (isStoreCheckHide) {
                    R.mipmap.ic_permission_autostart_trial
                } else {
                    R.mipmap.ic_permission_autostart
                }
                item.name = StringDecoder.decode("")
            }
            100 -> {
                item.resId = if (isStoreCheckHide) {
                    R.mipmap.ic_permission_list_background_jump_trial
                } else {
                    R.mipmap.ic_permission_background_jump
                }
                item.name = StringDecoder.decode("")
            }
            31 -> {
                item.resId = if (isStoreCheckHide) {
                    R.mipmap.ic_permission_list_trial_audio
                } else {
                    R.mipmap.ic_permission_set_ring
                }
                item.name = StringDecoder.decode("")
            }
            32 -> {
                item.resId = if (isStoreCheckHide ) {
                    R.mipmap.ic_permission_loacksrc_trial
                } else {
                    R.mipmap.ic_permission_loacksrc
                }
                item.name = StringDecoder.decode("")
            }
        }
        return item
    }

   /**
    * 拓展权限列表项
    */
    private fun getOtherPermissionItem(code : Int): PermissionItemInfo? {
        // Extra rows read their state from an MMKV flag keyed by a decoded prefix plus the id, for
        // example prefix + 15. Id 16 overwrites that value with a live query of the lock-screen
        // permission.
        val item = PermissionItemInfo()
        item.permissionId = code
        item.isGranted = MmkvSettings.getBoolByKey(StringDecoder.decode("") + code)
        when (code) {
            14 -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    item.resId = if (isStoreCheckHide) {
                        R.mipmap.ic_permission_list_background_jump_trial
                    } else {
                        R.mipmap.ic_permission_set_stable
                    }
                    item.name = StringDecoder.decode("")
                } else {
                    // Below API 23, id 14 gets no row; initData skips null results.
                    return null
                }
            }
            15 -> {
                item.resId = if (isStoreCheckHide) {
                    R.mipmap.ic_permission_list_background_jump_trial
                } else {
                    R.mipmap.ic_permission_set_battery
                }
                item.name = StringDecoder.decode("")
            }
            16 -> {
                item.resId = if (isStoreCheckHide) {
                    R.mipmap.ic_permission_loacksrc_trial
                } else {
                    R.mipmap.ic_permission_loacksrc
                }
                item.name = StringDecoder.decode("")
                item.isGranted = AppConfigHolder.getInstance().getLockScreenPermission().isGranted(this)
            }
            else -> {
                // Any id other than 14, 15 or 16 also yields no row.
                return null
            }
        }
        return item
    }


    fun init() {
        // RomMatchManager is initialised with an empty list, and its accessibility helper is
        // started with an empty callback before any view is set up.
        val manager = RomMatchManager.getInstance()
        manager.init(this, ArrayList())
        manager.startAccessibility(this, PermissionEventListener()) { }
        // Defaults to showing the one-key panel; a boolean extra under a decoded key can turn it
        // off. onResume reads the flag once and then resets it.
        shouldShowOneKey = true
        val intent = intent
        if(intent.hasExtra(StringDecoder.decode(""))){
            shouldShowOneKey = intent.getBooleanExtra(StringDecoder.decode(""),true)
        }
        // initView must run first because it creates mAdapter, which initData fills later when
        // onResume runs.
        initView()
        initBottomView()
    }

    private fun initActionBar(){
        AdLoadStats.setStatusBarStyle(this,true)
        mActionBar.setTitle(StringDecoder.decode(""))
        mActionBar.setTextColor(Color.WHITE)
        mActionBar.setActionBg(R.mipmap.ic_setting_faq)
        mActionBar.setBackButtonOnClickListener(this)
        mActionBar.setActionButtonOnClickListener(this)
    }

    private fun initBottomView() {
        // 底部问题反馈
        mFixBottomView.setOnClickListener(this)
        // 底部View下方文案设置
        val spanString = SpannableStringBuilder(StringDecoder.decode(""))
        val foregroundColorSpan = ForegroundColorSpan(Color.parseColor(StringDecoder.decode("")))
        // Colours characters 6, 7 and 8, since the end index is exclusive. The decoded text must
        // be at least 9 characters long, or setSpan throws.
        spanString.setSpan(foregroundColorSpan,6,9,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        mOnKeyTipsTv.text = spanString
        // 立即修复按钮
        mOnKeyFixTv.setOnClickListener(this)
    }

    private fun initData() {
        // 权限列表数据
        val groups = ArrayList<String>()
        // groups holds the header titles and childs the matching row lists, kept in the same
        // order.
        val childs = ArrayList<List<PermissionItemInfo>>()

        val dataList = ArrayList<PermissionItemInfo>()
        val doList = ArrayList<PermissionItemInfo>()
        // Each key of the checker's map becomes a row; the map's values are not read, because
        // getPermissionItem checks the state again. Granted rows go to dataList and the rest to
        // doList.
        val checkResults = AutoPermissionManager.checkPermissionStates(this)
        for (entry in checkResults.entries) {
            val code = entry.key
            val permissionItem = getPermissionItem(code)
            if (permissionItem.isGranted) {
                dataList.add(permissionItem)
            } else {
                doList.add(permissionItem)
            }
        }

        // 拓展权限
        val currentWechatThemeCount = ThemeDao.getThemeDataBox().query().equal(ThemeData_.isCurrentWechatTheme, true).build().count()
        // Entry 16 is added when the page was opened from the matching route, or when a theme
        // marked isCurrentWechatTheme exists and lock-screen access is missing. The contains check
        // keeps repeated rebuilds from adding it twice.
        if (StringDecoder.decode("") == fromPath || (currentWechatThemeCount>0 && !AppConfigHolder.getInstance().getLockScreenPermission().isGranted(this))) {
            if(!otherPermissionIds.contains(16)){
                otherPermissionIds = otherPermissionIds.plus(16)
            }
        }
        val everLaunchRingtoneTip = VideoRingtoneHelper.isVideoRingtoneSet(this)
        // When a video ringtone is set and fromPath matches a decoded route, the page shrinks to
        // item 16 alone. Both lists are emptied, the one-key panel is hidden, and the field keeps
        // that single id for later rebuilds.
        if(everLaunchRingtoneTip && StringDecoder.decode("") == fromPath){
            otherPermissionIds = intArrayOf(16)
            dataList.clear()
            doList.clear()
            mOneKeyView.visibility = View.GONE
        }
        for (item in otherPermissionIds) {
            val otherPermissionItem = getOtherPermissionItem(item)
            if (otherPermissionItem == null) continue
            if (otherPermissionItem.isGranted) {
                dataList.add(otherPermissionItem)
            } else {
                doList.add(otherPermissionItem)
            }
        }
        // 设置默认拨号权限
        val isPassOtherVersion = if (RomUtils.isXiaomi()) {
            Build.VERSION.SDK_INT > Build.VERSION_CODES.M
        } else {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        }
        // Pseudo-item -1, the default-dialer row, appears only once every permission is reported
        // granted and no video ringtone is set.
        if (AutoPermissionManager.areAllPermissionsGranted() && isPassOtherVersion && !VideoRingtoneHelper.isVideoRingtoneSet(this)) {
            val dialPremControlItem = PermissionItemInfo()
            dialPremControlItem.permissionId = -1
            dialPremControlItem.resId = if (isStoreCheckHide) {
                R.mipmap.ic_permission_call_trial
            } else {
                R.mipmap.ic_permission_call
            }
            dialPremControlItem.name = StringDecoder.decode("")
            // The dialer row counts as granted only while this app is the default dialer.
            if (SystemUtil.isDefaultDialer(this)) {
                dialPremControlItem.isGranted = true
                dataList.add(dialPremControlItem)
            } else {
                dialPremControlItem.isGranted = false
                doList.add(dialPremControlItem)
            }
        }
        // 控制已开启和未开启
        if (!doList.isEmpty()) {
            groups.add(StringDecoder.decode(""))
            childs.add(doList)
        }

        if (!dataList.isEmpty()) {
            groups.add(StringDecoder.decode(""))
            childs.add(dataList)
        }
        mAdapter.setData(groups, childs)
        mExpandListView.setAdapter(mAdapter)
        // default expand all group
        for (i in 0 until mAdapter.groupCount) {
            mExpandListView.expandGroup(i)
        }
        // After 500 ms, sizes the dashed guide line to the number of not-granted rows.
        mExpandListView.postDelayed({
            showLineDashIv(doList.size)
        }, 500)
    }

    private fun initView() {

        initActionBar()

        // The panel shows only when the flag is set, something is still missing and the ROM is not
        // vivo; onResume applies the same rule again.
        if(shouldShowOneKey && !AutoPermissionManager.hasAllPermissions() && !RomUtils.isVivo()){
            mOneKeyView.visibility = View.VISIBLE
        }else{
            mOneKeyView.visibility = View.GONE
        }

        // 提示已经允许来电秀及权限
        setAllPermissionsAllowViewVisible()
        // 返回首页按钮
        mBtnSetCallshow.setOnClickListener(this)
        // 右上角帮助类按钮
        findViewById<View>(R.id.tv_help).setOnClickListener(this)
        // 一键修复按钮
        mOneKeyBtn.setOnClickListener(this)
        // 浮层一键修复按钮
        mFlyingUpTv.setOnClickListener(this)

        // 引导列表
        mAdapter = FixToolAdapter(this)
        mExpandListView.setAdapter(mAdapter)

        // Each row click records the item where a recheck on return is wanted, then routes by id
        // to the matching system screen.
        mAdapter.setOnPermissionClickOpenListener { info ->
            when (info.permissionId) {
                //--------------------- 设置默认拨号权限 --------------------
                -1 -> {
                    // Cleared so that returning from the dialer screen rebuilds the list without a
                    // dialog.
                    mPermissionItemInfo = null
                    if (!SystemUtil.isDefaultDialer(this)) {
                        val intent = Intent()
                        val info = RomUtils.getRomInfo()
                        val version = info.getVersion()
                        if (RomUtils.isHuawei()) {
                            if (version.isNotEmpty()) {
                                //华为 针对5.0.1版本需求的自定义处理
                                if (version.contains("5.0.1")) {
                                    intent.setComponent(
                                        ComponentName(
                                            "com.android.settings",
                                            "com.android.settings.Settings\$PreferredListSettingsActivity"
                                        )
                                    )
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    try {
                                        startActivity(intent)
                                        // A successful launch ends the click. An exception falls
                                        // through to the generic request below, which reuses this
                                        // same Intent.
                                        return@setOnPermissionClickOpenListener
                                    } catch (ex: java.lang.Exception) {
                                        ex.printStackTrace()
                                    }
                                }
                            }
                        }

                        intent.action = android.telecom.TelecomManager.ACTION_CHANGE_DEFAULT_DIALER
                        intent.putExtra(
                            android.telecom.TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME,
                            packageName
                        )
                        // Asks the system to make this package the default dialer.
                        ActivityStarter.safeStartActivity(this, intent)
                    } else {
                        SystemUtil.openDefaultDialerSettings(this)
                    }
                }
                //--------------------- 设置默认拨号权限 --------------------
                14 -> {
                    // A stored flag under a decoded key means this row was already confirmed, so
                    // only a toast appears.
                    if(MmkvSettings.getBoolByKey(StringDecoder.decode(""))){
                        TipToaster.showToast(StringDecoder.decode(""))
                    }else{
                        mPermissionItemInfo = info
                        TipToaster.showTip(getString(R.string.permission_toast_device))
                        // Launches the screen named by a decoded action, passing
                        // MyDeviceReceiver's component as its extra.
                        val i = Intent(StringDecoder.decode(""))
                        i.putExtra(StringDecoder.decode(""), ComponentName(this, MyDeviceReceiver::class.java))
                        startActivity(i)
                    }
                }
                16->{
                    if(AppConfigHolder.getInstance().getLockScreenPermission().isGranted(this)){
                        TipToaster.showToast(StringDecoder.decode(""))
                    }else{
                        mPermissionItemInfo = info
                        // Remembered before the request, so that showDialog rebuilds the list on
                        // return.
                        AppConfigHolder.getInstance().getLockScreenPermission().request(this)
                    }
                }
                15 -> {
                    if(MmkvSettings.getBoolByKey(StringDecoder.decode(""))){
                        TipToaster.showToast(StringDecoder.decode(""))
                    }else{
                        mPermissionItemInfo = info
                        // ignoreBatteryOptimization either opens the exemption request or, if the
                        // app is already exempt, stores a flag and opens another screen.
                        ignoreBatteryOptimization(15)
                    }
                }
                else -> {
                    mPermissionItemInfo = info
                    // Every checker id goes through RomMatchManager with request code 1001;
                    // onActivityResult handles each returning code the same way.
                    RomMatchManager.getInstance()
                        .openActivityPermission(this@FixToolActivity, 1001, info.permissionId)
                }
            }
        }

        mExpandListView.setOnGroupClickListener(object : ExpandableListView.OnGroupClickListener {
            override fun onGroupClick(parent: ExpandableListView?, v: View?, groupPosition: Int, id: Long): Boolean {
                SensorsDataAutoTrackHelper.trackExpandableListViewOnGroupClick(parent, v, groupPosition)
                // Returning true consumes group clicks, so the expanded groups cannot be
                // collapsed.
                return true
            }
        })
    }

    /**
     * 控制是否显示已允许来电秀所有权限提示
     */
    private fun setAllPermissionsAllowViewVisible() {
        // With no flagged theme and a different fromPath, the banner depends on hasAllPermissions
        // alone. Otherwise lock-screen access is also required.
        val currentWechatThemeCount = ThemeDao.getThemeDataBox().query().equal(ThemeData_.isCurrentWechatTheme, true).build().count()
        if (StringDecoder.decode("") != fromPath && currentWechatThemeCount<=0) {
            // 没有微信秀主题，检查全部权限
            mAllPermissionsAllowView.visibility = if (AutoPermissionManager.hasAllPermissions())  View.VISIBLE else View.GONE
        } else {
            // 微信秀主题-->额外检查拓展权限
            if (AutoPermissionManager.hasAllPermissions() && AppConfigHolder.getInstance().getLockScreenPermission().isGranted(this)) {
                mAllPermissionsAllowView.visibility = View.VISIBLE
            } else {
                mAllPermissionsAllowView.visibility = View.GONE
            }
        }
    }

    override fun onBackPressed() {
        // 先设置返回结果，再结束页面
        handleBack()
        super.onBackPressed()
    }

    /**
     * Shared by the back key and the back button, so the result is set before finish.
     */
    private fun handleBack() {
        setWxServiceCallback()
        finish()
    }

    /**
     * wx service callback result
     */
    private fun setWxServiceCallback() {
        // A result is set only for the matching route: OK when lock-screen access is granted,
        // otherwise CANCELED. Other routes set none and leave the platform default.
        if (StringDecoder.decode("") == fromPath){
            if (AppConfigHolder.getInstance().getLockScreenPermission().isGranted(this)) {
                setResult(Activity.RESULT_OK)
            }else{
                setResult(Activity.RESULT_CANCELED)
            }
        }
    }

    @SuppressLint("BatteryLife")
    private fun ignoreBatteryOptimization(permissionItem: Int) {
        // A missing power service throws instead of silently doing nothing.
        val pm = getSystemService(StringDecoder.decode("")) as PowerManager?
        if (pm == null) {
            throw NullPointerException(StringDecoder.decode(""))
        }
        // Below API 23 nothing happens and no flag is stored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val hasIgnored = pm.isIgnoringBatteryOptimizations(packageName)
            //  判断当前APP是否有加入电池优化的白名单，如果没有，弹出加入电池优化的白名单的设置对话框。
            if (!hasIgnored) {
                // Not yet exempt: opens a decoded action with a URI built from a decoded prefix
                // and the package name. showDialog stores the resulting state on the next resume.
                val intent = Intent(StringDecoder.decode(""))
                intent.data = Uri.parse(StringDecoder.decode("") + packageName)
                startActivity(intent)
            } else {
                // Already exempt: records a flag under a decoded prefix plus the id. It then opens
                // another decoded screen only if some activity resolves it, so no
                // ActivityNotFoundException is raised.
                MmkvSettings.putBool(StringDecoder.decode("") + permissionItem, true)
                val intent = Intent(StringDecoder.decode(""))
                val pm1 = packageManager
                val resolveInfo = pm1.resolveActivity(intent, 0)
                if (resolveInfo != null) startActivity(intent)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 一键修复页显示逻辑
        val vivo = RomUtils.isVivo()
        // vivo, or everything granted, hides the panel. Otherwise the panel follows the flag,
        // which is cleared below so that only the first resume after init can show it.
        if(vivo || AutoPermissionManager.hasAllPermissions()){
            mOneKeyView.visibility = View.GONE
        }else{
            mOneKeyView.visibility = if(shouldShowOneKey) View.VISIBLE else View.GONE
        }

        shouldShowOneKey = false

        setAllPermissionsAllowViewVisible()

        // Clears any overlay left from a settings trip before deciding on a dialog.
        PermissionEventBus.getInstance().dismiss()
        TipToaster.cancel()
        // 权限弹窗显示逻辑
        showDialog()

    }

    private fun showDialog() {
        // Nothing is pending, so the list is simply rebuilt.
        if (mPermissionItemInfo == null) {
            initData()
            return
        }
        // If the pending item is now granted, the list is refreshed. mPermissionItemInfo stays set
        // on this path and on the id-16 path below, so later resumes repeat this check.
        val permission = PermissionChecker2.checkPermissionState(this, mPermissionItemInfo!!.permissionId, 2)
        if (permission == PermissionChecker2.STATE_GRANTED) {
            initData()
            return
        }
        if(mPermissionItemInfo?.permissionId == 16){
            initData()
            return
        }
        // Battery item: on API 23 and above, the live exemption state is stored under a decoded
        // key. The item is then cleared and the list rebuilt, with no dialog.
        if(mPermissionItemInfo?.permissionId == 15){
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                val pm = getSystemService(StringDecoder.decode("")) as PowerManager?
                if (pm == null) {
                    throw NullPointerException(StringDecoder.decode(""))
                }
                val hasIgnored = pm.isIgnoringBatteryOptimizations(packageName)
                MmkvSettings.putBool( StringDecoder.decode(""),hasIgnored)
            }
            mPermissionItemInfo = null
            initData()
            return
        }
        // Still denied: a dialog appears, with id 14 using its own message and other ids using
        // RomMatchManager's error text for that id.
        val builder = AlertDialog.Builder(this)
        val permissionId = mPermissionItemInfo!!.permissionId
        if(permissionId==14){
            builder.setMessage(StringDecoder.decode(""))
        }else{
            builder.setMessage(StringDecoder.decode("")+ RomMatchManager.getErrorMessage(mPermissionItemInfo!!.permissionId)+StringDecoder.decode(""))
        }
        // Confirm stores a per-id flag: SpHelper for 1, 3, 100, 31 and 32, MMKV for 14, and
        // nothing for 2. It then clears the pending item and rebuilds the list.
        builder.setPositiveButton(StringDecoder.decode("")) { dialogObj, which ->
            when (permissionId) {
                1 -> SpHelper.getInstance(this).putBoolean(StringDecoder.decode(""),true)
                3 -> SpHelper.getInstance(this).putBoolean(StringDecoder.decode(""),true)
                100 -> SpHelper.getInstance(this).putBoolean(StringDecoder.decode(""),true)
                31 -> SpHelper.getInstance(this).putBoolean(StringDecoder.decode(""),true)
                32 -> SpHelper.getInstance(this).putBoolean(StringDecoder.decode(""),true)
            }
            if (permissionId == 14) {
                MmkvSettings.putBool(StringDecoder.decode(""),true)
            }
            mPermissionItemInfo = null
            initData()
            SensorsDataAutoTrackHelper.trackDialog(
                dialogObj,
                which
            )
        }
        // Cancel records no flag; like confirm, it clears the pending item and rebuilds the list.
        builder.setNegativeButton(StringDecoder.decode("")) { dialogObj, which ->
            mPermissionItemInfo = null
            initData()
            dialogObj.dismiss()
            SensorsDataAutoTrackHelper.trackDialog(
                dialogObj,
                which
            )
        }
        builder.show()
    }

    override fun onPause() {
        super.onPause()
        // Cancelling stops the endless pulse and also runs onAnimationEnd, which hides the dashed
        // line.
        if (mDashLineAnim != null) {
            mDashLineAnim!!.cancel()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs for every request code, including 100 and 1001. It re-enables matching, stops the
        // accessibility helper, then resets, dismisses and releases the event bus in that order.
        RomMatchManager.setEnabled(true)
        RomMatchManager.getInstance().stopAccessibility()
        PermissionEventBus.getInstance().reset()
        PermissionEventBus.getInstance().dismiss()
        PermissionEventBus.getInstance().release()
    }


    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                handleBack()
            }
            // 底部问题反馈
            R.id.fix_bottom_view, R.id.tv_help, R.id.btn_action_right -> {
                // 意见反馈
                FunctionManager.question()
                ViewExt.handleClick(findViewById(R.id.tv_help))
            }
            // 一键修复按钮（浮层）
            R.id.circle_out ->{
                // Clearing the flag stops onResume from showing the panel again; both one-key
                // buttons open the settings flow with request code 100.
                shouldShowOneKey = false
                PermissionEventBus.getInstance().dismiss()
                RomMatchManager.getInstance().openPermissionSettings(this@FixToolActivity, 100)
            }
            // 一键修复按钮（底部）
            R.id.one_key_fix_tv ->{
                // Unlike the floating button, this one leaves shouldShowOneKey unchanged.
                PermissionEventBus.getInstance().dismiss()
                RomMatchManager.getInstance().openPermissionSettings(this@FixToolActivity, 100)
            }
            // 提示已经允许来电秀所有权限退出页
            R.id.btn_set_call_show ->{
                // Same result handling as back, but without calling super.onBackPressed.
                setWxServiceCallback()
                finish()
            }
            R.id.view_fling_up -> {
                // 开启浮层下滑收起动画
                mOneKeyView.slowlyDisappear()
            }
        }
        //透传事件
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before init and the first onResume, because both read fromPath.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_fix_tool)

        // Analytics failures are caught, so they never stop the page from opening.
        try {
            val sensorsDataBean = JSONObject()
            sensorsDataBean.put("title", StringDecoder.decode(""))
            sensorsDataBean.put("screen_name", localClassName)
            sensorsDataBean.put("app_version", AppUtils.getAppVersionCode())
            SensorsDataAPI.sharedInstance().track("AppViewScreen", sensorsDataBean)
        } catch (e: Exception) {
            e.message.toString() + ""
        }

        // Every lateinit view is bound here, before init touches any of them.
        mActionBar = findViewById(R.id.action_bar)
        mExpandListView = findViewById(R.id.expand_list_view)
        mOneKeyFixView = findViewById(R.id.one_key_fix_layout)
        mLineDashIv = findViewById(R.id.fix_line_dash_iv)
        mOnKeyTipsTv = findViewById(R.id.one_key_tips_tv)
        mFixBottomView = findViewById(R.id.fix_bottom_view)
        mOnKeyFixTv = findViewById(R.id.one_key_fix_tv)
        mOneKeyBtn = findViewById(R.id.circle_out)
        mOneKeyView = findViewById(R.id.view_one_key)
        mAllPermissionsAllowView = findViewById(R.id.view_all_permissions_allow)
        mBtnSetCallshow = findViewById(R.id.btn_set_call_show)
        mFlyingUpTv = findViewById(R.id.view_fling_up)

        init()
    }

    /**
     * The height is one AdLoadStats.dp2px(60) step per not-granted row plus the adapter header;
     * for 3 rows that is 3 × dp2px(60) + headerHeight. With no rows the line is hidden and no
     * animation starts.
     */
    private fun showLineDashIv(size: Int) {
        if (size > 0) {
            val layoutParams = mLineDashIv.layoutParams
            layoutParams.height = AdLoadStats.dp2px(60) * size + mAdapter.headerHeight
            mLineDashIv.requestLayout()
            showAnim()
        } else {
            mLineDashIv.visibility = View.GONE
        }
    }

    private fun showAnim() {
        if (mDashLineAnim == null) {
            // Seven keyframes over 8000 ms give six segments of about 1333 ms each. The line
            // therefore fades in and out three times per cycle and repeats forever.
            mDashLineAnim = ValueAnimator.ofFloat(0f, 1f, 0f, 1f, 0f, 1f, 0f)
            mDashLineAnim!!.duration = 8000
            mDashLineAnim!!.repeatCount = ValueAnimator.INFINITE

            mDashLineAnim!!
                .addUpdateListener { animation ->
                    val alpha = animation.animatedValue
                        ?: throw NullPointerException(StringDecoder.decode(""))
                    // The animated value, between 0 and 1, drives the line's alpha directly.
                    mLineDashIv.alpha = alpha as Float
                }
            mDashLineAnim!!
                .addListener(object : AnimatorListenerAdapter() {
                    // Because the repeat count is infinite, onAnimationEnd only runs after cancel,
                    // as in onPause.
                    override fun onAnimationStart(animation: Animator) {
                        mLineDashIv.visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        mLineDashIv.visibility = View.GONE
                    }
                })
        }
        // The animator is reused across rebuilds; calling start on a running animator restarts it
        // from the first keyframe.
        mDashLineAnim!!.start()
    }

    companion object {
        /**
         * Static, so every instance shares it. init sets it, onResume reads and clears it, and the
         * floating one-key button also clears it.
         */
        @JvmField
        var shouldShowOneKey = false

        var otherPermissionTips : Map<Int,String> = mutableMapOf(14 to StringDecoder.decode(""),
                                                                 15 to StringDecoder.decode(""))
    }
}
