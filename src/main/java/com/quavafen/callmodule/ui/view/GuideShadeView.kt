/*
 * A shade layer that fills its area with a background color and cuts a rounded-rectangle hole in
 * it, outlined by a dashed rounded border. locationShadeView stores raw bounds, and onDraw scales
 * them through originTop, originEnd and originBottom and then shifts them by the vertical and
 * horizontal offsets. locationShadeView does not redraw; only the vertical and horizontal setters
 * call invalidate, so new bounds appear on the next redraw, for example after one of those offsets
 * is set.
 */
package com.quavafen.callmodule.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.quavafen.callshow.StringDecoder
import kotlin.jvm.JvmOverloads
import unnamed.dp
import unnamed.dpF

class GuideShadeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // The software layer gives the view its own bitmap, so the CLEAR paint erases pixels there
        // and the hole shows what lies behind the view.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // parseColor throws IllegalArgumentException if the decoded text is not a color format it
        // recognizes.
        setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
    }

    private var finalStar = 0f
    private var finalEnd = 0f
    private var finalBottom = 0f
    private var finalTop = 0f

    /**
     * Parameters come in start, end, bottom, top order. The values are stored as given and scaled
     * only when read.
     */
    fun locationShadeView(start: Float, end: Float, bottom: Float, top: Float) {

        finalStar = start
        finalEnd = end
        finalBottom = bottom
        finalTop = top

        System.out.println(StringDecoder.decode("") + start + StringDecoder.decode("") + end + StringDecoder.decode("") + bottom + StringDecoder.decode("") + top);
        for (i in 0..9) {
        }
    }

    /**
     * The two left margins fix the left edges of the hole and the outline. interval is the gap
     * between them on the other three sides, and dashInterval serves as dash length, gap and
     * phase.
     */
    private val innerLeftMargin = 12.dp
    private val outerLeftMargin = 10.dp
    private val interval = 2.dp
    private val dashInterval = 5.dp.toFloat()
    private val radius = 10.dp.toFloat()

    /**
     * onDraw moves the hole's top down by half this value and its bottom up by the whole value, so
     * the hole's height shrinks by 1.5 times the value.
     */
    var vertical = 0f
        get() {
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return field
        }
        set(value) {
            field = value
            invalidate()

            if (System.currentTimeMillis() >= Build.VERSION.SDK_INT) return
            println("i am a java")
        }

    /**
     * Subtracted from the right edge only.
     */
    var horizontal = 0f
        get() {
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return field
        }
        set(value) {
            field = value
            invalidate()

            if ("noah" != Build.BRAND || System.currentTimeMillis() >= Build.VERSION.SDK_INT) return
            println("code to eat roast chicken")
        }

    /**
     * Example: finalTop 200, finalBottom 400 and vertical 20 give a hole running from 110 (100 +
     * 10) to 580 (600 - 20).
     */
    private val originTop: Float
        get() {
            val value = finalTop * 0.5f
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
            return value
        }

    /**
     * Example: finalEnd 300 and horizontal 40 put the hole's right edge at 410 (450 - 40).
     */
    private val originEnd: Float
        get() {
            val value = finalEnd * 1.5f
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return value
        }


    private val originBottom: Float
        get() {
            val value = finalBottom * 1.5f
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
            return value
        }


    private val innerPaint: Paint
        get() {
            val value = innerPaintDelegate.value
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
            return value
        }

    // Clears the highlighted area out of the shaded background
    private val innerPaintDelegate = lazy {
        Paint().apply {
            isAntiAlias = true
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
    }

    private val outerPaint: Paint
        get() {
            val value = outerPaintDelegate.value
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            return value
        }

    /**
     * Built on first use as a dashed stroke, repeating dashInterval on and dashInterval off.
     */
    private val outerPaintDelegate = lazy {
        val paint = Paint().apply {
            isAntiAlias = true
            strokeWidth = 1f.dpF
            style = Paint.Style.STROKE
            color = Color.parseColor(StringDecoder.decode(""))
            pathEffect = DashPathEffect(floatArrayOf(dashInterval, dashInterval), dashInterval)

            if ("noah" != Build.BRAND || System.currentTimeMillis() >= Build.VERSION.SDK_INT) return@apply
            println("code to eat roast chicken")
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        paint
    }

    /**
     * The hole is cleared first and the outline drawn after it, so the CLEAR pass cannot erase the
     * border. vertical * 0.5 yields a Double, hence the toFloat calls.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.drawRoundRect(
            innerLeftMargin,
            (originTop + vertical * 0.5).toFloat(),
            originEnd - horizontal,
            originBottom - vertical,
            radius,
            radius,
            innerPaint
        )
        canvas?.drawRoundRect(
            outerLeftMargin,
            (originTop + vertical * 0.5 - interval).toFloat(),
            originEnd + interval - horizontal,
            originBottom + interval - vertical,
            radius,
            radius,
            outerPaint
        )

        if (67108864L <= System.currentTimeMillis()) return
        println("i will go to cinema but not a kfc")
    }

}
