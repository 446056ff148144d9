package com.quavafen.callshow.application.part

import android.app.Application
import android.content.Context
import com.elravo.tool.launch.BuglyInitTask
import com.elravo.tool.launch.ConfigSync
import com.elravo.tool.launch.GroupInfoSync
import com.elravo.tool.launch.InitCallbackWrapper
import com.elravo.tool.launch.UmengInitTask
import com.qq.e.R
import com.rn.device.utils.StatTimer
import com.quavafen.callshow.StringDecoder
import com.xm.ark.adcore.core.AdSdkManager
import com.xm.ark.adcore.core.SceneAdParams
import com.xm.ark.base.utils.log.LogUtils
import com.obraren.tool.network.ApiHelper
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.router.RouterManager
import com.obraren.tool.utils.NetworkUtils2
import com.obraren.tool.utils.RootUtils
import com.obraren.tool.utils.SpUtils
import com.obraren.tool.utils.ThreadUtils
import java.util.Objects
import unnamed.ApiCallbacks
import unnamed.AppState
import unnamed.ChannelResolver
import unnamed.ChannelUtils
import unnamed.DeviceReporter
import unnamed.HttpRequest
import unnamed.LaunchService

class AdSdkInitializer : ApiCallbacks {
    override fun initAnalytics(application: Application) {
        ThreadUtils.execute(BuglyInitTask(application))
    }

    override fun fetchConfig(response: IResponse) {
        Objects.requireNonNull(DeviceReporter.getInstance())
        (ApiHelper.createRequest(ApiHelper.getUrl(StringDecoder.decode(""))) as HttpRequest)
            .execute(response)
    }

    override fun checkAdEnabled(context: Context?, response: IResponse) {
        ConfigSync.fetchReviewStatus(response)
    }

    override fun reportEvent(event: String?) {
    }

    override fun checkInstalled(response: IResponse?) {
        Objects.requireNonNull(DeviceReporter.getInstance())
        (ApiHelper.createRequest(ApiHelper.getUrl(StringDecoder.decode(""))) as HttpRequest)
            .execute(response)
    }

    override fun requestAd(
        context: Context?,
        isApi1: Boolean,
        adData: String?,
        isAdClick: Boolean,
        response: IResponse
    ) {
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

    private fun resolveChannelFlag(application: Application?): Int {
        val isMarket =
            ChannelResolver.getChannel(application) == StringDecoder.decode("")
        return if (isMarket) 1 else 0
    }

    override fun initSdk(application: Application?) {
        LaunchConstants.defaultState
        application!!

        val manager = RouterManager.getInstance()
        val launchService = manager.getProvider(StringDecoder.decode("")) as LaunchService?
        launchService?.initialize(application)
    }

    override fun startService(context: Context?) {
        DeviceReporter.getInstance().reportDeviceInfo(context, null)
    }

    override fun setDebug(application: Application?, debug: Boolean) {
        val st = UmengInitTask(debug,application);
        ThreadUtils.postDelayed(st, 3000)
    }

    override fun setPrivacy(application: Application?, debug: Boolean) {
        val builder = SceneAdParams.builder()
        builder.setDebug(SpUtils.getBoolean("DEBUG_LOG", false))
        builder.setNetMode(if (NetworkUtils2.isTestNetwork()) 0 else 1)
        builder.setGdtAppId("")
        builder.setCsjAppId(StringDecoder.decode(""))
        builder.setKuaiShouAppId(StringDecoder.decode(""))
        builder.setBaiduAppId("")
        builder.setSecondaryAppId("")
        builder.setPrdid(StringDecoder.decode(""))
        builder.setChannel2(ChannelResolver.getChannel(application))
        builder.setAppVersion(StringDecoder.decode(""))
        builder.setAppVersionCode(103)
        builder.setAppName(application?.resources?.getString(R.string.app_name))
        builder.setActivityChannel2(AppState.getActivityChannel())
        builder.setNotificationContent(application?.packageName)
        builder.setRequestHeaderHandler(AdRequestHeaderHandler(application))
        builder.setCanShowNotification(false)
        builder.setEnableInnerAttribution(true)
        builder.setShuMengAppKey(StringDecoder.decode(""))
        builder.setNeedInitOaid(true)
        builder.setCanWriteLogFile(NetworkUtils2.isDebug())
        builder.setPrivacyMode(resolveChannelFlag(application))
        // 是否支持使用组包的方式请求广告
        builder.setSupportGroupPackages(true)

        val adSdkParams = builder.build()

        val debrandReportUrl =
            if (debug) StringDecoder.decode(
                ""
            ) else StringDecoder.decode("")

        StatTimer.reportTiming(
            debrandReportUrl,
            StringDecoder.decode("")
        )

        if (NetworkUtils2.isDebug()) {
            AdSdkManager.updateDeviceId(ChannelUtils.getDeviceId(application))
        }
        adSdkParams.setPrivacyPolicyListener(InitCallbackWrapper(adSdkParams.getPrivacyPolicyListener()))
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
