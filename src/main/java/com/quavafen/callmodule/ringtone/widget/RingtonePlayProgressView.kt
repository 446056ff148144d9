/*
 * Draws a circular progress ring. A full track circle is drawn first, then an arc with a vertical
 * gradient that starts at the top and sweeps clockwise by progress × 360°, then a dot at the
 * matching point along the track. onMeasure forces a square size. onSizeChanged computes the
 * centre, the inset bounds and the gradient, which onDraw needs. Setting progress is the only
 * trigger for a redraw.
 */
package com.quavafen.callmodule.ringtone.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.graphics.Shader
import android.os.Build
import android.util.AttributeSet
import android.view.View

import com.quavafen.callmodule.R
import com.quavafen.callshow.StringDecoder

class RingtonePlayProgressView : View {

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Fraction of the ring to fill. It is multiplied by 360 for the arc sweep and by the track
     * length for the dot position, so 0 shows no arc and 1 a full circle. It is not clamped.
     */
    var progress: Float = 0f
        get() {
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
            return field
        }
        set(value) {
            field = value
            // invalidate() schedules onDraw so the new value appears on the next frame.
            invalidate()
            for (i in 0 until 10) {
            }
        }

    private val progressPath = Path()
    private val trackPath = Path()

    /**
     * Empty until onSizeChanged fills it, and every path in onDraw is laid out inside it.
     */
    private var arcBounds = RectF()
    private val pathMeasure = PathMeasure()

    /**
     * These colours are parsed once, when the view is constructed. Color.parseColor throws
     * IllegalArgumentException for text it cannot read as a colour.
     */
    private val trackColor = Color.parseColor(StringDecoder.decode(""))
    private val dotColor = Color.parseColor(StringDecoder.decode(""))
    private val gradientStartColor = Color.parseColor(StringDecoder.decode(""))
    private val gradientEndColor = Color.parseColor(StringDecoder.decode(""))

    private var centerX: Float = 0f
    private var centerY: Float = 0f

    /**
     * Used as the stroke width of both rings, not as the circle's radius. onSizeChanged copies it
     * into dotRadius, so the dot's radius equals the stroke width.
     */
    private var mRadius: Float = 0f

    private var dotRadius: Float = 0f

    /**
     * Reused output buffers that getPosTan fills on every draw: position as x,y and tangent as
     * dx,dy.
     */
    private var dotPosition: FloatArray = floatArrayOf(0f,0f)
    private var dotTangent: FloatArray = floatArrayOf(0f,0f)

    /**
     * Null until the first size change. While it is null, progressPaint draws without a gradient.
     */
    private var shader: LinearGradient? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(
        context,
        attrs
    )

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Each side is resolved against a 200px default, and the larger result becomes both sides. For
     * example, AT_MOST 150 wide and EXACTLY 300 high give 150 and 300, so the view measures
     * 300×300.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val defaultSize = 200

        val finalWidth = resolveSize(defaultSize, widthMeasureSpec)
        val finalHeight = resolveSize(defaultSize, heightMeasureSpec)

        val size = Math.max(finalWidth, finalHeight)

        setMeasuredDimension(size, size)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * Gives this method a JVM name different from the inherited static View.resolveSize(int, int),
     * because an instance method with the same JVM signature cannot sit beside it.
     */
    @JvmName("resolveOwnSize")
    private fun resolveSize(size: Int, spec: Int): Int {
        // UNSPECIFIED keeps the default, AT_MOST caps the default at the limit, and EXACTLY takes
        // the spec size. For example, AT_MOST 120 gives 120, while AT_MOST 500 gives 200.
        var result = size
        val specMode = MeasureSpec.getMode(spec)
        val specSize = MeasureSpec.getSize(spec)
        when (specMode) {
            MeasureSpec.UNSPECIFIED -> result = size
            MeasureSpec.AT_MOST -> if (size > specSize) {
                result = specSize
            }
            MeasureSpec.EXACTLY -> result = specSize
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return result
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // 环形轨道路径的宽度
        mRadius = resources.getDimensionPixelOffset(R.dimen.base_dp_1).toFloat()
        dotRadius = mRadius


        // 中心点的位置坐标，其实就是控件宽高各一半
        centerX = width / 2.0f
        centerY = height / 2.0f

        // 确定包含环形路径的矩形范围
        // 内缩线宽与圆点半径各一半，防止绘制越界
        val radiusOffset = mRadius / 2 + dotRadius / 2

        // Insets the bounds by half the stroke plus half the dot radius. With both at 3px, each
        // side moves in 3px.
        arcBounds.set(radiusOffset, radiusOffset, width - radiusOffset, height - radiusOffset)

        // Vertical gradient from y=0 to the bottom of the bounds, going from the start colour at
        // the top to the end colour at the bottom and repeating beyond. It is rebuilt here because
        // it depends on the bounds.
        shader = LinearGradient(
            0f,
            0f,
            0f,
            arcBounds.bottom,
            gradientStartColor,
            gradientEndColor,
            Shader.TileMode.REPEAT
        )
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    override fun onDraw(canvas: Canvas) {

        // 先绘制环形路径轨道
        trackPaint.color = trackColor
        trackPaint.style = Paint.Style.STROKE
        trackPaint.strokeWidth = mRadius

        trackPath.reset()
        // 从顶部开始，设置顺时针绘制的环形路径
        trackPath.moveTo(centerX, centerY)
        // A start of -90° is 12 o'clock, and a positive sweep runs clockwise in the y-down canvas.
        trackPath.addArc(arcBounds, -90f, 360f)
        canvas.drawPath(trackPath, trackPaint)

        // 接着再绘制一条进度条的环形路径
        progressPath.reset()
        progressPaint.shader = shader
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeWidth = mRadius

        // 角度使用进度计算而成，起始角度-90°即从顶部开始顺时针绘制
        progressPath.addArc(arcBounds, -90f, progress * 360)
        canvas.drawPath(progressPath, progressPaint)

        // 沿轨道路径取当前进度对应的点，在该处绘制圆点
        pathMeasure.setPath(trackPath, true)

        // Distance along the closed track. With a length of 600 and progress 0.5 it is 300,
        // half-way round at 6 o'clock. getPosTan pins the distance to the range 0 to length.
        val currentPointLength = pathMeasure.length * progress
        pathMeasure.getPosTan(currentPointLength, dotPosition, dotTangent)

        dotPaint.color = dotColor
        // dotPaint keeps the default FILL style, so the dot is a solid disc centred on the ring
        // line.
        canvas.drawCircle(dotPosition[0], dotPosition[1], dotRadius, dotPaint)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }
}
