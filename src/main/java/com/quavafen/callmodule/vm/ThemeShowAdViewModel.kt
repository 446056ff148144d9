package com.quavafen.callmodule.vm

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.quavafen.callshow.StringDecoder
import com.xm.ark.adcore.ad.listener.AdEventListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest

/**
 * The theme pager's ads, one per kind: the interstitial between pages (0), the page ads (by page), and the ad shown
 * before a theme is set (by set type).
 */
class ThemeShowAdViewModel : ViewModel() {
    private val workers = HashMap<Int, AdWorker>()

    /** Loads the pager's interstitial, to show it later. */
    fun loadAd(activity: Activity) = loadAd(0, activity)

    /** Loads the ad of the given kind, to show it later. */
    fun loadAd(kind: Int, activity: Activity) {
        load(activity, kind, AdEventListener())
    }

    /** Shows the pager's interstitial, once it is loaded. */
    fun showAd(activity: Activity) = showAd(activity, 0)

    /** Shows the loaded ad of the given kind. */
    fun showAd(activity: Activity, kind: Int) {
        if (!activity.isFinishing && !activity.isDestroyed) workers[kind]?.show(activity)
    }

    /** Loads the ad of the given kind and shows it: [onShowed] when it shows, [onFinished] when it closes or fails. */
    fun showAd(activity: Activity, kind: Int, onShowed: () -> Unit, onFinished: () -> Unit) =
        loadAndShow(activity, kind, onShowed, onFinished, onFinished)

    /** Loads the ad of the given kind and shows it: [onClosed] after it, [onFailed] when there is none. */
    fun loadAndShowAd(activity: Activity, kind: Int, onClosed: () -> Unit, onFailed: () -> Unit) =
        loadAndShow(activity, kind, {}, onClosed, onFailed)

    /** Whether an ad of the given kind is loaded and not yet shown. */
    fun isLoaded(kind: Int) = workers[kind]?.isReady == true

    /** Drops the ad of the given kind; true when there was one. */
    fun destroyAd(kind: Int) = workers.remove(kind)?.destroy() != null

    private fun loadAndShow(activity: Activity, kind: Int, onShowed: () -> Unit, onClosed: () -> Unit, onFailed: () -> Unit) {
        load(activity, kind, object : AdEventListener() {
            override fun onAdLoaded() = showAd(activity, kind)
            override fun onAdShowed() = onShowed()
            override fun onAdClosed() = onClosed()
            override fun onAdFailed(message: String?) = onFailed()
            override fun onAdShowFailed() = onFailed()
        })
    }

    private fun load(activity: Activity, kind: Int, listener: AdEventListener) {
        workers.remove(kind)?.destroy()
        val worker = AdWorker(activity, SceneAdRequest(StringDecoder.decode("")), AdWorkerParams(), listener)
        workers[kind] = worker
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && workers[kind] === worker) workers.remove(kind)?.destroy()
        })
        worker.load()
    }

    override fun onCleared() {
        workers.values.forEach { it.destroy() }
        workers.clear()
    }
}
