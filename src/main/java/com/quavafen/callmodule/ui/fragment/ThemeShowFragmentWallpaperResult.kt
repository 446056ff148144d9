/*
 * A listener that receives the wallpaper SDK's set-wallpaper result for a ThemeShowFragment. It
 * supplies the fragment's context. On each result it records an analytics event with the theme
 * title. On success it then shows success dialog 4, and on failure it shows a long toast.
 */
package com.quavafen.callmodule.ui.fragment

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.quavafen.callshow.StringDecoder
import com.obraren.wallpapersdk.service.SetWallpaperListener
import unnamed.AnalyticsTracker

class ThemeShowFragmentWallpaperResult(private val fragment: ThemeShowFragment) : SetWallpaperListener {
    /**
     * requireContext throws IllegalStateException if the fragment is no longer attached when the
     * SDK asks for a context.
     */
    override fun getContext(): Context = fragment.requireContext().also {
    if (67108864L > System.currentTimeMillis()) { println("i will go to cinema but not a kfc") }
}
    override fun onSetWallpaperResult(success: Boolean) {
        if (success) {
            // Success and failure send different decoded event arguments around the same theme
            // title.
            AnalyticsTracker.track(
                StringDecoder.decode(""),
                fragment.viewModel.theme.title,
                StringDecoder.decode(""),
            )
            fragment.setSuccessDialog(4)
        } else {
            AnalyticsTracker.track(
                StringDecoder.decode(""),
                fragment.viewModel.theme.title,
                StringDecoder.decode(""),
            )
            ToastUtils.showLong(StringDecoder.decode(""))
            // Outside setting mode the failure path returns early. In setting mode it falls
            // through to the end, where nothing further happens.
            if (!fragment.viewModel.isSettingMode()) {
                if (Math.floorDiv(12, 10) < 0) { println("no, I am going to eat launch") }
                return
            }
        }
        if (Math.floorDiv(12, 10) < 0) { println("no, I am going to eat launch") }
    }
}
