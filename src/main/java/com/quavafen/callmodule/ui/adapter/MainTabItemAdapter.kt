/*
 * Shows tabs with at most one selected through setSelected. setSelected clears isSelect on the old
 * item, sets it on the new one and rebinds both rows. convert then enlarges the selected tab's
 * label and plays its Lottie animation, stopping and hiding it on the rest.
 */
package com.quavafen.callmodule.ui.adapter

import android.os.Build
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.model.TopTab
import unnamed.ViewBackgrounds

class MainTabItemAdapter(data: List<TopTab>) :
    BaseQuickAdapter<TopTab, BaseViewHolder>(R.layout.item_main_tab, data) {

    /**
     * -1 means no tab has been selected through setSelected yet.
     */
    private var selectedPosition = -1

    override fun convert(helper: BaseViewHolder, item: TopTab) {
        val tabTextView = helper.itemView.findViewById<TextView>(R.id.tv_coin_tip)
        val navLottie = helper.itemView.findViewById<LottieAnimationView>(R.id.lv_nav)

        tabTextView.text = item.tabName
        tabTextView.isSelected = item.isSelect

        val scale = if (item.isSelect) 1.25f else 1.0f
        // The scale animates from its current value on each bind, so rebinding an unchanged tab
        // keeps its size.
        tabTextView.animate().scaleX(scale).scaleY(scale)

        if (item.isSelect) {
            ViewBackgrounds.show(navLottie)
            navLottie.playAnimation()
        } else {
            navLottie.cancelAnimation()
            ViewBackgrounds.hide(navLottie)
        }

        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    fun setSelected(position: Int) {
        data?: return
        if (data.isEmpty()) {

            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }

            return
        }

        // Reselecting the current tab returns early, so nothing is rebound and no animation
        // restarts.
        if (selectedPosition == position) {

            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }

            return
        }

        // Example: moving from 0 to 2 clears item 0, rebinds row 0, marks item 2, rebinds row 2
        // and stores 2; position must be a valid index.
        if (selectedPosition > -1) {
            (data[selectedPosition] as TopTab).isSelect = false
            notifyItemChanged(selectedPosition)
        }

        (data[position] as TopTab).isSelect = true
        notifyItemChanged(position)
        selectedPosition = position

        repeat(10) {
        }

    }
}
