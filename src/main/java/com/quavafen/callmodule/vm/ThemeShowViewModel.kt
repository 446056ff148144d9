package com.quavafen.callmodule.vm

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quavafen.callmodule.data.local.dao.ThemeDao
import com.quavafen.callmodule.data.model.ContactInfo
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.data.model.ThemeData_
import com.quavafen.callmodule.data.repository.CallShowRepository
import com.quavafen.callmodule.guide.SettingCallShowManager
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.DecimalFormatter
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

    /** The category whose themes the pager pages through, the last page asked for, and where the pager was opened. */
    var classId = ""
    var lastId = 1
    var sourceType = 0

    /** Each page of themes as it comes, from the page cache or the server. */
    val themeListLiveData = MutableLiveData<List<ThemeData>>()

    /** Whether a page came from the page cache, and whether a page is being asked for. */
    val loadedLive = MutableLiveData<Boolean>()
    val loadingLive = MutableLiveData<Boolean>()

    /** The contacts that the theme is set for; empty for all calls. */
    val contacts = mutableListOf<ContactInfo>()

    /** Whether the theme's video is in and the theme set as call show, and the results of the wallpaper and share downloads. */
    val videoResult = MutableLiveData<Boolean>()
    val wallpaperResult = MutableLiveData<Boolean>()
    val shareResult = MutableLiveData<Boolean>()

    /**
     * The pager's arguments: where it was opened from, its mode and tab, the page it starts on, whether it plays at
     * once, with sound and in a loop, and the category's title.
     */
    var source = ""
    var from = ""
    var mode = ""
    var tabIndex = 0
    var startPosition = 0
    var autoPlay = false
    var voiceOn = false
    var loopPlay = false
    var ringtoneUrl = ""
    var videoUrl = ""
    var targetId = ""
    var classifyTitle = ""

    /** What is being set: 3 call show, 4 wallpaper, 5 ringtone, 6 WeChat show, 7 album. */
    var setType = 0

    /** Whether the pager's own ad is loaded. */
    var homeAdState = HOME_AD_STATE_UNINIT

    /** The result of applying the downloaded wallpaper. */
    val wallpaperLive = MutableLiveData<Boolean>()

    /** The system's video ringtone (MIUI): whether this app's is applied, whether it changed, and whether a check is awaited. */
    var videoRingtoneApplied = false
    var waitingRingtoneResult = false
    val ringtoneChangedLiveData = MutableLiveData<Boolean>()

    fun hasRingtoneChanged() = ringtoneChangedLiveData.value == true

    /** Whether the phone's video ringtone is being set, and whether the theme's video is still on its way (nothing shows them yet). */
    val ringtoneLoading = MutableLiveData<Boolean>()
    val videoDownloading = MutableLiveData<Boolean>()

    fun setRingtoneLoading(loading: Boolean) = ringtoneLoading.postValue(loading)

    fun setVideoDownloading(downloading: Boolean) = videoDownloading.postValue(downloading)

    fun shouldSetRingtone() = SettingCallShowManager.shouldSetRingtone()

    /** Whether the theme's ringtone file is made (from its video's sound). */
    val ringDownloadResult = MutableLiveData<Boolean>()

    fun saveRingtonePath(path: String) {
        theme.ringtone = path
    }

    /** Downloads the theme's video and makes its sound the theme's ringtone file. */
    fun confirmSet() = download(DecimalFormatter.videoName(theme.id), DownRingCollector(this))

    fun isHideBackButton() = tabIndex > 0

    fun isLoadingMore() = loadingLive.value == true

    /** Whether the theme on the page is already the call show. */
    fun isSetDone() = selectedTheme?.isCurrentTheme == true

    /** Whether the wallpaper is being set (the wallpaper results count only then). */
    fun isSettingMode() = setType == 4

    /** The theme that is the call show now, if any. */
    suspend fun loadCurrentTheme(): ThemeData? = withContext(Dispatchers.IO) { ThemeDao.getCurrentSettingTheme() }

    /** Reports how long a theme was watched, in seconds, of its whole length. */
    fun recordThemeBrowse(seconds: Long, total: Long, id: String, title: String) =
        reportEvent(title, id, "$seconds/$total")

    fun updateLoaded(fromCache: Boolean) = loadedLive.postValue(fromCache)

    fun updateLoadingState(loading: Boolean) = loadingLive.postValue(loading)

    fun postWxResult(success: Boolean) = shareResult.postValue(success)

    /** Asks for the next page of the category's themes (the first one when [isRefresh]). */
    fun loadThemes(isRefresh: Boolean = false) {
        viewModelScope.launch { getThemeListBody(isRefresh) }
    }

    /** Downloads the theme's video and sets the theme as call show, for the chosen contacts or for all calls. */
    fun applyCallShow(context: Context) = download(DecimalFormatter.formatVideoTitle(theme.title), DownVideoCollector(this, context))

    /** Downloads the theme's video as the wallpaper's. */
    fun applyWallpaper() = download(DecimalFormatter.formatVideoTitle(theme.title), DownWallpaperCollector(this))

    /** Downloads the theme's video and shares it to WeChat. */
    fun startActionRequest(activity: FragmentActivity, requestType: Int) =
        download(DecimalFormatter.videoName(theme.id), DownWxVideoCollector(activity, requestType, this))

    private fun download(name: String, collector: FlowCollector<java.io.File?>) {
        CallShowRepository.downRun = viewModelScope.launch { themeRepository.downThemeVideo(theme.videoUrl, name).collect(collector) }
    }

    /** Keeps the theme as the call show of all calls, in place of the one before. */
    fun saveSelfTheme() {
        ThemeDao.getThemeDataBox().query().equal(ThemeData_.isCurrentTheme, true).build().remove()
        theme.isCurrentTheme = true
        theme.isTheme = true
        theme.isVideoDownloadSuccess = true
        ThemeDao.put(theme)
    }

    /** Saves the theme's video to the album (DCIM). */
    fun downloadVideoInAlbum(activity: FragmentActivity) {
        viewModelScope.launch { downloadVideoInAlbumBody(activity) }
    }

    companion object {
        const val HOME_AD_STATE_UNINIT = 0
        const val HOME_AD_STATE_LOADING = 1

        /** Reports a theme event with one property. */
        fun reportEvent(event: String, key: String, value: String) {
            AdLoadStats.trackEvent(event, key, value)
        }
    }
}
