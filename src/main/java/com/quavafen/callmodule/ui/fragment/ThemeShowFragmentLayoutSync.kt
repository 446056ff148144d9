package com.quavafen.callmodule.ui.fragment

import android.os.Build
import com.quavafen.callmodule.ui.view.VideoItemView

internal suspend fun ThemeShowFragment.syncClassifyTitle() {
    if (viewModel.currentIndex() > 0 && layoutManager.findViewByPosition(viewModel.currentIndex()) is VideoItemView) {
        (layoutManager.findViewByPosition(viewModel.currentIndex()) as VideoItemView?)?.setClassifyTitle(viewModel.classifyTitle())
    }
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
}
