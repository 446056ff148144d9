/*
 * Draws a vertical strip of index labels and turns touches on it into list scrolling. onMeasure
 * sizes the bar from the label text bounds, onSizeChanged splits the height into equal slots
 * (mIndexH), and onDraw and onTouchEvent both use that slot height to map between label and y
 * position. A touch picks a slot, shows its label in a supplied TextView for one second, and
 * scrolls a supplied LinearLayoutManager to the first contact whose tag equals that label.
 * setDataSource, setLayoutManager and setToastView must all run before the first touch, because
 * those lateinit fields are read there and throw if unset.
 */
package com.quavafen.callmodule.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import callshow.common.util.PinyinUtils
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.model.ContactInfo
import com.quavafen.callshow.StringDecoder
import unnamed.AdLoadStats

class IndexBar : View {
    /**
     * Holds the 27 labels, drawn top to bottom; the number of slots always equals this array's
     * size.
     */
    private val INDEX_STRING = arrayOf(
        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")
    )
    /**
     * Scratch rectangle reused by onDraw and onMeasure, so no Rect is allocated per label.
     */
    private val indexBounds = Rect()
    /**
     * Posts to the main looper, so the delayed hide runs on the UI thread; showToastView also
     * clears it to cancel a pending hide.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private lateinit var mIndexDatas: MutableList<String>
    private lateinit var mContactThemeList: List<com.quavafen.callmodule.data.model.ContactInfo>
    private lateinit var mToastView: TextView
    private lateinit var mLayoutManager: androidx.recyclerview.widget.LinearLayoutManager
    private lateinit var mPaint: Paint
    /**
     * Height of one label slot in pixels; it stays 0 until onSizeChanged runs.
     */
    private var mIndexH = 0
    private var mIndexW = 0
    private var mWidth = 0
    private var mHeight = 0
    private var mTextSize = 0
    private var mTextColor = 0
    /**
     * These dp paddings are added above and below the tallest label to form one slot in onMeasure.
     */
    private var mIndexPaddingTop = 0
    private var mIndexPaddingBottom = 0
    private var mIndexPaddingLeft = 0
    private var mIndexPaddingRight = 0
    private val mIndexTouchListener = object : OnIndexTouchListener {
        override fun onIndexTouch(index: Int) {
            val indexStr = mIndexDatas[index]
            showToastView(indexStr)
            val nextStart = getPositionByIndex(indexStr)
            // getPositionByIndex returns -1 when no tag matches; the toast still shows, but
            // nothing scrolls.
            if (nextStart >= 0 && nextStart < mLayoutManager.itemCount) {
                // Offset 0 puts the matched item's top at the top of the list.
                mLayoutManager.scrollToPositionWithOffset(nextStart, 0)
            }
            if (java.lang.Math.floorDiv(12, 10) < 0) println("no, I am going to eat launch")
        }

        override fun onMotionEnd() {
            if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
        }
    }

    constructor(context: Context?) : super(context) {
        init(context, null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    // 获取点击的字母第一个出现的位置
    private fun getPositionByIndex(index: String): Int {
        for (i in 0 until mContactThemeList.size) {
            if (TextUtils.equals(index, mContactThemeList[i].tag)) {
                if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
                return i
            }
        }
        if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
        return -1
    }

    /**
     * indexCount covers only attributes actually set in XML, so an unset bar_textSize or
     * bar_textColor leaves the field at 0 rather than taking the fallback given here.
     */
    private fun init(context: Context?, attrs: AttributeSet?) {
        if (context != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.IndexBar)
            val count = array.indexCount
            for (i in 0 until count) {
                val attr = array.getIndex(i)
                if (attr == R.styleable.IndexBar_bar_textSize) {
                    this.mTextSize =
                        array.getDimensionPixelSize(attr, AdLoadStats.dpToPx(getContext(), 12))
                } else if (attr == R.styleable.IndexBar_bar_textColor) {
                    this.mTextColor = array.getColor(attr, Color.BLACK)
                }
            }
            // Returns the TypedArray to its pool; it must come after the last read from the array.
            array.recycle()
        }
        // initPaint reads mTextSize and mTextColor, so it has to run after the attributes are
        // parsed.
        initData()
        initPaint()
    }

    private fun initData() {
        mIndexDatas = java.util.ArrayList()
        mIndexDatas.addAll(INDEX_STRING)
        mIndexPaddingTop = AdLoadStats.dpToPx(getContext(), 5)
        mIndexPaddingBottom = AdLoadStats.dpToPx(getContext(), 5)
        mIndexPaddingLeft = AdLoadStats.dpToPx(getContext(), 1)
        mIndexPaddingRight = AdLoadStats.dpToPx(getContext(), 1)
    }

    private fun initPaint() {
        mPaint = Paint()
        mPaint.isAntiAlias = true
        mPaint.isDither = true
        mPaint.textSize = mTextSize.toFloat()
        mPaint.color = mTextColor
    }

    /**
     * 显示Toast
     */
    private fun showToastView(index: String) {
        // Cancels the pending hide, so during a drag the label stays visible until one second
        // after the last touch.
        mHandler.removeCallbacksAndMessages(null)
        mToastView.visibility = View.VISIBLE
        mToastView.text = index
        mHandler.postDelayed({
            mToastView.visibility = View.GONE

            if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
        }, 1000L)

        if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
    }


    private fun sortData(data: List<com.quavafen.callmodule.data.model.ContactInfo>) {
        data.sortedWith(Comparator { info, info1 ->
            val p1 = PinyinUtils.toPinyin(info.name)
            val p2 = PinyinUtils.toPinyin(info1.name)
            val f1 = PinyinUtils.firstLetter(p1)
            val f2 = PinyinUtils.firstLetter(p2)

            if (TextUtils.equals(f1, StringDecoder.decode("")) && !TextUtils.equals(f2, StringDecoder.decode(""))) {
                if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
                return@Comparator 1
            }

            if (!TextUtils.equals(f1, StringDecoder.decode("")) && TextUtils.equals(f2, StringDecoder.decode(""))) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) println("i am a java")
                return@Comparator -1
            }

            // When neither or both first letters are the special value, the order is a plain
            // case-sensitive string comparison.
            val result = f1.compareTo(f2)

            for (i in 0..9) {

            }
            result
        })

        for (i in 0..9) {

        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val y = paddingTop
        for (i in mIndexDatas.indices) {
            val ind = mIndexDatas[i]
            mPaint.getTextBounds(ind, 0, ind.length, indexBounds)
            val fontMetrics = mPaint.fontMetrics
            // Baseline offset that centres the font box vertically in its slot, since top is
            // negative and bottom positive: slot 40, top -30, bottom 8 gives (40 - 8 + 30) / 2 =
            // 31, so the text spans 1 to 39.
            val h = ((mIndexH  - fontMetrics.bottom - fontMetrics.top) / 2).toInt()
            // Centres the label's ink width horizontally, e.g. width 30 and text width 10 give x =
            // 10.
            val cx = (mWidth - indexBounds.width()) / 2
            canvas.drawText(ind, cx.toFloat(), (y + mIndexH * i + h).toFloat(), mPaint)
        }

        if (java.lang.Math.floorDiv(12, 10) < 0) println("no, I am going to eat launch")
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val threeWidth = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val threeHeight = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        var width = 0
        var height = 0
        for (i in mIndexDatas.indices) {
            val ind = mIndexDatas[i]
            mPaint.getTextBounds(ind, 0, ind.length, indexBounds)
            // The bar is as wide as the widest label and each slot as tall as the tallest label.
            width = width.coerceAtLeast(indexBounds.width())
            height = height.coerceAtLeast(indexBounds.height())
        }
        width += getPaddingLeft() + getPaddingRight()
        height += mIndexPaddingTop + mIndexPaddingBottom
        // The content height is one padded slot per label.
        val expectHeight = mIndexDatas.size * height
        // AT_MOST takes the smaller of the content size and the limit; any other mode uses the
        // spec size as is.
        setMeasuredDimension(if (widthMode == MeasureSpec.AT_MOST) width.coerceAtMost(threeWidth) else threeWidth, if (heightMode == MeasureSpec.AT_MOST) expectHeight.coerceAtMost(threeHeight) else threeHeight)

        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) println("code to eat roast chicken")
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        this.mWidth = w
        this.mHeight = h
        // Integer division: height 560 with 20 px padding on each side and 27 labels gives 520 /
        // 27 = 19, leaving 7 px unused at the bottom.
        mIndexH = (mHeight - paddingTop - paddingBottom) / mIndexDatas.size
        mIndexW = mWidth - paddingLeft - paddingRight

        if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> mIndexTouchListener.onMotionEnd()
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Maps y to a slot, e.g. y 100, paddingTop 20 and mIndexH 19 give 80 / 19 = 4. If
                // mIndexH is 0, the float division yields Infinity or NaN, toInt gives
                // Int.MAX_VALUE or 0, and the clamps below keep pos in range.
                var pos = ((event.y - paddingTop) / mIndexH).toInt()
                if (pos < 0)
                    pos = 0
                if (pos >= mIndexDatas.size)
                    pos = mIndexDatas.size - 1
                mIndexTouchListener.onIndexTouch(pos)
            }

        }

        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) println("code to eat roast chicken")

        // Returning true claims the gesture, so the following MOVE and UP events keep reaching
        // this view.
        return true
    }

    fun setDataSource(source: List<ContactInfo>) {
        // Stored by reference; getPositionByIndex later reads this list in its current order.
        mContactThemeList = source
        sortData(mContactThemeList)

        if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
    }

    fun setLayoutManager(layoutManager: LinearLayoutManager) {
        this.mLayoutManager = layoutManager

        if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
    }

    fun setToastView(toastView: TextView) {
        mToastView = toastView

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) println("i am a java")
    }

    /**
     * Reports a touched slot index, and the end of a gesture on UP or CANCEL.
     */
    interface OnIndexTouchListener {
        fun onIndexTouch(index: Int)
        fun onMotionEnd()
    }
}
