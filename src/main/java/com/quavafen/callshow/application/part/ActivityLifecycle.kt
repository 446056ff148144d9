/*
 * Decides on each activity resume whether to route to the launch ad screen or, failing that,
 * possibly show the guide. Pauses stamp lastStoppedTime, and the next resume compares against it.
 * The companion flags are shared by every instance and let other code skip one resume check or
 * block one ad. Resumes before the first pause do nothing, since the timestamp is still -1.
 */
package com.quavafen.callshow.application.part

import android.app.Activity
import callshow.common.function.permission.notification.AnimationPlayer
import com.quavafen.callmodule.guide.GuideManager
import com.quavafen.callshow.StringDecoder
import unnamed.ActivityLifecycleDispatcher
import unnamed.AdLoadStats

/**
 * 应用生命周期监听：显示开屏广告
 */
class ActivityLifecycle : ActivityLifecycleDispatcher.ActivityLifecycleListener {
    /**
     * Written on every pause; -1 means no pause has been seen yet, so earlier resumes are ignored.
     */
    private var lastStoppedTime = -1L

    private val pendingRoute: String = StringDecoder.decode("")
    /**
     * Built lazily on first resume. Element 0 is treated as the launch screen; any entry makes the
     * resumed activity eligible for the ad.
     */
    private val allowLaunchAdActivityName by lazy {
        arrayListOf(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
    }

    /**
     * A false flag skips this one resume and re-arms itself, so updateResumeCheckEnabled(false)
     * suppresses exactly one check.
     */
    override fun onActivityResumed(activity: Activity?) {
        if (resumeCheckEnabled) {
            handleResumedActivity(activity)
        } else {
            resumeCheckEnabled = true
        }
    }

    private fun handleResumedActivity(activity: Activity?) {
        val nowTime = System.currentTimeMillis()
        // Matched against localClassName, the class name relative to the app package.
        val isFirstLaunch = allowLaunchAdActivityName.get(0) == activity?.localClassName

        // Example: paused at 1000 and resumed at 12001 gives 11001 ms, over the 10000 ms threshold
        // below.
        if (null != activity && lastStoppedTime != -1L) {
            // 启动足够长时间，才显示开屏广告
            val shouldShowAd = nowTime - lastStoppedTime > 10000L
                && AdLoadStats.isLaunchAdAllowed()
                && allowLaunchAdActivityName.contains(activity.localClassName) && launchAdEnabled

            // The route gets isFirstLaunch paired with a key, and overridePendingTransition(0, 0)
            // turns off the switch animation.
            if (shouldShowAd) {
                pendingRoute + StringDecoder.decode("")
                AnimationPlayer.navigate(StringDecoder.decode(""),
                        StringDecoder.decode("") to isFirstLaunch)
                activity.overridePendingTransition(0, 0)
            } else {
                // Any non-ad resume re-arms launchAdEnabled, so updateLaunchAdEnabled(false)
                // blocks only one ad chance.
                launchAdEnabled = true
                maybeShowAd(isFirstLaunch)
            }
        }
    }

    /**
     * Passed isFirstLaunch, so the guide is considered only when the launch screen itself resumed.
     */
    private fun maybeShowAd(enabled: Boolean) {
        if (enabled) {
            GuideManager.guideStore.showGuideIfNeeded()
        }
    }

    /**
     * Pause, not stop, marks when the app left the foreground for the elapsed-time check.
     */
    override fun onActivityPaused(activity: Activity?) {
        lastStoppedTime = System.currentTimeMillis()
    }

    override fun onActivityStopped(activity: Activity?) {
    }

    override fun onActivityDestroyed(activity: Activity?) {
    }
    
    /**
     * Static state shared across all listener instances, changed only through the two update
     * functions.
     */
    companion object {
        private var launchAdEnabled = true
        private var resumeCheckEnabled = true

        fun updateLaunchAdEnabled(enabled: Boolean) {
            launchAdEnabled = enabled
        }

        fun updateResumeCheckEnabled(enabled: Boolean) {
            resumeCheckEnabled = enabled
        }
    }
}
