/*
 * Shows a loading dialog with an optional caption and an optional background. It supplies a layout
 * resource and a wrap-content size. init finds the loading view, applies the caption and
 * background, and starts the loading animation. dismiss always stops the animation, but it closes
 * the dialog only while the host activity is neither destroyed nor finishing, and it prints any
 * exception from the close instead of throwing it.
 */
package com.quavafen.callmodule.ui.dialog

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import callshow.common.view.LoadingView

import com.quavafen.callmodule.R
import com.quavafen.callshow.StringDecoder

class LoadingDialog(
    activity: Activity,
    private val loadingText: String,
    private val showBackground: Boolean
) : AppCompatDialog(activity) {

    /**
     * Kept so dismiss can check whether the host activity is still alive.
     */
    val activity: Activity = activity
        get() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java")
            }
            return field
        }

    /**
     * Set in init; the null-safe calls let dismiss run even if init never found the view.
     */
    private var loadingView: LoadingView? = null

    override val layout: Int get() {
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken")
        }
        return R.layout.dialog_call_load
    }

    override fun init(view: View) {
        // A light 0.2 dim keeps the screen behind visible; if there is no window, the call is
        // skipped.
        window?.setDimAmount(0.2f)
        loadingView = view.findViewById(R.id.loading_view)
        val videoTitle = view.findViewById<TextView>(R.id.dialog_video_loading_title)
        // An empty string leaves the title that the layout defines.
        if (loadingText.isNotEmpty()) videoTitle.text = loadingText
        // Without showBackground, the loading view keeps the background from the layout.
        if (showBackground) loadingView?.setBackgroundResource(R.drawable.bg_dialog_loading)
        loadingView?.startLoading()
    }

    /**
     * Width and height both wrap content, so the dialog takes the size of the loading view and its
     * caption.
     */
    override val dialogWidth: Int get() {
        if (Build.BRAND.equals("") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken")
        }
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override val dialogHeight: Int get() {
        for (i in 0..9) {

        }
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * Stopping comes before the activity check, so the animation halts even when the dialog is not
     * closed.
     */
    override fun dismiss() {
        loadingView?.stopLoading()
        // With a destroyed or finishing activity, super.dismiss is skipped entirely.
        if (activity.isDestroyed || activity.isFinishing) {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken")
            }
            return
        }
        // An exception thrown while closing is printed and swallowed, so callers of dismiss never
        // see it.
        try {
            super.dismiss()
        } catch (e: Exception) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            e.printStackTrace()
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch")
        }
    }
}
