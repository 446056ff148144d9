package com.quavafen.callmodule.ui.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.media.AudioManager
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.quavafen.base.ext.ViewExt
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.databinding.FragmentThemeShowBinding
import com.quavafen.callmodule.simple.base.SimpleFragment
import com.quavafen.callmodule.ui.media.VideoPlayerView
import com.quavafen.callmodule.ui.view.VideoItemView
import com.quavafen.callmodule.util.AdDisplayHelper
import com.quavafen.callshow.StringDecoder
import com.xm.ark.adcore.core.AdWorker
import kotlinx.coroutines.Job
import org.json.JSONObject
import unnamed.AdLoadStats

class ThemeShowFragment : SimpleFragment<FragmentThemeShowBinding>() {

    private lateinit var layoutManager: LinearLayoutManager

    private var preVideoPosition = 0
    private var preVideoTime: Long = 0

    private var seeThemeList = mutableListOf<ThemeData>()

    private lateinit var seePreviewJob: Job


    private var mSetShowAdWorker: AdWorker? = null

    private fun showSetShowAd(type: Int) {
        mSetShowAdWorker?.destroy()

        AdLoadStats.getHostActivity(this) ?: return
        if (!AdLoadStats.isNetworkAvailable()) {
            isFirstSetCallShow()
            return
        }
        startSetShowAnim(type)


        adViewModel.showAd(requireActivity(), type, {
            videoPlayerView.setIsMute(true)


        }, {
            viewSettingShowAdFinish(type)

        })
    }

    private fun showVoiceTip() {
        if (VideoItemView.isMute) {
            ViewExt.show(binding.tvVoiceTip)
            binding.tvVoiceTip.text = StringDecoder.decode("")
            binding.tvVoiceTip.animate().alpha(0f).setDuration(5000L).withEndAction {
                ViewExt.hide(binding.tvVoiceTip)
            }
        } else {
            // Only show the tip when the media volume is turned all the way down
            val audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
            if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) > 0) {
                return
            }
            ViewExt.show(binding.tvVoiceTip)
            binding.tvVoiceTip.text = StringDecoder.decode("")
            binding.tvVoiceTip.animate().alpha(0f).setDuration(5000L).withEndAction {
                ViewExt.hide(binding.tvVoiceTip)
            }
        }
    }

    private fun viewSettingShowAdFinish(type: Int) {
        when (type) {
            3 -> {
                isFirstSetCallShow()
            }
            4 -> {
                setCallShowFromType(4)
            }
        }
    }


    private fun startSetShowAnim(type: Int) {
        AdLoadStats.getHostActivity(this) ?: return
        binding.svgAnimation.setImageAssetsFolder(StringDecoder.decode(""))
        binding.svgAnimation.setAnimation(StringDecoder.decode(""))
        binding.svgAnimation.visibility = View.VISIBLE
        binding.taskLoadingLayout.visibility = View.VISIBLE
        binding.taskLoadingLayout.setOnClickListener {
        }

        when (type) {
            3 -> {
                binding.done.text = StringDecoder.decode("")
            }
            4 -> {
                binding.done.text = StringDecoder.decode("")
            }
            5 -> {
                binding.done.text = StringDecoder.decode("")
            }
            6 -> {
                binding.done.text = StringDecoder.decode("")
            }
            7 -> {
                binding.done.text = StringDecoder.decode("")

            }
        }

        binding.svgAnimation.playAnimation()

        binding.svgAnimation.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (binding.svgAnimation.visibility == View.VISIBLE) {
                    binding.svgAnimation.visibility = View.GONE
                    binding.taskLoadingLayout.visibility = View.GONE
                }
            }
        })
    }

    private fun stopSetShowAnim() {
        if (binding.svgAnimation.visibility == View.VISIBLE) {
            binding.svgAnimation.cancelAnimation()
            binding.taskLoadingLayout.visibility = View.GONE
            binding.svgAnimation.visibility = View.GONE
        }
    }





    private lateinit var videoPlayerView: VideoPlayerView



    private fun startVideoTrack(startCount: Boolean) {


        if(!AdDisplayHelper.canShowAd()){
            return
        }
        try {
            preVideoPosition = layoutManager.findFirstVisibleItemPosition()

            if (startCount) {
                preVideoTime = System.currentTimeMillis()
            } else {

                val themeData = viewModel.getThemeList()[preVideoPosition]
                val seeTime = AdLoadStats.toSeconds(System.currentTimeMillis()) - AdLoadStats.toSeconds(preVideoTime)

                if (!seeThemeList.contains(themeData)) {
                    seeThemeList.add(themeData)
                    val totalTime = AdLoadStats.toSeconds(VideoItemView.duration)
                    try {
                        val properties = JSONObject()
                        properties.put("csource_label", themeData.title)
                        properties.put("csource_id", themeData.id)
                        properties.put("csource_wtime", seeTime)
                        properties.put("csource_ttime", totalTime)
                        properties.put("csource_favour", seeTime.toDouble() / AdLoadStats.toSeconds(VideoItemView.duration))
                        properties.put("csource_volume", VideoItemView.isMute)
                        SensorsDataAPI.sharedInstance().track("csource_browse", properties)
                    } catch (e: Exception) {
                    }
                    viewModel.recordThemeBrowse(seeTime, AdLoadStats.toSeconds(VideoItemView.duration), themeData.id, themeData.title)
                }
                preVideoTime = System.currentTimeMillis()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }



    override fun doFragmentHide() {
        super.doFragmentHide()

        if (videoPlayerView.isPlaying()) {
            videoPlayerView.pause()
        }
        VideoItemView.playerNoVisible = true

    }
}
