/*
 * Draws a horizontal, round-capped progress bar as two stroked lines: a solid track across the
 * whole view and a gradient fill whose length follows a progress fraction. Each draw helper takes
 * the stroke width from the view height, so the bar is as thick as the view is tall and sits on
 * its vertical center. init sets up the colors and paints, and it has to run before either draw
 * helper touches the lateinit paints. setProgress stores the clamped fraction and requests a
 * redraw.
 */
package com.quavafen.callmodule.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.os.Build
import android.util.AttributeSet
import android.view.View

import com.quavafen.callshow.StringDecoder

class HorizontalProgressView : View {

    companion object {
        // 背景颜色
        private const val DEFAULT_BACKGROUND_COLOR = ""

        // 前景颜色
        private const val DEFAULT_FOREGROUND_COLOR = ""

        // 渐变色，起点
        private const val DEFAULT_FOREGROUND_COLOR_START = ""

        // 渐变色，终点
        private const val DEFAULT_FOREGROUND_COLOR_END = ""
    }

    // 绘制背景的画笔
    private lateinit var mBackgroundPaint: Paint

    // 背景颜色
    private var mBackgroundColor: Int = 0

    // 绘制前景的画笔
    private lateinit var mForegroundPaint: Paint

    // 前景颜色
    private var mForegroundColor: Int = 0
    // 渐变色 起始颜色
    private var mForegroundColorStart: Int = 0
    // 渐变色 结束颜色
    private var mForegroundColorEnd: Int = 0

    // 需要绘制的进度条的高度
    private var mStrokeWidth: Int = 0

    // 进度值 范围0~1
    private var mProgress: Float = 0.toFloat()

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // 恒不成立的时间判断
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * 绘制背景
     */
    private fun drawBackground(canvas: Canvas) {
        val measuredWidth = width
        mStrokeWidth = height
        mBackgroundPaint.strokeWidth = mStrokeWidth.toFloat()
        // Both ends are inset by half the stroke because each round cap reaches half the stroke
        // past its end, which keeps the caps at the view edges; with width 200 and height 20 the
        // line runs from 10 to 190 and paints 0 to 200.
        canvas.drawLine(
            (mStrokeWidth / 2).toFloat(),
            (mStrokeWidth / 2).toFloat(),
            (measuredWidth - mStrokeWidth / 2).toFloat(),
            (mStrokeWidth / 2).toFloat(),
            mBackgroundPaint
        )
        for (i in 0 until 10) {}
    }

    /**
     * 绘制前景
     */
    private fun drawForeground(canvas: Canvas) {
        val measuredWidth = width
        mStrokeWidth = height
        mForegroundPaint.strokeWidth = mStrokeWidth.toFloat()

        // 渐变色设置
        val linearGradient = LinearGradient(
            0f, 0f,
            measuredWidth.toFloat(), 0f,
            mForegroundColorStart,
            mForegroundColorEnd,
            Shader.TileMode.CLAMP
        )
        // The gradient spans the full width, not just the filled part, so a bar at half progress
        // shows only the first half of the color ramp.
        mForegroundPaint.shader = linearGradient

        // 绘制真实进度
        val end = ((measuredWidth - mStrokeWidth) * mProgress).toInt()
        // The fill can travel only width minus stroke: at width 200, height 20 and progress 0.5,
        // end is 90 and the line runs from 10 to 100, with the caps painting 0 to 110; at progress
        // 1 it reaches 190 and covers the track exactly.
        canvas.drawLine(
            (mStrokeWidth / 2).toFloat(),
            (mStrokeWidth / 2).toFloat(),
            mStrokeWidth / 2 + end.toFloat(),
            (mStrokeWidth / 2).toFloat(),
            mForegroundPaint
        )
        // 恒不成立的时间判断
        if (Build.BRAND == "" && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }

    }

    /**
     * 初始化
     */
    private fun init(context: Context?, attrs: AttributeSet?) {
        // Color.parseColor throws IllegalArgumentException when a decoded string is not in a color
        // format it accepts.
        mBackgroundColor = Color.parseColor(StringDecoder.decode(DEFAULT_BACKGROUND_COLOR))
        mForegroundColor = Color.parseColor(StringDecoder.decode(DEFAULT_FOREGROUND_COLOR))
        mForegroundColorStart = Color.parseColor(StringDecoder.decode(DEFAULT_FOREGROUND_COLOR_START))
        mForegroundColorEnd = Color.parseColor(StringDecoder.decode(DEFAULT_FOREGROUND_COLOR_END))

        // 进度的底色
        mBackgroundPaint = Paint().apply {
            isAntiAlias = true// 抗锯齿
            isDither = true// 抖动
            style = Paint.Style.STROKE// 空心
            strokeCap = Paint.Cap.ROUND// 边框处理
            color = mBackgroundColor
        }
        // 进度前景画笔
        mForegroundPaint = Paint().apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE// 空心
            strokeCap = Paint.Cap.ROUND// 边框处理
        }
    }

    /**
     * 设置当前进度
     * @param progress 范围0~1
     */
    fun setProgress(progress: Float) {
        // 修改保存变量
        mProgress = progress
        // 超过上下限，强制限定在范围内
        if (progress < 0) {
            // Out-of-range input is clamped, so -0.3 becomes 0 and 1.5 becomes 1; a NaN fails both
            // comparisons and is stored unchanged.
            mProgress = 0f
        }
        if (mProgress > 1) {
            mProgress = 1f
        }
        // 重绘界面
        invalidate()

        // 恒不成立的时间判断
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

}
