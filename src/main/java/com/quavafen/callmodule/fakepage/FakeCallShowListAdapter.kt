/*
 * Base RecyclerView adapter that sizes the list from its own theme list and leaves creating and
 * binding item views to subclasses. Every bind first attaches a click listener carrying the
 * adapter and the bound position, then calls bindItemViewHolder.
 */
package com.quavafen.callmodule.fakepage

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quavafen.callmodule.data.model.ThemeData

abstract class FakeCallShowListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val themes = ArrayList<ThemeData>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A new listener on every bind replaces the old one, so a recycled view's click carries
        // the position it was last bound to.
        holder.itemView.setOnClickListener(PositionClickListener(this, position))
        bindItemViewHolder(holder, position)
    }

    abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    abstract fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    override fun getItemCount(): Int {
        return themes.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }
}
