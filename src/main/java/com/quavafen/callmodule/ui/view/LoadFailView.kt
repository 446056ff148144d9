/*
 * A full-size failure panel: on construction it inflates its layout, starts a looping Lottie
 * animation and wires the refresh button, whose taps go to an optional listener and are then
 * reported to the Sensors Data click tracker. show and hide switch visibility between VISIBLE and
 * GONE, and the listener can be set before or after those calls.
 */
package com.quavafen.callmodule.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.callmodule.R
import com.quavafen.callshow.StringDecoder

class LoadFailView : FrameLayout {

    private var mBtnRefresh: TextView? = null
    private var mOnRefreshListener: OnRefreshListener? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        // Inflated without a parent, so the layout's own root params are dropped, and the
        // MATCH_PARENT params below make it fill this view.
        val view = LayoutInflater.from(context).inflate(R.layout.load_fail_view, null)
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        params.gravity = Gravity.CENTER
        addView(view, params)

        mBtnRefresh = findViewById(R.id.btn_refresh)
        // The listener field is read only when tapped, so one set later still takes effect, and
        // with none set a tap is only tracked.
        mBtnRefresh?.setOnClickListener(OnClickListener { v ->
            mOnRefreshListener?.onRefresh()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        })

        val laRefresh = findViewById<LottieAnimationView>(R.id.la_refresh)
        laRefresh.imageAssetsFolder = StringDecoder.decode("")
        laRefresh.setAnimation(StringDecoder.decode(""))
        // Loops with no end count once playAnimation starts.
        laRefresh.repeatCount = ValueAnimator.INFINITE
        laRefresh.playAnimation()
    }

    fun show() {
        this.visibility = VISIBLE
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    fun setOnRefreshListener(listener: OnRefreshListener?) {
        this.mOnRefreshListener = listener
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    fun hide() {
        this.visibility = GONE
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    interface OnRefreshListener {
        fun onRefresh()
    }
}
