/*
 * Requests an ad from the ad view model for the host activity, passing code 7, each time the
 * toggle changes.
 */
package com.quavafen.callmodule.ui.fragment

import android.os.Build

internal fun ThemeShowFragment.showAdOnToggle(isChecked: Boolean) {
    adViewModel.showAd(requireActivity(), 7)
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) { println("i am a java") }
}
