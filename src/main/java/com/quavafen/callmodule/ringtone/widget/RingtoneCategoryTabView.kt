package com.quavafen.callmodule.ringtone.widget

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quavafen.callmodule.ringtone.bean.CategoryBean

/** The ringtone categories' tabs over their pager; it lets the pager go when its page is destroyed. */
class RingtoneCategoryTabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TabLayout(context, attrs), DefaultLifecycleObserver {
    private var mediator: TabLayoutMediator? = null

    fun bindViewPager(viewPager: ViewPager2, categories: List<CategoryBean>, index: Int) {
        mediator?.detach()
        mediator = TabLayoutMediator(this, viewPager) { tab, position -> tab.text = categories[position].name }
            .also { it.attach() }
        viewPager.setCurrentItem(index, false)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        mediator?.detach()
        mediator = null
    }
}
