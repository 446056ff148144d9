package com.quavafen.callmodule.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * @description: 继承 ConstraintLayout 的基类，利用 ViewBinding 添加视图
 */
abstract class BaseConstraintLayout<V: ViewBinding>: ConstraintLayout {
    lateinit var binding: V

    constructor(context: Context): super(context) {
        baseInit(context, null)
    }

    constructor(context: Context, attributeSet: AttributeSet?): super(context, attributeSet) {
        baseInit(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int): super(context, attributeSet, defStyleAttr) {
        baseInit(context, attributeSet)
    }

    private fun baseInit(context: Context, attributeSet: AttributeSet?) {
        initBinding()
        addView(binding.root, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        init(context, attributeSet)
    }

    abstract fun getLayoutId(): Int

    open fun initBinding() {

    }

    abstract fun init(context: Context, attributeSet: AttributeSet?)
}
