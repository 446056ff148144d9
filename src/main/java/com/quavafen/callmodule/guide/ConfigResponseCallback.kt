/*
 * Network callback that passes a config request's result to GuideManager and starts the guide
 * however the request ends. On success the response is applied as function configs before
 * launchGuide runs.
 */
package com.quavafen.callmodule.guide

import android.os.Build

import com.quavafen.callshow.StringDecoder
import com.obraren.tool.network.response.IResponse

class ConfigResponseCallback (private val guideManager: GuideManager) : IResponse<Any> {
    override fun onFailure(code: String?, msg: String?) {
        StringDecoder.decode("") + msg
        // A failed request still starts the guide, using whatever flags the GuideManager companion
        // already holds.
        guideManager.launchGuide()
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    override fun onSuccess(response: Any?) {
        @Suppress("UNCHECKED_CAST")
        guideManager.applyFunctionConfigs(response as List<FunctionConfigInfo>?)
        guideManager.launchGuide()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }
}
