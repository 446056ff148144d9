/*
 * A new-user unlock screen is driven by a countdown whose end, or a direct completeUnlock call,
 * stores a boolean through SpUtils and loads a reward ad. That ad is shown on the top activity
 * once loaded. On a load failure, a show failure or a close, a second worker is loaded and true is
 * posted to loadingState. finishedFlag is shared by the countdown, cancelCountDown and
 * completeUnlock, so the analytics event fires only if the countdown finishes first. Both workers
 * are destroyed in onCleared.
 */
package com.quavafen.callmodule.guide.unlock

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import callshow.common.util.ext.countDown
import callshow.common.view.RewardVideoAdTipView
import com.blankj.utilcode.util.ActivityUtils
import com.quavafen.callshow.StringDecoder
import com.xm.ark.adcore.ad.listener.AdEventListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.bean.ErrorInfo
import com.xm.ark.base.common.ad.SceneAdRequest
import com.obraren.tool.utils.SpUtils
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import unnamed.AdLoadStats
import unnamed.AnalyticsTracker

class NewUserUnlockViewModel(application : Application) :AndroidViewModel(application){
    /**
     * Each path that ends the countdown sets this; only the countdown's finish callback uses
     * compareAndSet to decide whether to log analytics.
     */
    private val finishedFlag= AtomicBoolean(false)
    private val loadingLive=MutableLiveData<Boolean>(false)
    private val unlockedLive=MutableLiveData<Boolean>(false)
    private var preloadWorker:AdWorker?=null
    private var rewardWorker:AdWorker?=null
    private var countDownJob: Job?=null
    /**
     * Built on the top activity while the reward ad shows; dropped on close and in onCleared.
     */
    @SuppressLint("StaticFieldLeak")
    private var rewardView: RewardVideoAdTipView?=null
    val loadingState : LiveData<Boolean>
        get()= loadingLive
    val unlockedState : LiveData<Boolean>
        get()= unlockedLive

    private fun loadPreloadAd(){
        loadingLive.postValue(true)
        // If AdLoadStats reports no ad available, the worker is created but never loaded.
        preloadWorker=AdWorker(getApplication<Application>(), SceneAdRequest(StringDecoder.decode("")),null,PreloadAdListener(this))
        preloadWorker?.let { if(AdLoadStats.isAdAvailable()){it.load()} }

    }
    private fun postUnlocked(){
        unlockedLive.postValue(true)
    }
    fun completeUnlock(){
        // Set before the job is cancelled, so a finish callback running afterwards skips its
        // analytics event.
        finishedFlag.set(true)
        countDownJob?.let{
            AdLoadStats.cancelJob(it)
        }

        SpUtils.putBoolean(StringDecoder.decode(""), true)
        StringDecoder.decode("")
        rewardWorker=AdWorker(getApplication<Application>(),
            SceneAdRequest(StringDecoder.decode("")),null,
            object :AdEventListener(){
                override fun onAdShowed() {
                    StringDecoder.decode("")
                    SpUtils.putBoolean(StringDecoder.decode(""), true)
                    val topActivity: Activity =ActivityUtils.getTopActivity()
                    rewardView= RewardVideoAdTipView(topActivity)
                    rewardView?.show(StringDecoder.decode(""), true)
                }

                override fun onAdLoaded() {
                    StringDecoder.decode("")
                    // Read when the load completes, so this is whichever worker was last assigned
                    // by completeUnlock.
                    val worker=rewardWorker
                    if(worker!=null){
                        val topActivity: Activity =ActivityUtils.getTopActivity()
                        // A finishing or destroyed activity means the loaded ad is simply not
                        // shown and no fallback load happens.
                        if(AdLoadStats.isAdAvailable()&&!topActivity.isDestroyed&&!topActivity.isFinishing){
                            worker.show(topActivity)
                        }
                    }
                }

                override fun onAdShowFailed(errorInfo: ErrorInfo?) {
                    StringDecoder.decode("") + errorInfo?.message
                    // Both show-failure overloads, load failure and close all fall back to
                    // loadPreloadAd.
                    loadPreloadAd()
                }

                override fun onAdShowFailed() {
                    StringDecoder.decode("")
                    loadPreloadAd()
                }

                override fun onAdClosed() {
                    StringDecoder.decode("")
                    // Dismiss before dropping the reference so the tip view from onAdShowed does
                    // not stay on screen.
                    rewardView?.dismiss()
                    rewardView = null
                    loadPreloadAd()
                }

                override fun onAdFailed(error: String?) {
                    StringDecoder.decode("") + error
                    loadPreloadAd()
                }
            })
        rewardWorker?.let { if(AdLoadStats.isAdAvailable()){it.load()} }
    }

    fun startCountDown(
        onTick: (Int) -> Unit,
         onFinished: () -> Unit){
        // Counts five ticks in viewModelScope; the job is kept so cancelCountDown and
        // completeUnlock can stop it.
        countDownJob = countDown(
            5,
            onTick,
            {
                if (finishedFlag.compareAndSet(false, true)) {
                    AnalyticsTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
                }
                // onFinished runs before completeUnlock, which then sets the flag again and
                // cancels this job.
                onFinished()
                completeUnlock()
            },
            viewModelScope
        )

    }
    fun cancelCountDown(){
        // Stops the countdown without unlocking; the flag keeps a late finish callback from
        // logging analytics.
        finishedFlag.set(true)
        countDownJob?.let { AdLoadStats.cancelJob(it) }
    }

    override fun onCleared() {
        super.onCleared()
        // Dropping the view releases its hold on the activity it was built with.
        rewardView=null
        rewardWorker?.destroy()
        preloadWorker?.destroy()
    }

}
