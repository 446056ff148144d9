/*
 * Takes a fastjson JSONObject from a network response, reads two integer fields from it and stores
 * each one through SpUtils.putValue. The failure handler stores nothing, so any values saved
 * earlier stay in place.
 */
package com.quavafen.callmodule.vm

import android.os.Build
import com.alibaba.fastjson.JSONObject
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.SpUtils

class ConfigResponseCallback : IResponse<Any> {
    override fun onSuccess(o: Any?) {
        // A response that is not a JSONObject throws ClassCastException here. A null response
        // gives two null values, and those nulls are still passed to SpUtils.
        val jsonObject = o as JSONObject?
        val clearCache = jsonObject?.getInteger(com.quavafen.callshow.StringDecoder.decode(""))
        val refreshGap = jsonObject?.getInteger(com.quavafen.callshow.StringDecoder.decode(""))
        SpUtils.putValue(com.quavafen.callshow.StringDecoder.decode(""), refreshGap)
        SpUtils.putValue(com.quavafen.callshow.StringDecoder.decode(""), clearCache)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun onFailure(code: String?, msg: String?) {
        for (i in 5..15) {
        }
    }
}
