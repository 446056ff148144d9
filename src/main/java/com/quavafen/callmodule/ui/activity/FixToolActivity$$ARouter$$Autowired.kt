/*
 * Fills FixToolActivity's routed field: inject looks up ARouter's serialization service, then
 * replaces fromPath with the intent's string extra stored under a decoded key.
 */
package com.quavafen.callmodule.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.callshow.StringDecoder

class `FixToolActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as FixToolActivity
        // With no extras, or with no such key, fromPath keeps its current value as the default.
        substitute.fromPath =
            if (null == substitute.intent.extras) substitute.fromPath else substitute.intent.extras!!.getString(
                StringDecoder.decode(""), substitute.fromPath
            )
    }
}
