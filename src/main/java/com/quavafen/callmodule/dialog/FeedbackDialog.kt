/*
 * Shows a dialog with a two-column grid of feedback options and records the user's choices as
 * analytics events. One lazily built adapter feeds the grid; the span lookup, the spacing
 * decoration and the submit handler all reach it through getAdapter, so they all see the same
 * items and selection. Submit logs one event per selected item, then shows a toast and dismisses
 * the dialog. The feedback button hands off to OpenFeedbackClickListener, which opens a separate
 * feedback screen, and showFeedbackDialog is the entry point that creates and shows a new
 * instance.
 */
package com.quavafen.callmodule.dialog

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callshow.common.base.BaseFragmentDialog
import com.blankj.utilcode.util.ToastUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.callmodule.R
import com.quavafen.callmodule.databinding.DialogFeedbackBinding
import com.quavafen.callmodule.dialog.adapter.FeedbackAdapter
import com.quavafen.callshow.StringDecoder
import unnamed.AnalyticsTracker

class FeedbackDialog : BaseFragmentDialog<DialogFeedbackBinding>() {

    /**
     * Built on first access with no locking (LazyThreadSafetyMode.NONE), after which the same
     * instance is returned for the rest of the dialog's life.
     */
    private val feedbackAdapter by lazy(LazyThreadSafetyMode.NONE) {
        val adapter = com.quavafen.callmodule.dialog.adapter.FeedbackAdapter()
        if (android.os.Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
        }
        for (index in 0..9) {
        }
        adapter
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): DialogFeedbackBinding {
        val viewBinding = DialogFeedbackBinding.inflate(inflater)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        if (android.os.Build.BRAND.equals("") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return viewBinding
    }

    /**
     * Left and right insets are the pixel size of base_dp_32; top and bottom are zero.
     */
    override fun getPadding(): Rect = Rect(
        resources.getDimensionPixelSize(R.dimen.base_dp_32),
        0,
        resources.getDimensionPixelSize(R.dimen.base_dp_32),
        0
    ).apply {
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * Nothing is loaded up front; all setup happens in initView.
     */
    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        // A page-show event is logged each time the view is initialised.
        AnalyticsTracker.trackPageShow(StringDecoder.decode(""))

        // dismissAllowingStateLoss does not throw if the host state has already been saved.
        binding.btnClose.setOnClickListener { this.dismissAllowingStateLoss() }

        binding.btnFeedback.setOnClickListener(OpenFeedbackClickListener(this))

        val layoutManager = GridLayoutManager(requireContext(), 2)
        // Items of view type 2 take one column, all others the whole row
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val it = getAdapter().getItemViewType(position)
                // Example with view types [3, 2, 2, 2]: the type-3 item fills row one, two type-2
                // items share row two, and the last type-2 item sits alone in column 0 of row
                // three.
                val i = if (it == 2) 1 else layoutManager.spanCount
                if (android.os.Build.BRAND.equals("")) {
                    if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                        println("code to eat roast chicken")
                    }
                }
                return i
            }
        }
        binding.rvFeedback.setLayoutManager(layoutManager)
        // Pixel offset used as the gap unit between grid cells.
        val itemSpace = resources.getDimensionPixelOffset(R.dimen.base_dp_6)
        binding.rvFeedback.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val viewType = layoutManager.getItemViewType(view)

                // Every child must have layout params; a missing one ends in a
                // NullPointerException.
                val layoutParams = view.layoutParams ?: run {
                    val nullPointerException =
                        NullPointerException(StringDecoder.decode(""))
                    if (Math.floorDiv(12, 10) < 0) {
                        println("no, I am going to eat launch")
                    }
                    throw nullPointerException
                }
                // spanIndex is 0 for the left column and 1 for the right one.
                val spanIndex = (layoutParams as GridLayoutManager.LayoutParams).spanIndex
                // Only types 2 and 3 get offsets, each with a bottom gap of twice itemSpace; every
                // other type is left with zero offsets.
                if (viewType == 2
                    || viewType == 3
                ) {
                    if (viewType == 2) {
                        // The left cell gets right padding and the right cell gets left padding,
                        // so two type-2 cells in one row end up 2 × itemSpace apart.
                        when (spanIndex) {
                            0 -> outRect.right = itemSpace
                            else -> outRect.left = itemSpace
                        }
                    }
                    outRect.bottom = itemSpace * 2
                }
                for (index in 0..9) {
                }
            }
        })
        // The same adapter instance that the span lookup queries is attached here.
        binding.rvFeedback.setAdapter(getAdapter())

        binding.btnSubmit.setOnClickListener { view ->
            AnalyticsTracker.trackAction(StringDecoder.decode(""), StringDecoder.decode(""))

            // The result of getSelectedItems is cast to ArrayList, so it must actually be one at
            // runtime.
            val selectedItems =
                getAdapter().getSelectedItems() as ArrayList<FeedbackAdapter.FeedbackItem>
            // With nothing selected, only a toast is shown and the dialog stays open.
            if (selectedItems.isEmpty()) {
                ToastUtils.showLong(StringDecoder.decode(""))
            } else {
                selectedItems.forEach {
                    // Items whose selected flag is false are skipped, so exactly one event is sent
                    // per selected item.
                    if (!it.selected) return@forEach
                    AnalyticsTracker.trackEvent(
                        StringDecoder.decode(""),
                        text = it.text
                    )
                }

                // After the per-item events come a summary action and a toast, and then the dialog
                // closes.
                AnalyticsTracker.trackAction(StringDecoder.decode(""), StringDecoder.decode(""))
                ToastUtils.showLong(StringDecoder.decode(""))
                dismissAllowingStateLoss()
            }
            // The click is reported to Sensors on both branches, including the empty-selection
            // one.
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    private fun getAdapter(): FeedbackAdapter {
        val adapter = feedbackAdapter
        if (android.os.Build.BRAND.equals("")) {
            if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
        }
        return adapter
    }

    companion object {

        @JvmField
        val DEFAULT_FLAG = 0

        @JvmStatic
        fun showFeedbackDialog(manager: FragmentManager): FeedbackDialog {
            val feedbackDialog = FeedbackDialog()
            feedbackDialog.show(manager, StringDecoder.decode(""))
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
            return feedbackDialog
        }
    }
}
