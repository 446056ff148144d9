package com.quavafen.callmodule.ringtone.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.ringtone.bean.PlayingState

/** A list of ringtones: a click on the item opens it, its button plays or stops it, and "set" sets it. */
class RingtoneItemAdapter(private val activity: Activity) : RecyclerView.Adapter<RingtoneItemAdapter.Holder>() {

    enum class RingtoneItemClickType { DETAIL, RINGTONE_PLAYING, RINGTONE_STOP, SETTING }

    val data = mutableListOf<ThemeData>()

    private var listener: ((Int, RingtoneItemClickType, ThemeData) -> Unit)? = null

    fun setOnItemClick(listener: (Int, RingtoneItemClickType, ThemeData) -> Unit) {
        this.listener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: MutableList<ThemeData>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun addData(list: MutableList<ThemeData>) {
        data.addAll(list)
        notifyItemRangeInserted(data.size - list.size, list.size)
    }

    /** Marks the state's item as playing (when it plays) and every other one as not. */
    @SuppressLint("NotifyDataSetChanged")
    fun updateState(state: PlayingState) {
        data.forEachIndexed { index, item -> item.isPlayingRingtone = state.isPlaying && index == state.position }
        notifyDataSetChanged()
    }

    fun clearPlayingState() = updateState(PlayingState(-1, false, -1))

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(activity).inflate(R.layout.recycle_item_ringtone, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = data[position]
        holder.name.text = item.songName
        holder.play.setImageResource(if (item.isPlayingRingtone) R.mipmap.ic_ringtone_playing else R.mipmap.ic_ringtone_pause)
        holder.play.setOnClickListener(ThemeClickListener(item, listener, position))
        holder.setting.setOnClickListener(SingleClickListener(holder.setting, 1000L, listener, position, item))
        holder.itemView.setOnClickListener { listener?.invoke(position, RingtoneItemClickType.DETAIL, item) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_song_name)
        val play: ImageView = view.findViewById(R.id.iv_play)
        val setting: View = view.findViewById(R.id.btn_set_ringtone)
    }
}
