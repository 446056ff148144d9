package com.quavafen.callshow.application

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.mmkv.MMKV

/**
 * The app's process start: sets up what the first commit leaves to the Application.
 */
class CallShowApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
        ARouter.init(this)
    }
}
