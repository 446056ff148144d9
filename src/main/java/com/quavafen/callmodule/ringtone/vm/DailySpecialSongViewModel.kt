package com.quavafen.callmodule.ringtone.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quavafen.callmodule.data.model.ThemeData
import unnamed.CategoryPaths

/** The daily special songs: the first page of the category's ringtones. */
class DailySpecialSongViewModel : ViewModel() {
    private val ringtones = MutableLiveData<List<ThemeData>>()

    fun ringtoneList(): LiveData<List<ThemeData>> = ringtones

    fun loadRingtones(categoryId: Int) =
        requestList(CategoryPaths.getRingtonePath(), ringtonePage(categoryId, 1), ThemeData::class.java, ringtones)
}
