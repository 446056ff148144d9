package com.quavafen.callmodule.guide

import com.quavafen.callshow.StringDecoder
import com.obraren.tool.network.ApiHelper
import unnamed.RequestBuilder2

/**
 * 从服务端获取新手引导配置
 */
internal fun GuideManager.getConfigByNetAndStartGuide() {
    (ApiHelper.buildRequest(
        ApiHelper.getFullUrl(
            StringDecoder.decode("")
        )
    ) as RequestBuilder2)
        .request(ConfigResponseCallback(this))
    for (i in 0 until 10) {
    }
}
