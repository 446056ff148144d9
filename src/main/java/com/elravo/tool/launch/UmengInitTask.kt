/*
 * Runs Umeng setup in one of two modes chosen by the debug flag. When the flag is set, only
 * preInit is called, with the app key and channel. Otherwise full init runs with the message
 * secret, followed by share configuration and WeChat platform keys. Both paths force the router's
 * config service non-null, so run() throws if it is missing. Log enabling comes after preInit in
 * one branch and before init in the other.
 */
package com.elravo.tool.launch

import android.app.Application
import com.rn.device.utils.StatTimer
import com.quavafen.callshow.StringDecoder
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.obraren.tool.router.RouterManager
import com.obraren.tool.utils.NetworkUtils2
import unnamed.ChannelResolver

class UmengInitTask(@JvmField val debug: Boolean, @JvmField val app: Application?) : Runnable {
    override fun run() {
        StatTimer.reportTiming(StringDecoder.decode(if (debug) "" else ""), StringDecoder.decode(""))
        if (debug) {
            val config = RouterManager.getInstance().getConfigService()!!
            UMConfigure.preInit(app, config.getAppKey(), ChannelResolver.getChannel(app))
            UMConfigure.setLogEnabled(NetworkUtils2.isDebugBuild())
        } else {
            UMConfigure.setLogEnabled(NetworkUtils2.isDebugBuild())
            val config = RouterManager.getInstance().getConfigService()!!
            UMConfigure.init(
                app,
                config.getAppKey(),
                ChannelResolver.getChannel(app),
                UMConfigure.DEVICE_TYPE_PHONE,
                RouterManager.getInstance().configService!!.messageSecret
            )
            val shareConfig = UMShareConfig()
            // Enables user-info authorization on the share config; it is applied to UMShareAPI for
            // this Application on the next line.
            shareConfig.isNeedAuthOnGetUserInfo(true)
            UMShareAPI.get(app).setShareConfig(shareConfig)
            // WeChat is registered with the product service's deviceId and appKey, not the config
            // service key that Umeng uses; a missing product service throws.
            PlatformConfig.setWeixin(
                RouterManager.getInstance().getProductService()!!.deviceId,
                RouterManager.getInstance().getProductService()!!.appKey
            )
            // app is forced non-null here, so a null Application throws in this branch. The file
            // provider authority is the package name followed by a decoded suffix.
            PlatformConfig.setWXFileProvider(app!!.packageName + StringDecoder.decode(""))
        }
    }
}
