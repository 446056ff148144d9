/*
 * Turns server-provided tab descriptions into fragments for a tabbed screen. loadTabs requests the
 * tab list through TabLoadCallback and publishes a non-empty result to tabsLive, or raises
 * emptyState when the list is empty or the request fails. buildFragments is separate from
 * loadTabs: it takes a tab list and an optional shortcut parcel, sorts the tabs by index, maps
 * each one to a fragment and publishes the list to fragmentsLive.
 */
package com.quavafen.callshow.main

import android.net.Uri
import android.os.Bundle

import androidx.fragment.app.Fragment

import callshow.common.error.ErrorFragment
import callshow.common.function.shortcut.ShortcutParcel
import callshow.common.web.FakeFragment

import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.callshow.StringDecoder
import com.quavafen.callshow.bean.MainTabBean
import com.tiger.wxshow.fragment.CallShowTabFragment
import com.tiger.wxshow.fragment.WallpaperShowFragment
import com.xm.ark.adcore.web.WebViewContainerFragment
import com.obraren.tool.base.live.Live
import com.obraren.tool.base.viewmodel.AbstractViewModel
import com.obraren.tool.network.ApiHelper
import com.obraren.tool.utils.NetworkUtils2
import unnamed.RequestBuilder
import unnamed.RequestBuilder2

import java.util.Comparator

import kotlin.comparisons.compareValues

class MainViewModel : AbstractViewModel() {

    private val lock = Lock()

    private val tabsLive = Live<List<MainTabBean>>()

    /**
     * Set to true when the loaded list is empty or the request fails; nothing here sets it back to
     * false.
     */
    val emptyState = Live<Boolean>()

    private val fragmentsLive = Live<List<Fragment>>()

    /**
     * Adds exactly one fragment per tab, so the published list matches list in size and follows
     * the sorted order; a tab that resolves to nothing gets an ErrorFragment in its slot.
     */
    fun buildFragments(parcel: ShortcutParcel?, list: List<MainTabBean>) {

        var fragments = ArrayList<Fragment>()

        // sortedWith returns a new, stably sorted list, so for indexes 3, 1, 2 the fragments come
        // out as 1, 2, 3, and equal indexes keep their input order.
        list.sortedWith(MainViewModel.TabIndexComparator<MainTabBean>())
            .forEach {

                var fragment: Fragment? = null

                // Types other than 1 and 2 leave fragment null and end as ErrorFragment.
                when (it.type) {
                    1 -> {

                        // Within type 1, only id 31 yields a web container loaded with the tab's
                        // url; any other id ends as ErrorFragment.
                        when (it.id) {
                            31 -> {
                                fragment = WebViewContainerFragment().apply {
                                    setUrl(it.url)
                                }
                            }
                        }
                    }

                    2 -> {
                        // The url is compared with decoded constants in order and the first equal
                        // branch wins; the prefix checks in else run only when none match.
                        fragment = when (it.getUrl()) {
                            StringDecoder.decode("") -> {
                                // The nullable cast lets a route that returns nothing leave
                                // fragment null, which becomes an ErrorFragment below.
                                ARouter.getInstance()
                                    .build(StringDecoder.decode(""))
                                    .navigation() as Fragment?;
                            }
                            StringDecoder.decode("") -> {
                                CallShowTabFragment().apply {
                                    arguments =
                                        Bundle().apply { putBoolean("isFromWallpaper", false) }
                                }

                            }
                            StringDecoder.decode("") -> {
                                ARouter.getInstance()
                                    .build(StringDecoder.decode(""))
                                    .navigation() as Fragment?;
                            }
                            StringDecoder.decode("") -> {
                                ARouter.getInstance()
                                    .build(StringDecoder.decode(""))
                                    .navigation() as Fragment?;
                            }
                            StringDecoder.decode("") -> {
                                CallShowTabFragment().apply {
                                    arguments =
                                        Bundle().apply { putBoolean("isFromWallpaper", true) }
                                }
                            }
                            StringDecoder.decode("") -> {
                                // Both WallpaperShowFragment branches pass the same arguments
                                // except the fifth (3 here, 2 below) and the final boolean.
                                WallpaperShowFragment.newInstance(
                                    StringDecoder.decode(""),
                                    2,
                                    56,
                                    StringDecoder.decode(""),
                                    3,
                                    false
                                )
                            }
                            StringDecoder.decode("") -> {
                                WallpaperShowFragment.newInstance(
                                    StringDecoder.decode(""),
                                    2,
                                    56,
                                    StringDecoder.decode(""),
                                    2,
                                    true
                                )
                            }
                            else -> {
                                if (it.getUrl()
                                        ?.startsWith(StringDecoder.decode("")) == true
                                ) {
                                    // A failing route build, or a result that is null or not a
                                    // Fragment, throws inside the try and becomes null, so that
                                    // tab ends as ErrorFragment.
                                    try {
                                        ARouter.getInstance().build(Uri.parse(it.url))
                                            .navigation() as Fragment
                                    } catch (e: Exception) {
                                        null
                                    }
                                } else if (it.getUrl()
                                        ?.startsWith(StringDecoder.decode("")) == true
                                    || it.getUrl()
                                        ?.startsWith(StringDecoder.decode("")) == true
                                ) {
                                    // Urls with either of the two other prefixes get a
                                    // FakeFragment holding the raw url; all other urls get
                                    // ErrorFragment.
                                    FakeFragment().apply {
                                        setUrl(it.url)
                                    }
                                } else {
                                    ErrorFragment()
                                }
                            }
                        }
                    }
                }

                if (fragment != null) {
                    // Reusing existing arguments keeps flags set above, such as isFromWallpaper;
                    // the parcel parameter goes under a decoded key, as an empty string when
                    // parcel or its parameter is null.
                    val arguments = fragment.arguments ?: Bundle()
                    arguments.putString(
                        StringDecoder.decode(""),
                        parcel?.getParam() ?: ""
                    )
                    fragment.arguments = arguments

                    fragments.add(fragment)

                } else {

                    // This fallback gets no parcel parameter.
                    fragments.add(ErrorFragment())
                }

            }

        fragmentsLive.setValue(fragments)
    }

    fun getFragmentsLive(): Live<List<Fragment>> {
        return fragmentsLive
    }

    fun getTabsLive(): Live<List<MainTabBean>> {
        return tabsLive
    }

    fun loadTabs() {
        // A null result changes neither live value.
        val onSuccessCallback: (List<MainTabBean>?) -> Unit = { data ->
            data?.run {
                if (isEmpty()) {
                    emptyState.setValue(true)
                } else {
                    // toMutableList posts a copy, so later changes to the callback's list do not
                    // reach observers.
                    tabsLive.postValue(toMutableList())
                }
            }
        }

        // The message is ignored; any failure only raises emptyState.
        val onErrorCallback = { msg: String ->
            emptyState.setValue(true)
        }

        // The endpoint is the base URL chosen by the debug flag plus a decoded path.
        val request: RequestBuilder = ApiHelper.buildRequest(
            ApiHelper.getBaseUrl(NetworkUtils2.isDebug()) + StringDecoder.decode("")
        )
        (request as RequestBuilder2).request(TabLoadCallback(onSuccessCallback, onErrorCallback))
    }






    /**
     * Orders tabs by ascending index through compareValues; the type parameter T is not used.
     */
    internal class TabIndexComparator<T> : Comparator<MainTabBean> {

        override fun compare(o1: MainTabBean, o2: MainTabBean): Int {
            return compareValues(o1.index, o2.index)
        }
    }
}
