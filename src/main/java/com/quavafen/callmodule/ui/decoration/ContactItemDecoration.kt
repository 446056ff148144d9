/*
 * Draws group header bars for a contact list in a RecyclerView, grouping rows by runs of equal tag
 * values in contactInfos, whose order must match the adapter's. getItemOffsets reserves
 * mItemHeight of top space above the first row of each group. onDraw paints a bar and the tag text
 * into that space. onDrawOver paints a pinned header for the first visible row's group at the top
 * of the list. One Paint and one Rect are reused for every draw, so color and text size are set
 * before each bar and each text.
 */
package com.quavafen.callmodule.ui.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.quavafen.callmodule.data.model.ContactInfo
import com.quavafen.callshow.StringDecoder
import unnamed.AdLoadStats

class ContactItemDecoration(
    val context: Context,
    val contactInfos: List<ContactInfo>
) : RecyclerView.ItemDecoration() {
    /**
     * item高度
     */
    private var mItemHeight = 0

    /**
     * item分割栏背景色
     */
    private var mItemBgColor = 0

    /**
     * item标题颜色
     */
    private var mTitleColor = 0

    /**
     * item标题字号
     */
    private var mTitleSize = 0

    /**
     * item标题字体x坐标
     */
    private var mPaddingLeft = 0
    private lateinit var mPaint: Paint
    private lateinit var mBounds: Rect

    init {
        init()
    }

    private fun init() {
        // mItemHeight sizes both the reserved gap and every drawn bar, so offsets and drawing stay
        // aligned.
        mItemHeight = AdLoadStats.dpToPx(context, 30)
        mPaddingLeft = AdLoadStats.dpToPx(context, 13)
        mTitleSize = QMUIDisplayHelper.sp2px(context, 15)
        // Color.parseColor throws IllegalArgumentException if the decoded text is not a valid
        // color, which would fail construction.
        mItemBgColor = Color.parseColor(StringDecoder.decode(""))
        mTitleColor = Color.parseColor(StringDecoder.decode(""))
        mPaint = Paint()
        mPaint.isAntiAlias = true
        mPaint.isDither = true
        mBounds = Rect()
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        var i = 0
        // The loop breaks at the first child whose layout position is outside contactInfos, so no
        // later child gets a header.
        while (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams ?: throw NullPointerException(StringDecoder.decode(""))
            val currentPosition = (params as RecyclerView.LayoutParams).viewLayoutPosition
            if (contactInfos.isNotEmpty() && currentPosition >= 0 && currentPosition <= contactInfos.size - 1) {
                // Position 0 always opens a group. Later rows get a header only when their tag
                // differs from the previous row's tag, matching the gap reserved in
                // getItemOffsets.
                if (currentPosition == 0) {
                    val tag = contactInfos[currentPosition].tag
                    drawItem(c, left, right, child, tag)
                } else {
                    val tag = contactInfos[currentPosition].tag
                    val lastTag = contactInfos[currentPosition - 1].tag
                    if (!TextUtils.equals(tag, lastTag)) {
                        drawItem(c, left, right, child, tag)
                    }
                }
                ++i
            } else {
                break
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // Throws ClassCastException for any other layout manager type, and the !! throws if there
        // is no layout manager.
        val manager = parent.layoutManager as LinearLayoutManager?
        val firstVisiPos = manager!!.findFirstVisibleItemPosition()
        if (contactInfos.isNotEmpty() && firstVisiPos >= 0 && firstVisiPos <= contactInfos.size - 1) {
            val tag = contactInfos[firstVisiPos].tag
            // Returns null if that row has no laid-out holder, and the !! then throws.
            val holder = parent.findViewHolderForLayoutPosition(firstVisiPos)
            val v = holder!!.itemView
            var needRestore = false
            val nextPosition = firstVisiPos + 1
            if (nextPosition < contactInfos.size) {
                val curCity = contactInfos[firstVisiPos].tag
                val nextCity = contactInfos[nextPosition].tag
                if (!TextUtils.equals(curCity, nextCity)) {
                    // push the sticky header up as the next group's header approaches
                    if (v.top + v.height < mItemHeight) {
                        needRestore = true
                        c.save()
                        // Example: mItemHeight 90, row height 120, row top -60. The bottom is at
                        // 60, which is less than 90, so the canvas shifts by 120 - 60 - 90 = -30
                        // and the pinned bar's bottom follows the row's bottom up.
                        c.translate(0f, (v.height + v.top - mItemHeight).toFloat())
                    }
                }
            }
            mPaint.color = mItemBgColor
            // The bar is drawn at the parent's padded top, not at the row's position, so it stays
            // pinned while the list scrolls.
            c.drawRect(
                parent.paddingLeft.toFloat(),
                parent.paddingTop.toFloat(),
                (parent.right - parent.paddingRight).toFloat(),
                (parent.paddingTop + mItemHeight).toFloat(),
                mPaint
            )
            mPaint.color = mTitleColor
            mPaint.textSize = mTitleSize.toFloat()
            mPaint.getTextBounds(tag, 0, tag.length, mBounds)
            val x = (mPaddingLeft + v.paddingLeft).toFloat()
            // Example: mItemHeight 90 and text bounds height 30 give y = paddingTop + 90 - (45 -
            // 15) = paddingTop + 60 as the baseline.
            val y = (parent.paddingTop + mItemHeight - (mItemHeight / 2 - mBounds.height() / 2)).toFloat()
            c.drawText(tag, x, y, mPaint)
            // Restores only when save was called above, which keeps each save paired with one
            // restore.
            if (needRestore) {
                c.restore()
            }
        }
    }

    /**
     * Fills the band from child.top - mItemHeight to child.top, the space that getItemOffsets
     * reserved above the child.
     */
    private fun drawItem(c: Canvas, left: Int, right: Int, child: View, tag: String?) {
        mPaint.color = mItemBgColor
        c.drawRect(
            left.toFloat(),
            (child.top - mItemHeight).toFloat(),
            right.toFloat(),
            child.top.toFloat(),
            mPaint
        )
        mPaint.color = mTitleColor
        mPaint.textSize = mTitleSize.toFloat()
        // tag must be non-null. The !! is evaluated before the call and throws otherwise.
        mPaint.getTextBounds(tag, 0, tag!!.length, mBounds)
        c.drawText(
            tag,
            mPaddingLeft.toFloat(),
            (child.top - (mItemHeight / 2 - mBounds.height() / 2)).toFloat(),
            mPaint
        )
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Adapter position is used here, while onDraw uses layout position. A position of -1 or
        // one past the list leaves the zero offsets that super set.
        val position = parent.getChildAdapterPosition(view)
        if (contactInfos.isNotEmpty() && position >= 0 && position <= contactInfos.size - 1) {
            if (position == 0) {
                outRect.set(0, mItemHeight, 0, 0)
            } else {
                val tag = contactInfos[position].tag
                val lastTag = contactInfos[position - 1].tag
                // Uses the same group test as onDraw. A tag change starts a new group and reserves
                // one header height above the row.
                if (!TextUtils.equals(tag, lastTag)) {
                    outRect.set(0, mItemHeight, 0, 0)
                } else {
                    outRect.set(0, 0, 0, 0)
                }
            }
        }
    }
}
