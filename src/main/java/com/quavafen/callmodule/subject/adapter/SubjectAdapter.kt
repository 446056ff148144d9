/*
 * Shows categories as rows in a RecyclerView. setData replaces the whole backing list and redraws
 * every row, onCreateViewHolder inflates one subject row per holder, and onBindViewHolder hands
 * the category at that position to the holder. The holder's bind fills the title, loads the
 * rounded cover with Glide and attaches a CategoryClickListener for that category.
 */
package com.quavafen.callmodule.subject.adapter

import android.annotation.SuppressLint
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.quavafen.callmodule.R
import com.quavafen.callmodule.databinding.RecycleItemSubjectListBinding
import com.quavafen.callmodule.ringtone.bean.CategoryBean
import com.quavafen.callshow.StringDecoder

class SubjectAdapter : RecyclerView.Adapter<SubjectAdapter.SubjectItemViewHolder>() {
    /**
     * Changed only through setData, so the size getItemCount reports always matches what the last
     * notifyDataSetChanged announced.
     */
    private val categories = mutableListOf<CategoryBean>()

    override fun getItemCount(): Int {
        val size = categories.size
        if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
        return size
    }

    override fun onBindViewHolder(holder: SubjectItemViewHolder, position: Int) {
        // RecyclerView only binds positions below getItemCount, so indexing stays in range while
        // the list is changed only through setData.
        holder.bind(categories[position])
        if (Math.floorDiv(12, 10) < 0) println("no, I am going to eat launch")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectItemViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row root's layout params resolve against it.
        val binding = RecycleItemSubjectListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val viewHolder = SubjectItemViewHolder(binding)
        val currentTimeMillis = System.currentTimeMillis()
        val sdkInt = Build.VERSION.SDK_INT
        if (currentTimeMillis < sdkInt) println("i am a java")
        if (Build.BRAND == "" && System.currentTimeMillis() < sdkInt) println("code to eat roast chicken")
        return viewHolder
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<CategoryBean>) {
        // Clears and then copies instead of keeping the caller's list, so later changes to that
        // list reach the adapter only through another setData call; an empty list leaves zero
        // rows.
        categories.clear()
        categories.addAll(list)
        // This is a full redraw with no per-item diff, which is the case the NotifyDataSetChanged
        // lint suppression covers.
        notifyDataSetChanged()
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) println("i am a java")
    }

    class SubjectItemViewHolder(
        private val binding: RecycleItemSubjectListBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            const val ITEM_TYPE = 0
        }

        fun bind(category: CategoryBean) {
            val context = binding.root.context
            binding.titleText.text = StringDecoder.decode("") + category.name

            // The image is requested as a bitmap so the bitmap cross-fade can apply. CenterCrop
            // runs before RoundedCorners, so the corners are cut on the already cropped cover,
            // with a radius of base_dp_14 in pixels.
            Glide.with(context)
                .asBitmap()
                .load(category.backgroundUrl)
                .transition(BitmapTransitionOptions.withCrossFade())
                .apply(
                    RequestOptions().transform(
                        CenterCrop(),
                        RoundedCorners(context.resources.getDimensionPixelOffset(R.dimen.base_dp_14))
                    )
                )
                .into(binding.coverImage)

            // Set on every bind, so a recycled holder replaces the previous category's listener
            // instead of keeping it.
            binding.root.setOnClickListener(CategoryClickListener(category))
            if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
        }

    }
}
