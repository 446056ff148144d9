/*
 * Implements ApiCallbacks mostly by forwarding each callback to launch helpers, network requests
 * or the ad SDK. fetchConfig and checkInstalled build a request from a full URL and send it
 * through RequestBuilder2. setPrivacy does the main work: it assembles SceneAdParams, reports
 * timing, wraps the privacy listener, then starts the SDK in lightweight or full mode. setDebug
 * defers UmengInitTask by three seconds on the UI thread.
 */
package com.quavafen.callshow.application.part

import android.app.Application
import android.content.Context
import com.elravo.tool.launch.BuglyInitTask
import com.elravo.tool.launch.ConfigSync
import com.elravo.tool.launch.GroupInfoSync
import com.elravo.tool.launch.InitCallbackWrapper
import com.elravo.tool.launch.UmengInitTask
import com.quavafen.callshow.R
import com.rn.device.utils.StatTimer
import com.quavafen.callshow.StringDecoder
import com.xm.ark.adcore.core.AdSdkManager
import com.xm.ark.adcore.core.SceneAdParams
import com.xm.ark.base.utils.log.LogUtils
import com.xm.ark.base.utils.thread.ThreadUtils
import com.alibaba.fastjson.JSONObject
import com.obraren.tool.network.ApiHelper
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.router.RouterManager
import com.obraren.tool.utils.NetworkUtils2
import com.obraren.tool.utils.RootUtils
import com.obraren.tool.utils.SpUtils
import java.util.Objects
import unnamed.ApiCallbacks
import unnamed.AppState
import unnamed.ChannelResolver
import unnamed.DeviceIdProvider
import unnamed.DeviceReporter
import unnamed.RequestBuilder2
import unnamed.LaunchService

class AdSdkInitializer : ApiCallbacks {
    override fun initAnalytics(application: Application) {
        // BuglyInitTask runs on a global worker thread, not the caller's thread.
        ThreadUtils.runInGlobalWorkThread(BuglyInitTask(application))
    }

    override fun fetchConfig(response: IResponse<JSONObject>) {
        // Throws NullPointerException if DeviceReporter has no instance, before any request is
        // built.
        Objects.requireNonNull(DeviceReporter.getInstance())
        (ApiHelper.buildRequest(ApiHelper.getFullUrl(StringDecoder.decode(""))) as RequestBuilder2)
            .request(response)
    }

    override fun checkAdEnabled(context: Context?, response: IResponse<Boolean>) {
        // The Boolean response is passed on under an unchecked generic cast to IResponse<Any?>.
        ConfigSync.fetchReviewStatus(response as IResponse<Any?>)
    }

    override fun reportEvent(event: String?) {
    }

    override fun checkInstalled(response: IResponse<Boolean>) {
        Objects.requireNonNull(DeviceReporter.getInstance())
        (ApiHelper.buildRequest(ApiHelper.getFullUrl(StringDecoder.decode(""))) as RequestBuilder2)
            .request(response)
    }

    override fun requestAd(
        context: Context?,
        isApi1: Boolean,
        adData: String?,
        isAdClick: Boolean,
        response: IResponse<Any?>
    ) {
        // All arguments go to ConfigSync.reportEvent unchanged; context is not used.
        ConfigSync.reportEvent(isApi1, adData, isAdClick, response)
    }

    override fun initLog(application: Application) {
        GroupInfoSync.syncGroupInfo(application)
    }

    override fun release() {
        ConfigSync.syncConfig()
    }

    override fun initAdSdk(application: Application) {

    }

    /**
     * Returns 1 when the resolved channel equals the decoded constant, else 0; setPrivacy feeds it
     * to privacyMode.
     */
    private fun resolveChannelFlag(application: Application?): Int {
        val isMarket =
            ChannelResolver.getChannel(application) == StringDecoder.decode("")
        return if (isMarket) 1 else 0
    }

    override fun initSdk(application: Application?) {
        // Reading this field forces the LaunchConstants object to initialize, running its init
        // block once.
        LaunchConstants.defaultState
        // Throws NullPointerException when application is null, before the router is queried.
        application!!

        val manager = RouterManager.getInstance()
        // A missing provider yields null and initialize is skipped; a provider of another type
        // makes the cast throw.
        val launchService = manager.getProvider(StringDecoder.decode("")) as LaunchService?
        launchService?.initialize(application)
    }

    override fun startService(context: Context?) {
        DeviceReporter.getInstance().reportDeviceInfo(context, null)
    }

    override fun setDebug(application: Application?, debug: Boolean) {
        val st = UmengInitTask(debug,application);
        // UmengInitTask runs on the UI thread 3000 ms after this call.
        ThreadUtils.runInUIThreadDelayed(st, 3000)
    }

    override fun setPrivacy(application: Application?, debug: Boolean) {
        val builder = SceneAdParams.builder()
        // SDK debug mode follows the stored DEBUG_LOG preference, false when unset.
        builder.isDebug(SpUtils.getBoolean("DEBUG_LOG", false))
        // netMode is 0 in debug network builds and 1 otherwise; canWriteLogFile below follows the
        // same check.
        builder.netMode(if (NetworkUtils2.isDebug()) 0 else 1)
        builder.gdtAppId("")
        builder.csjAppId(StringDecoder.decode(""))
        builder.kuaiShouAppId(StringDecoder.decode(""))
        builder.baiduAppId("")
        builder.secondaryAppId("")
        builder.prdid(StringDecoder.decode(""))
        builder.channel(ChannelResolver.getChannel(application))
        builder.appVersion(StringDecoder.decode(""))
        builder.appVersionCode(103)
        // Null application leaves appName and notificationContent null through the safe calls.
        builder.appName(application?.resources?.getString(R.string.app_name))
        builder.activityChannel(AppState.getChannel())
        builder.notificationContent(application?.packageName)
        builder.requestHeaderHandler(AdRequestHeaderHandler(application))
        builder.canShowNotification(false)
        builder.enableInnerAttribution(true)
        builder.shuMengAppKey(StringDecoder.decode(""))
        builder.needInitOaid(true)
        builder.canWriteLogFile(NetworkUtils2.isDebug())
        builder.privacyMode(resolveChannelFlag(application))
        // 是否支持使用组包的方式请求广告
        builder.supportGroupPackages(true)

        // The listener swap below works on these built params, not the builder.
        val adSdkParams = builder.build()

        // debug picks which decoded URL StatTimer reports to.
        val debrandReportUrl =
            if (debug) StringDecoder.decode(
                ""
            ) else StringDecoder.decode("")

        StatTimer.reportTiming(
            debrandReportUrl,
            StringDecoder.decode("")
        )

        // Only debug network builds push the provider's device id into AdSdkManager.
        if (NetworkUtils2.isDebug()) {
            AdSdkManager.updateDeviceId(DeviceIdProvider.getInstance().getDeviceId())
        }
        // Wraps the builder's listener in InitCallbackWrapper before the init call below receives
        // these params.
        adSdkParams.setPrivacyPolicyListener(InitCallbackWrapper(adSdkParams.getPrivacyPolicyListener()))
        // debug selects initLightweight; otherwise the full initSdk runs.
        if (debug) {
            AdSdkManager.initLightweight(application, adSdkParams)
        } else {
            AdSdkManager.initSdk(application, adSdkParams)
        }
        //判断是否 root 决定是否输出日志
        LogUtils.setDebug(RootUtils.isRooted())
        if (!debug) {
            application!!
        }
    }

}
