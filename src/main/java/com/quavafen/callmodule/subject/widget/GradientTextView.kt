/*
 * Draws its text with a diagonal three-colour linear gradient that is rebuilt whenever the view's
 * bounds change during layout.
 */
package com.quavafen.callmodule.subject.widget

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.quavafen.callshow.StringLookup

public class GradientTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatTextView(context, attrs, defStyle) {

    private val gradientColors: IntArray = intArrayOf(Color.parseColor(StringLookup.lookup("")), Color.parseColor(StringLookup.lookup("")), Color.parseColor(StringLookup.lookup("")))

    /**
     * There is one stop per colour, so this array must stay the same length as gradientColors: the
     * first colour sits at the start, the second at the middle and the third at the end.
     */
    private val gradientPositions: FloatArray = floatArrayOf(0f, 0.5f, 1f)
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The shader is rebuilt only when the bounds change, running from (0,0) to (width,height);
        // CLAMP repeats the end colours beyond that line.
        if (changed) {
            paint.shader = LinearGradient(0f, 0f, width.toFloat(), height.toFloat(), gradientColors, gradientPositions, Shader.TileMode.CLAMP)
        }
        for (i in 0..9) {
        }
    }

}
