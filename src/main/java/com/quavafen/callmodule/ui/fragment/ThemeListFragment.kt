/*
 * Shows a two-column, pull-to-refresh grid of themes for one category, backed by
 * ThemeListViewModel, and opens a detail screen when an item is tapped. Arguments written by
 * createFragment are read back through the params delegates and pushed into the view model in
 * initView, and initObserve starts the first page fetch once its observers are attached. The
 * isRefresh and isLoadMore flags, set by the refresh layout callbacks, decide whether each emitted
 * list replaces or extends both mDataList and the adapter. The scroll, auto-jump and ad code all
 * index into mDataList, so it has to stay in step with the adapter. A replacing load triggers a
 * native ad that is inserted into the adapter as a cloned item, and load-more pages feed a shared
 * counter that can trigger a full-screen ad; on its first resume the fragment may also prompt the
 * user to set a default dialer.
 */
package com.quavafen.callmodule.ui.fragment

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callshow.common.util.ActivityStarter
import callshow.common.util.ext.params
import callshow.common.util.ext.putArgs
import callshow.common.util.videoringtone.VideoRingtoneHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.ToastUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.model.Advertisement
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.databinding.FragmentThemeListBinding
import com.quavafen.callmodule.ui.activity.ThemeDetailAct
import com.quavafen.callmodule.ui.adapter.ThemeListAdapter
import com.quavafen.callmodule.ui.dialog.DefaultCallTipDialog
import com.quavafen.callmodule.ui.view.CallShowRefreshFooter
import com.quavafen.callmodule.ui.view.CallShowRefreshHeader
import com.quavafen.callmodule.ui.view.CustomGridLayoutManager
import com.quavafen.callmodule.ui.view.LoadFailView
import com.quavafen.callmodule.ui.view.ThemeListItemDecoration
import com.quavafen.callmodule.util.MmkvSettings
import com.quavafen.callmodule.util.SystemUtil
import com.quavafen.callmodule.util.AdDisplayHelper
import com.quavafen.callmodule.vm.CommonPageListViewModel
import com.quavafen.callmodule.vm.ThemeListViewModel
import com.quavafen.callshow.StringDecoder
import com.xm.ark.adcore.ad.listener.AdEventListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.base.common.ad.SceneAdRequest
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.core.bus.BusHelper
import com.obraren.tool.utils.SpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.AdLoadStats
import unnamed.AdLoader
import unnamed.AnalyticsTracker
import unnamed.EventTracker
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener as RefreshListener
import unnamed.ActivityLauncher

@Route(path = "/callshow/ThemeListFragment")
class ThemeListFragment : AbstractFragment<FragmentThemeListBinding>() {

    companion object {
        /**
         * Serves both as the SpUtils preference key for the finger guide and as the bus topic that
         * tells other list instances to hide it. The companion's isUserHasAction is shared by
         * every instance in the process: any tap, drag, refresh or load-more sets it, and autoJump
         * reads it after its delay.
         */
        @JvmField
        val KEY_IS_SHOW_GUIDE = StringDecoder.decode("")

        /**
         * 是否已经点击过主题、下滑过?
         */
        @Volatile
        var isUserHasAction: Boolean = false


        /**
         * Builds the fragment and stores all nine values in its arguments, which the params
         * delegates below read back. The default position of -1 keeps autoJump and its bus
         * observer switched off, because both only act when position is 0.
         */
        fun createFragment(
            from: String,
            pageContent: Int,
            categoryId: Int,
            categoryName: String,
            pageCategoryId: Int = 1,
            isWallpaperStatic: Boolean = false,
            dataSourceFromWallpaper: Boolean = false,
            dataSourceFromTab: Boolean = false,
            position: Int = -1
        ): ThemeListFragment {

            val fragment = ThemeListFragment()
            // Each pair's key has to match the key read by the corresponding params delegate, or
            // that property will not receive this value.
            fragment.putArgs(
                StringDecoder.decode("") to from,
                StringDecoder.decode("") to pageContent,
                StringDecoder.decode("") to categoryId,
                StringDecoder.decode("") to categoryName,
                StringDecoder.decode("") to pageCategoryId,
                StringDecoder.decode("") to isWallpaperStatic,
                StringDecoder.decode("") to dataSourceFromWallpaper,
                StringDecoder.decode("") to dataSourceFromTab,
                StringDecoder.decode("") to position
            )
            return fragment

        }
    }


    /**
     * Scoped to this fragment, so each category tab gets its own list state and paging.
     */
    private val viewModel: ThemeListViewModel by viewModels()

    /**
     * Starts true, so only the first onResume of this instance runs the default-dialer check.
     */
    private var hasRequestSetCall = true
    /**
     * Guards viewModel.onFirstLoad so it runs for the first non-empty list only.
     */
    private var handleNewProcess = true
    /**
     * Read once when the fragment is constructed, with true as the default; while it is true,
     * showDefaultCallTipDialog returns at once.
     */
    private val isNewUserGuide = SpUtils.getBoolean(
        "NEW_PEOPLE",
        true
    )

    /**
     * Each delegate reads its value from the fragment arguments when the property is first used.
     */
    private val from: String by params(StringDecoder.decode(""))
    private val pageContent: Int by params(StringDecoder.decode(""))
    private val categoryId: Int by params(StringDecoder.decode(""))
    private val pageCategoryId: Int by params(StringDecoder.decode(""))
    private val categoryName: String by params(StringDecoder.decode(""))
    private val isWallpaperStatic: Boolean by params(StringDecoder.decode(""))
    private val fromTab: Boolean by params(StringDecoder.decode(""))
    private val fromWallpaper: Boolean by params(StringDecoder.decode(""))
    private val position: Int by params(StringDecoder.decode(""))

    /**
     * Holds the theme items without the inserted ad item. The load-more threshold, the auto-jump
     * target and the ad template all read from it.
     */
    private var mDataList: MutableList<ThemeData> = ArrayList()

    /**
     * Assigned in initRecyclerView; the scroll listener reads it to find the last visible
     * position.
     */
    private lateinit var layoutManager: GridLayoutManager
    private lateinit var themeListAdapter: ThemeListAdapter
    /**
     * Starts true, so the first emission produced by the fetchPage call in initObserve is treated
     * as a full replace.
     */
    private var isRefresh = true
    /**
     * Set only by the footer's onLoadMore; the observer clears it after appending a page.
     */
    private var isLoadMore = false

    private var hasRequestSetCallTwo = false

    /**
     * One-shot guard, so repeated bus events start at most one delayed jump.
     */
    private var isAutoJump = true //是否需要自动跳转

    /**
     * Created in loadAd, attached to the ad list item, and destroyed in onDestroyView.
     */
    private var ad: AdWorker? = null


    /**
     * Runs only in the tab at position 0 and only when AdLoadStats reports an ad is available. The
     * guard is cleared before the coroutine starts, so a second event does nothing. After the wait
     * it switches to the main thread and opens the first theme only if nobody has touched any list
     * meanwhile. For example, a drag 5 seconds in sets isUserHasAction, and the jump is skipped.
     */
    private fun autoJump() {
        if (position == 0 && AdLoadStats.isAdAvailable() && isAutoJump) {
            isAutoJump = false
            // lifecycleScope cancels this coroutine if the fragment is destroyed during the wait.
            lifecycleScope.launch(Dispatchers.IO) {
                // 15秒后自动进入第一个精彩动图
                AdLoadStats.delay(15000L)
                withContext(Dispatchers.Main) {
                    if (!isUserHasAction && mDataList.isNotEmpty()) {
                        // Requiring RESUMED stops the jump from firing while another screen covers
                        // this one or the tab is not in front.
                        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                            jumpToDetail(0, mDataList[0], true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes the preference first and then rebinds position 0, so that item redraws using the new
     * value.
     */
    private fun hideFingerGuide() {
        SpUtils.putBoolean(KEY_IS_SHOW_GUIDE, false)
        themeListAdapter.notifyItemChanged(0)
    }

    private fun initObserve() {
        binding.smartRefresh.show(StringDecoder.decode(""))

        // Lets a tap in any instance hide the guide here as well; hideFingerGuide can run
        // repeatedly without harm.
        BusHelper.observe<Any>(KEY_IS_SHOW_GUIDE, viewLifecycleOwner) {
            hideFingerGuide()
        }

        // Only the first tab listens for the event that starts the auto-jump timer.
        if (position == 0) {
            BusHelper.observeString(
                StringDecoder.decode(""),
                viewLifecycleOwner
            ) {
                autoJump()
            }
        }



        // An empty list only re-enables load-more: the loading view stays up and neither flag
        // changes. A non-empty list that arrives while neither flag is set leaves the list
        // untouched.
        viewModel.listLiveData.observe(viewLifecycleOwner) {
            binding.loadMoreLayout.setEnableLoadMore(true)
            if (it.isNotEmpty()) {
                if (handleNewProcess) {
                    handleNewProcess = false
                    viewModel.onFirstLoad()
                }
                binding.smartRefresh.hide()
                // Replace path: mDataList and the adapter are both reset to the new page, and a
                // fresh ad request follows on each refresh.
                if (isRefresh) {
                    mDataList.clear()
                    mDataList.addAll(it)
                    themeListAdapter.setData(it)
                    binding.loadMoreLayout.finishRefresh()
                    isRefresh = false

                    loadAd()

                } else if (isLoadMore) {
                    mDataList.addAll(it)
                    themeListAdapter.addData(it)
                    binding.loadMoreLayout.finishLoadMore()
                    isLoadMore = false

                    // Bumps the shared counter before showRequestSplashAd reads it, so the
                    // threshold check sees this page.
                    AdDisplayHelper.setShowCount(AdDisplayHelper.getShowCount() + 1)
                    showRequestSplashAd()
                }

            }
        }

        // Fetched after the observer above is attached, so the first result reaches it; categoryId
        // comes from the arguments.
        viewModel.fetchPage(categoryId)

        // Registered against the fragment lifecycle rather than the view lifecycle, so it follows
        // the fragment and not its view.
        BusHelper.observeString(
            StringDecoder.decode(""),
            this
        ) {
            viewModel.refreshData()
        }

        // Resets the shared load counter to 0 before asking AdDisplayHelper for an ad.
        BusHelper.observeString(
            StringDecoder.decode(""),
            this
        ) {
            AdDisplayHelper.setLoadCount(0)
            AdDisplayHelper.loadAd(
                StringDecoder.decode(""),
                requireActivity()
            ) {}
        }

    }


    /**
     * Sets up the two-column grid with no item animator, a fixed size and a cache of 6 views.
     */
    private fun initRecyclerView() {
        layoutManager = CustomGridLayoutManager(activity, 2)
        binding.recyclerView.apply {
            setHasFixedSize(true)
            itemAnimator = null
            setItemViewCacheSize(6)
            // The qualified name is needed because inside apply a bare layoutManager would refer
            // to the RecyclerView's own property.
            layoutManager = this@ThemeListFragment.layoutManager
            addItemDecoration(
                ThemeListItemDecoration(
                    this@ThemeListFragment.resources.getDimensionPixelOffset(R.dimen.base_dp_12),
                    this@ThemeListFragment.resources.getDimensionPixelOffset(R.dimen.base_dp_8)
                )
            )
        }
        themeListAdapter = ThemeListAdapter(requireActivity()).also {
            it.setPageData(fromWallpaper, isWallpaperStatic)
        }
        // Opens the detail screen first and then reports the click. A failure while building the
        // JSON only skips the report.
        themeListAdapter.setOnClickListener { data, position ->
            EventTracker.keyBehaviorInEvent(
                StringDecoder.decode(""),
                categoryName,
                StringDecoder.decode("")
            )
            jumpToDetail(position, data)
            val page = StringDecoder.decode("")
            val ckModule = StringDecoder.decode("")
            val contentId = categoryName
            val sourceId = data.id.toString()
            try {
                val jsonObject = JSONObject()
                jsonObject.put("ck_module", ckModule)
                jsonObject.put("contentid", contentId)
                jsonObject.put("page", page)
                jsonObject.put("csource_id", sourceId)
                SensorsDataAPI.sharedInstance().track("app_click", jsonObject)
            } catch (e: Exception) {
                // 埋点失败不影响跳转
            }
        }
        // When scrolling stops, a load-more request goes out as the last visible item nears the
        // end. With 20 items in mDataList, last visible index 17 (above 16) triggers loadMore,
        // while 16 does not. Adapter positions count the ad item and mDataList does not, so with
        // an ad present the trigger comes one item sooner.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        try {
                            if (viewModel.isLoadingMore()) {
                                return
                            }
                            if (layoutManager.findLastVisibleItemPosition() > mDataList.size - 4) {
                                viewModel.loadMore()
                            }
                        } catch (ignored: Exception) {
                        }
                    }
                    // Any drag counts as user action and cancels a pending auto-jump.
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        isUserHasAction = true
                    }
                }

            }
        })
        binding.recyclerView.adapter = themeListAdapter
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initRefresh() {
        binding.loadMoreLayout.setEnableRefresh(true)
        binding.loadMoreLayout.setEnableLoadMore(true)
        binding.loadMoreLayout.setRefreshHeader(CallShowRefreshHeader(requireActivity()))
        binding.loadMoreLayout.setRefreshFooter(CallShowRefreshFooter(requireActivity()))
        binding.loadMoreLayout.setOnRefreshLoadMoreListener(object : RefreshListener {
            // The flag is set before the network check, so when offline the footer closes with a
            // toast but isLoadMore stays true.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                isUserHasAction = true
                isLoadMore = true
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showLong(StringDecoder.decode(""))
                    binding.loadMoreLayout.finishLoadMore()
                    return
                }
                viewModel.fetchPage(viewModel.currentCategoryId())
            }

            // Refresh always asks for page 1 of the view model's current category; when offline it
            // only closes the header and shows a toast.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                isUserHasAction = true
                isRefresh = true
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showLong(StringDecoder.decode(""))
                    binding.loadMoreLayout.finishRefresh()
                    return
                }
                viewModel.refreshPage(viewModel.currentCategoryId(), 1)
            }

        })
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentThemeListBinding {
        return FragmentThemeListBinding.inflate(inflater, container, false)
    }

    /**
     * Wires the observers and issues the first page fetch.
     */
    override fun initData() {
        initObserve()
    }

    /**
     * handleIntent runs first so the view model holds the category and page ids before the empty
     * view or the refresh layout can request data.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        handleIntent()
        binding.emptyView.setOnRefreshListener(object : LoadFailView.OnRefreshListener {
            override fun onRefresh() {
                viewModel.refreshPage(viewModel.currentCategoryId(), 1)
            }
        })
        initRefresh()
        initRecyclerView()
    }

    /**
     * Copies the argument values into the view model, which uses them for later fetches.
     */
    private fun handleIntent() {
        viewModel.setCategoryId(categoryId)
        viewModel.setPageCategoryId(pageCategoryId)
        viewModel.setPageContent(pageContent)
    }


    /**
     * Hides and broadcasts the finger guide on first use, marks user action, and reports the click
     * unless this is an auto-jump. It then converts the adapter position into a position in an
     * ad-free list. With the ad at index 2, a tap at 5 becomes 4, while a tap at 1 stays 1. It
     * caches that ad-free list so the detail screen's index refers to the same items.
     */
    private fun jumpToDetail(position: Int, data: ThemeData, isAutoJump: Boolean = false) {
        if (SpUtils.getBoolean(KEY_IS_SHOW_GUIDE, true)) {
            hideFingerGuide()
            BusHelper.post(KEY_IS_SHOW_GUIDE, 0)
        }
        isUserHasAction = true
        if (!isAutoJump) {
            keyBehavior()
        }

        // Stored on CommonPageListViewModel's companion so the detail screen can read the page
        // category.
        CommonPageListViewModel.setPageCategoryId(pageCategoryId)

        //保存数据源
        val dataList = themeListAdapter.dataList
        val itemPosition = dataList.indexOfFirst {
            return@indexOfFirst it.advertisement != null
        }
        // 广告项不计入详情页的位置
        val resultPosition = if (itemPosition != -1 && position > itemPosition)
            position - 1 else position

        val temp = dataList.filter { it.advertisement == null }
        // When the adapter is empty, the previously cached list is left unchanged.
        if (dataList.isNotEmpty()) {
            ThemeListViewModel.cachedList().clear()
            ThemeListViewModel.cachedList().addAll(temp)
        }

        // Passes the category, the corrected position, the view model's last category and source
        // id, the tapped theme id and the page flags to ThemeDetailAct.
        ActivityLauncher.launch(
            requireActivity(),
            ThemeDetailAct::class.java,
            StringDecoder.decode("") to categoryId,
            StringDecoder.decode("") to resultPosition,
            StringDecoder.decode("") to ThemeListViewModel.lastCategory(),
            StringDecoder.decode("") to viewModel.pageSourceId(),
            StringDecoder.decode("") to StringDecoder.decode(if (fromWallpaper) "" else ""),
            StringDecoder.decode("") to data.id,
            StringDecoder.decode("") to StringDecoder.decode(""),
            StringDecoder.decode("") to fromWallpaper,
            StringDecoder.decode("") to fromTab,
            StringDecoder.decode("") to isWallpaperStatic,
            StringDecoder.decode("") to categoryName
        )

    }

    /**
     * Reports event 10738 for a manual tap; auto-jumps skip it.
     */
    private fun keyBehavior() {

        //点击埋点
        AnalyticsTracker.eventReport(
            10738,
            StringDecoder.decode("")
        )
    }


    /**
     * 广告处理
     */
    private fun loadAd() {
        // Builds the ad worker with listeners before loading. Once loaded, the first theme is
        // cloned and marked as an ad item carrying this worker, then added to the adapter. Closing
        // the ad removes that item again.
        ad = AdLoader.load(this.requireContext(),
            SceneAdRequest(StringDecoder.decode("")),
            null,
            object : AdEventListener() {
                override fun onAdClosed() {
                    themeListAdapter.removeAdData()
                }


                override fun onAdLoaded() {
                    if (mDataList.isNotEmpty()) {
                        // Cloning keeps the real first theme unchanged when the ad fields are set.
                        themeListAdapter.addAdData(mDataList[0].clone().apply {
                            this.advertisement = Advertisement()
                            adWorker = this@ThemeListFragment.ad
                        })
                    }
                }
            })
        ad?.let {
            // The request is sent only when AdLoadStats reports an ad is available; otherwise the
            // worker is created but never loads.
            if (AdLoadStats.isAdAvailable()) {
                it.load()
            }
        }
    }

    /**
     * 请求设置默认拨号
     */
    private fun showDefaultCallTipDialog() {
        // Shows the prompt only for users past the new-user guide, when the app is not the default
        // dialer, the ROM is not the one excluded by RomUtils, and no video ringtone is set. The
        // current time is stored in MmkvSettings before the prompt is shown.
        if (isNewUserGuide) {
            return
        }
        if (!SystemUtil.isDefaultDialer(requireActivity()) && !RomUtils.isOppo()) {
            if (!VideoRingtoneHelper.isRingtoneSet(requireContext())) {
                MmkvSettings.setCachedUrlTime(System.currentTimeMillis())
                val dialog = DefaultCallTipDialog(1, requireActivity())
                dialog.showAndGetBinding().run {
                    positiveButton.setOnClickListener {
                        dialog.dismiss()
                        // One ROM whose version string contains 5.0.1 is sent first to the system
                        // preferred-list settings screen. If that is skipped or throws, the
                        // standard change-default-dialer intent with this package name is used
                        // instead.
                        if (!SystemUtil.isDefaultDialer(requireActivity())) {
                            val context = requireActivity()
                            val intent = Intent()
                            var isValid = false
                            val romInfo: RomUtils.RomInfo = RomUtils.getRomInfo()
                            val sdkVersion = romInfo.version
                            if (RomUtils.isHuawei() && sdkVersion.isNotEmpty() && sdkVersion.contains(
                                    "5.0.1"
                                )
                            ) {
                                intent.component = ComponentName(
                                    "com.android.settings",
                                    "com.android.settings.Settings\$PreferredListSettingsActivity"
                                )
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                try {
                                    context.startActivity(intent)
                                    isValid = true
                                } catch (exception: Exception) {
                                    exception.printStackTrace()
                                }
                            }
                            if (!isValid) {
                                intent.action = "android.telecom.action.CHANGE_DEFAULT_DIALER"
                                intent.putExtra(
                                    "android.telecom.extra.CHANGE_DEFAULT_DIALER_PACKAGE_NAME",
                                    context.packageName
                                )
                                ActivityStarter.safeStartActivity(context, intent)
                            }
                        } else {
                            // Reached when the app became the default dialer while the dialog was
                            // showing; opens the dialer settings instead.
                            SystemUtil.openDefaultDialerSettings(requireActivity())
                        }
                    }
                    // Dismissing the prompt reports a set_dialer event; a JSON failure only drops
                    // the report.
                    cancelButton.setOnClickListener {
                        dialog.dismiss()
                        val popupState = StringDecoder.decode("")
                        val processName = StringDecoder.decode("")
                        val setState = StringDecoder.decode("")
                        try {
                            val jsonObject = JSONObject()
                            jsonObject.put("popup_state", popupState)
                            jsonObject.put("process_name", processName)
                            jsonObject.put("set_state", setState)
                            SensorsDataAPI.sharedInstance().track("set_dialer", jsonObject)
                        } catch (e: Exception) {
                            // 埋点失败不影响弹窗
                        }
                    }
                }
            }
        }
    }

    //展示开屏广告
    private fun showRequestSplashAd() {
        // Fires once the shared show count reaches 3 and resets it both before and after the ad.
        // For example, a count of 2 becomes 3 on the next load-more page, so an ad is shown and
        // the count returns to 0.
        if (AdDisplayHelper.getShowCount() >= 3) {
            AdDisplayHelper.setShowCount(0)
            AdDisplayHelper.loadAd(StringDecoder.decode(""), requireActivity()) {
                AdDisplayHelper.setShowCount(0)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the ad worker with the view, since the ad item in the adapter holds it.
        ad?.destroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs the default-dialer prompt check on the first resume only.
        if (hasRequestSetCall) {
            hasRequestSetCall = false
            showDefaultCallTipDialog()
        }
        // Reports set_dialer once, when this flag is set and the app is now the default dialer.
        if (hasRequestSetCallTwo) {
            if (SystemUtil.isDefaultDialer(requireActivity())) {
                hasRequestSetCallTwo = false
                val popupState = StringDecoder.decode("")
                val processName = StringDecoder.decode("")
                val setState = StringDecoder.decode("")
                try {
                    val jsonObject = JSONObject()
                    jsonObject.put("popup_state", popupState)
                    jsonObject.put("process_name", processName)
                    jsonObject.put("set_state", setState)
                    SensorsDataAPI.sharedInstance().track("set_dialer", jsonObject)
                } catch (e: Exception) {
                    // 埋点失败不影响页面
                }
            }
        }
    }
}
