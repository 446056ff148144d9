package com.quavafen.callmodule.ui.fragment

import android.os.Build
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.quavafen.callmodule.databinding.FragmentThemeShowBinding
import com.quavafen.callmodule.simple.base.SimpleFragment
import com.quavafen.callmodule.ui.adapter.ThemeDetailsAdapter
import com.quavafen.callmodule.ui.dialog.LoadingDialog
import com.quavafen.callmodule.ui.dialog.SettingSuccessDialog
import com.quavafen.callmodule.ui.media.VideoPlayerView
import com.quavafen.callmodule.ui.view.VideoItemView
import com.quavafen.callmodule.util.ThemeLoadCounter
import com.quavafen.callmodule.vm.ThemeListViewModel
import com.quavafen.callshow.StringDecoder
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import unnamed.EventTracker
import unnamed.FragmentUtils
import unnamed.ThemeTypeConst

// View setup, list adapter wiring, scroll handling and observer callbacks of
// the theme show screen. Members used here and declared elsewhere in this class:
//   val adViewModel: ThemeShowAdViewModel
//   var currentState: Int
//   val viewModel: ThemeShowViewModel
//   fun onPageShow(view: VideoItemView, i: Int)
//   fun startVideoTrack(z: Boolean)
//   fun stopSetShowAnim()
//   fun lazyLoad()
//   fun onItemChildClick(fragment: ThemeShowFragment, adapter: BaseQuickAdapter<*, *>, view: View, i: Int)
//   fun launchSetShowBlock(fragment: ThemeShowFragment)
//   fun settingSuccessCallback(fragment: ThemeShowFragment)
class ThemeShowFragment : SimpleFragment<FragmentThemeShowBinding>() {

    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var themeDetailsAdapter: ThemeDetailsAdapter
    private lateinit var videoPlayerView: VideoPlayerView

    private lateinit var loadingDialog: LoadingDialog


    private fun initPageContent() {
        if (FragmentUtils.findHost(this) == null) {
            return
        }
        loadingDialog = LoadingDialog(requireActivity(), "", true)
        videoPlayerView = VideoPlayerView(requireContext())
        layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.setItemViewCacheSize(3)
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = layoutManager
        val cachedThemes = ThemeListViewModel.cachedThemes ?: return
        if (cachedThemes.isNotEmpty() && viewModel.themeType() != StringDecoder.decode("") && viewModel.themeType() != StringDecoder.decode("") && viewModel.themeType() != ThemeTypeConst.recommendThemeType()) {
            viewModel.themeList().addAll(ThemeListViewModel.cachedThemes)
            themeDetailsAdapter = ThemeDetailsAdapter(
                viewModel.themeList(),
                requireActivity(),
                viewModel.startPosition(),
                viewModel.showCover(),
                viewModel.isVideoMuted(),
                viewModel.sourceTag()
            )
            binding.recyclerView.scrollToPosition(viewModel.startPosition())
        } else if (viewModel.themeType() == StringDecoder.decode("")) {
            themeDetailsAdapter = ThemeDetailsAdapter(
                viewModel.themeList(),
                requireActivity(),
                viewModel.startPosition(),
                viewModel.showCover(),
                viewModel.isVideoMuted(),
                viewModel.sourceTag()
            )
            lazyLoad()
        } else if (viewModel.themeType() == StringDecoder.decode("")) {
            val defaultThemes = ThemeListViewModel.getDefaultThemes()
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            viewModel.themeList().addAll(defaultThemes)
            viewModel.setLoaded(false)
            themeDetailsAdapter = ThemeDetailsAdapter(
                viewModel.themeList(),
                requireActivity(),
                viewModel.startPosition(),
                viewModel.showCover(),
                viewModel.isVideoMuted(),
                viewModel.sourceTag()
            )
            binding.recyclerView.scrollToPosition(viewModel.startPosition())
        } else {
            themeDetailsAdapter = ThemeDetailsAdapter(
                viewModel.themeList(),
                requireActivity(),
                viewModel.startPosition(),
                viewModel.showCover(),
                viewModel.isVideoMuted(),
                viewModel.sourceTag()
            )
        }
        themeDetailsAdapter.setRecommendStyle(viewModel.themeType() == ThemeTypeConst.recommendThemeType())
        themeDetailsAdapter.setOnPositionCoverListener(object :
            ThemeDetailsAdapter.OnPositionCoverListener {
            override fun onCover(videoItemView: VideoItemView, position: Int) {
                startVideoTrack(true)
                onPageShow(videoItemView, position)
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("i am a java");
                }
            }
        })
        themeDetailsAdapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(this, adapter, view, position)
        }
        themeDetailsAdapter.setManager(layoutManager)
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.recyclerView)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val completelyVisibleItemPosition =
                        layoutManager.findFirstVisibleItemPosition()
                    if (currentState == completelyVisibleItemPosition) {
                        return
                    }
                    startVideoTrack(false)
                    currentState = completelyVisibleItemPosition
                    if (completelyVisibleItemPosition < 0 || completelyVisibleItemPosition >= viewModel.themeList().size) {
                        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            println("code to eat roast chicken")
                        };
                        return
                    }
                    if (!viewModel.themeList().isEmpty()) {
                        if (viewModel.themeList()[completelyVisibleItemPosition].isDetailsAd) {
                            //是广告跳过
                            videoPlayerView.reset()
                            return
                        }
                    }
                    adViewModel.loadAd(completelyVisibleItemPosition + 1, requireActivity())
                    if (layoutManager.findViewByPosition(completelyVisibleItemPosition) is VideoItemView) {
                        val videoItemView =
                            layoutManager.findViewByPosition(completelyVisibleItemPosition) as VideoItemView
                        onPageShow(videoItemView, completelyVisibleItemPosition)
                    }
                    ThemeLoadCounter.setLoadCount(ThemeLoadCounter.getLoadCount() + 1)
                }
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
            }
        })
        binding.recyclerView.adapter = themeDetailsAdapter
        val bundle = arguments
        if (bundle != null) {
            val targetId = bundle.getString(StringDecoder.decode(""), "")
            viewModel.setTargetId(targetId)
        }
    }

    companion object {

        private fun onThemeSetResult(
            themeShowFragment: ThemeShowFragment,
            result: Boolean
        ): Unit {
            themeShowFragment.stopSetShowAnim()
            if (result) {
                themeShowFragment.launch(Dispatchers.IO, block = launchSetShowBlock(themeShowFragment))
            } else {
                ToastUtils.showLong(StringDecoder.decode(""))
            }
        }

        private fun onSettingSaved(fragment: ThemeShowFragment, success: Boolean): Unit {
            fragment.stopSetShowAnim()
            EventTracker.track("", null, null, null, 14)
            if (success) {
                val activity = fragment.requireActivity()
                val systemId: String = StringDecoder.decode("")
                val callback = settingSuccessCallback(fragment)
                SettingSuccessDialog(activity, systemId, callback, 7).show()
            }
        }
    }

}
