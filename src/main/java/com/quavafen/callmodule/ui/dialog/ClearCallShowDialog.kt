/*
 * Dialog that inflates its generated binding and, after the base creation, switches its window to
 * wrap-content size.
 */
package com.quavafen.callmodule.ui.dialog

import android.content.Context
import android.os.Bundle
import com.quavafen.callmodule.databinding.DialogClearCallshowBinding

class ClearCallShowDialog(context: Context) :
    BindingDialog<DialogClearCallshowBinding>(context) {

    override fun initBinding() {
        binding = DialogClearCallshowBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so it replaces the base full-width preset with wrap-content
        // size and 0.5 dim.
        setWrapContent()
        if (System.currentTimeMillis() < 0x4000000) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun initView() {
    }
}
