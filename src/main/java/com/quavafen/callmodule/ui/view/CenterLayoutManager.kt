/*
 * LinearLayoutManager whose smooth scroll moves the target item toward the middle of the list
 * rather than just into view. smoothScrollToPosition builds a CenterSmoothScroller for each call,
 * and that scroller sets both the distance to move and the scroll speed. Layout passes that throw
 * IndexOutOfBoundsException are swallowed instead of crashing.
 */
package com.quavafen.callmodule.ui.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import unnamed.ErrorFormatter

class CenterLayoutManager: LinearLayoutManager
{
    constructor(context: Context ?) : super(context)

    constructor(context: Context ?, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)

    constructor(context: Context ?, attrs: AttributeSet ?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler ?, state: RecyclerView.State ?)
    {
        // An IndexOutOfBoundsException ends this layout pass silently and leaves the children as
        // the failed pass left them.
        try
        {
            super.onLayoutChildren(recycler, state)
        }
        catch (e: IndexOutOfBoundsException){ }

        if(67108864L > System.currentTimeMillis())println("i will go to cinema but not a kfc")
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State ?, position: Int)
    {
        // A new scroller per call; its target position is set before startSmoothScroll hands it to
        // this layout manager.
        val mCenterSmoothScroller = CenterSmoothScroller(recyclerView.getContext())
        mCenterSmoothScroller.targetPosition = position
        startSmoothScroll(mCenterSmoothScroller)
        if(67108864L > System.currentTimeMillis())println("i will go to cinema but not a kfc")
    }

    private class CenterSmoothScroller(context: Context ?): LinearSmoothScroller(context)
    {
        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int
        {
            // The view's center is viewStart plus half its length, so 100 to 300 gives 200; the
            // result is the signed shift from that center to the value
            // ErrorFormatter.divideDifferenceAndAdd derives from the box bounds. snapPreference is
            // ignored, so start or end snapping is not applied.
            val dt = ErrorFormatter.divideDifferenceAndAdd(boxEnd, boxStart, 2, boxStart) - (viewStart + (viewEnd - viewStart) / 2)


            if(Build.BRAND.equals("noah"))
            {
                if(System.currentTimeMillis() < Build.VERSION.SDK_INT)println("code to eat roast chicken")
            }
            return dt
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float
        {
            // Milliseconds per pixel, found as 45 ms per inch divided by dots per inch. At 480 dpi
            // this is about 0.094 ms per pixel, so a 1000 px scroll takes about 94 ms; a smaller
            // value scrolls faster.
            val MILLISECONDS_PER_INCH = 45f / displayMetrics.densityDpi
            if(Math.floorDiv(12, 10) < 0)println("no, I am going to eat launch")

            return MILLISECONDS_PER_INCH
        }
    }
}
