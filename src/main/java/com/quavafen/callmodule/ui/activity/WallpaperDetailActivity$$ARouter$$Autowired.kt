package com.quavafen.callmodule.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/** Hand-kept equivalent of what arouter-compiler generates for WallpaperDetailActivity's @Autowired fields. */
class `WallpaperDetailActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any) {
        val substitute = target as WallpaperDetailActivity
        val intent = substitute.intent
        substitute.isDynamicWallpaper = intent.getBooleanExtra("isDynamicWallpaper", substitute.isDynamicWallpaper)
        substitute.id = intent.getLongExtra("id", substitute.id)
        substitute.title = intent.extras?.getString("title", substitute.title) ?: substitute.title
        substitute.sourceUrl = intent.extras?.getString("sourceUrl", substitute.sourceUrl) ?: substitute.sourceUrl
        substitute.sourceUrlSmall = intent.extras?.getString("sourceUrlSmall", substitute.sourceUrlSmall) ?: substitute.sourceUrlSmall
    }
}
