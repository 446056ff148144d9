package com.obraren.tool.image.api

import android.widget.ImageView
import com.bumptech.glide.Glide

/** What an image load shows: its source (a url, a file or a drawable id). */
class ImageRequest {
    var source: Any? = null

    fun source(source: Any?) {
        this.source = source
    }
}

/** Loads the image that the block names into the view, through Glide. */
fun ImageView.load(block: ImageRequest.() -> Unit) {
    Glide.with(this).load(ImageRequest().apply(block).source).into(this)
}
