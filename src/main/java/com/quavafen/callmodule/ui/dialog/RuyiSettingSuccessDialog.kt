/*
 * Fragment dialog that inflates its view binding and wires only the close button to dismiss.
 * initData does nothing.
 */
package com.quavafen.callmodule.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import callshow.common.base.BaseFragmentDialog
import com.quavafen.callmodule.databinding.DialogRuyiSettingSuccessBinding
import com.quavafen.callshow.StringDecoder

class RuyiSettingSuccessDialog : BaseFragmentDialog<DialogRuyiSettingSuccessBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    override fun initData() {

    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): DialogRuyiSettingSuccessBinding {
        return DialogRuyiSettingSuccessBinding.inflate(inflater)
    }

    companion object {
        /**
         * Returns nothing. It creates and shows the dialog on the given manager under a decoded
         * tag, so callers get no reference to the instance.
         */
        fun newInstance(manager: FragmentManager) {
            val dialog = RuyiSettingSuccessDialog()
            dialog.show(manager, StringDecoder.decode(""))
        }
    }
}
