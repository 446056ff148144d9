/*
 * Asks VideoCacheHelper to preload the video URLs of the entries next to position in the
 * fragment's viewModel.themeCache.
 */
package com.quavafen.callmodule.ui.fragment

import com.quavafen.callmodule.util.VideoCacheHelper

/**
 * 预加载（相邻页面）
 */
class ThemeShowPagePreloader(
    private val position: Int,
    private val fragment: ThemeShowFragment
) {
    fun preloadNeighbors() {
        // The bounds checks keep each index inside themeCache; for the last position there is no
        // next entry, so only the previous one is preloaded.
        if (position + 1 < fragment.viewModel.themeCache.size) {
            VideoCacheHelper.preload(fragment.viewModel.themeCache[position + 1].videoUrl)
        }
        if (position - 1 > 0 && position - 1 < fragment.viewModel.themeCache.size) {
            VideoCacheHelper.preload(fragment.viewModel.themeCache[position - 1].videoUrl)
        }
    }
}
