/*
 * This response callback leaves no state behind on success or failure: nothing is stored or
 * posted. It suits requests whose result the caller does not use.
 */
package com.quavafen.callmodule.vm

import android.os.Build
import com.obraren.tool.network.response.IResponse

class NoOpResponseCallback : IResponse<Any> {
    override fun onSuccess(t: Any?) {
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    override fun onFailure(code: String?, msg: String?) {
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
}
