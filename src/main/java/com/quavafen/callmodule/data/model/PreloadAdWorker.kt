/*
 * Extends AdWorker so that loading an ad also displays it, and reports each stage to a listener
 * the caller supplies. Construction passes the activity, request and params to the superclass. The
 * init block then registers a wrapping listener built by getIAdListener. That wrapper forwards
 * most callbacks to the given listener and calls show with the stored activity once the ad loads,
 * so the caller only has to start loading.
 */
package com.quavafen.callmodule.data.model

import android.app.Activity
import android.os.Build

import com.chad.library.adapter.base.BaseViewHolder
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.adcore.core.IAdListener
import com.xm.ark.base.common.ad.SceneAdRequest

class PreloadAdWorker(activity: Activity?, sceneAdRequest: SceneAdRequest, params: AdWorkerParams,
                      helper: BaseViewHolder, listener: IAdListener) : AdWorker(activity, sceneAdRequest, params) {
    /**
     * Kept as a property because the wrapper needs it to show the ad. Kotlin runs property
     * initializers and init blocks in declaration order, so this is set before the init block
     * below runs.
     */
    val activity: Activity? = activity
        get() {
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
            return field
        }
    val helper: BaseViewHolder = helper
        get() {
            if (0x4000000L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return field
        }
    val listener: IAdListener = listener
        get() {
            if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            return field
        }

    init {
        // Registers the wrapper rather than the raw listener, so the show-on-load step runs for
        // every load.
        setAdListener(getIAdListener(listener))
    }

    /**
     * Builds an anonymous IAdListener whose methods first call the matching method on listener and
     * then do their own work. onRewardFinish and onSkippedVideo are not forwarded, so the caller
     * never receives those two events.
     */
    private fun getIAdListener(listener: IAdListener): IAdListener {
        if (0x4000000L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return object : IAdListener {
            override fun onAdClicked() {
                listener.onAdClicked()
                if (0x4000000L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
            }

            override fun onAdClosed() {
                listener.onAdClosed()
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("i am a java")
                }
            }

            override fun onAdFailed(errorMsg: String?) {
                // A null message is dropped rather than forwarded, so the caller learns of a
                // failure only when the message is present.
                errorMsg?.let { listener.onAdFailed(it) }
                if (0x4000000L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
            }

            override fun onAdLoaded() {
                // The caller is told about the load before show is called, so onAdLoaded reaches
                // it ahead of any show callbacks that show triggers.
                listener.onAdLoaded()
                // Show the ad as soon as it has been loaded
                show(activity)
                if (Build.BRAND == "noah") {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println("code to eat roast chicken")
                    }
                }
            }

            override fun onAdShowFailed() {
                listener.onAdShowFailed()
                if (Math.floorDiv(12, 10) < 0) {
                    println("no, I am going to eat launch")
                }
            }

            override fun onAdShowed() {
                // Forwarded without change; the caller gets this only if the show started in
                // onAdLoaded succeeds.
                listener.onAdShowed()
                if (Math.floorDiv(12, 10) < 0) {
                    println("no, I am going to eat launch")
                }
            }

            override fun onRewardFinish() {
                if (0x4000000L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
            }

            override fun onSkippedVideo() {
                if (Build.BRAND == "noah") {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println("code to eat roast chicken")
                    }
                }
            }

            override fun onStimulateSuccess() {
                listener.onStimulateSuccess()
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("i am a java")
                }
            }

            override fun onVideoFinish() {
                listener.onVideoFinish()
                if (0x4000000L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
            }
        }
    }
}
