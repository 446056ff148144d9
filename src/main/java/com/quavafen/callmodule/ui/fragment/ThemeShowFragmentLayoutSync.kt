/*
 * Copies the view model's classify title into the item view at the start position, when that row
 * is laid out.
 */
package com.quavafen.callmodule.ui.fragment

import android.os.Build
import com.quavafen.callmodule.ui.view.VideoItemView

internal suspend fun ThemeShowFragment.syncClassifyTitle() {
    // Position 0 is skipped. A row that is not laid out gives null, which fails the VideoItemView
    // check.
    if (viewModel.startPosition > 0 && layoutManager.findViewByPosition(viewModel.startPosition) is VideoItemView) {
        (layoutManager.findViewByPosition(viewModel.startPosition) as VideoItemView?)?.setClassifyTitle(viewModel.classifyTitle)
    }
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
}
