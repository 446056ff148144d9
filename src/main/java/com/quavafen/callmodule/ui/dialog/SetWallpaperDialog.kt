/*
 * Dialog tied to its host FragmentActivity that shows HTML-formatted text, plays an animation
 * loaded from assets and closes from its close button. showAd loads a banner ad into adContainer
 * and reveals the container once the ad loads. dismiss destroys that ad worker.
 */
package com.quavafen.callmodule.ui.dialog

import android.view.View
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import com.quavafen.callmodule.databinding.DialogSetWallpaperBinding
import com.quavafen.callshow.StringDecoder
import com.xm.ark.adcore.ad.listener.AdEventListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest

class SetWallpaperDialog(private val context: FragmentActivity) :
    BindingDialog<DialogSetWallpaperBinding>(context) {

    /**
     * Set only by showAd and null until then, so dismiss skips destroy when no ad was requested.
     */
    private var adWork: AdWorker? = null

    override fun initBinding() {
        binding = DialogSetWallpaperBinding.inflate(layoutInflater)

    }

    override fun initView() {
        binding.run {
            tvContent.text = HtmlCompat.fromHtml(
                StringDecoder.decode(""), HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            startAnim()
            closeButton.setOnClickListener {
                dismiss()
            }
        }
    }

    private fun showAd() {
        val params = AdWorkerParams()
        params.setBannerContainer(binding.adContainer)
        adWork = AdWorker(context, SceneAdRequest(StringDecoder.decode(
            ""
        )), params, object : AdEventListener() {

            override fun onAdShowFailed() {
            }

            override fun onAdFailed(msg: String) {
                super.onAdFailed(msg)
            }

            // The container becomes visible only on a successful load. The failure callbacks leave
            // it as it was.
            override fun onAdLoaded() {
                binding.adContainer.visibility = View.VISIBLE
                adWork?.show(getActivityContext())
            }
        })
        adWork?.load()
    }

    private fun startAnim() {
        binding.run {
            // The image folder and the animation are both set before the view is made visible and
            // played.
            animationView.imageAssetsFolder = StringDecoder.decode(
                ""
            )
            animationView.setAnimation(StringDecoder.decode(""))
            animationView.visibility = View.VISIBLE
            animationView.playAnimation()

        }
    }

    fun getActivityContext(): FragmentActivity {
        return context
    }

    override fun dismiss() {
        super.dismiss()
        // Runs after the dialog has closed, on every dismiss, releasing the worker that showAd
        // created.
        adWork?.destroy()
    }
}
