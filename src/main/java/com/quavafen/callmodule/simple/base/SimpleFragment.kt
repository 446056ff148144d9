/*
 * Base fragment that tracks whether it is really visible. mIsFragmentVisible is set only when the
 * fragment is resumed, not hidden, has its user-visible hint set and any SimpleFragment parent is
 * visible. Each change fires doFragmentVisible or doFragmentHide, runs lazyLoad on the first show
 * only, and re-evaluates the SimpleFragment children. onResume, onPause, onHiddenChanged and
 * setUserVisibleHint drive these checks, then report the event to the Sensors Data helper.
 */
package com.quavafen.callmodule.simple.base

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

import unnamed.AdLoadStats

abstract class SimpleFragment<V : ViewBinding> : Fragment(),
    CoroutineScope by AdLoadStats.createScope() {

    private var activityProvider: ViewModelProvider? = null
    private var fragmentProvider: ViewModelProvider? = null

    /**
     * Shared with the host activity and its other fragments. requireActivity throws
     * IllegalStateException if the fragment is not attached.
     */
    protected open fun <VM : ViewModel> getActivityScopeViewModel(modelClass: Class<VM>): VM {
        if (activityProvider == null) {
            activityProvider = ViewModelProvider(requireActivity())
        }

        return activityProvider!!.get(modelClass)
    }

    /**
     * Scoped to this fragment, so the ViewModel is cleared when the fragment is destroyed.
     */
    protected open fun <VM : ViewModel> getFragmentScopeViewModel(modelClass: Class<VM>): VM {
        if (fragmentProvider == null) {
            fragmentProvider = ViewModelProvider(this)
        }

        return fragmentProvider!!.get(modelClass)
    }

    /**
     * initBinding must assign this. onCreateView reads binding.root straight afterwards, and an
     * unassigned binding throws there.
     */
    lateinit var binding: V

    val isBindingInitialised: Boolean
        get() = this::binding.isInitialized

    /**
     * Stays true until the first visible transition and is never reset. This makes lazyLoad run
     * once per fragment instance, even when its view is recreated.
     */
    private var mIsFragmentVisibleFirst = true
    private var mIsFragmentVisible = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        initBinding(
            inflater,
            container
        )
        return binding.root
    }

    abstract fun initBinding(inflater: LayoutInflater, container: ViewGroup?)

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the view exists, so initView can use binding. The tracking call comes after
        // it.
        initView()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    abstract fun initView()

    open fun lazyLoad() {}

    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }

    open fun onVisibleFirst() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    open fun onVisible() {
        for (i in 0 until 10) {
        }
    }

    open fun onVisibleExceptFirst() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    open fun onInvisible() {
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    /**
     * 确定不可见时调用
     */
    open fun doFragmentHide() {}

    /**
     * 确定可见时调用
     */
    open fun doFragmentVisible() {}

    /**
     * 父Fragment不可见时 子Fragment一定不可见
     */
    private fun determineChildFragmentInvisible() {
        //当有子Fragment时 子Fragment不可见
        for (fragment in childFragmentManager.fragments) {
            val parentFragmentGlide = fragment
            // Only SimpleFragment children take part, and other child fragments are skipped.
            if (parentFragmentGlide is SimpleFragment<*>) {
                parentFragmentGlide.determineFragmentInvisible()
            }
        }
    }

    /**
     * 父Fragment可见时 子Fragment可不可见有判断
     */
    private fun determineChildFragmentVisible() {
        //当有子Fragment时 需要判断子Fragment是否可见
        for (fragment in childFragmentManager.fragments) {
            val parentFragmentGlide = fragment
            // Each child applies its own conditions, so a child that is hidden or not resumed
            // stays invisible even though the parent has become visible.
            if (parentFragmentGlide is SimpleFragment<*>) {
                parentFragmentGlide.determineFragmentVisible()
            }
        }
    }

    /**
     * 根据条件判断Fragment是否不可见时调用
     */
    private fun determineFragmentInvisible() {
        // The guard makes hiding happen at most once per visible period. Repeated onPause or hide
        // calls do not fire doFragmentHide again.
        if (mIsFragmentVisible) {
            mIsFragmentVisible = false
            doFragmentHide()
            //当有子Fragment时 子Fragment一定不可见
            determineChildFragmentInvisible()
        }
    }

    /**
     * 根据条件判断Fragment是否是可见时调用
     */
    private fun determineFragmentVisible() {
        // Checks the parent first, then the fragment's own state. For example, a resumed pager
        // page whose hint is false stays invisible until setUserVisibleHint(true) arrives.
        val parentFragment = parentFragment
        //父Fragment为SimpleFragment且不可见时 不予处理
        if (parentFragment == null || parentFragment !is SimpleFragment<*> || parentFragment.isVisibleToUser()) {
            //适用于Resume后的fragment显示
            if (isResumed && !isHidden && userVisibleHint && !mIsFragmentVisible) {
                // Set before the callbacks and the child pass, so children that call
                // parentFragment.isVisibleToUser() see true.
                mIsFragmentVisible = true
                if (mIsFragmentVisibleFirst) {
                    mIsFragmentVisibleFirst = false
                    // On the first show, lazyLoad runs before doFragmentVisible.
                    lazyLoad()
                }
                doFragmentVisible()
                //当有子Fragment时 子Fragment的状态要根据父类可见性来判断
                determineChildFragmentVisible()
            }
        }
    }

    /**
     * 是否对用户可见
     *
     * @return true 可见
     */
    open fun isVisibleToUser(): Boolean {
        // Children read this to decide their own visibility, so overriding it changes how they
        // behave.
        return mIsFragmentVisible
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Covers show and hide transactions on a fragment that is already resumed.
        if (hidden) {
            //隐藏时处理逻辑
            determineFragmentInvisible()
        } else {
            //显示时处理逻辑
            determineFragmentVisible()
        }
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // This can arrive before onResume, in which case isResumed is false and nothing changes
        // yet.
        if (isVisibleToUser) {
            //可见时处理逻辑
            determineFragmentVisible()
        } else {
            //不可见时处理逻辑
            determineFragmentInvisible()
        }
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        // Re-checks on resume, which catches a user-visible hint that arrived before the fragment
        // was resumed.
        determineFragmentVisible()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        // Leaving the resumed state always ends a visible period, if one is active.
        determineFragmentInvisible()
        FragmentTrackHelper.trackFragmentPause(this)
    }
}
