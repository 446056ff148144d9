/*
 * A fragment that lists categories through SubjectAdapter and a view model. Loading starts only on
 * the first onResume: it shows a loading indicator in the title bar and asks the view model to
 * load. Results arrive through the LiveData observed in initData. updateList then hides the
 * indicator and either fills the adapter or, for an empty list, shows the failure view. Tapping
 * refresh on the failure view hides it and runs the same load again.
 */
package com.quavafen.callmodule.subject.fragment

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.quavafen.callmodule.databinding.FragmentSubjectListBinding
import com.quavafen.callmodule.ringtone.bean.CategoryBean
import com.quavafen.callmodule.subject.adapter.SubjectAdapter
import com.quavafen.callmodule.subject.vm.SubjectListViewModel
import com.quavafen.callmodule.ui.view.LoadFailView
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.base.fragment.AbstractFragment

/**
 * 描述:主题列表fragment
 */
@Route(path = "/callshow/SubjectListFragment")
class SubjectListFrag : AbstractFragment<FragmentSubjectListBinding>() {

    /**
     * Scoped to this fragment, so the view model and its list outlive configuration changes of the
     * fragment's view.
     */
    private val viewModel: SubjectListViewModel by viewModels()

    /**
     * Lets only the first resume of this instance load data; returning to the screen later does
     * not reload.
     */
    private var firstResume = true

    /**
     * Created lazily without locking, so it must only be touched from the main thread, as initView
     * and updateList do.
     */
    private val adapter: SubjectAdapter by lazy(LazyThreadSafetyMode.NONE) {
        val subjectAdapter = SubjectAdapter()
        if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) println("i am a java")
        subjectAdapter
    }

    override fun getBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentSubjectListBinding {
        val fragmentSubjectListBinding = inflateBinding(inflater)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) println("i am a java")
        return fragmentSubjectListBinding
    }

    protected fun inflateBinding(inflater: LayoutInflater): FragmentSubjectListBinding {
        val fragmentSubjectListBinding = FragmentSubjectListBinding.inflate(inflater)
        if (Math.floorDiv(12, 10) < 0) println("no, I am going to eat launch")
        return fragmentSubjectListBinding
    }

    override fun initView() {

        binding.recyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
        binding.recyclerView.setAdapter(adapter)
        // The failure view is hidden before reloading, so a second empty result can show it again
        // through updateList.
        binding.loadFailView.setOnRefreshListener(
            object : LoadFailView.OnRefreshListener {
                override fun onRefresh() {
                    (binding).loadFailView.hide()
                    refreshData(this@SubjectListFrag)
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) println("i am a java")
                }
            })
    }

    override fun initData() {
        // Observed with viewLifecycleOwner, so emissions stop once the view is destroyed and
        // updateList never touches a binding that no longer exists.
        viewModel.subjectList().observe(
            viewLifecycleOwner,
            object : Observer<List<CategoryBean>> {
                override fun onChanged(t: List<CategoryBean>) {
                    updateList(this@SubjectListFrag, t)
                }
            })
    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
            loadData()
        }
        if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
    }

    private fun loadData() {
        // Shown here and hidden only in updateList, so the indicator stays until the view model
        // emits a list.
        binding.titleBar.showLoading(StringDecoder.decode(""))
        viewModel.loadSubjectList()
        if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
    }

    companion object {
        private fun refreshData(frag: SubjectListFrag) {
            frag.loadData()
            if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
        }

        private fun updateList(frag: SubjectListFrag, list: List<CategoryBean>) {
            // Both indicators are cleared on every result, so a list that arrives after a retry
            // leaves neither loading nor failure visible.
            frag.binding.titleBar.hideLoading()
            frag.binding.loadFailView.hide()
            // An empty list counts as a failed load: the adapter is not cleared, so it keeps its
            // previous rows, and the failure view is shown.
            if (list.isNotEmpty()) {
                frag.adapter.setData(list)
            } else {
                frag.binding.loadFailView.show()
            }
        }
    }
}
