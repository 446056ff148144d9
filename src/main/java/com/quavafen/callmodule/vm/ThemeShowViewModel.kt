package com.quavafen.callmodule.vm

import androidx.lifecycle.ViewModel
import unnamed.AdLoadStats

/**
 * The theme pager's model. Only its event report is used yet.
 */
class ThemeShowViewModel : ViewModel() {
    companion object {
        /** Reports a theme event with one property. */
        fun reportEvent(event: String, key: String, value: String) {
            AdLoadStats.trackEvent(event, key, value)
        }
    }
}
