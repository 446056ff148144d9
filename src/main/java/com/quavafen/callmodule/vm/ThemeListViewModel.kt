package com.quavafen.callmodule.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obraren.tool.utils.SpUtils
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.repository.ThemeDataRepository
import com.quavafen.callmodule.repository.ThemeRequestData
import com.quavafen.callmodule.util.VideoCacheHelper
import kotlinx.coroutines.launch

/**
 * The theme list's model: asks the app server for the list's pages one after the other, and keeps the list
 * that the list page hands on to the theme pager.
 */
class ThemeListViewModel : ViewModel() {

    /** Each page of themes as it comes. */
    val listLiveData = MutableLiveData<List<ThemeData>>()

    private val repository = ThemeDataRepository()
    private var categoryId = 0
    private var pageCategoryId = 1
    private var pageContent = 0
    private var loadingMore = false
    private var requestGeneration = 0

    fun setCategoryId(id: Int) {
        categoryId = id
    }

    fun setPageCategoryId(id: Int) {
        pageCategoryId = id
    }

    fun setPageContent(content: Int) {
        pageContent = content
    }

    fun currentCategoryId() = categoryId

    fun pageSourceId() = pageCategoryId

    fun isLoadingMore() = loadingMore

    /** The first page is in: the first theme, which the list's auto-jump opens, starts to preload. */
    fun onFirstLoad() {
        listLiveData.value?.firstOrNull()?.let { VideoCacheHelper.preload(it.videoUrl) }
    }

    /** Asks for the next page of the category. */
    fun fetchPage(categoryId: Int) {
        if (loadingMore) return
        loadingMore = true
        val generation = requestGeneration
        val request = ThemeRequestData(categoryId, SpUtils.getBoolean("NEW_PEOPLE", true), pageIndex, PAGE_SIZE, pageContent, pageCategoryId)
        viewModelScope.launch {
            val list = try {
                repository.requestTheme(request)?.list
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (generation != requestGeneration) return@launch
            loadingMore = false
            if (!list.isNullOrEmpty()) {
                pageIndex = request.pageNum + 1
                listLiveData.value = list
            }
        }
    }

    /** Asks again from the given page on. */
    fun refreshPage(categoryId: Int, page: Int) {
        requestGeneration++
        loadingMore = false
        pageIndex = page
        fetchPage(categoryId)
    }

    fun refreshData() = refreshPage(categoryId, 1)

    fun loadMore() = fetchPage(categoryId)

    companion object {
        const val PAGE_SIZE = 18

        /** The themes that the list hands on to the pager it opens. */
        @JvmStatic
        val themeList: MutableList<ThemeData> = ArrayList()

        /** The page that the list asks for next; the pager goes on from there. */
        @JvmStatic
        var pageIndex = 1

        /** Where the pager was opened from (liked themes and others). */
        @JvmStatic
        var source = ""

        @JvmStatic
        val cachedThemes: MutableList<ThemeData> get() = themeList

        @JvmStatic
        fun cachedThemes(): MutableList<ThemeData> = themeList

        @JvmStatic
        fun cachedList(): MutableList<ThemeData> = themeList

        @JvmStatic
        fun lastCategory() = pageIndex

        @JvmStatic
        fun currentType() = pageIndex.toLong()

        @JvmStatic
        fun updateSource(from: String) {
            source = from
        }
    }
}
