/*
 * Dialog built on PermissionRetainDialog that asks the user again to grant a permission and
 * reports the choice through a callback. show() creates the dialog, stores the callback and the
 * ringtone flag, makes it non-cancelable and displays it. init() logs a view event and, in the
 * ringtone case, rewrites the text of its direct TextView children. onClick() logs a click, passes
 * true or false to the callback, and then dismisses the dialog.
 */
package com.quavafen.callmodule.ui.permission

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import callshow.common.util.ext.putArgs
import com.quavafen.callmodule.R
import com.quavafen.callshow.StringDecoder
import com.test.rommatch.dialog.PermissionRetainDialog
import kotlin.LazyThreadSafetyMode
import unnamed.trackClick
import unnamed.trackView

class PermissionRequestAgainDialog(activity: FragmentActivity) : PermissionRetainDialog(activity) {

    /**
     * Receives true when the open button is tapped and false on close or give-up; if it is left
     * null, clicks only dismiss the dialog.
     */
    var open: ((Boolean) -> Unit)? = null

    // Read from the dialog arguments on first access
    private val isRingtone: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get(StringDecoder.decode("")) as Boolean
    }

    override fun init(view: View?) {
        super.init(view)
        trackView(StringDecoder.decode(""))

        if (isRingtone) {
            // Only direct children are visited, so a TextView nested deeper in the layout keeps
            // its original text.
            if (view != null && view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    val childAt = view.getChildAt(i)
                    if (childAt is TextView) {
                        childAt.text = StringDecoder.decode("")
                    }
                }
            }
        }
    }

    override fun onClick(id: Int) {
        when (id) {
            R.id.close_iv, R.id.giveup -> {
                trackClick(StringDecoder.decode(""), StringDecoder.decode(""))
                open?.invoke(false)
                dismiss()
            }
            R.id.open -> {
                trackClick(StringDecoder.decode(""), StringDecoder.decode(""))
                open?.invoke(true)
                dismiss()
            }
        }
    }

    companion object {

        fun show(
            activity: FragmentActivity,
            isRingtone: Boolean,
            open: (Boolean) -> Unit
        ): PermissionRequestAgainDialog {
            val permissionRetainDialog =
                PermissionRequestAgainDialog(activity)
            permissionRetainDialog.open = open
            // Being non-cancelable stops back presses and outside taps from closing the dialog, so
            // it only closes through the buttons that fire the callback.
            permissionRetainDialog.isCancelable = false
            permissionRetainDialog.putArgs(
                StringDecoder.decode("") to isRingtone
            )
            permissionRetainDialog.show(StringDecoder.decode(""))
            return permissionRetainDialog
        }

    }
}
