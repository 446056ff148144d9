/*
 * Handles the theme list response. It decrypts the payload with EncodeUtils, URL-decodes it and
 * parses a ThemeList. A non-empty list is posted to themeListLiveData and saved in ThemeDao under
 * the view model's classId and the current type. Failures are ignored, and this callback never
 * changes the loading state.
 */
package com.quavafen.callmodule.vm

import android.os.Build
import com.alibaba.fastjson.JSON
import com.quavafen.callmodule.data.local.dao.ThemeDao
import com.quavafen.callmodule.data.model.ThemeList
import com.xm.ark.encode.EncodeUtils
import com.obraren.tool.network.response.IResponse
import java.net.URLDecoder

class ThemeListResponseCallback(private val model: ThemeShowViewModel) : IResponse<Any> {
    override fun onSuccess(t: Any?) {
        // 使用密钥解密
        val encrypt = EncodeUtils.decryptByPublic(t.toString())

        val decode = URLDecoder.decode(encrypt, com.quavafen.callshow.StringDecoder.decode(""))

        val themeList = JSON.parseObject(decode, ThemeList::class.java)

        if (themeList != null) {
            // A null or empty list only sets hasNext to false on the parsed object. Nothing is
            // posted or cached, so the existing LiveData content and the stored themes are left
            // unchanged.
            if (themeList.list.isNullOrEmpty()) {
                themeList.hasNext = false
            } else {
                model.themeListLiveData.postValue(themeList.list)
                // 存储ThemeClass对应的壁纸
                ThemeDao.putClassTheme(themeList.list,model.classId, ThemeListViewModel.currentType())
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    override fun onFailure(code: String?, msg: String?) {
        for (i in 0..9) {
        }
    }
}
