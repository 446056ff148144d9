package callshow.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A spinner with a line of text, shown while something loads.
 */
class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val text = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(ProgressBar(context))
        addView(text)
        visibility = GONE
    }

    fun show(message: String) {
        text.text = message
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }

    fun showLoading(message: String) = show(message)

    fun hideLoading() = hide()

    fun startLoading() {
        visibility = VISIBLE
    }

    fun stopLoading() = hide()
}
