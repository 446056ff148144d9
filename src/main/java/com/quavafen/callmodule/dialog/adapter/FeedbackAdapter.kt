/*
 * Shows a fixed feedback list of title rows and checkable option rows in a RecyclerView. Each
 * item's type is used as its view type. Type 1 gets a title holder, and any other type gets an
 * option holder. Clicking an option flips the selected flag on that item object and redraws its
 * check icon. getSelectedItems reads those flags back.
 */
package com.quavafen.callmodule.dialog.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import callshow.common.function.permission.notification.AnimationPlayer
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.callmodule.databinding.RecycleItemFeedbackDialogItemBinding
import com.quavafen.callmodule.databinding.RecycleItemFeedbackDialogTitleBinding
import com.quavafen.callshow.StringDecoder

class FeedbackAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Eleven entries in display order: two titles (type 1) and nine options. Types 2 and 3 both
     * become option rows.
     */
    private val items = arrayListOf<FeedbackItem>(
        FeedbackItem(1, StringDecoder.decode("")),
        FeedbackItem(2, StringDecoder.decode("")),
        FeedbackItem(2, StringDecoder.decode("")),
        FeedbackItem(2, StringDecoder.decode("")),
        FeedbackItem(2, StringDecoder.decode("")),
        FeedbackItem(3, StringDecoder.decode("")),
        FeedbackItem(1, StringDecoder.decode("")),
        FeedbackItem(2, StringDecoder.decode("")),
        FeedbackItem(2, StringDecoder.decode("")),
        FeedbackItem(2, StringDecoder.decode("")),
        FeedbackItem(2, StringDecoder.decode("")),
    )

    /**
     * The item's type is passed through unchanged, so the value onCreateViewHolder branches on is
     * FeedbackItem.type.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    /**
     * Returns a new list, so changes to it leave the adapter's list alone. The elements are the
     * same FeedbackItem objects, though. The list is empty when nothing has been checked.
     */
    fun getSelectedItems(): List<FeedbackItem> {
        return items.filter { it.selected }.toMutableList()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // Only type 1 is treated as a title. Every other value, including 3, falls through to the
        // option layout.
        if (viewType == 1) {
            holder = FeedbackTitleViewHolder(
                RecycleItemFeedbackDialogTitleBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        } else {
            holder = FeedbackItemViewHolder(
                RecycleItemFeedbackDialogItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
        return holder
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int
    ) {
        // Dispatch goes by holder class, so it always matches the choice made in
        // onCreateViewHolder.
        if (holder is FeedbackTitleViewHolder) {
            holder.bindItem( items[position])
        } else if (holder is FeedbackItemViewHolder) {
            holder.bind(items[position])
        }
    }

    class FeedbackTitleViewHolder(
        private val binding: RecycleItemFeedbackDialogTitleBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindItem(item: FeedbackItem) {
            binding.tvTitle.text = item.text
        }
    }

    class FeedbackItemViewHolder(
        private val binding: RecycleItemFeedbackDialogItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FeedbackItem) {
            // The listener is replaced on every bind. A recycled holder therefore toggles the item
            // it currently shows, not an earlier one.
            binding.root.setOnClickListener {
                FeedbackItemViewHolder.onItemClick(
                    item, this, it
                )
            }
            binding.tvContent.text = item.text
            // The icon is reset from the model because a recycled view may still show the previous
            // item's check state.
            updateCheckIcon(item.selected)
        }

        private fun updateCheckIcon(checked: Boolean) {
            if (checked) {
                AnimationPlayer.showChecked(binding.ivCheck)
            } else {
                AnimationPlayer.showUnchecked(binding.ivCheck)
            }
        }

        companion object {
            private fun onItemClick(
                item: FeedbackItem,
                holder: FeedbackItemViewHolder,
                v: View
            ) {
                // The state is kept on the item rather than the view, so it survives recycling.
                // The icon is updated directly, with no adapter notify call.
                item.selected = !item.selected
                holder.updateCheckIcon(item.selected)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }

    /**
     * selected is mutable and is part of the generated equals and hashCode, so an item's equality
     * changes when it is toggled.
     */
    data class FeedbackItem(
        val type: Int,
        val text: String,
        var selected: Boolean = false
    )
}
