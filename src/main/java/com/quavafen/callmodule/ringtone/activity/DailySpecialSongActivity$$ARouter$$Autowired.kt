package com.quavafen.callmodule.ringtone.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/** Hand-kept equivalent of what arouter-compiler generates for DailySpecialSongActivity's @Autowired field. */
class `DailySpecialSongActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any) {
        val substitute = target as DailySpecialSongActivity
        substitute.categoryId = substitute.intent.getIntExtra("categoryId", substitute.categoryId)
    }
}
