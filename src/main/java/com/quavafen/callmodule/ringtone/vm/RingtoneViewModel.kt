package com.quavafen.callmodule.ringtone.vm

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.data.repository.CallShowRepository
import com.quavafen.callmodule.ringtone.bean.CategoryBean
import com.quavafen.callmodule.ringtone.bean.RingtoneSettingState
import com.quavafen.callmodule.ringtone.permission.RingtonePermissionImpl
import com.quavafen.callmodule.util.SystemUtil
import kotlinx.coroutines.launch
import unnamed.CategoryPaths
import unnamed.RingtoneFileCache

/** The ringtone categories, each category's pages of ringtones, and setting one as the phone's ringtone. */
class RingtoneViewModel(application: Application) : AndroidViewModel(application) {
    private val categories = MutableLiveData<List<CategoryBean>>()
    val listData = MutableLiveData<List<ThemeData>>()
    val settingResult = MutableLiveData<RingtoneSettingState>()

    /** The page last asked for. */
    var pageIndex = 0

    fun categoryList(): LiveData<List<CategoryBean>> = categories

    fun loadCategories() = requestList(CategoryPaths.getCategoryPath(), null, CategoryBean::class.java, categories)

    /** Page 1 loads the list again from its start; any other page asks for the page after the last one. */
    fun loadThemes(categoryId: Int, page: Int) {
        pageIndex = if (page == 1) 1 else pageIndex + 1
        requestList(CategoryPaths.getRingtonePath(), ringtonePage(categoryId, pageIndex), ThemeData::class.java, listData)
    }

    /** Runs [then] once the ringtone file may be saved: below Android 10 that needs the storage permission, which is asked for. */
    fun requestPermissionThen(activity: Activity, then: () -> Unit) {
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
        ) {
            then()
        } else {
            ActivityCompat.requestPermissions(activity, arrayOf(permission), 0)
        }
    }

    /** The ringtone may be set when the file may be saved and the app may change the system settings. */
    fun checkProfit(activity: FragmentActivity, callback: (Boolean) -> Unit) =
        requestPermissionThen(activity) { RingtonePermissionImpl().checkAndRequestPermission(activity, callback) }

    /** Downloads the ringtone of [data] and makes it the phone's ringtone; [settingResult] tells how it went. */
    fun startSettingRingtone(position: Int, data: ThemeData) {
        viewModelScope.launch {
            CallShowRepository().downThemeVideo(data.ringUrl, data.id + data.title).collect { file ->
                val done = file != null && SystemUtil.setRingtone(getApplication(), file.absolutePath)
                if (file != null) RingtoneFileCache.add(file.absolutePath)
                settingResult.postValue(RingtoneSettingState(done, "", position))
            }
        }
    }
}
