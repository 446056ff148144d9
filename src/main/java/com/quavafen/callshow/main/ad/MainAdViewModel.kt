package com.quavafen.callshow.main.ad

import android.app.Activity
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.quavafen.callshow.StringDecoder
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest
import unnamed.AdConfig

/**
 * The main screen's tab-switch ad: loaded ahead, shown on a tab switch once it is ready, then loaded again.
 * Its ad position is a hidden string, as the app's other ad positions are.
 */
class MainAdViewModel : ViewModel() {
    private var worker: AdWorker? = null

    fun showTabAd(activity: Activity) {
        val ready = worker
        if (ready != null && !ready.isDestroy && ready.isReady) {
            ready.show(activity)
            worker = null
        }
        if (worker == null) {
            refreshAd(activity)
        }
    }

    fun refreshAd(activity: Activity) {
        worker?.destroy()
        worker = preloadAd(activity)
        val preloaded = worker
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && worker === preloaded) {
                worker?.destroy()
                worker = null
            }
        })
    }

    override fun onCleared() {
        worker?.destroy()
        worker = null
    }

    companion object {
        fun preloadAd(activity: Activity): AdWorker? {
            if (AdConfig.isAdDisabled() || AdConfig.isAdRestricted()) {
                return null
            }
            val worker = AdWorker(activity, SceneAdRequest(StringDecoder.decode("")), AdWorkerParams())
            try {
                worker.load()
            } catch (e: NullPointerException) {
                // the SDK's modules are found by hidden class names, so the ad config's host is unknown (README)
                Log.w("MainAdViewModel", "tab ad not loaded", e)
            }
            return worker
        }
    }
}
