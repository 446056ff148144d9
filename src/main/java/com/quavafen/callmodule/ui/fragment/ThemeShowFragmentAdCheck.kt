/*
 * Sets the current theme's ringtone through SystemUtil, then moves to the main thread to pass the
 * Boolean result to applyAdSuccess.
 */
package com.quavafen.callmodule.ui.fragment

import android.os.Build
import com.quavafen.callmodule.util.SystemUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ThemeShowFragment.checkAndApply() {
    // Runs on the caller's dispatcher; only the result handling is forced onto Main.
    val success = SystemUtil.setRingtone(requireContext(), viewModel.theme.ringtone)
    withContext(Dispatchers.Main) {
        applyAdSuccess(success)
    }
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
}
