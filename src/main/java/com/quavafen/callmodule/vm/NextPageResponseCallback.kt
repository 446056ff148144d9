/*
 * Handles the response for a further page of themes. It clears the view model's loading state,
 * decrypts and URL-decodes the payload, parses it as a ThemeList and posts a non-empty list to
 * themeListLiveData. On failure it only clears the loading state.
 */
package com.quavafen.callmodule.vm

import com.alibaba.fastjson.JSON
import com.quavafen.callmodule.data.model.ThemeList
import com.xm.ark.encode.EncodeUtils
import com.obraren.tool.network.response.IResponse
import java.net.URLDecoder

class NextPageResponseCallback(private val model: ThemeShowViewModel) : IResponse<Any> {
    override fun onFailure(code: String?, msg: String?) {
        // Loading is cleared on both the failure and success paths, so the screen does not stay in
        // a loading state whatever the outcome.
        model.updateLoadingState(false)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun onSuccess(t: Any?) {
        model.updateLoadingState(false)
        // 使用密钥解密
        val encrypt = EncodeUtils.decryptByPublic(t.toString())
        val decode = URLDecoder.decode(encrypt, com.quavafen.callshow.StringDecoder.decode(""))
        val themeList = JSON.parseObject(decode, ThemeList::class.java)
        // 是否还有更多数据
        if (themeList != null) {
            // hasNext is set from whether this page returned any items. A null or empty list means
            // no more pages and nothing is posted, so observers keep the list they already have.
            themeList.hasNext = !themeList.list.isNullOrEmpty()
            // 加载数据
            if (themeList.hasNext) {
                model.themeListLiveData.postValue(themeList.list)
            }
        }

    }
}
