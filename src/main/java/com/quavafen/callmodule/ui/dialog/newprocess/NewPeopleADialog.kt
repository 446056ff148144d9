/*
 * Shows a full-screen guide that places a finger view and a shade view against a list top offset
 * given by the caller, then animates the shade. The caller passes that offset to
 * setAnimationPosition, which stores it in rvTop, lays out both views from the item size derived
 * from the screen width, and runs a 1.5-second animation that reveals the hint view when it ends.
 * Tapping the shade records an event, runs the block given to setSettingBlock, then dismisses.
 */
package com.quavafen.callmodule.ui.dialog.newprocess

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.res.Resources
import androidx.constraintlayout.widget.ConstraintLayout
import callshow.common.util.StatUtils
import com.quavafen.base.ext.hide
import com.quavafen.base.ext.show
import com.quavafen.callmodule.databinding.DialogNewProcessABinding
import com.quavafen.callshow.StringDecoder
import unnamed.AdLoadStats

class NewPeopleADialog(activity: Activity) : NewPeopleDialog<DialogNewProcessABinding>(activity) {

    private val screenWidth: Int by lazy { Resources.getSystem().displayMetrics.widthPixels }

    //手指按钮的起始位置
    private val fingerStartMargin: Int by lazy {
        // Integer math multiplies before dividing, so a 1080-pixel-wide screen gives 1080 * 140 /
        // 360 = 420 pixels.
        screenWidth * 140 / 360
    }

    //item的宽度，item的高度
    private val itemSize: Pair<Int, Int> by lazy {
        // Splits the width left after the subtraction into two equal columns, and the height keeps
        // a 158:210 ratio; with 1080 pixels and 132 subtracted, the width is 474 and the height
        // 474 * 210 / 158 = 630.
        val w = (screenWidth - AdLoadStats.dp(44)) / 2
        Pair(w, w * 210 / 158)
    }

    //黑色蒙层recyclerview的位置
    private var rvTop = 0

    /**
     * Stays null until setSettingBlock is called, so a tap on the shade then only records the
     * event and dismisses.
     */
    private var setCallShowBlock: (() -> Unit)? = null

    override fun initBinding() {
        binding = DialogNewProcessABinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        // Starts hidden and is shown only when the animation in setAnimationPosition ends.
        binding.hintView.hide()

        binding.shadeView.setOnClickListener {
            StatUtils.trackEvent(StringDecoder.decode(""))
            setCallShowBlock?.invoke()
            dismiss()
        }
    }

    private fun layoutAllView() {
        //layout手指的位置
        (binding.fingerView.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Puts the finger one item height below rvTop, so rvTop must be set before this runs.
            topMargin = itemSize.second + rvTop
            marginStart = fingerStartMargin
            binding.fingerView.layoutParams = this
        }

        // The shade's bounds are derived from rvTop and itemSize, the same inputs the animation
        // end values use.
        binding.shadeView.locationShadeView(
            AdLoadStats.dp(20).toFloat(),
            (itemSize.first + AdLoadStats.dp(18)).toFloat(),
            (rvTop + AdLoadStats.dp(38) + itemSize.second).toFloat(),
            (rvTop + AdLoadStats.dp(32)).toFloat()
        )
    }

    fun setAnimationPosition(position: Int) {
        rvTop = position

        // Layout runs before the animators are built, so the views already sit at positions based
        // on the new rvTop.
        layoutAllView()

        //开始位移动画
        val translationRVY =
            ObjectAnimator.ofFloat(
                binding.shadeView,
                StringDecoder.decode(""),
                0f,
                (rvTop + AdLoadStats.dp(32)).toFloat()
            )
        // The horizontal end value is half of the item width plus the extra offset.
        val translationRVX =
            ObjectAnimator.ofFloat(
                binding.shadeView,
                StringDecoder.decode(""),
                0f,
                ((itemSize.first + AdLoadStats.dp(16)) * 0.5).toFloat()
            )

        val set = AnimatorSet()
        set.playTogether(translationRVY, translationRVX)
        set.duration = 1500
        set.start()
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Reveals the hint only after the animation finishes.
                binding.hintView.show()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
    }

    fun setSettingBlock(block: () -> Unit) {
        setCallShowBlock = block
    }

    override fun show() {
        super.show()
        // An event is recorded after super.show() on each call.
        StatUtils.trackEvent(StringDecoder.decode(""))
    }
}
