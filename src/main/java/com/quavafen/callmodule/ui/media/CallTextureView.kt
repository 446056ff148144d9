/*
 * A TextureView that, given a video's size, sets a transform so the video keeps its aspect ratio
 * and fills the view, cropping any overflow around the centre.
 */
package com.quavafen.callmodule.ui.media

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.TextureView

class CallTextureView : TextureView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun onVideoSizeChanged(width: Int, height: Int) {
        val w = this.width
        val h = this.height

        val matrix = Matrix()
        // calculate the scale
        val scaleWidth = (w * 1f / width).toDouble()
        val scaleHeight = (h * 1f / height).toDouble()
        val maxScale = scaleWidth.coerceAtLeast(scaleHeight)

        // set the scale to be used for the Matrix,
        // pivoting around the center of the view
        matrix.setScale(
            (maxScale / scaleWidth).toFloat(),
            (maxScale / scaleHeight).toFloat(),
            (w / 2).toFloat(),
            (h / 2).toFloat()
        )
        this.setTransform(matrix)

        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }
}
