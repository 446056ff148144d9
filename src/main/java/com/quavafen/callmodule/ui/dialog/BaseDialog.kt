/*
 * DialogFragment base that inflates layoutId, hands the view to init, and routes clicks on
 * registered views to the abstract onClick(id). The activity passed to the constructor is held
 * weakly and used only by show(tag) to commit the fragment. The window helpers act on the
 * fragment's dialog, so they take effect only once that dialog exists. The lifecycle and click
 * overrides report to the Sensors Data tracking helpers after doing their own work.
 */
package com.quavafen.callmodule.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper
import java.lang.ref.WeakReference

@Deprecated("Stop Use,exit for history class")
abstract class BaseDialog : DialogFragment, View.OnClickListener {
    /**
     * Held weakly so the fragment does not keep the activity alive; it stays null with the
     * no-argument constructor, and show(tag) then fails on the !! dereference.
     */
    private var mActivity: WeakReference<FragmentActivity>? = null
    private var mOnActionListener: OnActionListener? = null

    // 必须保证有一个无参构造
    constructor() {}
    constructor(activity: FragmentActivity?) {
        mActivity = WeakReference<FragmentActivity>(activity)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The no-title feature is requested before the content is inflated, since window features
        // must be requested before content is added.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(layoutId, container)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        init(view)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    val customTag: String
        get() = javaClass.simpleName

    /**
     * Returns silently once the activity has been collected or the reference cleared;
     * commitAllowingStateLoss lets the add run even after the activity has saved its state.
     */
    fun show(tag: String?) {
        if (mActivity!!.get() == null) return
        val ft = mActivity!!.get()!!.supportFragmentManager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    fun setDimAmount(dimAmount: Float) {
        if (dialog == null) return
        val window = dialog!!.window ?: return
        window.setDimAmount(dimAmount)
    }


    /**
     * Clearing the reference means a later show(tag) on this same instance returns without doing
     * anything.
     */
    override fun dismiss() {
        if (mActivity != null) mActivity!!.clear()
        dismissAllowingStateLoss()
    }

    /**
     * Returns null until the fragment's view exists; T is taken from the call site without a
     * check.
     */
    fun <T: View> findViewById(@IdRes id: Int) : T? {
        return view?.findViewById(id)
    }

    abstract val layoutId: Int
    abstract fun init(view: View?)

    /**
     * Receives the id of any view registered through setOnClickListener(id).
     */
    abstract fun onClick(@IdRes id: Int)//子类用switch调用id
    protected fun getMOnActionListener(): OnActionListener? {
        return mOnActionListener
    }

    /**
     * Writes the same field as setOnActionListener; subclasses read it back with
     * getMOnActionListener.
     */
    protected fun setMOnActionListener(mOnActionListener: OnActionListener?) {
        this.mOnActionListener = mOnActionListener
    }

    fun setOnActionListener(listener: OnActionListener?) {
        mOnActionListener = listener
    }

    /**
     * Does nothing until the dialog has been created, which happens only after show(tag) has been
     * committed.
     */
    fun setSize(width: Int, height: Int) {
        if (dialog == null) return
        val window = dialog!!.window ?: return
        window.setLayout(width, height)
    }

    /**
     * description: 点击事件
     */
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // The subclass handles the click first, and the tracking call runs after it.
        onClick(v.id)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * description: 设置点击回调
     *
     * @param id id
     */
    fun setOnClickListener(@IdRes id: Int) {
        // Does nothing if the view has not been created or the id is not in it, so call it from
        // init or later.
        val v = findViewById<View>(id) ?: return
        v.setOnClickListener(this)
    }

    interface OnActionListener {
        fun onPositive()
        fun onNegative()
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }
    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    /**
     * Unlike setSize, this dereferences the dialog with !!, so calling it before the dialog exists
     * throws.
     */
    fun setBackgroundColor(@ColorInt color: Int) {
        val window = dialog!!.window ?: return
        window.setBackgroundDrawable(ColorDrawable(color))
    }
}
