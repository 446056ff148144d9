/*
 * Base for screens with a bottom tab bar. It inflates its own binding and asks the subclass for
 * the tabs through createTabs. It then gives the tab container a white background and a 53-unit
 * height, passes the tabs to BottomTabLayout with this activity as the listener, and zeroes the
 * page container's margins.
 */
package com.quavafen.callmodule.simple.base

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.quavafen.callmodule.R
import com.quavafen.callmodule.databinding.ActivityMainTabBinding
import com.quavafen.callmodule.simple.view.BottomTabLayout
import com.quavafen.callmodule.simple.view.TabItem

import unnamed.AdLoadStats

abstract class MainTabActivity : SimpleActivity<ActivityMainTabBinding>(R.layout.activity_main_tab),BottomTabLayout.TabListener {

    override fun initView(savedInstanceState: Bundle?) {
        // Replaces the binding and content view that SimpleActivity.onCreate set up just before
        // calling initView. From here on, this fresh inflation is what is shown.
        binding = ActivityMainTabBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val tabs = createTabs()

        binding.tabContainer.setBackgroundColor(Color.WHITE)
        val layoutParams = binding.tabContainer.layoutParams
        // The height is the result of AdLoadStats.dp(53) truncated to an Int.
        layoutParams.height = AdLoadStats.dp(53.0f).toInt()
        binding.tabContainer.layoutParams = layoutParams

        binding.bottomTabLayout.setup(this@MainTabActivity, 0, tabs, Color.WHITE,
            null,this)

        val layoutParams1 = binding.pageContainer.layoutParams
        // This cast holds only while pageContainer's parent is a ConstraintLayout. Any other
        // parent throws ClassCastException.
        val params = (layoutParams1 as ConstraintLayout.LayoutParams)
        params.setMargins(0, 0, 0, 0)
        binding.pageContainer.layoutParams = params
    }

    protected abstract fun createTabs() : List<TabItem>


    /**
     * The default returns false for every position. Subclasses may override it because overrides
     * stay open.
     */
    override fun onTabIntercept(position: Int, tabs: MutableList<TabItem>): Boolean {
        return false
    }
}
