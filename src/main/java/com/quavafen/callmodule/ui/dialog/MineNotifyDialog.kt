/*
 * Shows a notification prompt with two buttons. Close only dismisses the dialog. Open builds a
 * settings intent whose action and extras depend on the API level, launches it and then dismisses
 * the dialog.
 */
package com.quavafen.callmodule.ui.dialog

import android.content.Context
import android.content.Intent
import android.os.Build

import com.quavafen.callmodule.databinding.DialogMineNotifyBinding
import com.quavafen.callshow.StringDecoder

class MineNotifyDialog(context: Context) : BindingDialog<DialogMineNotifyBinding>(context) {
    override fun initBinding() {
        binding = DialogMineNotifyBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setWrapContent()
        binding.btnClose.setOnClickListener { 
            dismiss()
        }
        binding.btnOpen.setOnClickListener { 
            // This is the dialog's own context, which need not be an Activity.
            val mContext = context
            val intent = Intent()
            // From Android O onward, only the package name is passed; older versions also get the
            // app's uid.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.action = StringDecoder.decode("")
                intent.putExtra(StringDecoder.decode(""), mContext.packageName)
            } else {
                intent.action = StringDecoder.decode("")
                intent.putExtra(StringDecoder.decode(""), mContext.packageName)
                intent.putExtra(StringDecoder.decode(""), mContext.applicationInfo.uid)
            }
            // A new task is required when an activity is started from a context that is not an
            // Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // If no activity handles the intent, startActivity throws, and the dismiss below is
            // not reached.
            mContext.startActivity(intent)
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc")
            }
            dismiss()
        }
    }
}
