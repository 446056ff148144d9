/*
 * Fetches theme lists and category lists from remote endpoints and turns callback-based requests
 * into suspend functions. Each method builds post parameters, resolves a full URL through
 * ApiHelper, creates a request and suspends in suspendCoroutine until a nested callback resumes it
 * with the response or an IllegalArgumentException. Theme responses pass through
 * EncodeUtils.decryptByPublic and URL decoding before being parsed as a ThemeList. Category
 * responses are parsed as a JSON array of CategoryBean. Category failures become an empty list,
 * while theme failures propagate to the caller.
 */
package com.quavafen.callmodule.repository

import com.alibaba.fastjson.JSON
import com.quavafen.callmodule.data.model.ThemeList
import com.quavafen.callmodule.ringtone.bean.CategoryBean
import com.quavafen.callshow.StringDecoder
import com.xm.ark.encode.EncodeUtils
import com.obraren.tool.network.ApiHelper
import com.obraren.tool.network.response.IResponse
import java.net.URLDecoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import unnamed.AdConfig
import unnamed.CategoryPaths
import unnamed.RequestBuilder

class ThemeDataRepository {

    /**
     * 获取图片列表
     */
    suspend fun requestTheme(data: ThemeRequestData): ThemeList? {
        val postData = RequestBuilder.buildParams(data)
        // The paper endpoint is used when either AdConfig flag is true; the list endpoint only
        // when both are false.
        val url = ApiHelper.getFullUrl(
            if (AdConfig.isListEnabled() || AdConfig.isPaperEnabled()) {
                "tool-activity-service/api/lazyWallPaper/new/paper"
            } else {
                "tool-activity-service/api/lazyWallPaper/new/list"
            }
        )
        // This local shadows the parameter, so from here on data is the request object, not the
        // ThemeRequestData.
        val data = RequestBuilder.createRequest(url, postData)

        // The coroutine stays suspended until the callback resumes it, and resuming the same
        // continuation a second time throws IllegalStateException, so each callback instance may
        // fire at most once.
        return suspendCoroutine<Any?> { continuation ->
            data.request(ThemeRequestCallback(continuation))
        }.run {
            // toString on a null response yields the text "null", which is what gets decrypted in
            // that case.
            val value = EncodeUtils.decryptByPublic(this.toString())
            JSON.parseObject(
                URLDecoder.decode(value, StringDecoder.decode("")),
                ThemeList::class.java
            )
        }
    }

    /**
     * Wraps a single continuation; onSuccess hands back the raw response, and onFailure turns the
     * failure into an exception thrown from the suspend point.
     */
    class ThemeRequestCallback constructor(private val continuation: Continuation<Any?>) : IResponse<Any> {

        override fun onSuccess(response: Any?) {
            continuation.resume(response)
        }

        override fun onFailure(code: String?, msg: String?) {
            // The failure code is dropped and only msg is kept, so the exception message is null
            // when msg is null.
            continuation.resumeWithException(IllegalArgumentException(msg))
        }
    }

    /**
     * 获取分类
     */
    suspend fun requestCategory(size: Int): MutableList<CategoryBean> {
        val postData = mapOf(StringDecoder.decode("") to size)
        // The try covers URL lookup, the request and parsing, so a failure callback or a malformed
        // body both end in the empty list below.
        return try {
            val url = ApiHelper.getFullUrl(CategoryPaths.getCategoryPath())
            val data = RequestBuilder.createRequest(url, postData)
            suspendCoroutine<Any?> { continuation ->
                data.request(CategoryRequestCallback(continuation))
            }.run {
                JSON.parseArray(this.toString(), CategoryBean::class.java)
            }
        } catch (e: Exception) {
            mutableListOf<CategoryBean>()
        }
    }

    class CategoryRequestCallback constructor(private val continuation: Continuation<Any?>) : IResponse<Any> {

        override fun onSuccess(response: Any?) {
            continuation.resume(response)
        }

        override fun onFailure(code: String?, msg: String?) {
            continuation.resumeWithException(IllegalArgumentException(msg))
        }
    }

    /**
     * Same decrypt, URL-decode and parse path as requestTheme, but the endpoint is fixed rather
     * than chosen by AdConfig flags.
     */
    suspend fun requestRealPageTheme(data: ThemeRequestData): ThemeList? {
        val postData = RequestBuilder.buildParams(data)
        val url = ApiHelper.getFullUrl(StringDecoder.decode(""))
        val data = RequestBuilder.createRequest(url, postData)

        return suspendCoroutine<Any?> { continuation ->
            data.request(RealPageThemeCallback(continuation))
        }.run {
            val value = EncodeUtils.decryptByPublic(this.toString())
            JSON.parseObject(
                URLDecoder.decode(value, StringDecoder.decode("")),
                ThemeList::class.java
            )
        }
    }

    class RealPageThemeCallback constructor(private val continuation: Continuation<Any?>) : IResponse<Any> {

        override fun onSuccess(response: Any?) {
            continuation.resume(response)
        }

        override fun onFailure(code: String?, msg: String?) {
            continuation.resumeWithException(IllegalArgumentException(msg))
        }
    }

    /**
     * Mirrors requestCategory with its own endpoint, including returning an empty list on any
     * exception.
     */
    suspend fun requestRealPageCategory(size: Int): MutableList<CategoryBean> {
        val postData = mapOf(StringDecoder.decode("") to size)
        return try {
            val url = ApiHelper.getFullUrl(StringDecoder.decode(""))
            val data = RequestBuilder.createRequest(url, postData)
            suspendCoroutine<Any?> { continuation ->
                data.request(RealPageCategoryCallback(continuation))
            }.run {
                JSON.parseArray(this.toString(), CategoryBean::class.java)
            }
        } catch (e: Exception) {
            mutableListOf<CategoryBean>()
        }
    }

    class RealPageCategoryCallback constructor(private val continuation: Continuation<Any?>) : IResponse<Any> {

        override fun onSuccess(response: Any?) {
            continuation.resume(response)
        }

        override fun onFailure(code: String?, msg: String?) {
            continuation.resumeWithException(IllegalArgumentException(msg))
        }
    }
}
