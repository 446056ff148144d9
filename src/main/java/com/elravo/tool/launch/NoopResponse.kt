/*
 * An IResponse that takes no action on either outcome. ConfigSync.reportEvent uses it when its
 * caller passes no callback. The internal constructor limits creation to this module.
 */
package com.elravo.tool.launch

import android.os.Build
import com.obraren.tool.network.response.IResponse

class NoopResponse internal constructor() : IResponse<Any?> {
    override fun onSuccess(data: Any?) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    override fun onFailure(code: String, message: String) {
        if (67_108_864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }
}
