/*
 * Loads a banner ad into the dialog's ad container when the view is set up, provided
 * AdDisplayHelper allows ads. The worker is kept in a lateinit field so the loaded callback can
 * show it and the detach hook can destroy it. When ads are not allowed, the field is never
 * assigned.
 */
package com.quavafen.callmodule.ui.dialog

import android.app.Activity
import com.quavafen.callmodule.databinding.DialogExitSceneSdkBinding
import com.quavafen.callmodule.util.AdDisplayHelper
import com.quavafen.callshow.StringDecoder
import com.xm.ark.adcore.ad.listener.AdEventListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest

/**
 * 退出活动页dialog
 */
class ExitSceneSdkDialog(val activity: Activity) :
    BindingDialog<DialogExitSceneSdkBinding>(activity) {

    /**
     * Assigned only in setupAd after the ad check passes, so any use outside that path must check
     * isInitialized first.
     */
    private lateinit var mAdWorker: AdWorker

    override fun initBinding() {
        binding = DialogExitSceneSdkBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setupAd()
    }

    private fun setupAd() {
        if (!AdDisplayHelper.canShowAd()) {
            return
        }

        val params = AdWorkerParams()
        params.setBannerContainer(binding.adContainer)
        mAdWorker = AdWorker(
            activity, SceneAdRequest(StringDecoder.decode("")),
            params, object : AdEventListener() {
                override fun onAdClicked() {

                }

                override fun onAdClosed() {

                }

                override fun onAdFailed(errMsg: String) {
                }

                override fun onAdLoaded() {
                    // Clears the container before showing, so only the newly loaded banner remains
                    // in it.
                    binding.adContainer.removeAllViews()
                    mAdWorker.show(activity)
                }

                override fun onAdShowed() {

                }

                override fun onVideoFinish() {

                }

                override fun onAdShowFailed() {

                }
            }
        )

        mAdWorker.load()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The guard avoids an UninitializedPropertyAccessException when setupAd returned early
        // because ads were not allowed.
        if (this::mAdWorker.isInitialized) {
            mAdWorker.destroy()
        }
    }
}
