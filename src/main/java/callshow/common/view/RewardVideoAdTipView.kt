package callshow.common.view

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

/** A tip line laid over the top of the screen while a reward video plays. */
class RewardVideoAdTipView(private val activity: Activity) {
    private var tip: TextView? = null

    /** Shows [text]; with [keepScreenOn] the screen stays on while the tip shows. */
    fun show(text: String, keepScreenOn: Boolean) {
        dismiss()
        val view = TextView(activity).apply {
            this.text = text
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.parseColor("#99000000"))
            gravity = Gravity.CENTER
            setPadding(24, 24, 24, 24)
            this.keepScreenOn = keepScreenOn
        }
        (activity.window.decorView as ViewGroup).addView(
            view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP)
        )
        tip = view
    }

    fun dismiss() {
        tip?.let { (it.parent as? ViewGroup)?.removeView(it) }
        tip = null
    }
}
