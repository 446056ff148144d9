/*
 * Shows a ringtone category screen: a tab strip bound to a pager of category lists, plus a player
 * bar with a rotating cover, title, progress and transport buttons. Category data comes from the
 * fragment-scoped RingtoneViewModel, while playback state, title and progress come from an
 * activity-scoped RingtonePlayingViewModel shared with other fragments of the same activity.
 * initData writes to pagerAdapter, which initView assigns, so initView has to run before the
 * category list arrives. A bus event shows or hides a loading animation with a touch-blocking
 * mask, and button taps record an analytics event before calling the playback model or navigating.
 */
package com.quavafen.callmodule.ringtone.fragment

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import callshow.common.function.permission.notification.AnimationPlayer
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.quavafen.callmodule.R
import com.quavafen.callmodule.databinding.FragmentRingtoneCategoryBinding
import com.quavafen.callmodule.ringtone.adapter.RingtoneListPagerAdapter
import com.quavafen.callmodule.ringtone.vm.RingtonePlayingViewModel
import com.quavafen.callmodule.ringtone.vm.RingtoneViewModel
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.core.bus.BusHelper
import kotlin.LazyThreadSafetyMode
import unnamed.AnalyticsTracker

@Route(path = "/callshow/RingtoneClassifyFragment")
class RingtoneCategoryFrag : AbstractFragment<ViewBinding>() {
    private lateinit var pagerAdapter: RingtoneListPagerAdapter
    private val ringtoneViewModel by viewModels<RingtoneViewModel>()
    /**
     * Scoped to the activity so the playing state is shared beyond this fragment. It is null if no
     * activity is attached on first access, and since the lazy value is computed once, that null
     * is kept for later calls.
     */
    private val playingViewModel by lazy(LazyThreadSafetyMode.NONE) {
        if (activity == null) null else ViewModelProvider(requireActivity()).get(
            RingtonePlayingViewModel::class.java
        )
    }
    /**
     * Created on the first switch to playing and reused afterwards, so pausing and resuming keep
     * the cover's current angle.
     */
    private var rotateAnimator: ObjectAnimator? = null
    /**
     * Last seen isPlaying value, used to react only to changes rather than to every emission.
     */
    private var wasPlaying = false

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): ViewBinding =
        inflateBinding(inflater)

    override fun initData() {
        ringtoneViewModel.categoryList().observe(viewLifecycleOwner) { categories ->
            if (categories.isNotEmpty()) {
                // The first category is bound to the player and selected as tab 0. An empty list
                // leaves the pager and tabs unchanged.
                playingViewModel?.bindCategory(categories[0].id)
                pagerAdapter.setData(categories)
                val binding = binding as FragmentRingtoneCategoryBinding
                binding.tabView.bindViewPager(binding.viewPager, categories, 0)
            }
        }
        ringtoneViewModel.loadCategories()
        playingViewModel?.playingState()?.observe(viewLifecycleOwner) { state ->
            val binding = binding as FragmentRingtoneCategoryBinding
            if (state.isPlaying) {
                // Runs only on a false-to-true change: emissions playing, playing, playing track
                // the event and start the rotation once.
                if (state.isPlaying != wasPlaying) {
                    AnalyticsTracker.track(
                        StringDecoder.decode(""),
                        event_type = StringDecoder.decode(""),
                    )
                    binding.playButton.setImageResource(R.mipmap.ic_ringtone_playing)
                    if (rotateAnimator == null) {
                        // One full turn from 0 to 360 every 3000 ms with a linear interpolator,
                        // repeated forever, gives a constant spin speed.
                        rotateAnimator = ObjectAnimator.ofFloat(
                            binding.coverImage,
                            StringDecoder.decode(""), 0f, 360f
                        ).apply {
                            duration = 3000L
                            interpolator = LinearInterpolator()
                            repeatCount = ObjectAnimator.INFINITE
                            repeatMode = ObjectAnimator.RESTART
                        }
                    }
                    // A paused animator resumes from its angle; a new one is started.
                    if (rotateAnimator?.isPaused == true) {
                        rotateAnimator?.resume()
                    } else {
                        rotateAnimator?.start()
                    }
                }
            } else {
                // Pausing rather than cancelling keeps the angle for the next resume. If playback
                // never started, the animator is still null and nothing happens.
                binding.playButton.setImageResource(R.mipmap.ic_ringtone_pause)
                rotateAnimator?.pause()
            }
            // Updated after handling so the next emission is compared against this one.
            wasPlaying = state.isPlaying
        }
        playingViewModel?.songName()?.observe(viewLifecycleOwner) { title ->
            (binding as FragmentRingtoneCategoryBinding).titleText.text = title
        }
        playingViewModel?.progress()?.observe(viewLifecycleOwner) { progress ->
            (binding as FragmentRingtoneCategoryBinding).progressView.progress = progress
        }
        BusHelper.observe<Int>(
            StringDecoder.decode(""),
            viewLifecycleOwner
        ) { visible ->
            val binding = binding as FragmentRingtoneCategoryBinding
            // Only the value 1 shows the loading view; any other value hides it. Hiding runs only
            // while the view is visible, so repeated hide events do nothing.
            if (visible == 1) {
                binding.loadingView.setImageAssetsFolder(StringDecoder.decode(""))
                binding.loadingView.setAnimation(StringDecoder.decode(""))
                binding.loadingView.visibility = View.VISIBLE
                binding.loadingMask.visibility = View.VISIBLE
                // swallows touches while the loading animation is shown
                binding.loadingMask.setOnClickListener {
                }
                binding.loadingView.playAnimation()
            } else {
                if (binding.loadingView.visibility == View.VISIBLE) {
                    binding.loadingView.cancelAnimation()
                    binding.loadingMask.visibility = View.GONE
                    binding.loadingView.visibility = View.GONE
                }
            }
        }
    }

    override fun initView() {
        val binding = binding as FragmentRingtoneCategoryBinding
        // The tab view follows this fragment's lifecycle.
        lifecycle.addObserver(binding.tabView)
        val fragmentManager = childFragmentManager
        // The fragment's lifecycle, not the view's, is passed to the pager adapter and used for
        // the observers below.
        val lifecycle = lifecycle
        pagerAdapter = RingtoneListPagerAdapter(fragmentManager, lifecycle)
        // The playing model is added as an observer only if its type implements LifecycleObserver;
        // the let skips a null model.
        if (playingViewModel is LifecycleObserver) {
            playingViewModel?.let { lifecycle.addObserver(it) }
        }
        // Swiping is disabled, so pages change only through the tab view.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = pagerAdapter

        binding.playButton.setOnClickListener {
            playingViewModel?.let { vm ->
                val stateLive = vm.playingState()
                // Without a current state value the tap does nothing; otherwise it toggles between
                // pause and resume.
                stateLive?.value?.let {
                    if (it.isPlaying) {
                        AnalyticsTracker.track(
                            StringDecoder.decode(""),
                            event_type = StringDecoder.decode(""),
                        )
                        vm.pause()
                    } else {
                        AnalyticsTracker.track(
                            StringDecoder.decode(""),
                            event_type = StringDecoder.decode(""),
                        )
                        vm.resume()
                    }
                }
            }
        }
        binding.stopButton.setOnClickListener {
            AnalyticsTracker.track(
                StringDecoder.decode(""),
                event_type = StringDecoder.decode(""),
            )
            playingViewModel?.stop()
        }
        binding.nextButton.setOnClickListener {
            AnalyticsTracker.track(
                StringDecoder.decode(""),
                event_type = StringDecoder.decode(""),
            )
            playingViewModel?.skip()
        }
        binding.skipButton.setOnClickListener {
            AnalyticsTracker.track(
                StringDecoder.decode("DD1H5ww+cg"),
                page = StringDecoder.decode("XUVNQ1hSVVx7QF1aa0xsQA=="),
                event_type = StringDecoder.decode("RldOX1tESn9LWlRha1FbWF1YSn1NXQ=="),
            )
            AnimationPlayer.navigate(
                StringDecoder.decode("XUVNQ1hSVVx7VkJXbHFBaFFWZ1BQ"),
                StringDecoder.decode("UE5EUnVYblRUUQ==") to StringDecoder.decode("dw==")
            )
        }
        binding.moreButton.setOnClickListener {
            AnalyticsTracker.track(
                StringDecoder.decode(""),
                page = StringDecoder.decode(""),
            )
            val data = pagerAdapter.getData()
            // The route opens with the first category's id; with no categories loaded a toast is
            // shown instead.
            if (data.isNotEmpty()) {
                AnimationPlayer.navigate(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") to data[0].id
                )
            } else {
                ToastUtils.showShort(StringDecoder.decode(""))
            }
        }
    }

    protected fun inflateBinding(inflater: LayoutInflater): FragmentRingtoneCategoryBinding {
        return FragmentRingtoneCategoryBinding.inflate(inflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the infinite rotation so it stops running once the view is destroyed.
        rotateAnimator?.cancel()
    }
}
