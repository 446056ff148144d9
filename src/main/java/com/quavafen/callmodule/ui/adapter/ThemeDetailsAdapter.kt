package com.quavafen.callmodule.ui.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.ui.view.VideoItemView

/**
 * The theme pager's pages: one [VideoItemView] a theme. The page at [startPosition] tells the
 * [OnPositionCoverListener] when it is first bound, so that the pager starts its video; the page's buttons go to the
 * child click listener.
 */
class ThemeDetailsAdapter(
    list: MutableList<ThemeData>,
    private val activity: Activity,
    private val startPosition: Int,
    private var showCover: Boolean,
    muted: Boolean,
    private val sourceTag: String
) : BaseQuickAdapter<ThemeData, BaseViewHolder>(0, list) {
    private var recommendStyle = false
    private var coverListener: OnPositionCoverListener? = null
    private var covered = false
    private var manager: LinearLayoutManager? = null

    init {
        VideoItemView.isMute = muted
    }

    fun setRecommendStyle(recommend: Boolean) {
        recommendStyle = recommend
    }

    fun setOnPositionCoverListener(listener: OnPositionCoverListener) {
        coverListener = listener
    }

    fun setManager(layoutManager: LinearLayoutManager) {
        manager = layoutManager
    }

    /** The pages bound from now on show their cover only outside the preview mode. */
    fun refreshData() {
        showCover = !VideoItemView.isPreview
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val page = VideoItemView(activity)
        page.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val holder = BaseViewHolder(page)
        for (id in CHILD_IDS) {
            page.findViewById<View>(id).setOnClickListener {
                onItemChildClickListener?.onItemChildClick(this, it, holder.adapterPosition)
            }
        }
        return holder
    }

    override fun convert(helper: BaseViewHolder, item: ThemeData) {
        val page = helper.itemView as VideoItemView
        val position = helper.adapterPosition.takeIf { it >= 0 } ?: data.indexOf(item)
        page.setVideoAdapter(this)
        page.setRecommendStyle(recommendStyle)
        page.setData(item, position)
        if (showCover && item.coverUrl.isNotEmpty()) {
            Glide.with(activity).load(item.coverUrl).into(page.binding.ivCover)
        }
        if (!covered && position == startPosition) {
            covered = true
            page.post { coverListener?.onCover(page, position) }
        }
    }

    interface OnPositionCoverListener {
        fun onCover(videoItemView: VideoItemView, position: Int)
    }

    companion object {
        private val CHILD_IDS = intArrayOf(
            R.id.view_video_item_set_show_preview, R.id.view_video_item_hangup, R.id.view_video_item_answer,
            R.id.view_video_item_wallpaper, R.id.view_video_item_ring, R.id.view_video_item_back,
            R.id.item_advertisement_back, R.id.view_video_item_download
        )
    }
}
