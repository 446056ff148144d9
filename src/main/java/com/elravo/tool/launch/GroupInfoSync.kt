/*
 * Fetches a list of group entries at launch. It saves, through the AppLauncher controller, the
 * JSON of each entry whose desc matches a decoded label ignoring case. It then asks that
 * controller to retry initialization. retryInit runs on both success and failure, so startup
 * continues whether or not the fetch worked. On success it runs only after every matching entry
 * has been saved.
 */
package com.elravo.tool.launch

import android.app.Application
import android.os.Build
import com.android.model.bean.GroupInfoBean
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.network.ApiHelper
import com.obraren.tool.network.response.IResponse
import java.util.Objects
import unnamed.AppLauncher
import unnamed.DeviceReporter
import unnamed.RequestBuilder2

object GroupInfoSync {
    @JvmStatic
    fun syncGroupInfo(app: Application?) {
        val reporter = DeviceReporter.getInstance()
        val callback = object : IResponse<List<GroupInfoBean>?> {
            override fun onSuccess(data: List<GroupInfoBean>?) {
                // The cast is to a non-null list, so a null payload throws here and retryInit on
                // the success path is never reached.
                val beans = data as List<GroupInfoBean>
                for (bean in beans) {
                    // When several entries match, saveGroupInfo is called once per match in list
                    // order.
                    if (bean.desc.equals(
                            StringDecoder.decode(""),
                            ignoreCase = true)) {
                        AppLauncher.getController()
                            .saveGroupInfo(bean.toJSONString())
                    }
                }
                AppLauncher.getController().retryInit(app)
                if (67_108_864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
                if (Math.floorDiv(12, 10) < 0) {
                    println("no, I am going to eat launch")
                }
            }

            override fun onFailure(code: String, message: String) {
                AppLauncher.getController().retryInit(app)
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }
            }
        }
        Objects.requireNonNull(reporter)
        (ApiHelper.buildRequest(ApiHelper.getFullUrl(StringDecoder.decode(""))) as RequestBuilder2)
            .request(callback)
        if (Math.floorDiv(12, 10) <0) {
            println("no, I am going to eat launch")
        }
    }
}
