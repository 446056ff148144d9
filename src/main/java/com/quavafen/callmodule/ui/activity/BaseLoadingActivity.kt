/*
 * Keeps one loading dialog reference for the activity. Each showLoading overload hides a dialog
 * that is still showing, then creates and shows a new one. dismissLoading hides the current dialog
 * after a short delay and drops the reference.
 */
package com.quavafen.callmodule.ui.activity

import com.quavafen.callmodule.simple.base.SimpleActivity
import com.quavafen.callmodule.ui.dialog.LoadingDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.viewbinding.ViewBinding

abstract class BaseLoadingActivity<T: ViewBinding>(val layout: Int): SimpleActivity<T>(layout){
    /**
     * Null until a showLoading overload runs; dismissLoading resets it to null only when the
     * dialog was still showing.
     */
    private var loadingDialog: LoadingDialog? = null


    /**
     * 关闭loading
     */
    open fun dismissLoading() {
        // 延迟100毫秒关闭
        launch {
            // The check runs after the wait, so a dialog shown during those 100 ms is the one that
            // gets hidden.
            delay(100)
            if(loadingDialog?.isShowing == true) {
                loadingDialog?.hideDialog()
                loadingDialog = null
            }
        }
    }

    /**
     * 展示loading
     */
    open fun showLoading() {
        // Goes through the one-argument overload, which passes false for the background flag.
        showLoading("")
    }

    open fun showLoading(title: String) {
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.hideDialog()
        }
        loadingDialog = LoadingDialog(this, title,false)
        loadingDialog?.showDialog()
    }

    open fun showLoading(title: String,showBackground: Boolean){
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.hideDialog()
        }
        loadingDialog = LoadingDialog(this, title,showBackground)
        loadingDialog?.showDialog()
    }
}
