package com.quavafen.callmodule.ringtone.widget

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/** The animation that plays, over and over, while a ringtone is being set. */
class SettingLoadingAnimView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LottieAnimationView(context, attrs) {

    fun playLoading() {
        repeatCount = LottieDrawable.INFINITE
        playAnimation()
    }

    fun cancelLoading() = cancelAnimation()
}
