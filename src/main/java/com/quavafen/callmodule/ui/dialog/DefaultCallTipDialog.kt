/*
 * Shows a tip dialog whose title and content depend on type. Type 1 builds the content around the
 * app name from AppUtils, and type 2 around the name SystemUtils looks up for the activity's
 * package. Any other type leaves the layout's default text.
 */
package com.quavafen.callmodule.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import com.blankj.utilcode.util.AppUtils
import com.quavafen.callmodule.databinding.DialogDefaultcallTipBinding
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.utils.SystemUtils

class DefaultCallTipDialog(val type:Int, val activity: Activity) : BindingDialog<DialogDefaultcallTipBinding>(activity){
    override fun initBinding() {
        binding = DialogDefaultcallTipBinding.inflate(layoutInflater)
    }
    @SuppressLint("")
    override fun initView() {
        when(type){
            1-> {
                binding.tvTitle.setText(StringDecoder.decode(""))
                binding.tvContent.setText(StringDecoder.decode("")+AppUtils.getAppName()+StringDecoder.decode(""))
            }
            2->{
                binding.tvTitle.setText(StringDecoder.decode(""))
                // Here the name is resolved from the activity's own package name.
                binding.tvContent.setText(StringDecoder.decode("")+ SystemUtils.getAppName(activity,activity.packageName)+StringDecoder.decode(""))
            }
        }
    }
}
