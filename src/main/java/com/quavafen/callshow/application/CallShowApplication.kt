package com.quavafen.callshow.application

import android.app.Application
import android.util.Log
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$app`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$call_push`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$callshow`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$fakepage`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$wxshow`
import com.blankj.utilcode.util.Utils
import com.obraren.tool.statistics.SensorsTracker
import com.obraren.tool.statistics.internal.crashreport.CrashHandler
import com.obraren.tool.utils.NetworkUtils2
import com.quavafen.callmodule.util.VideoCacheHelper
import com.quavafen.callshow.application.part.ActivityLifecycle
import com.quavafen.callshow.application.part.AdSdkInitializer
import com.quavafen.callshow.application.part.MainLaunchLifecycle
import com.tencent.mmkv.MMKV
import unnamed.ActivityLifecycleDispatcher
import unnamed.AppLauncher
import unnamed.ApplicationHolder

/**
 * The app's process start: sets up what the app leaves to the Application.
 */
class CallShowApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        MMKV.initialize(this)
        // what ARouter's register plugin writes into LogisticsCenter: ARouter cannot scan dex files here
        LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java).apply { isAccessible = true }.let { hook ->
            listOf("Root\$\$arouterapi", "Providers\$\$arouterapi", "Providers\$\$app").forEach {
                hook.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$$it")
            }
        }
        ARouter.init(this)
        // the app's own route groups, kept by hand (ARouter finds none by scanning here)
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$callshow`())
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$fakepage`())
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$app`())
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$call_push`())
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$wxshow`())
        registerActivityLifecycleCallbacks(ActivityLifecycleDispatcher(ActivityLifecycle(), MainLaunchLifecycle()))
        AppLauncher.setApiCallbacks(AdSdkInitializer())
        try {
            ApplicationHolder.initApplication(this)
        } catch (e: Exception) {
            // ObjectBox refuses the call store's model, whose names are hidden strings (README)
            Log.w(TAG, "call store not opened", e)
        } catch (e: LinkageError) {
            // on machines without ObjectBox's native library the store does not open either
            Log.w(TAG, "call store not opened", e)
        }
        if (Thread.getDefaultUncaughtExceptionHandler() !is CrashHandler) {
            CrashHandler.getInstance().init(this)
        }
        CrashHandler.getInstance().checkCrashReports()
        try {
            SensorsTracker.init(this, false, NetworkUtils2.isDebug())
        } catch (e: NullPointerException) {
            // the config service is looked up by a hidden route, so RouterManager finds none (README)
            Log.w(TAG, "analytics not started", e)
        }
        VideoCacheHelper.init(this)
    }

    private companion object {
        const val TAG = "CallShowApplication"
    }
}
