/*
 * Records analytics when key screens pause. MainActivity reports its current tab. LaunchActivity
 * or LaunchAdActivity sends an event whose value depends on a stored flag, then clears a second
 * flag. Resume, stop and destroy do nothing.
 */
package com.quavafen.callshow.application.part

import android.app.Activity
import com.quavafen.callshow.StringDecoder
import com.quavafen.callshow.main.MainActivity
import com.quavafen.callshow.module.launch.LaunchActivity
import com.quavafen.callshow.module.launch.LaunchAdActivity
import com.obraren.tool.utils.SpUtils
import unnamed.ActivityLifecycleDispatcher
import unnamed.AnalyticsTracker

/**
 * 主框架的界面监听
 */
class MainLaunchLifecycle : ActivityLifecycleDispatcher.ActivityLifecycleListener {

    override fun onActivityPaused(activity: Activity?) {
        when (activity) {
            is MainActivity -> activity.trackCurrentTab()
            is LaunchActivity, is LaunchAdActivity -> {
                val eventName = StringDecoder.decode("")
                // Defaults to true when the key is unset, so a fresh install picks the first
                // value.
                val firstFlag = SpUtils.getBoolean(StringDecoder.decode(""), true)
                AnalyticsTracker.trackEvent(
                    eventName,
                    if (firstFlag) StringDecoder.decode("") else StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
                val pendingFlag = SpUtils.getBoolean(StringDecoder.decode(""), true)
                // The write happens only while the flag is still true; later pauses read false and
                // skip it.
                if (pendingFlag) {
                    SpUtils.putBoolean(StringDecoder.decode(""), false)
                }
            }
        }
    }

    override fun onActivityResumed(activity: Activity?) {
    }

    override fun onActivityStopped(activity: Activity?) {
    }

    override fun onActivityDestroyed(activity: Activity?) {
    }

}
