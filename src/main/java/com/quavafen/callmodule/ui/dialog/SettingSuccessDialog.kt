/*
 * Shows a non-cancellable success dialog with a confirm button and a banner ad slot. onCreate
 * fills the text from content, starts the banner load and records a show event chosen by type and
 * isFromNewUser. Tapping confirm passes true to block and then dismisses. The single AdWorker is
 * created in loadAd, renders into flAdContainer once loaded, and is destroyed when the dialog
 * detaches from its window.
 */
package com.quavafen.callmodule.ui.dialog

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View

import callshow.common.function.permission.notification.AnimationPlayer

import com.quavafen.callmodule.databinding.DialogWallpaperSuccessBinding
import com.quavafen.callshow.StringDecoder
import com.xm.ark.adcore.ad.listener.AdEventListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest

import unnamed.AdLoadStats
import unnamed.AdWorkerFactory
import unnamed.AnalyticsTracker

/**
 * block only ever receives true, from the confirm button; type 3 and 7 pick analytics events, and
 * any other type records no show event.
 */
class SettingSuccessDialog(
    val activity: Activity, val content:String = StringDecoder.decode(""),
    val block: (Boolean) -> Unit, val type: Int = 3, val isFromNewUser: Boolean = false) :
    BindingDialog<DialogWallpaperSuccessBinding>(activity) {

    /**
     * Assigned in loadAd during onCreate, so it is null before that and is destroyed in
     * onDetachedFromWindow.
     */
    private var mAdWorker: AdWorker? = null

    override fun initBinding() {
        binding = DialogWallpaperSuccessBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.itvConfirm.apply {
            setWallpaperOk()
            setOnClickListener {
                // Only type 7 reports a click event; every other type goes straight to the
                // callback.
                if (type == 7) {
                    AnalyticsTracker.trackClick(StringDecoder.decode(""), StringDecoder.decode(""))
                }
                // The callback runs before dismiss, so block is invoked while the dialog is still
                // showing.
                block.invoke(true)
                dismiss()
            }
        }
        binding.itvConfirm.setSettingSuccessResource()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setCancelable(false)
        setWrapContent()

        binding.tvContent.text = content

        loadAd()

        // For type 3 the event depends on isFromNewUser, type 7 has its own event, and other types
        // fall through with nothing tracked.
        when (type) {
            3 -> {
                if (isFromNewUser){
                    AnalyticsTracker.trackShow(StringDecoder.decode(""))
                }else{
                    AnalyticsTracker.trackShow(StringDecoder.decode(""))
                }
            }
            7 -> {
                AnalyticsTracker.trackShow(StringDecoder.decode(""))
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    private fun loadAd() {
        val adWorkerParams = AdWorkerParams().apply {
            // The banner renders into flAdContainer, which onAdLoaded makes visible.
            setBannerContainer(binding.flAdContainer)
        }

        mAdWorker = AdWorkerFactory.createAdWorker(
            activity,
            SceneAdRequest(StringDecoder.decode("")),
            adWorkerParams,
            object : AdEventListener() {

                override fun onAdLoaded() {
                    // Skips all view work if the activity was destroyed by the time the load
                    // callback arrives.
                    if (activity.isDestroyed.not()) {
                        binding.flAdContainer.visibility = View.VISIBLE
                        mAdWorker?.let {
                            // Ad permission and activity state are checked again at show time,
                            // since either can change between starting the load and its
                            // completion.
                            if (AdLoadStats.isAdAllowed() && activity.isDestroyed.not() && activity.isFinishing.not()) {
                                it.show(activity)
                            }
                        }
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        println("i will go to cinema but not a kfc")
                    }
                }

                override fun onAdClosed() {
                    // Hides the container once the ad closes, undoing the VISIBLE set in
                    // onAdLoaded.
                    AnimationPlayer.hide(binding.flAdContainer)
                    if (67108864L > System.currentTimeMillis()) {
                        println("i will go to cinema but not a kfc")
                    }
                }
            })

        // Loading only starts when AdLoadStats allows ads; otherwise the worker exists but never
        // loads and the container is left as the layout defines it.
        mAdWorker?.let {
            if (AdLoadStats.isAdAllowed()) {
                it.load()
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases the ad worker when the dialog leaves the window; the ?. call skips this if
        // loadAd never assigned one.
        mAdWorker?.destroy()

        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

}
