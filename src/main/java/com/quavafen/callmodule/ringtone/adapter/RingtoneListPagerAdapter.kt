/*
 * Backs a ViewPager2 with one RingtoneListFrag page per category held in a single list. setData
 * replaces that list and refreshes the pager, while getItemCount and createFragment read the same
 * list, so the page count follows the latest data. getData returns a copy, so callers cannot
 * change the pages without going through setData.
 */
package com.quavafen.callmodule.ringtone.adapter

import android.annotation.SuppressLint
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quavafen.callmodule.ringtone.bean.CategoryBean
import com.quavafen.callmodule.ringtone.fragment.RingtoneListFrag

class RingtoneListPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * List order is page order: position 2 shows categories[2].
     */
    private val categories = ArrayList<CategoryBean>()

    override fun getItemCount(): Int {
        val size = categories.size
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return size
    }

    override fun createFragment(position: Int): Fragment {
        // Throws if position is outside categories, but the pager only asks for positions below
        // getItemCount.
        val fragment = RingtoneListFrag.newInstance(categories[position])
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return fragment
    }

    fun getData(): List<CategoryBean> {
        val list = ArrayList<CategoryBean>().also { it.addAll(categories) }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return list
    }
    
    @SuppressLint("NotifyDataSetChanged")
    fun setData(fragmentList: List<CategoryBean>) {
        categories.clear()
        categories.addAll(fragmentList)
        // Refreshes every page, since the old and new lists are never compared.
        notifyDataSetChanged()
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }
}
