/*
 * Drives a permission flow for a FragmentActivity and reports one Boolean through the caller's
 * block. Grouped runtime permissions go through SimplePermissionManager. Two special permissions,
 * AccessibilityUtils and PermissionChecker2, go through dialogs and a SpecialPermissionFragment,
 * and the default-dialer role goes through system settings last. checkAndRequestPermission is the
 * entry, and checkAllPermissionIsSuccess re-evaluates the whole state after each dialog or
 * settings round trip, so the methods call each other in chains that end by invoking block.
 * Several branches end with false when AdLoadStats.isAdReady() is false, and permissionFragment is
 * the shared state between the fragment that receives settings results and the helpers that jump
 * or remove it.
 */
package com.quavafen.callmodule.ui.permission

import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import android.app.Activity
import callshow.common.function.player.XPlayer
import callshow.common.util.RomTypeChecker
import com.imusic.ringshow.accessibilitysuper.permissionfix.PermissionChecker2
import com.imusic.ringshow.accessibilitysuper.util.AccessibilityUtils
import com.quavafen.callmodule.R
import com.quavafen.callmodule.databinding.DialogPermissionDisagreeTipsBinding
import com.quavafen.callmodule.ui.dialog.PermissionDisagreeTipsDialog
import com.quavafen.callmodule.util.SystemUtil
import com.quavafen.callmodule.util.TipToaster
import com.quavafen.callshow.StringDecoder
import com.test.rommatch.util.RomMatchManager
import unnamed.AdLoadStats
import unnamed.AnalyticsTracker
import unnamed.ApplicationHolder

/**
 *  Permission加载封装
 */
class OVPermissionImpl(val source :String=""):ISettingPermission{

    /**
     * Set by checkIsNeedSettingDefaultCall and requestSpecialAgain, read by the jump helpers and
     * by removePermissionFragment; removing the fragment does not reset this field.
     */
    private var permissionFragment: SpecialPermissionFragment? = null
    /**
     * Build.MODEL values that checkModelIsNeedDefaultCall matches exactly to require the
     * default-dialer step below API 31.
     */
    private val needSettingDefaultCallModels  = arrayListOf(
        StringDecoder.decode(""),
        StringDecoder.decode(""))  //需要去系统设置设置默认来电权限的机型

    /**
     * Re-checks everything after a round trip. With the special permissions on and every runtime
     * permission granted, it goes straight to the dialer step. If runtime permissions are missing,
     * a never-ask-again permission ends with false and a toast, because the system dialog would
     * not appear; otherwise, when AdLoadStats allows, a tips dialog leads to one more system
     * request. If a special permission is missing, PermissionRequestAgainDialog is shown instead.
     */
    private fun checkAllPermissionIsSuccess(activity: FragmentActivity,block:(isAllGrated:Boolean)->Unit){
        if (isAllSpecialPermissionAllow(activity)){
            if (checkIsAllNormalPermissionAllow(activity,getPermissionList())){  //特殊权限都通过，且所有普通权限都打开的情况下，检查是否说需要设置
                checkIsNeedSettingDefaultCall(activity,block)
            }else{
                // Walks every group in order and returns at the first never-ask-again permission,
                // so block is invoked once on this path.
                for(permissionFile in getPermissionList()){  //检查是否存在fileList检查不通过，而且被拒绝的情况
                if (SimplePermissionManager.checkIsNeverAskAgain(activity, permissionFile)){
                    block.invoke(false)
                    TipToaster.show(getDeniedTips())
                    return
                }
            }
                // Either condition stops the flow, but only the failed case adds the denied toast,
                // so a not-ready state returns false silently.
                if (!AdLoadStats.isAdReady()||AdLoadStats.isAdFailed()) {  //如果广告没有准备好，直接返回false，阻止之后的逻辑走下去
                    if (AdLoadStats.isAdFailed()){
                        TipToaster.show(getDeniedTips())
                    }
                    block.invoke(false)
                    return
                }else{
                    //拒绝权限弹窗
                    val dialog = PermissionDisagreeTipsDialog(activity)
                    // The system request is built only inside the confirmButton click handler,
                    // after the tips dialog is dismissed.
                    dialog.showAndGetBinding().let { binding:DialogPermissionDisagreeTipsBinding ->
                    binding.confirmButton.setOnClickListener {
                        dialog.dismiss()
                        //弹出普通权限系统对话框
                        val simplePermissionManager = SimplePermissionManager()
                        simplePermissionManager.listener = (object :
                            SimplePermissionManager.PermissionListener {
                            override fun grated() {
                                // A grant here goes directly to the dialer step because the
                                // special permissions already passed at the top of this method.
                                checkIsNeedSettingDefaultCall(activity,block)
                            }

                            override fun denied(deniedList: List<String>?) {
                                block.invoke(false)
                            }

                            override fun forceDenied() {
                                block.invoke(false)
                            }
                        })
                        simplePermissionManager.show(activity, getPermissionList(), getPermissionTipsList(),source)
                    } }
                }
            }
        }else{
            // When AdLoadStats is not ready, the again dialog is never shown and the result is
            // false.
            if (!AdLoadStats.isAdReady()){
                block.invoke(false)
                return
            }
            // open reports whether the user went to settings: true retries through
            // requestSpecialAgain, false ends with false.
            PermissionRequestAgainDialog.show(activity,false,open = {
                if (it){  //说明去设置了,再次回来如果权限没打开说明并没有设置ok，所以直接弹出需要开启的权限系统对话框
                    requestSpecialAgain(activity,block)
                }else{  //没有去设置，直接返回false
                    block.invoke(false)
                }
            })
        }
    }

    /**
     * Checks the groups as one flat sequence and returns false at the first PERMISSION_DENIED; an
     * empty list or empty groups yield true. E.g. groups [[a,b],[c]] with only c denied checks a,
     * then b, then c and returns false.
     */
    private fun checkIsAllNormalPermissionAllow(context: Activity,permissionList:ArrayList<List<String>>):Boolean{
        permissionList.forEach {
            it.forEach { s ->
                if (ContextCompat.checkSelfPermission(
                        context,
                        s
                    ) == PackageManager.PERMISSION_DENIED) {
                    return false
                }
            }
        }
        return true
    }


    /**
     * 是否需要去设置来电权限，检查机型
     */
     fun checkIsNeedSettingDefaultCall(activity: FragmentActivity, block:(isAllowDefaultCall:Boolean) ->Unit){
        // Runs on API 31 and up, or below that only for listed models while AdLoadStats is not
        // ready. E.g. on API 30 with a listed model and the ad ready, checkModelIsNeedDefaultCall
        // is false, so block gets true without checking the dialer role.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S || checkModelIsNeedDefaultCall()){  //只有12以后才需要设置，目标机型(需要去设置默认来电权限) 作为例外，也需要进行来电权限设置
            if (!SystemUtil.isDefaultCallSet(activity)){
                //去系统设置来电权限
                val fragmentManager = activity.supportFragmentManager

                // showInstance's result is stored so that removePermissionFragment can detach it
                // later; results with any other request code are ignored and leave block
                // uninvoked.
                permissionFragment =  SpecialPermissionFragment.showInstance(fragmentManager,true){requestCode,resultCode,data->
                    if (requestCode == SpecialPermissionFragment.REQUEST_CHANGE_DIALER){ //系统设置电话管理器回调

                        //根据当前的设置结果判断是否设置成功
                        removePermissionFragment(activity)
                        // The role is read again after returning rather than taken from
                        // resultCode, so the actual state decides the Boolean passed to block.
                        val isDefaultCalled = SystemUtil.isDefaultCallSet(activity)
                        if (!isDefaultCalled){
                            TipToaster.show(StringDecoder.decode(""))
                        }
                        block.invoke(isDefaultCalled)
                    }
                }
            }else{
                block.invoke(true)
            }
        }else{
            block.invoke(true)
        }
    }

    /**
     * 目标机型
     */
    private fun checkModelIsNeedDefaultCall():Boolean{
        // Both parts must hold: AdLoadStats is not ready and Build.MODEL is in
        // needSettingDefaultCallModels.
        return !AdLoadStats.isAdReady()&&Build.MODEL in needSettingDefaultCallModels
    }

    /**
     * 权限拒绝提示
     */
    private fun getDeniedTips():String{
            return StringDecoder.decode("")
    }

    /**
     * Builds three groups on each call, adding a fourth entry to the second group from API 26 (O).
     * getPermissionTipsList returns three tips, and both lists are passed together to
     * SimplePermissionManager.show.
     */
    private fun getPermissionList():ArrayList<List<String>>{
        return arrayListOf(
             listOf(StringDecoder.decode(""),StringDecoder.decode("")),
             mutableListOf(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode("")).apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    add(StringDecoder.decode(""))
                }
            },
            listOf(StringDecoder.decode(""))
        )
    }

    private fun getPermissionTipsList():ArrayList<String>{
        return arrayListOf(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""))
    }

    /**
     * 权限拒绝
     */
    private fun handleDenied(activity: FragmentActivity, block: (Boolean) -> Unit) {
        // After a runtime denial, the special-permission dialog is offered only when AdLoadStats
        // is ready; otherwise the flow ends with false and a toast.
        if (!AdLoadStats.isAdReady()){  //在广告准备好的情况下去弹出特殊权限对话框，广告没有准备好，直接返回
            block.invoke(false)
            TipToaster.show(getDeniedTips())
        }else{
            requestSpecialPermission(activity, block)
        }
    }

    /**
     * 特殊权限是否都已开启
     */
    private fun isAllSpecialPermissionAllow(activity: FragmentActivity):Boolean{
        // Both the accessibility check and PermissionChecker2 must pass; if either fails, the
        // result is false.
        if (!AccessibilityUtils.isAccessibilityEnabled(activity) || !PermissionChecker2.hasPermission(activity) ) {
            return false
        }
        return true
    }

    /**
     * 请求特殊权限
     */
    private fun requestSpecialPermission(activity: FragmentActivity, block: (Boolean) -> Unit) {
            //如果已经开启特殊权限，开始检查是否需要设置默认来电权限
            if (isAllSpecialPermissionAllow(activity)){
                checkAllPermissionIsSuccess(activity,block)
                return
            }
        //显示开启特殊权限弹窗
        OVSpecialPermissionDialog.show(activity.supportFragmentManager,source,object: OVSpecialPermissionDialog.PermissionSettingCallback {
                // Both callbacks re-run checkAllPermissionIsSuccess, which reads the real state
                // and picks the next step, so the dialog's own verdict is not used directly.
                override fun onAllGrated() {
                    checkAllPermissionIsSuccess(activity,block)
                }

                override fun onDenied() {
                    checkAllPermissionIsSuccess(activity,block)
                }
            })
    }

    /**
     * 检查权限申请，并请求权限
     */
    override fun checkAndRequestPermission(activity: FragmentActivity, block: (Boolean) -> Unit)  {

        // Both lists are built once here and reused by the checks and the manager below.
        val permissionList = getPermissionList()
        val permissionTipsList = getPermissionTipsList()

        //检查所有权限是否申请否
        if(checkIsAllNormalPermissionAllow(activity,permissionList)&&isAllSpecialPermissionAllow(activity)){
            checkIsNeedSettingDefaultCall(activity,block)
            return
        }else{
            //普通权限都已通过，请求特殊权限
            if(checkIsAllNormalPermissionAllow(activity,permissionList)){
                //弹出申请权限页面
                requestSpecialPermission(activity,block)
            }else{
                //检测普通权限
                val manager = SimplePermissionManager()
                // After a runtime grant, the special permissions are checked again before the
                // dialer step; a denial or a forced denial both go through handleDenied.
                manager.listener = (object : SimplePermissionManager.PermissionListener {
                    override fun grated() {
                        if (isAllSpecialPermissionAllow(activity)){
                            checkIsNeedSettingDefaultCall(activity,block)
                        }else{
                            requestSpecialPermission(activity,block)
                        }
                    }

                    override fun denied(deniedList: List<String>?) {
                        handleDenied(activity, block)
                    }

                    override fun forceDenied() {
                        handleDenied(activity, block)
                    }
                })
                manager.show(activity, permissionList, permissionTipsList,source)
            }
        }
    }

    /**
     * 跳转到悬浮窗授权页
     */
    private fun jumpToFlowWindowPage(){
        //保留事件
        AnalyticsTracker.track(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),source)
        //语音提示
        if (RomTypeChecker.isTargetRom()){
            // On the target ROM a different voice guide plays; request code 1 is the one that the
            // requestSpecialAgain result handler maps to the flow-window re-check.
            XPlayer.play(ApplicationHolder.requireApplication(), R.raw.guide_permission_flow_oppo)
        }else{
            XPlayer.play(ApplicationHolder.requireApplication(), R.raw.guide_permission_flow)
        }
        //弹出获取权限弹窗页面
        RomMatchManager.getInstance().openFragmentPermission(permissionFragment, 1, 1)
    }

    /**
     * 跳转到系统设置授权页
     */
    private fun jumpToSystemSettingPage(){
        //保留事件
        AnalyticsTracker.track(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),source)
        //语音提示
        XPlayer.play(ApplicationHolder.requireApplication(),R.raw.guide_permission_system_setting)
        //弹出获取权限弹窗页面
        RomMatchManager.getInstance().openFragmentPermission(permissionFragment, 31, 31)
    }

    /**
     * 安全移除权限弹窗
     */
    private fun removePermissionFragment(activity: FragmentActivity) {
        // The transaction is begun even when permissionFragment is null, but it is committed only
        // when a fragment exists; commitNowAllowingStateLoss runs synchronously and does not throw
        // after the state has been saved.
        val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
        permissionFragment?.let {
            fragmentTransaction.remove(it)
            fragmentTransaction.commitNowAllowingStateLoss()
        }
    }
    
    /**
     * 再次请求
     */
    private fun requestSpecialAgain(activity: FragmentActivity,block:(isAllGrated:Boolean)->Unit){
        // Goes on when at least one of the two special permissions is on; with neither, it falls
        // back to the requestSpecialPermission dialog.
        if(AccessibilityUtils.isAccessibilityEnabled(activity) || PermissionChecker2.hasPermission(activity)){
            val fragment = SpecialPermissionFragment()

            // Code 1 comes from jumpToFlowWindowPage and code 31 from jumpToSystemSettingPage;
            // both return through the full re-check, and other codes are ignored.
            fragment.result = { requestCode, resultCode, data ->
                when (requestCode) {
                    1 -> { //去开启悬浮窗
                        checkAllPermissionIsSuccess(activity,block)
                    }
                    31 -> { //去开启电话状态
                        checkAllPermissionIsSuccess(activity,block)
                    }
                }
            }
            val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
            fragmentTransaction.add(fragment, SpecialPermissionFragment::class.java.simpleName)
            // The fragment is committed synchronously and stored before the jump, because the jump
            // helpers pass permissionFragment to RomMatchManager.
            fragmentTransaction.commitNowAllowingStateLoss()
            permissionFragment = fragment
            // Only the first missing special permission is opened; the re-check after it returns
            // starts the evaluation over.
            if (!AccessibilityUtils.isAccessibilityEnabled(activity)) {
                jumpToFlowWindowPage()
            } else if (!PermissionChecker2.hasPermission(activity)) {
                jumpToSystemSettingPage()
            } else {
                checkAllPermissionIsSuccess(activity, block)
            }
        }else{
            requestSpecialPermission(activity,block)
        }

    }
}
