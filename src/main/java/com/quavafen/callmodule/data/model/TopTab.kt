/*
 * Holds one top tab's data. fastjson fills it from JSON, where @JSONField maps keys such as
 * afterIcon and beforeIcon onto the icon fields, and ObjectBox stores it keyed by entityId, which
 * is separate from the JSON id. Equality and hashing are written by hand over the same thirteen
 * fields.
 */
package com.quavafen.callmodule.data.model

import com.alibaba.fastjson.annotation.JSONField
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class TopTab(
        /* TAB名称ID */@JSONField(name = "id")
        var id: Int = 0,
        var categoryId: String = "",
        /* 数据库主键ID */@Id
        var entityId: Long = 0,
        /* TAB名字 */@JSONField(name = "name")
        val tabName: String = "",
        /* TAB类型 */@JSONField(name = "type")
        val tabType: Int = 0,
        /* TAB介绍 */
        val introduce: String = "",
        /* TAB背景图片地址 */
        val backgroundUrl: String = "",
        var isSelect: Boolean = false,
        /** 选中icon */
        @JSONField(name = "afterIcon")
        var selecteIcon: String = "",
        /** 未选中icon */
        @JSONField(name = "beforeIcon")
        var unselecteIcon: String = "",
        /** 选中字体颜色 */
        @JSONField(name = "afterFontColor")
        val afterFontColor: String = "",
        /** 未选中字体颜色 */
        @JSONField(name = "beforeFontColor")
        val beforeFontColor: String = "",

        var classify: String = "") {

    /**
     * Two tabs are equal only when all thirteen fields match, including entityId and isSelect, so
     * copies that differ only in their stored key or selection state compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopTab) return false

        if (id != other.id) return false
        if (categoryId != other.categoryId) return false
        if (entityId != other.entityId) return false
        if (tabName != other.tabName) return false
        if (tabType != other.tabType) return false
        if (introduce != other.introduce) return false
        if (backgroundUrl != other.backgroundUrl) return false
        if (isSelect != other.isSelect) return false
        if (selecteIcon != other.selecteIcon) return false
        if (unselecteIcon != other.unselecteIcon) return false
        if (afterFontColor != other.afterFontColor) return false
        if (beforeFontColor != other.beforeFontColor) return false
        if (classify != other.classify) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals, multiplying the running result by 31 before
     * adding each one, so equal tabs give equal hashes; changing any var field changes the hash.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + categoryId.hashCode()
        result = 31 * result + entityId.hashCode()
        result = 31 * result + tabName.hashCode()
        // tabType is an Int, so it is added directly.
        result = 31 * result + tabType
        result = 31 * result + introduce.hashCode()
        result = 31 * result + backgroundUrl.hashCode()
        // A Boolean adds 1 for true and 0 for false, so a running result r becomes 31*r+1 for a
        // selected tab.
        result = 31 * result + if (isSelect) 1 else 0
        result = 31 * result + selecteIcon.hashCode()
        result = 31 * result + unselecteIcon.hashCode()
        result = 31 * result + afterFontColor.hashCode()
        result = 31 * result + beforeFontColor.hashCode()
        result = 31 * result + classify.hashCode()
        return result
    }
}
