/*
 * Binds a ViewPager2 to a list of MainTabBean items as a tab bar whose tabs use a custom layout
 * with an icon, a title and a red-point dot. setupWithPager picks the background and text colors
 * from device checks unless AdConfig reports ads disabled. It then registers the selection
 * listener, preloads icons and attaches a TabLayoutMediator that styles each tab. Each selection
 * change goes through refreshTab: applyTabBean records analytics and the current tab name, and
 * updateTabStyle swaps the icon, the color and the red point. The red point's read state lives in
 * one persisted flag shared by every red-point tab.
 */
package com.quavafen.callshow.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import callshow.common.function.permission.notification.AnimationPlayer
import callshow.common.util.BooleanPreference
import callshow.common.util.RomChecker
import com.annuaandroid.server.ctsabrup.R
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quavafen.callshow.StringDecoder
import com.quavafen.callshow.bean.MainTabBean
import unnamed.AdConfig
import unnamed.AdLoadStats
import unnamed.AnalyticsTracker
import unnamed.EventTracker

class MainTabView : TabLayout {

    /**
     * Hex string that updateTabStyle passes to Color.parseColor for the selected title;
     * setupWithPager may overwrite it before the listener captures it.
     */
    private var selectedColorHex = StringDecoder.decode("");
    /**
     * Color int applied to unselected titles; only setupWithPager's per-device branch replaces it.
     */
    private var unselectedTextColor = Color.parseColor(StringDecoder.decode(""))

    /**
     * Single outside listener, set through setOnTabSelectListener; it also receives reselections,
     * as onTabSelected calls.
     */
    private var tabSelectedListener: OnTabSelectedListener? = null
    /**
     * Index of the tab selected at setup; the mediator callback reads it to style the initial tab,
     * and applyTabBean reads it to skip the first selection event.
     */
    private var selectedIndex = 0

    private var currentTabName = ""

    /**
     * Read-only view of the title last recorded by applyTabBean; it stays empty until a tab with a
     * non-null title is selected.
     */
    val mCurrentTabName: String
        get() = currentTabName

    constructor(context: Context) : super(context)

    /**
     * Order matters here: the colors must be final before setTabLayoutListener captures
     * selectedColorHex and before the mediator styles tabs, and selectedIndex must be set before
     * attach because the mediator callback reads it.
     */
    fun setupWithPager(viewPager: ViewPager2, tabBeans: List<MainTabBean>, currentIndex: Int) {
        // When AdConfig reports ads disabled, all three styling blocks are skipped, so the default
        // background and the initial color fields stay in place.
        if (!AdConfig.isAdDisabled()) {
            if (RomChecker.isRomA()&&AdLoadStats.isAdEnabledFlag()) {
                setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
            } else
                if (RomChecker.isRomB()) {

                }
                else {
                    setBackgroundResource(R.drawable.dfuu)
                }
        }


        // The first matching check wins; if none matches, selectedColorHex keeps its initial
        // value.
        if (!AdConfig.isAdDisabled()) {
            if (RomChecker.isRomC()) {
                selectedColorHex = StringDecoder.decode("")
            } else if (RomChecker.isRomD()) {
                selectedColorHex = StringDecoder.decode("")
            } else if (RomChecker.isRomE()) {
                selectedColorHex = StringDecoder.decode("")
            } else if (RomChecker.isRomF()) {
                selectedColorHex = StringDecoder.decode("")


            } else if (RomChecker.isRomG()) {

                selectedColorHex = StringDecoder.decode("")
            } else if (RomChecker.isRomH()) {

                selectedColorHex = StringDecoder.decode("")
            } else if (RomChecker.isRomI()) {
                selectedColorHex = StringDecoder.decode("")
            } else if (RomChecker.isRomJ()) {
                selectedColorHex = StringDecoder.decode("")
            } else if (RomChecker.isRomK()) {
                selectedColorHex = StringDecoder.decode("")
            } else if (RomChecker.isRomL()) {
                selectedColorHex = StringDecoder.decode("")

            } else if (RomChecker.isRomM() && AdLoadStats.isAdEnabledFlag()) {
                selectedColorHex = StringDecoder.decode("")
            } else if (RomChecker.isRomM()) {
                selectedColorHex = StringDecoder.decode("")

            } else if (RomChecker.isRomA() && AdLoadStats.isAdEnabledFlag()) {
                selectedColorHex = StringDecoder.decode("")
            } else if (RomChecker.isRomA() && !AdLoadStats.isAdEnabledFlag()) {
                selectedColorHex = StringDecoder.decode("")
            } else if (RomChecker.isRomN()) {
                selectedColorHex = StringDecoder.decode("")
            } else if (RomChecker.isRomO() || RomChecker.isRomP()) {
                selectedColorHex = StringDecoder.decode("")
            }
        }
        // The same first-match rule applies to the unselected color, and the C, E and F checks
        // share one color.
        if (!AdConfig.isAdDisabled()) {
            if (RomChecker.isRomC() || RomChecker.isRomE() ||RomChecker.isRomF()) {
                unselectedTextColor = Color.parseColor(StringDecoder.decode(""))
            }else if (RomChecker.isRomD()) {
                unselectedTextColor = Color.parseColor(StringDecoder.decode(""))
            } else if (RomChecker.isRomG()) {
                unselectedTextColor = Color.parseColor(StringDecoder.decode(""))
            } else if (RomChecker.isRomI()) {
                unselectedTextColor = Color.parseColor(StringDecoder.decode(""))
            } else if (RomChecker.isRomJ()) {
                unselectedTextColor = Color.parseColor(StringDecoder.decode(""))
            } else if (RomChecker.isRomK()) {
                unselectedTextColor = Color.parseColor(StringDecoder.decode(""))
            } else if (RomChecker.isRomH()) {
                unselectedTextColor = Color.parseColor(StringDecoder.decode(""))
            } else if (RomChecker.isRomL()) {
                unselectedTextColor = Color.parseColor(StringDecoder.decode(""))
            } else if (RomChecker.isRomM() && AdLoadStats.isAdEnabledFlag()) {
                unselectedTextColor = Color.parseColor(StringDecoder.decode(""))
            } else if (RomChecker.isRomM()) {
                unselectedTextColor = Color.parseColor(StringDecoder.decode(""))
            } else if (RomChecker.isRomM() && AdLoadStats.isAdEnabledFlag()) {
                unselectedTextColor = Color.parseColor(StringDecoder.decode(""))
            } else if (RomChecker.isRomA() && AdLoadStats.isAdEnabledFlag()) {
                unselectedTextColor = Color.parseColor(StringDecoder.decode(""))
            } else if (RomChecker.isRomA() && !AdLoadStats.isAdEnabledFlag()) {
                unselectedTextColor = Color.parseColor(StringDecoder.decode(""))
            } else if (RomChecker.isRomN()) {
                unselectedTextColor = Color.parseColor(StringDecoder.decode(""))
            } else if (RomChecker.isRomO()) {
                unselectedTextColor = Color.parseColor(StringDecoder.decode(""))
            } else if (RomChecker.isRomO()) {
                unselectedTextColor = Color.parseColor(StringDecoder.decode(""))
            }
        }

        // The hex string is passed by value, so reassigning selectedColorHex later does not change
        // the color the listener uses.
        setTabLayoutListener(selectedColorHex)
        selectedIndex = currentIndex

        // Preloading both icon variants lets the later icon swaps in updateTabStyle be served from
        // Glide's cache.
        for (bean in tabBeans) {
            Glide.with(context).load(bean.iconSelected).preload()
            Glide.with(context).load(bean.iconUnSelect).preload()
        }

        // With autoRefresh true, the mediator rebuilds the tabs and reruns this callback whenever
        // the adapter data changes; with smoothScroll false, a tab click jumps to its page without
        // animation. The position indexes tabBeans directly, so an adapter with more items than
        // tabBeans makes the lookup throw IndexOutOfBoundsException.
        val mediator = TabLayoutMediator(this, viewPager, true,
            false) { tab: Tab, position: Int ->
            val bean: MainTabBean = tabBeans[position]

            //设置自定义布局
            val layoutResId = if (bean.isCenter)    //是否中间的tab，中间的图标大些
                R.layout.owf8
            else
                R.layout.owwu
            tab.setCustomView(layoutResId)

            // selectTabByUrl and refreshTab read the bean back from this tag, and refreshTab casts
            // it without a check.
            tab.tag = bean
            updateTabStyle(tab, bean, position == selectedIndex, selectedColorHex)
        }

        mediator.attach()

        // This runs after attach, so the tabs and their custom views already exist.
        setClipTabLayout(tabBeans)
    }

    /**
     * Matching is by substring, and every matching tab is selected in turn, so the last match ends
     * up selected. For example, "home" matches both ".../home" and ".../homepage", and the higher
     * index wins. Tabs with a null url or a non-bean tag are skipped.
     */
    fun selectTabByUrl(url: String) {
        val count = tabCount
        for (i in 0 until count) {
            val tab = getTabAt(i)
            val tag = tab?.tag
            if (tag is MainTabBean) {
                val targetUrl = tag.url
                if (targetUrl != null && targetUrl.contains(url)) {
                    selectTab(tab)
                }
            }
        }
    }

    /**
     * 中间tabLayout向上变大了，
     * 不让tablayout裁剪，否则中间tab会被裁剪
     *
     * @param beanList
     */
    fun setClipTabLayout(beanList: List<MainTabBean>) {

        //找到几个tabBar 是center 的 mainTabBean
        var centerTabIndex = -1
        // Only the first center tab is handled.
        for (i in beanList.indices) {
            if (beanList[i].isCenter) {
                centerTabIndex = i
                break
            }
        }
        if (centerTabIndex == -1)
            return
        val centerTab = getTabAt(centerTabIndex)
        if (centerTab != null) {
            val customView = centerTab.customView
            if (customView != null) {
                try {
                    // Walks up from the custom view through the tab item view and its container to
                    // this layout and its parent, turning clipping off at each level so the
                    // enlarged center icon can draw past the bar. A failed cast is caught and
                    // printed, and any levels already changed stay changed.
                    val itemView = customView.parent as ViewGroup
                    itemView.clipChildren = false
                    val menuView = itemView.parent as ViewGroup
                    menuView.clipChildren = false
                    clipChildren = false
                    (parent as ViewGroup).clipChildren = false
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Only one outside listener is kept, and each call replaces the previous one.
     */
    fun setOnTabSelectListener(listener: OnTabSelectedListener) {
        this.tabSelectedListener = listener;
    }

    private fun setTabLayoutListener(color: String) {
        addOnTabSelectedListener(object : OnTabSelectedListener {
            // A reselection is forwarded to the outside listener as a selection, without restyling
            // or tracking.
            override fun onTabReselected(tab: Tab?) {
                tabSelectedListener?.onTabSelected(tab)
            }

            /**
             * 点击
             */
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Restyling and bookkeeping run before the outside listener is notified.
                dispatchTabSelection(tab, true, color)
                tabSelectedListener?.onTabSelected(tab)
            }

            /**
             * 未点击
             */
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                dispatchTabSelection(tab, false, color)
                tabSelectedListener?.onTabUnselected(tab)
            }
        })
    }


    /**
     * 选择/取消选中 切换状态
     * 选中时埋点，切换红点
     */
    private fun dispatchTabSelection(
        tab: Tab?,
        isSelected: Boolean,
        color: String,
    ) {
        refreshTab(tab, isSelected, color)
    }

    /**
     * A null tab does nothing; a tab whose tag is not a MainTabBean makes the cast throw
     * ClassCastException.
     */
    private fun refreshTab(tab: Tab?, selected: Boolean, color: String) {
        tab?.let {
            val bean = it.tag as MainTabBean

            if (selected) {
                // Only a selection triggers tracking and red-point clearing; an unselection just
                // restyles the tab.
                applyTabBean(bean)
            }

            updateTabStyle(tab, bean, selected, color)
        }
    }

    /**
     * Persisted flag that defaults to true, so the red point shows until a red-point tab is
     * selected.
     */
    private val redPointStore = BooleanPreference(StringDecoder.decode(""), true)
    private var redPointFlag by redPointStore

    /**
     * When setup starts on a nonzero index, the first selection only clears firstLoad and skips
     * tracking, name recording and red-point clearing. For example, with a start index of 2 the
     * first onTabSelected returns early, and later selections run fully. With a start index of 0,
     * firstLoad stays true but never blocks anything.
     */
    private fun applyTabBean(bean: MainTabBean) {
        // 首次加载且默认选中的不是第一个tab时，只清除首次标记
        if (firstLoad && selectedIndex != 0) {

            firstLoad = false
            return
        }

        // 根据tabBean的url进行判断
        val url = bean.url
        if (url != null && url.contains(StringDecoder.decode(""))) {
            EventTracker.track(10737, StringDecoder.decode(""))
        }


        bean.title?.let {
            currentTabName = it

            AnalyticsTracker.trackTitle(it)
        }

        // 红点至为已读
        if (bean.isShowRedPoint) {
            // Writing false to the shared preference affects every red-point tab: none of them
            // shows its dot the next time it is restyled as unselected.
            setShowRedPoint(false)
        }
    }

    private fun setShowRedPoint(flag: Boolean) {
        redPointFlag = flag;
    }

    private var firstLoad = true

    /**
     * Views are looked up by id in the custom layout, and the null-safe calls skip any view that
     * is missing. In the unselected branch the red point is only ever shown, never hidden, so a
     * dot hidden at selection stays hidden once the flag is false.
     */
    private fun updateTabStyle(tab: Tab, bean: MainTabBean, selected: Boolean, color: String) {
        val customView = tab.customView
        val redPointView = customView?.findViewById<View>(R.id.red_point)
        val icon = customView?.findViewById<ImageView>(R.id.tab_icon)
        val name = customView?.findViewById<TextView>(R.id.tab_name)
        if (selected) {
            // Color.parseColor throws IllegalArgumentException if the string is not a valid color.
            val parseColor = Color.parseColor(color)

            name?.setTextColor(parseColor)
            icon?.let {
                Glide.with(it).load(bean.iconSelected).into(it)
            }

            redPointView?.let {
                AnimationPlayer.hide(it)
            }
        } else {
            if (shouldShowRedPoint(bean)) {
                redPointView?.let {
                    AnimationPlayer.show(it)
                }
            }

            icon?.let {
                Glide.with(it).load(bean.iconUnSelect).into(it)
            }
            name?.setTextColor(unselectedTextColor)
        }

        // The title is set in both states; a null title shows empty text.
        name?.text = bean.title
    }

    /**
     * 是否该显示红点
     *
     * @param bean
     * @return
     */
    private fun shouldShowRedPoint(bean: MainTabBean): Boolean {
        // Tabs without the red-point setting never show the dot; the others follow the single
        // shared persisted flag.
        return if (bean.isShowRedPoint)
            redPointFlag
        else
            false
    }

    /**
     * These constructors are the ones used when the view is inflated from XML with attributes and
     * an optional default style.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context,
        attrs,
        defStyleAttr)
}
