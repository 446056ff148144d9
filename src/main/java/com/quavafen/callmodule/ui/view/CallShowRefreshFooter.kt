package com.quavafen.callmodule.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import callshow.common.function.permission.notification.AnimationPlayer
import com.airbnb.lottie.LottieAnimationView
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.quavafen.callmodule.R
import com.quavafen.callshow.StringDecoder
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout

class CallShowRefreshFooter @JvmOverloads constructor(
    // 上下文
    context: Context,
    // 额外的属性
    attrs: AttributeSet? = null,
    // 默认的 style
    defStyle: Int = 0
): ConstraintLayout(context, attrs, defStyle), RefreshFooter {
    private val lottieAnimationView
            by lazy { findViewById<LottieAnimationView>(R.id.lottieAnimationView) }
    private val tvNoMore by lazy { findViewById<TextView>(R.id.tv_no_more) }

    private var mNoMoreData = false

    init {
        LayoutInflater.from(context).inflate(R.layout.view_refresh_footer, this, true)

        lottieAnimationView.apply {
            setAnimation(StringDecoder.decode(""))
            repeatCount = ValueAnimator.INFINITE
        }
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        for (i in 0 until 10) {
        }
        return SpinnerStyle.Translate
    }

    override fun getView(): View {
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken")
        }
        return this
    }

    override fun isSupportHorizontalDrag(): Boolean {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return false
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java")
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch")
        }
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch")
        }
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        lottieAnimationView.playAnimation()
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        for (i in 0 until 10) {
        }
        return 0
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 改变“无更多”UI状态
     *
     * @param noMoreData
     *            true：隐藏刷新控件，并显示没有更多数据，false：恢复刷新控件，同时隐藏没有更多数据
     */
    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData
            if (noMoreData) {
                AnimationPlayer.show(tvNoMore)
                AnimationPlayer.hide(lottieAnimationView)
            } else {
                AnimationPlayer.show(lottieAnimationView)
                AnimationPlayer.hide(tvNoMore)
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return true
    }

    override fun setPrimaryColors(vararg colors: Int) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java")
    }

}
