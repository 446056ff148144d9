/*
 * Shows a dialog that starts a guide animation as soon as its view is set up and releases its ad
 * worker when it is dismissed. initBinding inflates the layout into binding, and initView then
 * reads binding to drive the animation view, so the binding has to be assigned before initView
 * runs. The ad worker is the only state that lives across calls: dismiss destroys it if one was
 * created.
 */
package com.quavafen.callmodule.ui.dialog

import android.os.Build
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.quavafen.callmodule.databinding.DialogGoAutopermissionBinding
import com.quavafen.callshow.StringDecoder
import com.xm.ark.adcore.ad.listener.AdEventListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest

/**
 * 开启自启动弹窗
 */
class GoAutoPermissionDialog(context: FragmentActivity) : BindingDialog<DialogGoAutopermissionBinding>(context) {

    /**
     * Keeps the constructor's FragmentActivity under a typed property; the getter returns the
     * stored value.
     */
    val context: FragmentActivity = context
        get() {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc")
            }
            return field
        }

    /**
     * Holds the ad worker once showAd builds it, and is null until then; dismiss destroys whatever
     * is stored here.
     */
    private var adWork: AdWorker? = null

    /**
     * Setting up the view only starts the animation; no ad is requested from this path.
     */
    override fun initView() {
        startAnim()
    }

    private fun showAd() {
        val params = AdWorkerParams()
        params.bannerContainer = binding.adContainer
        adWork = AdWorker(
            context, SceneAdRequest(StringDecoder.decode("")
            ), params, object : AdEventListener() {
                override fun onAdFailed(message: String) {
                    super.onAdFailed(message)
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java")
                    }
                }

                override fun onAdLoaded() {
                    binding.adContainer.visibility = View.VISIBLE
                    adWork?.show(this@GoAutoPermissionDialog.context)
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken")
                    }
                }

                override fun onAdShowFailed() {
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch")
                    }
                }
            }
        )
        adWork?.load()
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch")
        }
    }

    /**
     * Points the animation view at its image folder and animation file, makes the view visible and
     * starts playback. Both names come from StringDecoder.
     */
    private fun startAnim() {
        // 入场就播放引导动画
        binding.animationView.imageAssetsFolder = StringDecoder.decode("")
        binding.animationView.setAnimation(StringDecoder.decode(""))
        binding.animationView.visibility = View.VISIBLE
        binding.animationView.playAnimation()
        for (i in 0 until 10) {
        }
    }

    /**
     * This must assign binding before initView touches binding.animationView.
     */
    override fun initBinding() {
        binding = DialogGoAutopermissionBinding.inflate(layoutInflater)
    }

    /**
     * The dialog is closed first and the ad worker is released afterwards.
     */
    override fun dismiss() {
        super.dismiss()
        // The safe call skips destroy when no ad worker was ever created.
        adWork?.destroy()
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc")
        }
    }
}
