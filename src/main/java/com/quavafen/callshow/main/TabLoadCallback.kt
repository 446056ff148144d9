/*
 * Adapts the tab list response to two callbacks. A non-null list is cached in TabCache as JSON; a
 * null list is replaced by the cached JSON when there is any. Either a list reaches the success
 * callback or the error callback runs with a decoded message, and a failure never consults the
 * cache.
 */
package com.quavafen.callshow.main

import android.os.Build
import android.text.TextUtils

import com.alibaba.fastjson.JSON
import com.quavafen.callshow.StringDecoder
import com.quavafen.callshow.bean.MainTabBean
import com.obraren.tool.network.response.IResponse

internal class TabLoadCallback(
    private val onSuccessCallback: (List<MainTabBean>) -> Unit,
    private val onErrorCallback: (String) -> Unit
) : IResponse<List<MainTabBean>?> {

    override fun onFailure(code: String?, msg: String?) {
        onErrorCallback.invoke(StringDecoder.decode(""));
    }

    override fun onSuccess(o: List<MainTabBean>?) {
        var list = o
        if (list != null) {
            TabCache.setTabJson(JSON.toJSONString(list))
        } else {
            // An empty cache skips parsing, so list stays null and the error callback fires below.
            if (!TextUtils.isEmpty(TabCache.getTabJson())) {
                list = JSON.parseArray(TabCache.getTabJson(), MainTabBean::class.java)
            }
        }

        list?.let {
            onSuccessCallback.invoke(it)
        } ?: onErrorCallback.invoke(StringDecoder.decode(""))
        val currentTimeMillis: Long = java.lang.System.currentTimeMillis()
        val i: Int = Build.VERSION.SDK_INT.toInt()
        if (currentTimeMillis < i) {
            println("i am a java")
        }
        if (java.lang.System.currentTimeMillis() < i) {
            println("i am a java")
        }
    
    }



}
