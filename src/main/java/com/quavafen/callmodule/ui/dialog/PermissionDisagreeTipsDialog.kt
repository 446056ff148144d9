package com.quavafen.callmodule.ui.dialog

import android.app.Activity
import com.quavafen.callmodule.databinding.DialogPermissionDisagreeTipsBinding

/** Tells the user that the call show needs the permissions just refused; its button asks for them again. */
class PermissionDisagreeTipsDialog(activity: Activity) : BindingDialog<DialogPermissionDisagreeTipsBinding>(activity) {
    override fun initBinding() {
        binding = DialogPermissionDisagreeTipsBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setCancelable(false)
    }
}
