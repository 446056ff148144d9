package com.quavafen.callshow.main.ad

import android.app.Activity
import androidx.lifecycle.ViewModel

/** The main screen's ads: the ad shown on a tab switch, its refresh, and the preload. */
class MainAdViewModel : ViewModel() {

    fun showTabAd(activity: Activity) {
    }

    fun refreshAd(activity: Activity) {
    }

    companion object {
        fun preloadAd(activity: Activity) {
        }
    }
}
