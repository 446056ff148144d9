/*
 * Initializes Bugly crash reporting as a Runnable that callers can schedule. It records a timing
 * stat, then builds a UserStrategy carrying the channel and device model. It passes that strategy
 * to CrashReport together with the app id from the router's config service.
 */
package com.elravo.tool.launch

import android.app.Application
import android.os.Build
import com.rn.device.utils.StatTimer
import com.quavafen.callshow.StringDecoder
import com.tencent.bugly.crashreport.CrashReport
import com.obraren.tool.router.RouterManager
import com.obraren.tool.utils.DeviceInfoUtils
import com.obraren.tool.utils.NetworkUtils2
import unnamed.ChannelResolver

class BuglyInitTask(@JvmField val app: Application?) : Runnable {
    override fun run() {
        StatTimer.reportTiming(StringDecoder.decode(""), StringDecoder.decode(""))
        val strategy = CrashReport.UserStrategy(app)
        strategy.setAppChannel(ChannelResolver.getChannel(app))
        DeviceInfoUtils.collectDeviceInfo()
        strategy.setDeviceModel(Build.MODEL)
        // The config service is forced non-null, so run() throws if the router has none. The
        // strategy must be fully populated before this call because it is handed over at init.
        // NetworkUtils2's debug flag becomes Bugly's debug-mode argument.
        CrashReport.initCrashReport(app,
            RouterManager.getInstance().configService!!.buglyAppId,
            NetworkUtils2.isDebugBuild(), strategy)
    }
}
