/*
 * DialogFragment base using ViewBinding: onCreate fixes the no-title centred style, onCreateView
 * has the subclass assign binding and returns its root, and onViewCreated passes that root to
 * init. Each onStart, before the dialog is displayed, forces a full-width, wrap-height, centred,
 * non-cancelable window. show(manager) commits the fragment even after state saving, while dismiss
 * does nothing once the fragment is detached. Lifecycle callbacks are forwarded to the Sensors
 * Data fragment tracker.
 */
package com.quavafen.callmodule.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper
import com.quavafen.callmodule.R
import com.quavafen.callshow.StringDecoder

abstract class CallShowBaseDialog<V : ViewBinding> : DialogFragment() {

    lateinit var binding: V

    abstract fun initBinding(inflater: LayoutInflater, container: ViewGroup?)

    abstract fun init(view: View)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate because the style is read when the dialog is built, later than this
        // but before onCreateView.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog_center)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The subclass must assign binding here, or reading binding.root on the next lines throws.
        initBinding(inflater, container)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return binding.root
    }

    //定位对话框位置
    override fun onStart() {
        if (dialog == null) {
            super.onStart()
            return
        }
        val dialogWindow = dialog!!.window
        if (dialogWindow != null) {
            val params = dialogWindow.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.CENTER
            dialogWindow.attributes = params
            // Reapplied on every start, so back presses and outside touches never close the
            // dialog; this is skipped if the window is null.
            isCancelable = false
            setCancelable(false)
        }
        super.onStart()
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(view)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * A null manager throws at once instead of failing later inside the transaction.
     */
    fun show(manager: FragmentManager?) {
        if (manager == null) {
            throw NullPointerException(StringDecoder.decode(""))
        }
        val ft = manager.beginTransaction()
        ft.add(
            this,
            javaClass::getSimpleName.toString()
        )
        ft.commitAllowingStateLoss()
    }

    /**
     * When the fragment is no longer attached to an activity, the call is ignored.
     */
    override fun dismiss() {
        if (activity == null) return
        dismissAllowingStateLoss()
    }

    /**
     * Dereferences the dialog with !!, so it throws if called before the dialog is created; the
     * same holds for setDimAmount and setSize.
     */
    open fun setBackgroundColor(@ColorInt color: Int) {
        dialog!!.let {
            val w: Window = it.window ?: return
            w.setBackgroundDrawable(ColorDrawable(color))
        }
    }

    open fun setDimAmount(dimAmount: Float) {
        dialog!!.let {
            val w: Window = it.window ?: return
            w.setDimAmount(dimAmount)
        }

    }

    open fun setSize(width: Int, height: Int) {
        dialog!!.let {
            val w: Window = it.window ?: return
            w.setLayout(width, height)
        }
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
