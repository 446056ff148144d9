/*
 * Groups three launch-time network calls. The first is a throttled config fetch whose boolean
 * result switches SensorsTracker on or off. The second is a review-status request routed through
 * the user service. The third is a signed event report. Each request is built by ApiHelper and
 * cast to RequestBuilder2, so each call relies on buildRequest returning that type. Null callbacks
 * are either replaced or skipped, never dereferenced.
 */
package com.elravo.tool.launch

import android.os.Build
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.TimeUtils
import com.rn.device.utils.StatTimer
import com.quavafen.callshow.StringDecoder
import com.xm.ark.adcore.core.AdSdkManager
import com.obraren.tool.network.ApiHelper
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.router.RouterManager
import com.obraren.tool.statistics.SensorsTracker
import com.obraren.tool.utils.SpUtils
import java.util.Objects
import org.json.JSONException
import unnamed.DeviceReporter
import unnamed.RequestBuilder2

/**
 * Forwards both outcomes to the wrapped callback and drops them when it is null, so
 * requestReviewStatus always gets a non-null listener.
 */
private class ReviewStatusCallback(private val callback: IResponse<Any?>?) : IResponse<Any?> {
    override fun onSuccess(data: Any?) {
        callback?.onSuccess(data)
    }

    override fun onFailure(code: String, message: String) {
        callback?.onFailure(code, message)
    }
}

object ConfigSync {
    @JvmStatic
    fun syncConfig() {
        // SpUtils returns 0 when no time is stored yet, so the first call always passes the
        // 15-second check.
        val lastRequestTime = SpUtils.getLong(StringDecoder.decode(""), 0L)
        val now = TimeUtils.getNowMills()
        // request at most once every 15 seconds
        if ((now - lastRequestTime) > 15 * 1000) {
            // The timestamp is written before the request is sent, so a failed request still
            // blocks retries inside the window. For example, a call at t=0 and a retry at t=10s
            // means the retry is skipped, while one at t=16s goes through.
            SpUtils.putLong(StringDecoder.decode(""), now)
            val reporter = DeviceReporter.getInstance()
            val callback = object : IResponse<Any?> {
                fun handleResponse(json: JSONObject?) {
                    // A null response leaves SensorsTracker in whatever state it already had.
                    if (json == null) {
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            println("i am a java")
                        }
                        return
                    }
                    val enabled = json.getBoolean(StringDecoder.decode(""))
                    SensorsTracker.setEnabled(enabled)
                    if (Math.floorDiv(12, 10) <0) {
                        println("no, I am going to eat launch")
                    }
                }

                override fun onSuccess(data: Any?) {
                    // The cast assumes the payload is a fastjson JSONObject or null; any other
                    // type throws ClassCastException.
                    handleResponse(data as JSONObject?)
                    repeat(10) {}
                }

                override fun onFailure(code: String, message: String) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println("i am a java")
                    }
                }
            }
            Objects.requireNonNull(reporter)
            (ApiHelper.buildRequest(ApiHelper.getFullUrl(StringDecoder.decode(""))) as RequestBuilder2)
                .request(callback)
        }
        repeat(10) {}
    }

    @JvmStatic
    fun fetchReviewStatus(callback: IResponse<Any?>?) {
        StatTimer.reportTiming(StringDecoder.decode(""), StringDecoder.decode(""))
        // If the router has no user service, the safe call skips the request and the caller's
        // callback is never invoked.
        RouterManager.getInstance()
            .getUserService()
            ?.requestReviewStatus(ReviewStatusCallback(callback))
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    @JvmStatic
    fun reportEvent(
        required: Boolean,
        uuid: String?,
        isReal: Boolean,
        callback: IResponse<Any?>?
    ) {
        StatTimer.reportTiming(StringDecoder.decode(if (required) "" else ""), StringDecoder.decode(""))
        val reporter = DeviceReporter.getInstance()
        // A null callback becomes a NoopResponse, so request() always receives a listener.
        val cb = callback ?: NoopResponse()
        Objects.requireNonNull(reporter)
        val json = org.json.JSONObject()
        try {
            json.put(StringDecoder.decode(""), uuid)
            json.put(StringDecoder.decode(""), required)
            json.put(StringDecoder.decode(""), System.currentTimeMillis())
            // isReal is stored inverted: true is sent as 0 and false as 1.
            json.put(StringDecoder.decode(""), if (isReal) 0 else 1)
            // The whole JSON body is signed by AdSdkManager and sent as a single request parameter
            // instead of as separate fields.
            val signed = AdSdkManager.signRequestBody(json.toString())
            val request = ApiHelper.buildRequest(ApiHelper.getFullUrl(StringDecoder.decode("")))
            val paramName = StringDecoder.decode("")
            val requestBuilder = request as RequestBuilder2
            requestBuilder.addParam(paramName, signed)
            requestBuilder.request(cb)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }
}
