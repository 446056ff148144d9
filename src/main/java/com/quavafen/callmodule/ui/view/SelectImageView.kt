/*
 * A tile that shows an image from a URL and marks itself as selected by showing or hiding a second
 * overlay image. Both views are found once in init, and then setData and setSelect can be called
 * in any order.
 */
package com.quavafen.callmodule.ui.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import callshow.common.util.CallShowUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.quavafen.base.ext.hide
import com.quavafen.base.ext.show
import com.quavafen.callmodule.R
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.image.glide.GlideApp

class SelectImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    private var iv: ImageView? = null
    private var ivAfter: ImageView? = null

    init {
        // attachToRoot is true, so the layout's children are added to this view, and the returned
        // view is this view itself.
        val layout = LayoutInflater.from(context).inflate(R.layout.layout_select_image, this, true)
        ivAfter = layout.findViewById(R.id.select_iv_before_img)
        iv = layout.findViewById(R.id.select_iv)
    }

    fun setData(url: String) {
        iv?.let {
            // Loads as a bitmap with a cross-fade and a placeholder, keeping only the decoded
            // result in Glide's disk cache. If iv is null, nothing loads.
            GlideApp.with(context).asBitmap().load(url)
                .placeholder(CallShowUtils.getPlaceholder())
                .transition(BitmapTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(it)
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }


    fun setSelect(select: Boolean) {
        if (select) {
            ivAfter.show()
        } else {
            ivAfter.hide()
        }
        for (i in 0 until 10) {
        }
    }

}
