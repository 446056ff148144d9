/*
 * Sets grid item spacing: span 0 gets the outer padding on its left and half the gap on its right,
 * any other span gets the reverse, and every item gets the full gap below.
 */
package com.quavafen.callmodule.ui.view

import android.graphics.Rect
import android.os.Build
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.callshow.StringDecoder

/**
 * 网格间距控制
 *
 * @param padding 第一列和最后一列 左右两边的间距
 * @param space 中间间距
 */
class ThemeListItemDecoration(
    val padding: Int, //第一列和最后一列 左右两边的间距
    val space: Int //中间间距
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val lp = view.layoutParams ?: throw NullPointerException(StringDecoder.decode(""))
        // Works only for items under a GridLayoutManager. With padding 16 and space 20, span 0
        // gets left 16 and right 10, and other spans get left 10 and right 16.
        lp as GridLayoutManager.LayoutParams
        //第一列
        if (lp.spanIndex == 0) {
            outRect.left = padding
            outRect.right = space.div(2)
        } else {
            outRect.left = space.div(2)
            outRect.right = padding
        }
        outRect.bottom = space
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }
}
