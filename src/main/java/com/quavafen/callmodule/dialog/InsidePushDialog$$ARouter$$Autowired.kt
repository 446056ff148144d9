/*
 * Fills InsidePushDialog's pushStyle from its launching intent when ARouter injects into it. A
 * SerializationService is fetched and stored before the field is set.
 */
package com.quavafen.callmodule.dialog

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.callshow.StringDecoder

class `InsidePushDialog$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // Any object other than an InsidePushDialog fails this cast with a ClassCastException.
        val substitute = `object` as InsidePushDialog
        // The current pushStyle is the fallback, so without the extra it keeps its initial -1.
        substitute.pushStyle = substitute.intent
            .getIntExtra(StringDecoder.decode(""), substitute.pushStyle)
    }
}
