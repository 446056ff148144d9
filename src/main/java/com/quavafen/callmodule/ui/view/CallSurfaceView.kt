/*
 * SurfaceView that scales itself so that video of a given size covers the whole view at its own
 * aspect ratio, with the overflow cropped.
 */
package com.quavafen.callmodule.ui.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.SurfaceView

class CallSurfaceView: SurfaceView
{
    private var mWidth = 0
    private var mHeight = 0

    constructor(context: Context ?) : super(context)

    constructor(context: Context ?, attrs: AttributeSet ?) : super(context, attrs)

    constructor(context: Context ?, attrs: AttributeSet ?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        for(i in 0..9)
        {
        }
    }

    // Call after layout with nonzero sizes, since a zero view or video dimension gives infinite or
    // NaN ratios. Example: a 1080x1920 view and 1920x1080 video give a width ratio of 0.5625 and a
    // height ratio of about 1.778; the larger one yields scaleX about 3.16 and scaleY 1, so the
    // stretched video is widened back to 16:9 and overflows left and right.
    fun onVideoSizeChanged(width: Int, height: Int)
    {
        val contentWidth = this.width
        val contentHeight = this.height
        val widthScaleRatio = contentWidth * 1.0f / width
        val heightScaleRatio = contentHeight * 1.0f / height
        val fullScaleRatio = Math.max(widthScaleRatio.toDouble(), heightScaleRatio.toDouble())
        scaleX = (fullScaleRatio / widthScaleRatio).toFloat()
        scaleY = (fullScaleRatio / heightScaleRatio).toFloat()

        if(System.currentTimeMillis() < Build.VERSION.SDK_INT)println("i am a java")
    }
}
