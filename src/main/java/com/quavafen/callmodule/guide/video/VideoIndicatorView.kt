/*
 * Draws a small dot page indicator whose dots slide and fade as a progress value changes.
 * setProgress stores the value, infers the swipe direction by comparing it with the previous
 * value, and invalidates. onDraw then reads progress and reversed to pick each dot's alpha, and
 * passes each dot's resting x through computeCenterX to shift it. Measuring falls back to
 * dimension resources when the parent leaves the size open.
 */
package com.quavafen.callmodule.guide.video

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.quavafen.callmodule.R
import com.quavafen.callshow.StringDecoder
import unnamed.ErrorFormatter

class VideoIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var progress = 0.0f

    // 是否为反向动画
    private var reversed = false


    /**
     * Dim alpha for inactive dots; adding the 153 used in onDraw gives full 255.
     */
    private val baseAlpha = 102

    /**
     * Half of base_dp_5, which is also the default height, so a dot's diameter equals the default
     * height.
     */
    private val radius = context.resources
        .getDimensionPixelOffset(R.dimen.base_dp_5).toFloat() / 2f

    private val activePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor(StringDecoder.decode(""))
    }

    private val inactivePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor(StringDecoder.decode(""))
    }

    private fun computeCenterX(position: Float): Float {
        var result = 0f

        val centerX = width.toFloat() / 2f
        // Both progress 0 and progress 1 give 0 here.
        val animatedProgress = when {
            progress == 0f -> 0f
            else -> 1 - progress
        }

        result = when {
            // Reversed dots move left linearly. Width 50 and radius 2.5 give centerX 25, so at
            // progress 0.4 a dot resting at 25 shifts by 22.5 × 0.4 = 9 to 16.
            reversed -> position - (centerX - radius) * progress
            else -> ErrorFormatter.interpolate(centerX, radius, animatedProgress, position)
        }

        return result
    }

    @JvmName("resolveDefault")
    private fun resolveSize(defaultSize: Int, measureSpec: Int) : Int {
        val mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)

        // AT_MOST only caps the default size, EXACTLY always wins
        if (mode == MeasureSpec.EXACTLY || (mode == MeasureSpec.AT_MOST && defaultSize > size)) {
            return size
        }

        // UNSPECIFIED, or AT_MOST with room to spare, keeps the default.
        return defaultSize
    }

    fun setProgress(value: Float) {
        // A zero value keeps the previous direction. Otherwise growing progress, such as 0.3 then
        // 0.5, sets reversed, and shrinking or equal progress clears it.
        if (value != 0f) {
            when {
                progress >= value -> reversed = false
                progress < value -> reversed = true
            }
        }
        progress = value
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val defaultWidth = context.resources.getDimensionPixelOffset(R.dimen.base_dp_25)
        val defaultHeight = context.resources.getDimensionPixelOffset(R.dimen.base_dp_5)

        setMeasuredDimension(
            resolveSize(defaultWidth, widthMeasureSpec),
            resolveSize(defaultHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Non-reversed at progress 0.25 gives 0.75, so the active dot's alpha is 255 − 153 × 0.75
        // ≈ 140 and the left dot's is 102 + 114.75 ≈ 216.
        val animatedProgress = when {
            reversed -> progress
            else -> when {
                progress == 0f -> 0f
                else -> 1 - progress
            }
        }
        // active indicator color
        // 255 -> 102
        activePaint.alpha = (255 - 153 * animatedProgress).toInt()
        canvas.drawCircle(
            computeCenterX(width.toFloat() / 2f),
            height.toFloat() / 2f, radius, activePaint
        )

        // left item
        // 102 -> 255
        when {
            !reversed -> {
                val animatedProgress = when {
                    progress == 0f -> 0f
                    else -> 1 - progress
                }

                inactivePaint.alpha = (baseAlpha + 153 * animatedProgress).toInt()
            }
            else -> inactivePaint.alpha = baseAlpha
        }
        canvas.drawCircle(
            computeCenterX(radius), height.toFloat() / 2f, radius, inactivePaint
        )

        // 102 -> 255
        when {
            reversed -> inactivePaint.alpha = (baseAlpha + 153 * progress).toInt()
            else -> inactivePaint.alpha = baseAlpha
        }
        canvas.drawCircle(
            computeCenterX(width.toFloat() - radius), height.toFloat() / 2f, radius,
            inactivePaint
        )

        // Only while progress is nonzero, two extra dim dots are drawn, with resting positions
        // half a width beyond the left and right edges.
        if (progress != 0f) {
            inactivePaint.alpha = baseAlpha
            canvas.drawCircle(
                computeCenterX(radius - width / 2f), height.toFloat() / 2f, radius,
                inactivePaint
            )
            canvas.drawCircle(
                computeCenterX(width + width / 2f - radius), height.toFloat() / 2f, radius,
                inactivePaint
            )
        }

    }
}
