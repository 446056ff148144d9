package com.tiger.wxshow.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import callshow.common.error.ErrorFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.callshow.R

/** The call-show tab (with "isFromWallpaper", the wallpaper tab): shows the theme list page with its arguments. */
open class CallShowTabFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(inflater.context).apply { id = R.id.tab_content }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            val page = ARouter.getInstance().build("/callshow/ThemeListFragment").with(arguments).navigation() as Fragment?
            childFragmentManager.beginTransaction().replace(R.id.tab_content, page ?: ErrorFragment()).commit()
        }
    }
}
