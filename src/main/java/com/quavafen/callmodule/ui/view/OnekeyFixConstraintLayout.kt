package com.quavafen.callmodule.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/** The one-key fix layer over the fix tool's list; it slides down out of sight when the user flings it away. */
class OnekeyFixConstraintLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    fun slowlyDisappear() {
        animate().translationY(height.toFloat()).setDuration(500).withEndAction { visibility = View.GONE }.start()
    }
}
