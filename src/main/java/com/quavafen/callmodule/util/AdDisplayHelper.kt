/*
 * Loads and shows one ad for a scene, but only if the config flags allow it, the activity is alive
 * and the scene id is not empty. The ad is shown as soon as it loads. AdResultCallback gets true
 * only when the shown ad is closed, and false on a failed check, a load failure or a show failure.
 */
package com.quavafen.callmodule.util

import android.app.Activity
import android.text.TextUtils
import com.xm.ark.adcore.ad.listener.AdEventListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest
import unnamed.AdConfig
import unnamed.AdResultCallback

object AdDisplayHelper {
    private var loadCount = 0
    private var showCount = 0

    @JvmStatic fun getLoadCount() = loadCount
    @JvmStatic fun getShowCount() = showCount
    @JvmStatic fun setLoadCount(count: Int) { loadCount = count }
    @JvmStatic fun setShowCount(count: Int) { showCount = count }

    @JvmStatic
    fun canShowAd(): Boolean {
        return !AdConfig.isAdDisabled() && !AdConfig.isAdRestricted()
    }

    @JvmStatic
    fun loadAd(sceneId: String, activity: Activity, callback: AdResultCallback) {
        // Each early exit still calls the callback with false, so the caller hears back without
        // waiting on the ad SDK.
        if (!canShowAd()) return callback.onResult(false)
        if (activity.isFinishing || activity.isDestroyed) return callback.onResult(false)
        if (TextUtils.isEmpty(sceneId)) return callback.onResult(false)

        val params = AdWorkerParams()
        params.setBannerContainer(null)

        // Declared before construction so the listener can refer to its own worker. It is assigned
        // before load() runs.
        var worker: AdWorker? = null
        worker = AdWorker(activity, SceneAdRequest(sceneId), params, object : AdEventListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                // The activity may finish while the ad is loading. Showing is then skipped and
                // reported as false.
                if (activity.isFinishing || activity.isDestroyed) return callback.onResult(false)
                worker?.show(activity)
            }

            override fun onAdFailed(msg: String) {
                super.onAdFailed(msg)
                callback.onResult(false)
            }

            override fun onAdShowFailed() {
                super.onAdShowFailed()
                callback.onResult(false)
            }

            override fun onAdClosed() {
                super.onAdClosed()
                callback.onResult(true)
            }
        })

        worker?.load()
    }
}
