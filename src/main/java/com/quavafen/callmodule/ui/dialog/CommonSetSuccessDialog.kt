/*
 * Shows a success dialog after a setting is applied, picking a title for each type constant and,
 * for TYPE_WX_SHOW, a different confirm button background. On init it starts a Lottie animation
 * and, when AdDisplayHelper allows ads, loads a banner into the ad container and shows it once
 * loaded. Confirm may turn on auto play and post a bus event before dismissing. Every dismiss runs
 * the caller's dismiss block and then destroys the ad worker.
 */
package com.quavafen.callmodule.ui.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import callshow.common.util.videoringtone.VideoRingtoneHelper
import com.quavafen.callmodule.R
import com.quavafen.callmodule.databinding.DialogCommonSetSuccessBinding
import com.quavafen.callmodule.util.AdDisplayHelper
import com.quavafen.callmodule.util.MmkvSettings
import com.quavafen.callshow.StringDecoder
import com.xm.ark.adcore.ad.listener.AdEventListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest
import com.obraren.tool.core.bus.BusHelper

class CommonSetSuccessDialog(val type:Int, val context: FragmentActivity) :
    BindingDialog<DialogCommonSetSuccessBinding>(context){

    /**
     * Optional callback set through setDismissBlock; because dismiss is overridden, it runs on any
     * close path, not only the confirm button.
     */
    private var dismissBlock: (() -> Unit)? = null
    /**
     * Current ad worker: replaced on each showAd call, destroyed on dismiss, and left null when
     * ads are not allowed.
     */
    private var adWork: AdWorker? = null

    override fun initBinding() {
        binding = DialogCommonSetSuccessBinding.inflate(layoutInflater)
    }

    override fun initView() {
        showAd()
        startAnim()
        // A type outside the five constants matches no branch and leaves the layout's default
        // title.
        when(type){
            TYPE_CALL->binding.tvTitle.setText(StringDecoder.decode(""))
            TYPE_WALLPAPER->binding.tvTitle.setText(StringDecoder.decode(""))
            TYPE_RING->binding.tvTitle.setText(StringDecoder.decode(""))
            TYPE_WX_SHOW->{
                binding.tvTitle.setText(StringDecoder.decode(""))
                binding.btnConfirm.setBackgroundResource(R.drawable.bg_btn_wx_call_gradient_trial_horizontal)
            }
            TYPE_DOWNLOAD->binding.tvTitle.setText(StringDecoder.decode(""))
        }

        binding.btnConfirm.setOnClickListener {
            // Auto play is switched on only when neither loop mode nor a video ringtone is active,
            // so an existing loop or video ringtone choice keeps priority.
            if (!MmkvSettings.isLoopMode() && !VideoRingtoneHelper.isVideoRingtoneSet(this.context)) {
                MmkvSettings.setAutoPlay(true)
                BusHelper.post(StringDecoder.decode(""), "")
            }
            dismiss()
        }
        if (AdDisplayHelper.canShowAd()) {
            showAd()
        }
    }
    
    private fun showAd() {
        
        if (!AdDisplayHelper.canShowAd()) {
            return
        }
        // showAd can run more than once and every worker renders into the same container, so any
        // previous worker is destroyed before a new one is built.
        adWork?.destroy()
        val adWorkerParams = AdWorkerParams()
        adWorkerParams.setBannerContainer(binding.adContainer)
        adWork = AdWorker(
            context, SceneAdRequest(StringDecoder.decode("")), adWorkerParams,
            object : AdEventListener() {
                override fun onAdShowFailed() {
                    //广告播放失败
                }

                override fun onAdFailed(msg: String) {
                    //广告加载失败
                    super.onAdFailed(msg)
                }

                override fun onAdLoaded() {
                    //广告加载成功
                    binding.adContainer.visibility = View.VISIBLE
                    adWork?.show(context)
                }
            })
        adWork?.load()
    }

    private fun startAnim() {
        binding.lottieView.setImageAssetsFolder(StringDecoder.decode(""))
        binding.lottieView.setAnimation(StringDecoder.decode(""))
        binding.lottieView.visibility = View.VISIBLE
        binding.lottieView.playAnimation()
    }


    fun setDismissBlock(function: () -> Unit) {
        dismissBlock = function
    }

    /**
     * The dismiss block runs after the window closes and before the ad worker is destroyed.
     */
    override fun dismiss() {
        super.dismiss()
        dismissBlock?.invoke()
        adWork?.destroy()
    }

    /**
     * Type values passed to the constructor and matched in initView; they start at 3.
     */
    companion object{
        const val TYPE_CALL = 3
        const val TYPE_WALLPAPER = 4
        const val TYPE_RING = 5
        const val TYPE_WX_SHOW = 6
        const val TYPE_DOWNLOAD = 7
    }
}
