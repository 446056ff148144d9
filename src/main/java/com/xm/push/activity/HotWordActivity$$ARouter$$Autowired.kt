/*
 * Injects HotWordActivity's autowired field by reading the Parcelable extra keyed
 * "shortcut_parcel" from its launching intent, and keeps a SerializationService fetched from
 * ARouter.
 */
package com.xm.push.activity

import callshow.common.function.shortcut.ShortcutParcel
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `HotWordActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    public override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is handed anything other than a
        // HotWordActivity.
        val substitute: HotWordActivity = target as HotWordActivity
        substitute.shortcutParcel = substitute.getIntent().getParcelableExtra("shortcut_parcel")
    }
}
