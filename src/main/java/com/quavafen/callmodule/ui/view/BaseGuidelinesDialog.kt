package com.quavafen.callmodule.ui.view

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.view.WindowManager
import com.quavafen.callmodule.util.MmkvSettings

open class BaseGuidelinesDialog: RelativePopupWindow {
    private var isCanDismiss = false

    private lateinit var activity: Activity
    constructor(context: Activity) : super(context) {
        this.isFocusable = true
        this.isOutsideTouchable = false
        MmkvSettings.putBool(getTag(), false)
        activity = context
    }

    private fun getTag(): String {
        val simpleName = this::class.java.simpleName
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java")
        return simpleName
    }

    override fun dismiss() {
        if (isCanDismiss) {
            super.dismiss()
            setBackgroundAlpha(activity, 1f)
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch")
        }
    }

    fun dismissDialog() {
        isCanDismiss = true
        dismiss()
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    override fun getContentView(): View {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = super.getContentView()
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch")
        }
        return view
    }

    fun setBackgroundAlpha(activity: Activity, bgAlpha: Float) {
        val lp = activity.window.attributes
        lp.alpha = bgAlpha
        if (bgAlpha == 1f) { //不是透明状态
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        } else {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        activity.window.attributes = lp
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
    }
}
