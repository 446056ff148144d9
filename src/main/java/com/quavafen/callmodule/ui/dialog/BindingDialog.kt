/*
 * Dialog base built on ViewBinding: onCreate has the subclass assign binding in initBinding, sets
 * binding.root as content, lets initView fill it, and then applies the window preset. The default
 * preset is full width and centred, while setFullScreen and setWrapContent are alternatives a
 * subclass can apply after super.onCreate to override it.
 */
package com.quavafen.callmodule.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.quavafen.callmodule.R

abstract class BindingDialog<V : ViewBinding>(context: Context) : androidx.appcompat.app.AppCompatDialog(context) {

    /**
     * Assigned only by initBinding during onCreate; reading it before the first show() throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: V

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding()
        setContentView(binding.root)
        initView()

        // Runs after content is set, so a subclass calling another preset after super.onCreate
        // wins over these defaults.
        setWindowSize()
    }

    abstract fun initBinding()

    open fun setWindowSize() {

        window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            val layoutParams = attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.gravity = Gravity.CENTER
            attributes = layoutParams
        }
    }

    fun setFullScreen() {
        window?.apply {
            // Dims what is behind to 70%, stronger than the 0.5 used by setWrapContent.
            setDimAmount(0.7f)
            setBackgroundDrawableResource(R.color.transparent)
            val layoutParams = attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes = layoutParams
        }
    }

    fun setWrapContent() {
        window?.apply {
            setDimAmount(0.5f)
            setBackgroundDrawableResource(R.color.transparent)
            val layoutParams = attributes
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = layoutParams
        }
    }

    abstract fun initView()

    /**
     * The first show() runs onCreate, and with it initBinding, before returning, so the returned
     * binding is already set.
     */
    fun showAndGetBinding(): V {
        show()
        return binding
    }
}
