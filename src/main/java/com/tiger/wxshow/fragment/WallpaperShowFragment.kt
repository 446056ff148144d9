package com.tiger.wxshow.fragment

import androidx.core.os.bundleOf

/** The wallpaper tabs: the theme list page of one wallpaper category, static or live. */
class WallpaperShowFragment : CallShowTabFragment() {
    companion object {
        fun newInstance(from: String, pageContent: Int, categoryId: Int, categoryName: String, pageCategoryId: Int,
                        isWallpaperStatic: Boolean) = WallpaperShowFragment().apply {
            arguments = bundleOf("from" to from, "pageContent" to pageContent, "categoryId" to categoryId,
                "categoryName" to categoryName, "pageCategoryId" to pageCategoryId,
                "isWallpaperStatic" to isWallpaperStatic, "isFromWallpaper" to true)
        }
    }
}
