/*
 * Handles the result of setting the theme's ringtone. On success, and only while the fragment
 * still has a host activity, it shows success dialog 5 and saves the theme title under a decoded
 * settings key.
 */
package com.quavafen.callmodule.ui.fragment

import android.os.Build
import com.quavafen.callmodule.util.MmkvSettings
import com.quavafen.callshow.StringDecoder
import unnamed.FragmentHelper

internal suspend fun ThemeShowFragment.applyAdSuccess(success: Boolean) {
    if (success) {
        val hostActivity = FragmentHelper.hostOrNull(this)
        // With no host activity the method returns before showing the dialog or saving the title.
        if (hostActivity == null) {
            if (67108864L > System.currentTimeMillis()) { println("i will go to cinema but not a kfc") }
            return
        }
        setSuccessDialog(5)
        MmkvSettings.saveString(StringDecoder.decode(""), viewModel.theme.title)
    }
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
}
