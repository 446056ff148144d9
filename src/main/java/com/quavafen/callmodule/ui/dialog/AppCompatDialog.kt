/*
 * Base dialog that, on creation, inflates the subclass's layout, sizes its window from overridable
 * properties, then passes the inflated view to init and installs the dismiss listener. The
 * chainable setters only store listeners or flags and return the dialog. showDialog and hideDialog
 * act only while the owning activity is neither finishing nor destroyed.
 */
package com.quavafen.callmodule.ui.dialog

import android.app.Activity
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt

@Deprecated("Stop Use,exit for history class")
abstract class AppCompatDialog(private val activity: Activity) : androidx.appcompat.app.AppCompatDialog(activity) {
    private var mCloseClickListener: View.OnClickListener? = null
    private var mConfirmClickListener: View.OnClickListener? = null
    private var mCancelClickListener: View.OnClickListener? = null
    /**
     * Registered only once, inside onCreate, so a dismissCallback set after the dialog has been
     * created is never installed.
     */
    private var mDismissListener: DialogInterface.OnDismissListener? = null
    /**
     * true is autoDismiss
     * false is manual dismiss
     */
    private var isAutoDismiss: Boolean = true
    abstract fun init(view: View)
    /**
     * A value of 0 makes onCreate stop right after super, so there is no content, no window
     * sizing, no init call and no dismiss listener.
     */
    abstract val layout: Int
    private fun initDefaultClick() {
        setOnDismissListener(mDismissListener)
    }

    fun closeBtnCallback(clickListener: View.OnClickListener): androidx.appcompat.app.AppCompatDialog {
        mCloseClickListener = clickListener
        return this
    }

    fun confirmClickCallback(clickListener: View.OnClickListener): AppCompatDialog {
        mConfirmClickListener = clickListener
        return this
    }

    fun cancelClickCallback(clickListener: View.OnClickListener): androidx.appcompat.app.AppCompatDialog {
        mCancelClickListener = clickListener
        return this
    }

    fun dismissCallback(listener: DialogInterface.OnDismissListener): androidx.appcompat.app.AppCompatDialog {
        mDismissListener = listener
        return this
    }

    fun setAutoDissmiss(value: Boolean): androidx.appcompat.app.AppCompatDialog {
        isAutoDismiss = value
        return this
    }

    /**
     * Skips dismissal while the activity is finishing or destroyed, where touching the dialog's
     * window can throw.
     */
    fun hideDialog() {
        if (isShowing() && !activity.isDestroyed() && !activity.isFinishing()) {
            dismiss()
        }
    }

    /**
     * The isShowing check keeps repeated calls from showing the dialog again, and the activity
     * checks avoid a bad window token on a dying activity.
     */
    fun showDialog() {
        if (!isShowing && !activity.isDestroyed() && !activity.isFinishing()) {
            show()
        }
    }

    open fun setBackgroundColor(@ColorInt color: Int) {
        window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(color))
        }
    }

    /**
     * Only values above 0 are applied, so the default 0 keeps the window's own animation.
     */
    open val dialogAnimation: Int
        get() = 0
    open val dialogWidth: Int
        get() = WindowManager.LayoutParams.MATCH_PARENT
    open val dialogHeight: Int
        get() = WindowManager.LayoutParams.WRAP_CONTENT
    open val dialogGravity: Int
        get() = Gravity.CENTER
    /**
     * Written into the window's y attribute, so with the default CENTER gravity a value of 40
     * shifts the dialog 40 px from the centre.
     */
    open fun getDistanceY(): Int {
        return 0
    }

    open fun setWindowSize() {
        val window: Window? = window
        if (dialogAnimation > 0 && window != null) {
            window.setWindowAnimations(dialogAnimation)
        }
        // A transparent window background lets the inflated layout draw its own shape without the
        // default dialog frame.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        val attr = window?.attributes
        attr?.width = dialogWidth
        attr?.height = dialogHeight
        attr?.gravity = dialogGravity
        attr?.y = getDistanceY()
        // Reassigning attributes is what applies the edited width, height, gravity and offset to
        // the window.
        window?.attributes = attr
    }

    /**
     * Content is set before the window sizing and init, so init can find views inside the inflated
     * layout.
     */
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (layout == 0) return
        val view = LayoutInflater.from(context).inflate(layout, null)
        setContentView(view)
        setWindowSize()
        init(view)
        initDefaultClick()
    }
}
