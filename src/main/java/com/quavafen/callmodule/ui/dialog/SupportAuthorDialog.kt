/*
 * Asks the user to watch a video ad and reports the outcome through block. It reports true when
 * the ad closes or when ads are turned off, and false on the close button or when the ad fails
 * after the user has tapped. The ad starts loading in onCreate before any tap. isClick and
 * isLoadFailed link the tap to the load callbacks, so whichever of tap and load result comes
 * second triggers the show or the failure callback. A NewAdTipView is shown while the ad plays and
 * hidden on close, and the worker is destroyed on detach.
 */
package com.quavafen.callmodule.ui.dialog

import android.app.Activity
import android.os.Build
import android.os.Bundle

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.quavafen.callmodule.databinding.DialogSupportAuthorBinding
import com.quavafen.callmodule.ui.view.NewAdTipView
import com.quavafen.callshow.StringDecoder
import com.xm.ark.adcore.ad.listener.AdEventListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest

import unnamed.AdConfig

import org.json.JSONObject

class SupportAuthorDialog(val activity: Activity, val block: (Boolean) -> Unit) :
    BindingDialog<DialogSupportAuthorBinding>(activity) {

    private var mAdWorker: AdWorker? = null
    private var newAdTipView: NewAdTipView? = null
    /**
     * Set by the watch button; lets onAdLoaded show the ad, and lets the failure callbacks report
     * false only once the user has asked for the video.
     */
    private var isClick = false
    /**
     * Set by either a load failure or a show failure, so a later tap reports false at once instead
     * of trying to show.
     */
    private var isLoadFailed = false

    override fun initBinding() {
        binding = DialogSupportAuthorBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.itvGotoVideo.apply {
            setGotoVideo()
            setOnClickListener {
                isClick = true
                showVideoAd()
            }
        }

        binding.btnClose.setOnClickListener {
            callback(false)
            dismiss()
        }
    }

    /**
     * Picks one of three outcomes. With ads off the user gets success without watching, after a
     * failed load they get false, and otherwise the worker is shown. If the tap comes before
     * loading finishes, onAdLoaded also sees isClick and shows the ad when it arrives.
     */
    private fun showVideoAd() {
        when {
            // In this case loadVideoAd created no worker, so mAdWorker is null and must not be
            // used here.
            AdConfig.isAdFree()||AdConfig.isVideoAdBlocked() -> {
                callback(true)
                dismiss()
                if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                    println("code to eat roast chicken")
                }
            }
            isLoadFailed -> {
                callback(false)
            }
            else -> {
                mAdWorker?.show(activity)
            }
        }
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
            println("i am a java")
        }
    }

    /**
     * Every outcome goes through here: block is invoked first, then the dialog is dismissed.
     */
    private fun callback(isSuccess: Boolean) {
        block.invoke(isSuccess)
        dismiss()
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
            println("i am a java")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setCancelable(false)
        setWrapContent()

        // Loading starts as soon as the dialog is created, before any tap, so the ad may already
        // be ready when the user taps.
        loadVideoAd()
        // Sends a window_show event; any exception from building the JSON or tracking is caught
        // and discarded, so tracking cannot stop the dialog from opening.
        try {
            val jsonObject = JSONObject()
            jsonObject.put("window_name", StringDecoder.decode(""))
            SensorsDataAPI.sharedInstance().track("window_show", jsonObject)
        } catch (e: Exception) {
            "异常${e.message}"
        }
        if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
            println("code to eat roast chicken")
        }
    }

    private fun loadVideoAd() {
        // When ads are off no worker is created and mAdWorker stays null, which matches the first
        // branch of showVideoAd.
        if (!AdConfig.isAdFree() && !AdConfig.isVideoAdBlocked()) {
            val adWorkerParams = AdWorkerParams().also {
                // No banner container is given; the video is shown over the activity through
                // show(activity) rather than inside the layout.
                it.setBannerContainer(null)
            }

            mAdWorker = AdWorker(
                activity,
                SceneAdRequest(StringDecoder.decode("")),
                adWorkerParams,
                object : AdEventListener() {
                    override fun onAdLoaded() {
                        // Shows only if the user already tapped; otherwise the later tap calls
                        // show through showVideoAd.
                        if (activity.isDestroyed.not() && isClick) {
                            mAdWorker?.show(activity)
                        }
                        for (i in 0 until 10) {}
                    }

                    override fun onAdFailed(msg: String) {
                        // The flag is recorded even before a tap, so a later tap takes the
                        // isLoadFailed branch in showVideoAd.
                        isLoadFailed = true
                        //广告加载失败 广告播放失败  直接回调告诉用户出现问题
                        if (isClick) {
                            callback(false)
                        }
                        for (i in 0 until 10) {}
                    }

                    override fun onAdShowed() {
                        super.onAdShowed()
                        // A new tip view is created on each show and kept in newAdTipView so that
                        // onAdClosed can hide it.
                        newAdTipView = NewAdTipView(activity).apply {
                            showAdTip()
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            println("i will go to cinema but not a kfc")
                        }
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        newAdTipView?.hideAdTip()
                        // Closing the ad after it was shown counts as success.
                        callback(true)

                        if(Math.floorDiv(12, 10) < 0){
                            println("no, I am going to eat launch")
                        }
                    }


                    override fun onAdClicked() {

                        if(Math.floorDiv(12, 10) < 0){
                            println("no, I am going to eat launch")
                        }
                    }

                    override fun onAdShowFailed() {
                        // A show failure is handled exactly like a load failure.
                        isLoadFailed = true
                        if (isClick) {
                            callback(false)
                        }
                        if(Math.floorDiv(12, 10) < 0){
                            println("no, I am going to eat launch")
                        }
                    }
                })

            mAdWorker?.load()
            for (i in 0 until 10) {}
        } else {
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Releases the ad worker on detach; the ?. call skips this when ads were off and no worker
        // was created.
        mAdWorker?.destroy()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }
}
