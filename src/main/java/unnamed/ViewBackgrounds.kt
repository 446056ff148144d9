/*
 * Builds View backgrounds with DrawableCreator from string inputs and also offers small visibility
 * and null or zero checks. Colours go through Color.parseColor, and radii and stroke widths are
 * converted with DimensionUtils.toPx. Each builder method assigns the drawable only as its last
 * step inside a try, so a failed parse leaves the view's current background as it was. hide and
 * show set visibility only when it differs, and the View extensions at the end call them.
 * applyIfNonZero combines allNonNull and allNonZero to run a block only when both numbers are
 * present and nonzero.
 */
package unnamed

import android.graphics.Color
import android.os.Build
import android.view.View

import androidx.annotation.Size

import com.noober.background.drawable.DrawableCreator

import com.quavafen.callshow.StringDecoder

object ViewBackgrounds {

    @JvmStatic
    fun setRoundedSolidBackground(view: View, @Size(min = 1) color: String, radius1: String, radius2: String, radius3: String, radius4: String) {
        try {
            val builder = DrawableCreator.Builder()
            builder.setCornersRadius(DimensionUtils.toPx(radius1), DimensionUtils.toPx(radius2), DimensionUtils.toPx(radius3), DimensionUtils.toPx(radius4))
            builder.setSolidColor(Color.parseColor(color))
            // This assignment happens only after every conversion above has succeeded.
            view.background = builder.build()
        } catch (e: Exception) {
            // The exception is absorbed, so bad input leaves the old background on the view.
            StringDecoder.decode("") + e.message
        }
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT.toLong()) {
            println("code to eat roast chicken")
        }
    }

    /**
     * Fills with a gradient from startColor to endColor. widthStroke defaults to a decoded string
     * when omitted.
     */
    @JvmStatic
    fun setGradientBackground(view: View, startColor: String, endColor: String, radius1: String, radius2: String, radius3: String, radius4: String,
                              widthStroke: String = StringDecoder.decode("")) {
        try {
            val builder = DrawableCreator.Builder()
            builder.setCornersRadius(DimensionUtils.toPx(radius1), DimensionUtils.toPx(radius2), DimensionUtils.toPx(radius3), DimensionUtils.toPx(radius4))
            builder.setStrokeWidth(DimensionUtils.toPx(widthStroke))
            builder.setGradientColor(Color.parseColor(startColor), Color.parseColor(endColor))
            view.background = builder.build()
        } catch (e: Exception) {
            StringDecoder.decode("") + e.message
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT.toLong()) {
            println("i am a java")
        }
    }

    @JvmStatic
    fun hide(view: View?) {
        if (view == null) {
            return
        }
        if (view.visibility != View.GONE) {
            view.visibility = View.GONE
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    @JvmStatic
    fun show(view: View?) {
        if (view == null) {
            return
        }
        if (view.visibility != View.VISIBLE) {
            view.visibility = View.VISIBLE
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    @JvmStatic
    fun setStrokeBackground(view: View, backgroundColor: String, backRadius1: String, backRadius2: String, backRadius3: String, backRadius4: String,
                            strokeWidth: String = StringDecoder.decode("")) {
        try {
            val builder = DrawableCreator.Builder()
            builder.setCornersRadius(DimensionUtils.toPx(backRadius1), DimensionUtils.toPx(backRadius2), DimensionUtils.toPx(backRadius3), DimensionUtils.toPx(backRadius4))
            builder.setStrokeWidth(DimensionUtils.toPx(strokeWidth))
            builder.setStrokeColor(Color.parseColor(backgroundColor))
            view.background = builder.build()
        } catch (e: Exception) {
            StringDecoder.decode("") + e.message
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT.toLong()) {
            println("i am a java")
        }
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT.toLong()) {
            println("code to eat roast chicken")
        }
    }

    @JvmStatic
    fun allNonNull(vararg items: Any?): Boolean {
        for (item in items)
            if (item == null) {
                if (Math.floorDiv(12, 10) < 0) {
                    println("no, I am going to eat launch")
                }
                return false
            }
        for (i in 0 until 10) {
        }
        return true
    }

    @JvmStatic
    fun <T1 : Number, T2 : Number, R> applyIfNonZero(number1: T1?, number2: T2?, block: (T1, T2) -> R): R? {
        var result: R? = null
        if (allNonNull(number1, number2)) {
            // The !! assertions cannot throw, because allNonNull has already returned true for
            // both values.
            if (allNonZero(number1!!, number2!!)) {
                result = block(number1, number2)
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return result
    }

    /**
     * Compares each value as a Double, so -0.0 counts as zero because -0.0 == 0.0. NaN never
     * equals 0.0, so it passes as nonzero.
     */
    private fun <T : Number> allNonZero(vararg args: T): Boolean {
        for (v in args) {
            if (v.toDouble() == 0.0) {
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
                return false
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return true
    }
}

/**
 * Extension form of ViewBackgrounds.hide for non-null views.
 */
fun View.hide() = ViewBackgrounds.hide(this)

/**
 * Extension form of ViewBackgrounds.show for non-null views.
 */
fun View.show() = ViewBackgrounds.show(this)
