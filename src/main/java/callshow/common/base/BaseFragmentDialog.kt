package callshow.common.base

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.quavafen.callmodule.R

/**
 * Base of the dialogs that show a view binding: the dialog makes its binding, sets up its views and data,
 * and may keep the user from closing it by a tap outside.
 */
abstract class BaseFragmentDialog<VB : ViewBinding> : DialogFragment() {

    lateinit var binding: VB

    abstract fun getBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    /** The space around the dialog's content on the screen. */
    open fun getPadding(): Rect? = null

    open fun isCanceledOnTouchOutsize(): Boolean = false

    open fun notCanceledOnTouchOutsize() {
        dialog?.setCanceledOnTouchOutside(isCanceledOnTouchOutsize())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = getBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        notCanceledOnTouchOutsize()
        initView(savedInstanceState)
        initData()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            getPadding()?.let { decorView.setPadding(it.left, it.top, it.right, it.bottom) }
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }
}
