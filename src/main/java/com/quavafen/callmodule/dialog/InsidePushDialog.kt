/*
 * Shows an in-app push as an activity whose window is a full-width strip at the top of the screen,
 * reached through an ARouter route. pushStyle picks one of two icon and text sets, and getPushText
 * supplies the label attached to every analytics event. The push can close in three ways: the
 * close button, a tap on the root, which also posts a bus event, or a timer started in onResume.
 * The back key is consumed and does not close it. Every finish leaves with the pull_out animation.
 */
package com.quavafen.callmodule.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.callmodule.R
import com.quavafen.callmodule.databinding.ActivityDialogInsidePushBinding
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.core.bus.BusHelper
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import unnamed.AdLoadStats
import unnamed.AnalyticsTracker

@Route(path = "/callshow/InsidePushDialog")
class InsidePushDialog : AbstractActivity<ActivityDialogInsidePushBinding>() {

    /**
     * Set by the generated ARouter injector; style 1 is the only value checked, and every other
     * value, including -1, gets the second style.
     */
    @Autowired
    @JvmField
    var pushStyle: Int = -1


    override fun getBinding(inflater: LayoutInflater): ActivityDialogInsidePushBinding {
        val viewBinding = ActivityDialogInsidePushBinding.inflate(inflater)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return viewBinding
    }

    override fun initData() {

    }

    override fun initView() {
        // The window is sized and positioned before any content is bound.
        configWindow()

        binding.btnClose.setOnClickListener { view ->
            AnalyticsTracker.trackEvent(
                StringDecoder.decode(""),
                getPushText(), StringDecoder.decode(""),
            )
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // A show event is logged once per initView.
        AnalyticsTracker.trackEvent(
            StringDecoder.decode(""),
            getPushText(),
            StringDecoder.decode(""),
        )
        if (pushStyle == 1) {
            binding.ivIcon.setImageResource(R.mipmap.ic_inside_push_style1)
            binding.tvTitle.text = StringDecoder.decode("")
            binding.tvAction.text = StringDecoder.decode("")
        } else {
            binding.ivIcon.setImageResource(R.mipmap.ic_inside_push_style2)
            binding.tvTitle.text = StringDecoder.decode("")
            binding.tvAction.text = StringDecoder.decode("")
        }
        // A tap anywhere on the content posts a bus event before the activity finishes.
        binding.root.setOnClickListener { view ->
            AnalyticsTracker.trackEvent(
                StringDecoder.decode(""),
                getPushText(),
                StringDecoder.decode(""),
            )

            BusHelper.post(StringDecoder.decode(""), "")
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * Returns a label chosen by pushStyle; it is shared by the close, click, show and auto-close
     * events.
     */
    private fun getPushText(): String {
        val text = StringDecoder.decode(if (pushStyle == 1) "" else "")
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return text
    }

    /**
     * Every onResume launches another timer coroutine, which lifecycleScope cancels once the
     * activity is destroyed.
     */
    override fun onResume() {
        super.onResume()

        // Close the push automatically after 10 seconds
        lifecycleScope.launch(Dispatchers.IO) {
            AdLoadStats.delay(10 * 1000L)
            if (android.os.Build.BRAND.equals("")) {
                if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }
            }

            // The auto-close event carries the same label as the other events.
            AnalyticsTracker.trackEvent(
                StringDecoder.decode(""),
                getDialogText(),
                StringDecoder.decode(""),
            )

            finish()
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    private fun getDialogText(): String {
        val getPushText = getPushText()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return getPushText
    }

    /**
     * overridePendingTransition(0, pull_out) gives no enter animation and pull_out as the exit
     * animation.
     */
    override fun finish() {
        super.finish()
        val first = R.anim.pull_out
        var second: Int = 0
        overridePendingTransition(second, first)
        for (index in 0..9) {
        }
    }

    /**
     * super is not called, so the back key leaves the push open.
     */
    override fun onBackPressed() {
        for (index in 0..9) {
        }
    }

    /**
     * Decor padding uses base_dp_13 on the sides, base_dp_24 on top and nothing at the bottom; the
     * window matches the parent's width, wraps its height and sits at the top.
     */
    private fun configWindow() {
        window.decorView.apply {
            setPadding(
                this@InsidePushDialog.resources.getDimensionPixelOffset(R.dimen.base_dp_13),
                this@InsidePushDialog.resources.getDimensionPixelOffset(R.dimen.base_dp_24),
                this@InsidePushDialog.resources.getDimensionPixelOffset(R.dimen.base_dp_13),
                0
            )
        }
        window.attributes = window.attributes.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.TOP
        }

        // With FLAG_NOT_TOUCH_MODAL, touches outside this window go to the windows behind it; the
        // mask limits the change to this one flag.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        )
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

}
