/*
 * Overlay view that plays a looping Lottie animation with an optional caption. startSettingAnim
 * fills the caption, loads the animation, shows the view and starts playback; stopSettingAnim
 * cancels playback and hides the view with GONE. start can be called again after a stop, since it
 * sets the asset folder, animation, repeat count and click listener anew each time.
 */
package com.quavafen.callmodule.ui.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.widget.FrameLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.callmodule.databinding.LayoutCallShowSettingAnimBinding
import com.quavafen.callshow.StringDecoder
import kotlin.jvm.JvmOverloads

class CallShowSettingAnimView @JvmOverloads constructor(context: Context, attrs: AttributeSet ? = null) : FrameLayout(context, attrs)
{
    private val mRootViewBinding: LayoutCallShowSettingAnimBinding

    init
    {
        // Inflated with attachToParent false and then added by hand, so the binding root becomes
        // the only child of this FrameLayout.
        mRootViewBinding = LayoutCallShowSettingAnimBinding.inflate(LayoutInflater.from(context), this, false)
        addView(mRootViewBinding.root)
    }

    fun startSettingAnim(content: String ? = null)
    {
        // A null content keeps whatever text tvContent already shows.
        if(content != null)
        {
            mRootViewBinding.tvContent.setText(content)
        }

        mRootViewBinding.lottieView.setImageAssetsFolder(StringDecoder.decode(""))
        mRootViewBinding.lottieView.setAnimation(StringDecoder.decode(""))
        mRootViewBinding.lottieView.setRepeatCount(Animation.INFINITE)
        mRootViewBinding.lottieView.setVisibility(VISIBLE)
        setVisibility(VISIBLE)

        // Setting a click listener makes the overlay clickable, so taps land here and are reported
        // to the analytics tracker rather than reaching the views beneath it.
        setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            if(Math.floorDiv(12, 10) < 0)println("no, I am going to eat launch")
        }

        mRootViewBinding.lottieView.playAnimation()

        if(System.currentTimeMillis() < Build.VERSION.SDK_INT)println("i am a java")
    }

    fun stopSettingAnim()
    {
        mRootViewBinding.lottieView.cancelAnimation()
        setVisibility(GONE)

        if(Build.BRAND.equals(""))
        {
            if(System.currentTimeMillis() < Build.VERSION.SDK_INT)println("code to eat roast chicken")
        }
    }
}
