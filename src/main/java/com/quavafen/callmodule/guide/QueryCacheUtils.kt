package com.quavafen.callmodule.guide

import callshow.common.bean.TablePlaqueConfigBean
import com.alibaba.fastjson.JSON
import com.obraren.tool.utils.SpUtils

/** Cached answers of config queries: the list kept under the query's key, as JSON in [SpUtils]. */
class QueryCacheUtils private constructor() {
    companion object {
        private val instance = QueryCacheUtils()

        @JvmStatic
        fun getInstance() = instance
    }

    fun queryConfigs(key: String): List<TablePlaqueConfigBean>? =
        SpUtils.getString(key, null)?.let { JSON.parseArray(it, TablePlaqueConfigBean::class.java) }
}
