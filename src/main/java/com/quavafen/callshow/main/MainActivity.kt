/*
 * Runs the main tabbed screen, with a tab view above a pager whose pages come from MainViewModel.
 * initView sets up the pager adapter, back handling and the retry action, and initData then
 * observes the view model and bus events. When the tab list arrives, the starting index is
 * resolved from the shortcut parcel and fragments are built. When the fragments arrive, they fill
 * the adapter, the tab view is bound to the pager and the pager jumps to that index. Companion
 * helpers read private members for the lambdas.
 */
package com.quavafen.callshow.main

import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.activity.viewModels
import callshow.common.function.shortcut.ShortcutParcel
import callshow.common.util.RomTypeChecker
import callshow.common.util.StatUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.quavafen.callmodule.guide.GuideManager
import com.quavafen.callmodule.ui.view.LoadFailView
import com.quavafen.callshow.StringDecoder
import com.quavafen.callshow.bean.MainTabBean
import com.quavafen.callshow.databinding.ActivityMainBinding
import com.quavafen.callshow.main.ad.MainAdViewModel
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.core.bus.BusHelper
import com.obraren.tool.utils.SystemUtils
import org.json.JSONObject
import unnamed.AdLoadStats
import unnamed.AnalyticsTracker
import unnamed.hide
import unnamed.show

/**
 * 主页
 *
 */
@Route(path = "/app/MainActivity")
class MainActivity: AbstractActivity<ActivityMainBinding>(), TabLayout.OnTabSelectedListener {

    /**
     * -1 means no tab has been chosen yet; resolveSelectedIndex sets it once, so later tab list
     * deliveries keep the first choice.
     */
    private var selectedIndex = -1

    /**
     * Filled by the ARouter injector from the launching intent, and stays null when that extra is
     * absent; in that case tab selection falls back to index 0.
     */
    @Autowired(name = "shortcut_parcel")
    @JvmField
    var shortcutParcel: ShortcutParcel? = null

    private val mainViewModel by viewModels<MainViewModel>()
    private val adViewModel by viewModels<MainAdViewModel>()


    /**
     * Both register() in initData and the lifecycle observer added in initView apply to this one
     * instance, which decides in onBackPressed whether back really exits.
     */
    private val backPressed = MainBackPressed()
    override fun getBinding(inflater: LayoutInflater): ActivityMainBinding {
        return ActivityMainBinding.inflate(inflater)
    }

    override fun initData() {
        StatUtils.trackEvent(StringDecoder.decode(""))


        val mainViewModel = this.mainViewModel
        mainViewModel.loadTabs()

        mainViewModel.getTabsLive().observe(this) {
            // Must run before buildFragments so the index is fixed before the fragment observer
            // reads it.
            resolveSelectedIndex(this, it)

            obtainMainViewModel(this).buildFragments(shortcutParcel, it)

            getViewBinding(this).loadFailView.hide()
            getViewBinding(this).tabView.show()

        }

        // Swaps the tab view for the failure view; its refresh listener retries through loadTabs.
        mainViewModel.emptyState.observe(this) {
            getViewBinding(this).loadFailView.show()
            getViewBinding(this).tabView.hide()
        }

        // Starts the guide with true here, while bus-triggered starts pass false.
        mainViewModel.getFragmentsLive().observe(this) {
            //启动引导逻辑
            getGuide(this)?.getConfigByNetAndStartGuide(this, true)

            requirePagerAdapter(this).setFragments(it)
            // Four fragments keep all four pages alive; an empty list gives 1, since the pager
            // rejects a limit of 0.
            getViewBinding(this).viewPager.offscreenPageLimit =
                if (it.count() > 0) it.count() else 1


            // With no tab list yet, binding of the tab view is skipped but the page is still set
            // below.
            mainViewModel.getTabsLive().value?.run {
                // the selected index has to exist in the tab list
                get(getSelectedIndex(this@MainActivity))
                getViewBinding(this@MainActivity).tabView.setupWithPager(
                    getViewBinding(this@MainActivity).viewPager, this,
                    getSelectedIndex(this@MainActivity)
                )
                // Set after setup, so later tab changes reach onTabSelected.
                getViewBinding(this@MainActivity).tabView.setOnTabSelectListener(this@MainActivity)
            }

            getViewBinding(this).viewPager.setCurrentItem(getSelectedIndex(this))
        }

        // The Int payload is not used; any event refreshes the ad.
        BusHelper.subscribe<Int>(StringDecoder.decode(""), this) { refreshAds(this, it) }

        BusHelper.observe<String>(StringDecoder.decode(""), this) { selectTabByName(this, it) }
        // The payload is the URL of the tab to select.
        BusHelper.observe<String>(StringDecoder.decode(""), this) { setCurrentTabName(this, it) }
        // The payload is ignored; each event starts the guide again with false.
        BusHelper.observe<String>(StringDecoder.decode(""), this) { startGuide(this, it) }


        backPressed.register()
    }

    override fun initView() {
        // True only when AdLoadStats is inactive and the ROM check matches, and then the status
        // bar style call gets false.
        val isSpecialRom = !AdLoadStats.isActive() && RomTypeChecker.isTargetRom()
        SystemUtils.setStatusBarStyle(this, !isSpecialRom)

        //标题
        val title = StringDecoder.decode("")
        // Any exception from building the JSON or tracking is caught, so screen setup still
        // finishes.
        try {
            val jsonObject = JSONObject()
            jsonObject.put("title", title)
            jsonObject.put("screen_name", localClassName)
            jsonObject.put("app_version", AppUtils.getAppVersionCode())
            SensorsDataAPI.sharedInstance().track("AppViewScreen", jsonObject)
        } catch (e: Exception) {
            "异常" + e.message
        }


        // Created here, so observers reach it through a null-safe call and skip the guide while it
        // is unset.
        guide = GuideManager()

        lifecycle.addObserver(backPressed)
        // Swiping is off, so pages change only through the tab view or setCurrentItem.
        getViewBinding(this).viewPager.isUserInputEnabled = false
        getViewBinding(this).viewPager.adapter = pagerAdapter
        getViewBinding(this).loadFailView.setOnRefreshListener(object :
            LoadFailView.OnRefreshListener {
            override fun onRefresh() {
                obtainMainViewModel(this@MainActivity).loadTabs()
            }
        })
    }

    fun trackCurrentTab() {
        AnalyticsTracker.track(
            getViewBinding(this).tabView.mCurrentTabName, StringDecoder.decode("")
        )
    }

    /**
     * The tab is tracked on every press, but super runs only when shouldExit returns true;
     * otherwise the press is consumed.
     */
    override fun onBackPressed() {
        AnalyticsTracker.track(
            getViewBinding(this).tabView.mCurrentTabName, StringDecoder.decode("")
        )

        if (backPressed.shouldExit(this)) {
            super.onBackPressed()
        }
    }


    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab != null) {
            // The tab tag must be a MainTabBean, or this cast throws.
            val mainTabBean = tab.tag as MainTabBean
            // An ad is shown for a tab with no URL or with a URL that lacks the decoded marker.
            if (mainTabBean.url == null || !mainTabBean.url!!
                    .contains(StringDecoder.decode(""))
            ) {
                adViewModel.showTabAd(this)
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }


    private var guide: GuideManager? = null


    /**
     * NONE mode skips locking, and it is only touched from activity callbacks on the main thread.
     */
    private val pagerAdapter: MainPagerAdapter by lazy(mode = LazyThreadSafetyMode.NONE) {
        MainPagerAdapter(this)
    }

    companion object {


        private fun refreshAds(activity: MainActivity, obj: Int?) {
            activity.adViewModel.refreshAd(activity)
        }

        private fun obtainMainViewModel(activity: MainActivity): MainViewModel {
            return activity.mainViewModel
        }

        private fun selectTabByName(activity: MainActivity, tabName: String) {
            getViewBinding(activity).tabView.selectTabByUrl(StringDecoder.decode(""))
        }

        private fun startGuide(activity: MainActivity, obj: String) {
            activity.guide?.getConfigByNetAndStartGuide(activity, false)
        }


        private fun setCurrentTabName(activity: MainActivity, url: String) {
            getViewBinding(activity).tabView.selectTabByUrl(url)
        }

        private fun requirePagerAdapter(activity: MainActivity): MainPagerAdapter {
            return activity.pagerAdapter
        }

        private fun getViewBinding(activity: MainActivity): ActivityMainBinding {
            return activity.binding
        }

        private fun getSelectedIndex(activity: MainActivity): Int {
            return activity.selectedIndex
        }

        private fun getGuide(activity: MainActivity): GuideManager? {
            return activity.guide
        }

        /**
         * Example: a shortcut URI with path "/ring" and tabs whose URLs are [null, "a/ring",
         * "b/ring"] gives index 2, since later matches overwrite earlier ones. An empty URI, a
         * null path or a parse exception leaves -1, which then becomes 0.
         */
        private fun resolveSelectedIndex(activity: MainActivity, list: List<MainTabBean>) {
            if (activity.selectedIndex == -1) {

                activity.shortcutParcel?.run {
                    val msg = this.getUri()

                    if (!TextUtils.isEmpty(msg)) {
                        try {
                            val path = Uri.parse(msg).path
                            if (path != null) {
                                list.forEachIndexed { index, mainTabBean ->
                                    mainTabBean.url?.run {
                                        if (contains(path)) {
                                            activity.selectedIndex = index
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                }

                if (activity.selectedIndex == -1) {
                    activity.selectedIndex = 0
                }
            }
        }
    }
}
