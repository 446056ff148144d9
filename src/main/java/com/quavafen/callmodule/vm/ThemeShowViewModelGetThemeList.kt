/*
 * Loads the theme list for classId in this order: the in-memory cache from ThemeListViewModel,
 * then ThemeDao data, then a network request whose result ThemeListResponseCallback posts. Passing
 * isRefresh as true skips both local sources and always reaches the request, except for the one
 * special id that stops early.
 */
package com.quavafen.callmodule.vm

import com.quavafen.callmodule.data.local.dao.ThemeDao
import unnamed.AdConfig
import unnamed.DecimalFormatter
import unnamed.RequestBuilder2
import com.obraren.tool.network.ApiHelper

/**
 * 获取壁纸列表数据
 *
 * @param isRefresh 是否是刷新数据
 */
internal suspend fun ThemeShowViewModel.getThemeListBody(isRefresh: Boolean) {
            // The default-setting id and two special ids skip the in-memory cache. For any other
            // id, a call that is not a refresh and finds cached themes posts them and returns.
            if (classId == DecimalFormatter.formatter.defaultSetting()
                || classId == com.quavafen.callshow.StringDecoder.decode("")
                || classId == com.quavafen.callshow.StringDecoder.decode("")
            ) {} else {
                val cachedThemeList = ThemeListViewModel.cachedThemes()
                if (!isRefresh && !cachedThemeList.isNullOrEmpty()) {
                    themeListLiveData.postValue(ThemeListViewModel.cachedThemes())
                    return
                }
            }

            // 获取壁纸
            // 判断是否是点赞、喜好数据
            val offlineThemeList = when (classId) {
                com.quavafen.callshow.StringDecoder.decode("") -> {
                    ThemeDao.getLikeThemeList()
                }
                com.quavafen.callshow.StringDecoder.decode("") -> {
                    updateLoaded(false)
                    return
                }
                else -> {
                    ThemeDao.getClassThemeByPage(classId, 1)
                }
            }
            // 是否存在本地数据
            if (offlineThemeList.isNotEmpty() && !isRefresh) {
                updateLoaded(true)
                themeListLiveData.postValue(offlineThemeList)
                return
            }

            // 获取壁纸
            val url = if (AdConfig.isLazyEnabled() || AdConfig.isDebugMode()) {
                ApiHelper.getFullUrl("tool-activity-service/api/lazyWallPaper/new/paper")
            } else {
                ApiHelper.getFullUrl("tool-activity-service/api/lazyWallPaper/new/list")
            }
            // If buildRequest returns anything other than a RequestBuilder2, this cast throws
            // ClassCastException.
            val request = ApiHelper.buildRequest(url) as RequestBuilder2
            // A classId that is not numeric is sent as null: for example, "12" becomes 12 and
            // "abc" becomes null.
            request.addParam(com.quavafen.callshow.StringDecoder.decode(""), classId.toIntOrNull())
            request.addParam(com.quavafen.callshow.StringDecoder.decode(""), false)
            request.addParam(com.quavafen.callshow.StringDecoder.decode(""), lastId)
            request.addParam(com.quavafen.callshow.StringDecoder.decode(""), 18)
            request.addParam(com.quavafen.callshow.StringDecoder.decode(""), sourceType)
            // The callback posts and stores the result. No loading flag is set on this path, so
            // loaded keeps its earlier value.
            request.request(ThemeListResponseCallback(this))

}
