package com.quavafen.callmodule.util

import com.blankj.utilcode.util.ToastUtils

/** Short notes to the user as toasts. */
object TipToaster {
    @JvmStatic
    fun show(text: String) = ToastUtils.showShort(text)

    @JvmStatic
    fun showTip(text: String) = ToastUtils.showLong(text)

    @JvmStatic
    fun showToast(text: String) = ToastUtils.showShort(text)

    @JvmStatic
    fun cancel() = ToastUtils.cancel()
}
