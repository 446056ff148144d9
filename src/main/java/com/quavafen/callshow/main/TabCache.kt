/*
 * Keeps the tab list JSON in SpUtils under one fixed key, and reads return an empty string when
 * nothing is stored.
 */
package com.quavafen.callshow.main

import com.quavafen.callshow.StringDecoder
import com.obraren.tool.utils.SpUtils

object TabCache {

    private val tabCacheKey : String = StringDecoder.decode("")

    fun getTabJson(): String {
        return SpUtils.getString(tabCacheKey, "")
    }

    fun setTabJson(tabJson: String) {
        var decode = StringDecoder.decode("")
        // A write equal to the decoded string is skipped and leaves any stored value in place.
        if (tabJson == decode) {
            return;
        }
        SpUtils.putString(tabCacheKey, tabJson)
    }

}
