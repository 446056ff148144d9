/*
 * Shows category tabs whose selected look follows each item's isSelect flag, and keeps at most one
 * tab selected. setSelected clears the flag on the previously selected item, sets it on the new
 * one and refreshes just those two rows so that convert redraws them.
 */
package com.quavafen.callmodule.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.model.WallPaperCategoryBean
import unnamed.ViewBackgrounds

class TabItemAdapter(data: List<WallPaperCategoryBean>) : BaseQuickAdapter<WallPaperCategoryBean, BaseViewHolder>(R.layout.item_main_tab, data) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateViewHolder(parent, viewType)
    }

    protected override fun convert(helper: BaseViewHolder, item: WallPaperCategoryBean) {
        val llContent = helper.itemView.findViewById<View>(R.id.ll_content)
        val tvTip = helper.itemView.findViewById<TextView>(R.id.tv_coin_tip)
        val ivRed = helper.itemView.findViewById<ImageView>(R.id.iv_icon)
        // The icon view is passed to ViewBackgrounds.hide on every bind.
        ViewBackgrounds.hide(ivRed)
        tvTip.text = item.name
        llContent.isSelected = item.isSelect
        tvTip.isSelected = item.isSelect
    }

    /**
     * A value of -1 means no tab has been selected through setSelected yet.
     */
    private var selectedPosition = -1
    fun setSelected(position: Int) {
        if (data == null || data.isEmpty()) return
        // For example, if tab 2 is selected, setSelected(5) unflags and refreshes tab 2, flags and
        // refreshes tab 5, then stores 5, while calling setSelected(5) again does nothing.
        if (selectedPosition == position) return
        if (selectedPosition > -1) {
            (data[selectedPosition] as WallPaperCategoryBean).setSelect(false)
            notifyItemChanged(selectedPosition)
        }
        (data[position] as WallPaperCategoryBean).setSelect(true)
        notifyItemChanged(position)
        selectedPosition = position
    }
}
