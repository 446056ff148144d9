/*
 * Shows one category's ringtones in a paged, pull-to-refresh list and sends each item tap to
 * preview playback, ringtone setting or a detail screen. The category id arrives in the fragment
 * arguments. initView wires the RecyclerView and refresh layout, and initData registers observers
 * and starts the first load. Page results come back through RingtoneViewModel.listData, and the
 * isRefreshing and isLoadingMore flags tell the observer whether to replace rows or append them.
 * Playback state lives in an activity-scoped RingtonePlayingViewModel, so this list filters that
 * state by its own category id.
 */
package com.quavafen.callmodule.ringtone.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.databinding.FragmentRingtoneListBinding
import com.quavafen.callmodule.ringtone.adapter.RingtoneItemAdapter
import com.quavafen.callmodule.ringtone.bean.CategoryBean
import com.quavafen.callmodule.ringtone.bean.PlayingState
import com.quavafen.callmodule.ringtone.permission.RingtonePermissionImpl
import com.quavafen.callmodule.ringtone.vm.RingtonePlayingViewModel
import com.quavafen.callmodule.ringtone.vm.RingtoneViewModel
import com.quavafen.callmodule.ui.activity.ThemeDetailAct
import com.quavafen.callmodule.ui.dialog.SettingSuccessDialog
import com.quavafen.callmodule.ui.view.CallShowRefreshFooter
import com.quavafen.callmodule.ui.view.CallShowRefreshHeader
import com.quavafen.callmodule.vm.ThemeListViewModel
import com.quavafen.callmodule.vm.ThemeShowAdViewModel
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.core.bus.BusHelper
import unnamed.ActivityLauncher
import unnamed.AnalyticsTracker

/**
 * 铃声列表Fragment
 */
class RingtoneListFrag : AbstractFragment<ViewBinding>() {

    companion object {
        /**
         * Build instances only through this factory, because categoryId reads the argument it
         * stores and requireArguments throws when arguments were never set.
         */
        fun newInstance(category: CategoryBean) =
            RingtoneListFrag().apply { arguments = Bundle().apply { putInt(StringDecoder.decode(""), category.id) } }
    }

    private val categoryId: Int by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getInt(StringDecoder.decode(""))
    }

    private val ringtoneViewModel: RingtoneViewModel by viewModels()

    private val themeShowAdViewModel: ThemeShowAdViewModel by viewModels()

    /**
     * Scoped to the host activity rather than the fragment, so every fragment in that activity
     * that asks for it shares one player and one state stream. It is null if the fragment is not
     * attached when first read, and then all playback calls are skipped.
     */
    private val playingViewModel: RingtonePlayingViewModel? by lazy(LazyThreadSafetyMode.NONE) {
        activity?.let {
            ViewModelProvider(it).get(RingtonePlayingViewModel::class.java)
        }
    }

    private val layoutManager: LinearLayoutManager by lazy(LazyThreadSafetyMode.NONE) {
        LinearLayoutManager(requireContext())
    }

    /**
     * Created lazily on first use because requireActivity needs an attached fragment.
     */
    private val adapter: RingtoneItemAdapter by lazy(LazyThreadSafetyMode.NONE) {
        RingtoneItemAdapter(requireActivity()).apply {
            // Dispatch uses the click type's ordinal, so reordering that enum's constants changes
            // which action each tap runs: 0 opens details, 1 plays, 2 stops and 3 sets the
            // ringtone.
            setOnItemClick { position, type, bean ->
                // 按点击类型的序号分发
                when (type.ordinal) {
                    0 -> {
                        AnalyticsTracker.trackAction(
                            bean.songName,
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                        )
                        openThemeDetail(position, bean)
                    }

                    1 -> {
                        AnalyticsTracker.trackAction(
                            bean.songName,
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                        )
                        playRingtone(position, bean)
                    }

                    2 -> {
                        stopPlaying()
                    }

                    3 -> {
                        AnalyticsTracker.trackAction(
                            bean.songName,
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                        )
                        settingRingtone(position, bean)
                    }
                }
            }
        }
    }

    /**
     * Set just before a refresh or load-more request so the shared listData observer knows how to
     * merge the next result; cleared once that result is handled.
     */
    private var isRefreshing = false
    private var isLoadingMore = false

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentRingtoneListBinding.inflate(inflater)
    }

    override fun initView() {
        // 初始化RecyclerView
        (binding as FragmentRingtoneListBinding).rvList.apply {
            layoutManager = this@RingtoneListFrag.layoutManager
            // Turning off change animations stops rows from flashing when playing-state updates
            // rebind them. The cast assumes the default animator, which is a SimpleItemAnimator.
            adapter = this@RingtoneListFrag.adapter

            // 设置item动画
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            // 添加间距
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // 最后一项底部留出间距
                    if (parent.getChildAdapterPosition(view) == this@RingtoneListFrag.adapter.data.size - 1) {
                        // Only the last adapter position gets bottom padding, so the final row can
                        // scroll clear of content laid over the list's bottom edge.
                        outRect.bottom = this@RingtoneListFrag.resources.getDimensionPixelOffset(R.dimen.base_dp_62)
                    } else {
                        // Every other row is set to zero explicitly so it stays flush.
                        outRect.bottom = 0
                    }
                }
            })
        }

        // 初始化SmartRefreshLayout
        (binding as FragmentRingtoneListBinding).srlContainer.setRefreshHeader(CallShowRefreshHeader(requireContext()))
        (binding as FragmentRingtoneListBinding).srlContainer.setRefreshFooter(CallShowRefreshFooter(requireContext()))

        // 下拉刷新
        (binding as FragmentRingtoneListBinding).srlContainer.setOnRefreshListener {
            isRefreshing = true
            // Refresh passes 1 as the second argument, while load-more and the initial load pass
            // -1.
            ringtoneViewModel.loadThemes(categoryId, 1)
        }

        // 上拉加载
        (binding as FragmentRingtoneListBinding).srlContainer.setOnLoadMoreListener {
            isLoadingMore = true
            ringtoneViewModel.loadThemes(categoryId, -1)
        }
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed. The
     * initial load is requested only after all three observers are registered.
     */
    override fun initData() {
        // 监听数据变化
        ringtoneViewModel.listData.observe(viewLifecycleOwner) { list ->
            if (isRefreshing) {
                // 下拉刷新
                adapter.setData(list.toMutableList())
                // After a refresh, the playlist restarts from the new data with -1 as the
                // position.
                playingViewModel?.startPlayList(categoryId, adapter.data, -1)
                (binding as FragmentRingtoneListBinding).srlContainer.finishRefresh()
                isRefreshing = false
            } else if (isLoadingMore) {
                // 上拉加载
                playingViewModel?.setPlayList(categoryId, adapter.data)
                // The play list is handed the adapter's data before the new page is appended.
                adapter.addData(list.toMutableList())
                (binding as FragmentRingtoneListBinding).srlContainer.finishLoadMore()
                isLoadingMore = false
            } else {
                // 初始加载
                adapter.setData(list.toMutableList())
                // A first load prepares the playlist at index 0 without starting it.
                playingViewModel?.preparePlayList(
                    categoryId,
                    adapter.data,
                    0,
                    true
                )
            }
        }

        // 监听播放状态变化
        playingViewModel?.playingState()?.observe(viewLifecycleOwner) { state ->
            val currentState = state

            // 只处理当前分类下的状态变化
            if (categoryId == currentState.categoryId) {
                // 更新UI
                if (currentState.position >= 0) {
                    // A state for this category with a negative position leaves the rows
                    // unchanged.
                    adapter.updateState(currentState)
                }
            } else {
                // A state from another category means that list owns the player, so any playing
                // marker here is cleared.
                adapter.clearPlayingState()
            }
        }

        // 监听设置铃声的结果
        ringtoneViewModel.settingResult.observe(viewLifecycleOwner) { result ->
            BusHelper.post(StringDecoder.decode(""), 2)
            // 设置结果通告
            if (result.isSuccess) {
                // Rebinds every row after a successful setting, because the change is not tied to
                // one known position.
                adapter.notifyDataSetChanged()

                // 显示自定义弹窗
                showSettingSuccessDialog()
            } else {
                ToastUtils.showLong(result.message)
            }
        }

        // 初始加载数据
        ringtoneViewModel.loadThemes(categoryId, -1)
    }

    /**
     * 显示设置成功弹窗
     */
    private fun showSettingSuccessDialog() {

        val dialog = SettingSuccessDialog(requireActivity(), StringDecoder.decode(""), {
            // Runs the ad view model when the dialog's callback fires.
            themeShowAdViewModel.showAd(requireActivity())
        })
        dialog.show()
    }


    private fun playRingtone(position: Int, bean: ThemeData) {
        // 设置当前播放状态
        adapter.updateState(PlayingState(categoryId, true, position))

        // 开始自动连续播放
        val currentList = adapter.data
        // The whole current list is handed over so playback can continue past the tapped item. The
        // tapped item is played explicitly on the next call.
        playingViewModel?.startPlayList(categoryId, currentList, position)

        // 播放点击的项
        playingViewModel?.playSong(categoryId, bean)
    }

    /**
     * 设置铃声
     */
    private fun settingRingtone(position: Int, bean: ThemeData) {
        AnalyticsTracker.trackEvent(
            StringDecoder.decode(""),
            bean.songName,
            StringDecoder.decode("")
        )
        // Posts value 1 on the bus before the permission flow. Both the failure branch and the
        // settingResult observer later post 2.
        BusHelper.post(StringDecoder.decode(""), 1)
        // Two gates run in order: the view model's own pre-step, then RingtonePermissionImpl's
        // check. Setting starts only if both pass.
        ringtoneViewModel.requestPermissionThen(requireActivity()) {
            val impl = RingtonePermissionImpl()
            impl.checkAndRequestPermission(requireActivity()) { isSuccess ->

                if (isSuccess) {
                    ringtoneViewModel.startSettingRingtone(position, bean)
                } else {
                    AnalyticsTracker.trackEvent(
                        StringDecoder.decode(""),
                        bean.songName,
                        StringDecoder.decode("")
                    )
                    // On denial, the flow still records an event, shows an ad and posts the
                    // closing bus value.
                    themeShowAdViewModel.showAd(requireActivity())
                    BusHelper.post(StringDecoder.decode(""), 2)
                }
            }
        }

    }

    private fun stopPlaying() {
        // 停止播放
        playingViewModel?.stop()
    }

    /**
     * Fills the shared static ThemeListViewModel.themeList before launching ThemeDetailAct, so the
     * detail screen sees the same rows minus ad items.
     */
    private fun openThemeDetail(position: Int, bean: ThemeData) {
        // Cleared first so themes from an earlier launch do not remain.
        ThemeListViewModel.themeList.clear()
        // 过滤掉广告项，并按其前面的广告数修正点击位置
        val themeList = mutableListOf<ThemeData>()
        var realPosition = position
        var adCount = 0
        // Example: data [A, ad, B, C] with position 3. At index 3, one ad has been counted, so
        // realPosition becomes 2 and themeList is [A, B, C], where index 2 is C, the tapped theme.
        adapter.data.forEachIndexed { index, themeData ->
            if (index == position) {
                realPosition -= adCount
            }
            if (themeData.advertisement == null) {
                themeList.add(themeData)
            } else {
                adCount++
            }
        }
        ThemeListViewModel.themeList.addAll(themeList)

        // Copies the current page index so the detail screen can continue paging from where this
        // list stopped.
        ThemeListViewModel.pageIndex = ringtoneViewModel.pageIndex

        ActivityLauncher.start(
            requireActivity(),
            ThemeDetailAct::class.java,
            StringDecoder.decode("") to categoryId,
            StringDecoder.decode("") to realPosition,
            StringDecoder.decode("") to ringtoneViewModel.pageIndex,
            StringDecoder.decode("") to 2,
            StringDecoder.decode("") to StringDecoder.decode(""),
            StringDecoder.decode("") to bean.id,
            StringDecoder.decode("") to StringDecoder.decode(""),
            StringDecoder.decode("") to false,
            StringDecoder.decode("") to false,
            StringDecoder.decode("") to false,
        )
    }

}
