package com.quavafen.callmodule.ringtone.vm

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.obraren.tool.network.ApiHelper
import com.obraren.tool.network.response.IResponse
import com.quavafen.callmodule.repository.ThemeRequestData
import org.json.JSONObject
import unnamed.RequestBuilder2

/** Asks the server for a list (its body is [body]'s fields) and posts it to [target]; an empty list when the request fails. */
internal fun <T> requestList(path: String, body: ThemeRequestData?, type: Class<T>, target: MutableLiveData<List<T>>) {
    val request = ApiHelper.buildRequest(ApiHelper.getFullUrl(path)) as RequestBuilder2
    val fields = JSONObject(Gson().toJson(body ?: Any()))
    fields.keys().forEach { request.addParam(it, fields.get(it)) }
    request.request(object : IResponse<Any> {
        override fun onSuccess(data: Any?) {
            target.postValue(
                try {
                    Gson().fromJson<List<T>>(data.toString(), TypeToken.getParameterized(List::class.java, type).type)
                } catch (e: JsonParseException) {
                    null
                } ?: emptyList()
            )
        }

        override fun onFailure(code: String?, msg: String?) {
            target.postValue(emptyList())
        }
    })
}

/** The body of one page of a category's ringtones. */
internal fun ringtonePage(categoryId: Int, page: Int) = ThemeRequestData(categoryId, false, page, 20, 0, 0)
