/*
 * Reacts to each emitted value by building a guide chain for the observing activity and starting
 * it; the value itself is ignored. A stored last-guide timestamp decides whether the banner step
 * runs before or after the permission step, and the notify step is always last.
 */
package com.quavafen.callmodule.guide

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import callshow.common.util.ext.startOfDayMillis
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.utils.SpUtils
import java.util.Calendar
import unnamed.BannerGuideHandler
import unnamed.GuideChain
import unnamed.GuideHandler
import unnamed.NotifyGuideHandler
import unnamed.PermissionGuideHandler

/**
 * GuideManager 的启动引导观察者
 */
class GuideStartObserver(
    private val guideManager: GuideManager,
    private val owner: LifecycleOwner
) : Observer<String> {

    override fun onChanged(value: String) {
        // The owner must be an Activity, or this cast throws ClassCastException.
        val activity = owner as Activity
        val lastGuideTime = SpUtils.getLong(StringDecoder.decode(""), 0L)
        val instance = Calendar.getInstance()
        // A missing timestamp defaults to 0, so it counts as a new day. A time from yesterday
        // evening also gives true.
        val isNewDay = lastGuideTime < instance.startOfDayMillis()

        val lifecycleOwner = activity as LifecycleOwner
        val chain = GuideChain(lifecycleOwner)
        val permissionHandler: GuideHandler = PermissionGuideHandler(activity)
        // The banner step also receives the new-day flag.
        val bannerHandler: GuideHandler = BannerGuideHandler(lifecycleOwner, isNewDay)
        val notifyHandler = NotifyGuideHandler(activity)
        // 根据上次引导时间决定各步骤的先后顺序
        if (isNewDay) {
            chain.setNext(bannerHandler)
            bannerHandler.setNext(permissionHandler)
            permissionHandler.setNext(notifyHandler)
        } else {
            chain.setNext(permissionHandler)
            permissionHandler.setNext(bannerHandler)
            bannerHandler.setNext(notifyHandler)
        }
        // This runs only after every link is set, so the whole order is in place.
        chain.start()
    }
}
