package com.quavafen.callmodule.ui.view

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.quavafen.callmodule.R

/** The line over a reward video that tells the user to watch it to the end. */
class NewAdTipView(private val activity: Activity) {
    private val tip = TextView(activity).apply {
        setText(R.string.ad_tip)
        setTextColor(0xFFFFFFFF.toInt())
        setBackgroundColor(0x99000000.toInt())
        gravity = Gravity.CENTER
    }

    fun showAdTip() {
        val content = activity.window.decorView as ViewGroup
        content.addView(tip, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
    }

    fun hideAdTip() {
        (tip.parent as? ViewGroup)?.removeView(tip)
    }
}
