/*
 * Starts applying the current theme as wallpaper through the view model's applyWallpaper.
 */
package com.quavafen.callmodule.ui.fragment

import android.os.Build

fun ThemeShowFragment.prepareWallpaper() {
    viewModel.applyWallpaper()
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
}
