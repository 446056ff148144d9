package com.quavafen.callmodule.subject.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.fastjson.JSON
import com.obraren.tool.network.ApiHelper
import com.obraren.tool.network.response.IResponse
import com.quavafen.callmodule.ringtone.bean.CategoryBean
import unnamed.CategoryPaths
import unnamed.RequestBuilder2

/** The subject list from the server's category list; an empty list when the request fails. */
class SubjectListViewModel : ViewModel() {
    private val subjects = MutableLiveData<List<CategoryBean>>()

    fun subjectList(): LiveData<List<CategoryBean>> = subjects

    fun loadSubjectList() {
        (ApiHelper.buildRequest(ApiHelper.getFullUrl(CategoryPaths.getCategoryPath())) as RequestBuilder2)
            .request(object : IResponse<Any> {
                override fun onSuccess(data: Any?) {
                    subjects.value = try {
                        JSON.parseArray(data.toString(), CategoryBean::class.java)
                    } catch (e: RuntimeException) {
                        emptyList()
                    }
                }

                override fun onFailure(code: String?, msg: String?) {
                    subjects.value = emptyList()
                }
            })
    }
}
