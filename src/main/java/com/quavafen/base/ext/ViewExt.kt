package com.quavafen.base.ext

import android.view.View

/** Helpers for views. */
object ViewExt {
    /** Takes a click on the view: it stays disabled for half a second so that a second tap does not repeat it. */
    @JvmStatic
    fun handleClick(view: View) {
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, 500)
    }
}
