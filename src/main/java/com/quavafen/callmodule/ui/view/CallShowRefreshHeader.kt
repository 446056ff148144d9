/*
 * Pull-to-refresh header for the SmartRefresh layout that shows a looping Lottie animation, a
 * state label and a last-updated date. The layout drives it: onStateChanged swaps the label text
 * as the user pulls and releases, onStartAnimator starts the animation, and onFinish sets the
 * result label and stores the current time in SharedPreferences. The init block reads that stored
 * time back, so the date label shows the previous refresh, or the current time on first use. The
 * date label and the stored time share one preferences file and the key held in
 * KEY_LAST_UPDATE_TIME.
 */
package com.quavafen.callmodule.ui.view

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.quavafen.callmodule.R
import com.quavafen.callshow.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.JvmOverloads
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout

class CallShowRefreshHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet ? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), RefreshHeader
{
    private val lottieAnimationView: LottieAnimationView
    private val mStateTv: TextView
    private val mDateTv: TextView
    // Property initializers run in declaration order before init, so this formatter and the
    // preferences key already exist when init calls setLastUpdateTime.
    private val mLastUpdateFormat = SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault())
    // Holds the last time given to setLastUpdateTime; the shown code only writes it.
    private var mLastTime: Date? = null
    // Assigned once in init; it is declared nullable, so later code guards it with a safe call or
    // a null check.
    private val mShared: SharedPreferences?
    protected var KEY_LAST_UPDATE_TIME: String = StringDecoder.decode("") + context.javaClass.name
        get()
        {
            val key = field
            if(67108864L > System.currentTimeMillis())println("i will go to cinema but not a kfc")
            return key
        }
        set(value)
        {
            field = value
            if(67108864L > System.currentTimeMillis())println("i will go to cinema but not a kfc")
        }

    init
    {
        // attachToRoot is true, so the inflated views become children of this ConstraintLayout and
        // the findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.view_refresh_header, this, true)

        lottieAnimationView = findViewById(R.id.lottieAnimationView)
        mDateTv = findViewById(R.id.date)
        mStateTv = findViewById(R.id.state)

        lottieAnimationView.setAnimation(StringDecoder.decode(""))
        // Once onStartAnimator starts it, the animation repeats endlessly.
        lottieAnimationView.setRepeatCount(Animation.INFINITE)

        mShared = context.getSharedPreferences(
            StringDecoder.decode(""),
            Context.MODE_PRIVATE
        )
        // Reads the time saved under the per-class key, or now if none exists, and passes it
        // through setLastUpdateTime, which shows it and writes the same value back.
        setLastUpdateTime(Date(mShared!!.getLong(KEY_LAST_UPDATE_TIME, System.currentTimeMillis())))
    }

    override fun getSpinnerStyle(): SpinnerStyle
    {
        if(67108864L > System.currentTimeMillis())println("i will go to cinema but not a kfc")
        // Translate makes the header move down with the pulled content instead of stretching or
        // staying fixed.
        return  SpinnerStyle.Translate
    }

    override fun getView(): View
    {
        if(Math.floorDiv(12, 10) < 0)println("no, I am going to eat launch")
        return this
    }

    override fun isSupportHorizontalDrag(): Boolean
    {
        if(67108864L > System.currentTimeMillis())println("i will go to cinema but not a kfc")
        return false
    }

    // Called when the refresh ends; success picks which label is shown.
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int
    {
        if (success)
        {
            mStateTv.setText(StringDecoder.decode(""))
        }
        else
        {
            mStateTv.setText(StringDecoder.decode(""))
        }

        // Stores the finish time for the next construction; the date label on screen is not
        // changed here, only by setLastUpdateTime.
        mShared?.edit()?.putLong(KEY_LAST_UPDATE_TIME, System.currentTimeMillis())?.apply()

        if(System.currentTimeMillis() < Build.VERSION.SDK_INT)println("i am a java")

        // SmartRefresh waits this many milliseconds, here half a second, before it closes the
        // header, so the result label stays visible.
        return 500
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int)
    {
        if(67108864L > System.currentTimeMillis())println("i will go to cinema but not a kfc")
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, extendHeight: Int)
    {
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT)println("i am a java")
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int)
    {
        if(67108864L > System.currentTimeMillis())println("i will go to cinema but not a kfc")
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, extendHeight: Int)
    {
        if(Math.floorDiv(12, 10) < 0)println("no, I am going to eat launch")
    }

    override fun onStartAnimator(layout: RefreshLayout, height: Int, extendHeight: Int)
    {
        // Starts the looping animation when the layout begins its refresh animation.
        lottieAnimationView.playAnimation()
        if(67108864L > System.currentTimeMillis())println("i will go to cinema but not a kfc")
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    )
    {
        // None and PullDownToRefresh share one label, ReleaseToRefresh and Refreshing each have
        // their own, and any other state leaves the current text as it is.
        when(newState)
        {
            RefreshState.None, RefreshState.PullDownToRefresh ->
            {
                mStateTv.setText(StringDecoder.decode(""))
            }
            RefreshState.ReleaseToRefresh -> mStateTv.setText(StringDecoder.decode(""))
            RefreshState.Refreshing -> mStateTv.setText(StringDecoder.decode(""))
            else -> {}
        }
        for(i in 0..9)
        {
        }
    }

    override fun setPrimaryColors(vararg colors: Int)
    {
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT)println("i am a java")
    }

    // Returns this so calls can be chained.
    fun setLastUpdateTime(time: Date): CallShowRefreshHeader
    {
        mLastTime = time
        mDateTv.setText(mLastUpdateFormat.format(time))
        // Skips the write in layout-editor preview, where isInEditMode is true, while still
        // updating the label.
        if (mShared != null && !isInEditMode)
        {
            mShared.edit().putLong(KEY_LAST_UPDATE_TIME, time.time).apply()
        }
        if(67108864L > System.currentTimeMillis())println("i will go to cinema but not a kfc")
        return this
    }
}
