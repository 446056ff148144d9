package com.quavafen.base.ext

import android.view.View
import unnamed.ViewBackgrounds

/** Helpers for views. */
object ViewExt {
    /** Takes a click on the view: it stays disabled for half a second so that a second tap does not repeat it. */
    @JvmStatic
    fun handleClick(view: View) {
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, 500)
    }

    @JvmStatic
    fun show(view: View?) = view.show()

    @JvmStatic
    fun hide(view: View?) = view.hide()
}

fun View?.show() = ViewBackgrounds.show(this)

fun View?.hide() = ViewBackgrounds.hide(this)

/** A click listener that ignores the taps that follow one within half a second. */
fun View.throttleClick(block: (View) -> Unit) = setOnClickListener {
    block(it)
    ViewExt.handleClick(it)
}
