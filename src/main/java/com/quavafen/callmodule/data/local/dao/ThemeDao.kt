/*
 * Stores ThemeData rows in one ObjectBox box and looks them up by category page, current theme,
 * contact phone number and like flag. A row can be kept for several reasons at once
 * (isCurrentTheme, isTheme, isLike), so a page refresh and the deleting unlike paths remove a row
 * only when no other flag keeps it. putClassTheme reads the current theme before rewriting a page,
 * and the single-item addLike mirrors each toggle into the DecimalFormatter items list.
 */
package com.quavafen.callmodule.data.local.dao

import com.quavafen.callmodule.data.local.ObjectBox
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.data.model.ThemeData_
import com.quavafen.callmodule.vm.ThemeShowViewModel
import com.quavafen.callshow.StringDecoder
import io.objectbox.Box
import io.objectbox.query.QueryBuilder
import kotlin.jvm.JvmStatic
import unnamed.DecimalFormatter

object ThemeDao {
    /**
     * Taken from ObjectBox.store when ThemeDao is first touched, so reading it before
     * ObjectBox.init throws on the lateinit property.
     */
    private val box: Box<ThemeData> = ObjectBox.store.boxFor(ThemeData::class.java)

    fun getThemeDataBox(): Box<ThemeData> = box

    fun put(data: ThemeData): Long {
        return box.put(data)
    }

    fun remove(data: ThemeData): Boolean {
        return box.remove(data)
    }

    /**
     * 获取视频来电秀（推荐数据）
     */
    fun getClassThemeByPage(classifyId: String, page: Long): List<ThemeData> {
        // Both conditions must hold; classifyId matches ignoring case, so "News" and "news" share
        // pages.
        val query = box.query().apply {
            equal(ThemeData_.classifyId, classifyId, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            equal(ThemeData_.currentPage, page)
        }
        return query.build().find()
    }

    /**
     * 移除某一分类页数据
     */
    fun removeClassThemeByPage(classifyId: String, page: Long): Long {
        val query = box.query().apply {
            equal(ThemeData_.classifyId, classifyId, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            equal(ThemeData_.currentPage, page)
        }
        // Returns the number of rows deleted; unlike putClassTheme this also drops liked, current
        // and contact rows on that page.
        return query.build().remove()
    }

    /**
     * 更新某一页数据
     */
    fun putClassTheme(list: List<ThemeData>, classifyId: String, page: Long) {
        // Copy, so swapping in the current theme never changes the caller's list.
        var retainedList = list.toMutableList()
        val currentTheme = getCurrentSettingTheme()
        if (currentTheme != null) {
            var index = -1
            // If several entries share the current theme's videoUrl, the last index wins; that
            // slot gets the stored row, so the later put updates it by its entityId and keeps its
            // flags.
            list.forEachIndexed { i, themeData ->
                if (themeData.videoUrl == currentTheme.videoUrl) {
                    index = i
                }
            }
            if (index != -1) {
                retainedList[index] = currentTheme
            }
        }
        // 先删除该页（当前、喜欢和联系人主题保留）
        val query = box.query().apply {
            equal(ThemeData_.classifyId, classifyId, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            equal(ThemeData_.currentPage, page)
            equal(ThemeData_.isCurrentTheme, false)
            equal(ThemeData_.isLike, false)
            equal(ThemeData_.isTheme, false)
        }
        query.build().remove()
        retainedList.forEach {
            it.classifyId = classifyId
            it.currentPage = page
            // A missing advertisement gives an empty adId rather than null.
            it.adId = it.advertisement?.redirectId ?: ""
            // Each item is saved with this classifyId and page, so getClassThemeByPage(classifyId,
            // page) finds it next time.
            getThemeDataBox().put(it)
        }
    }

    /**
     * 是否已有设置过的来电秀主题数据
     */
    fun hasSetTheme(): Boolean {
        // True only when some row is flagged isTheme; a current theme alone does not count.
        return getContactThemeList().isNotEmpty()
    }

    /**
     * 单个联系人ID的来电秀详情
     */
    @JvmStatic
    fun getSingleContactTheme(phoneNumber: String?): ThemeData? {
        // Null or empty numbers skip the query; otherwise the first case-insensitive phoneNumber
        // match is returned even if several rows share it.
        val data = if (phoneNumber.isNullOrEmpty()) {
            null
        } else {
            box.query().apply {
                equal(ThemeData_.phoneNumber, phoneNumber, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            }.build().findFirst()
        }
        return data
    }

    @JvmStatic
    fun getCurrentSettingTheme(): ThemeData? {
        val query = box.query().apply {
            equal(ThemeData_.isCurrentTheme, true)
        }
        return query.build().findFirst()
    }

    /**
     * 获取所有联系人主题
     */
    fun getContactThemeList(): List<ThemeData> {
        val query = box.query().apply {
            equal(ThemeData_.isTheme, true)
        }
        return query.build().find()
    }

    /**
     * 获取喜欢的视频主题
     */
    suspend fun getLikeThemeList(): List<ThemeData> {
        val query = getThemeDataBox().query().apply {
            equal(ThemeData_.isLike, true)
        }
        return query.build().find()
    }

    /**
     * 喜欢添加
     */
    suspend fun addLike(data: ThemeData) {
        // Flips the flag and moves the count with it: likeCount 10 becomes 11 on like, 9 on
        // unlike.
        data.isLike = !data.isLike
        val value = if (data.isLike) 1 else -1
        data.likeCount += value
        if (data.isLike) {
            ThemeShowViewModel.reportEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                data.id
            )
            getThemeDataBox().put(data)
        } else {
            // entityId 0 means the row was never stored, so nothing is written; stored rows still
            // used as current or contact theme are updated, others deleted.
            if (data.entityId > 0) {
                if (data.isCurrentTheme || data.isTheme) getThemeDataBox().put(data) else getThemeDataBox().remove(data)
            }
        }
        // Membership in the items list flips on every call regardless of the new isLike value;
        // contains and remove depend on ThemeData equality.
        DecimalFormatter.instance.apply {
            if (items().contains(data)) {
                items().remove(data)
            } else {
                items().add(data)
            }
        }
    }

    /**
     * 喜欢添加
     */
    suspend fun addLike(data: List<ThemeData>) {
        // Writes each item as given, without touching isLike or likeCount.
        data.forEach { getThemeDataBox().put(it) }
    }

    suspend fun cancelLike(id: String) {
        val query = getThemeDataBox().query().equal(
            ThemeData_.id,
            id,
            QueryBuilder.StringOrder.CASE_INSENSITIVE
        ).build()
        // An unknown id returns without change; ids match ignoring case and only the first hit is
        // handled.
        val themeData = query.findFirst() ?: return
        if (themeData.isCurrentTheme || themeData.isTheme) {
            themeData.isLike = false
            getThemeDataBox().put(themeData)
        } else {
            getThemeDataBox().remove(themeData)
        }
    }

    /**
     * 喜欢删除
     */
    fun cancelLike(themeData: ThemeData) {
        // Only clears the flag and saves; unlike the id-based overload it never deletes the row or
        // changes likeCount.
        themeData.isLike = false
        box.put(themeData)
    }
}
