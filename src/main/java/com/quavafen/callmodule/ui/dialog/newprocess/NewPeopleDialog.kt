/*
 * Base for the guide dialogs: blocks dismissal by back press or outside touch, and makes the
 * window fill the screen with no padding, a transparent background and no dimming.
 */
package com.quavafen.callmodule.ui.dialog.newprocess

import android.app.Activity
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.quavafen.callmodule.R
import com.quavafen.callmodule.ui.dialog.BindingDialog

abstract class NewPeopleDialog<V : ViewBinding>(val activity: Activity) :
    BindingDialog<V>(activity) {

    override fun initView() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    /**
     * Each window call is null-safe, so if there is no window yet, none of these settings are
     * applied.
     */
    override fun setWindowSize() {
        val params = window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = params
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setBackgroundDrawableResource(R.color.transparent)
        window?.setDimAmount(0f)
    }
}
