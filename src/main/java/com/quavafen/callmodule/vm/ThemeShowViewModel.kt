package com.quavafen.callmodule.vm

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.data.repository.CallShowRepository
import kotlinx.coroutines.launch
import unnamed.AdLoadStats

/**
 * The theme pager's model: the theme on the page that shows, and its downloads.
 */
class ThemeShowViewModel : ViewModel() {

    /** The theme on the page that shows. */
    var selectedTheme: ThemeData? = null

    val theme: ThemeData get() = selectedTheme!!

    val themeCache = mutableListOf<ThemeData>()

    val themeRepository = CallShowRepository()

    /** False when there is no theme to download. */
    val downloadStatus = MutableLiveData<Boolean>()

    /** Whether the video was saved to the album. */
    val albumResult = MutableLiveData<Boolean>()

    /** Saves the theme's video to the album (DCIM). */
    fun downloadVideoInAlbum(activity: FragmentActivity) {
        viewModelScope.launch { downloadVideoInAlbumBody(activity) }
    }

    companion object {
        /** Reports a theme event with one property. */
        fun reportEvent(event: String, key: String, value: String) {
            AdLoadStats.trackEvent(event, key, value)
        }
    }
}
