/*
 * Backs a RecyclerView list that mixes theme entries with ad entries, picking a cover-image row or
 * an ad row for each item by whether its advertisement field is set. The adapter owns the backing
 * list mData. setData replaces it and addData appends to it, while addAdData and removeAdData
 * insert or drop one entry at the fixed index AD_POSITION. Each change is followed by the matching
 * notify call so RecyclerView positions stay in step. Theme rows load their cover through Glide
 * and pass clicks to the listener from setOnClickListener; ad rows show an already loaded AdWorker
 * only while the host activity is alive.
 */
package com.quavafen.callmodule.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import callshow.common.util.CallShowUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.base.ext.hide
import com.quavafen.base.ext.show
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.databinding.ItemThemeListBinding
import com.quavafen.callmodule.databinding.RecycleItemThemeAdBinding
import com.quavafen.callmodule.ui.adstyle.ThemeListAdStyle
import com.quavafen.callshow.StringDecoder
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.obraren.tool.image.glide.GlideApp
import com.obraren.tool.utils.SpUtils
import unnamed.AdLoadStats

class ThemeListAdapter(val activity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val AD_POSITION = 3
    }

    private var fromWallpaper = false
    private var isWallpaperStatic = false
    private val mData = mutableListOf<ThemeData>()

    /**
     * Returns the part of tag before the first decoded separator; any exception thrown while
     * splitting yields an empty string instead.
     */
    private fun handleThemeTag(tag: String):String{

        return  try {
            tag.split(StringDecoder.decode("")).first()
        }catch (e: Exception){
            ""
        }

    }

    /**
     * Works only when the list already holds at least AD_POSITION items: with 3 items the ad
     * becomes index 3, and with 2 items nothing is inserted. The range-changed call rebinds every
     * later row, because each one shifted down by one.
     */
    fun addAdData(data: ThemeData) {

        if (mData.size < AD_POSITION) return

        mData.add(AD_POSITION, data)

        notifyItemInserted(AD_POSITION)
        notifyItemRangeChanged(AD_POSITION, mData.size - AD_POSITION)

    }

    fun addData(data: List<ThemeData>) {

        val size = mData.size
        mData.addAll(data)
        // Reports the new block starting at the old size; with 10 existing items and 5 added,
        // positions 10 to 14 are inserted.
        notifyItemRangeInserted(size, data.size)

    }

    /**
     * Each read builds a fresh copy, so callers can change the returned list without touching
     * mData.
     */
    val dataList
        get() = mutableListOf<ThemeData>().apply {
            addAll(mData)
        }

    private var listener: ((ThemeData, position: Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun getItemViewType(position: Int): Int {
        // Entries carrying an advertisement get type 6 and all others get 5; onCreateViewHolder
        // tests only for 6.
        return if (mData[position].advertisement != null) 6
        else 5
    }

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = mData[position]
        if (holder is ThemeViewHolder) {
            // Only row 0 plays the animation, and only while the stored flag (default true) holds;
            // every other row hides it.
            if (position == 0 && SpUtils.getBoolean(StringDecoder.decode(""), true)) {
                holder.binding.lottieView.playAnimation()
            } else {
                holder.binding.lottieView.hide()
            }

            holder.binding.titleView.hide()
            holder.binding.coverView.show()
            // Releases any AdWorker attached to this recycled holder before the row is rebound.
            holder.adWorker?.destroy()

            val requestBuilder = GlideApp.with(holder.itemView.context)
                    .asBitmap()
                    .load(data.detailCoverUrl)
                    .placeholder(CallShowUtils.getPlaceholder())
            // Requests the bitmap at the row's current size, cross-fades it in, caches only the
            // decoded resource on disk and encodes it at quality 80.
            requestBuilder.override(holder.binding.root.width, holder.binding.root.height)
                    .transition(BitmapTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .apply(RequestOptions().encodeQuality(80))
                    .into(holder.binding.coverView)

            holder.binding.root.setOnClickListener {
                // The position is the one captured at bind time, which is why inserts and removals
                // also call notifyItemRangeChanged to rebind shifted rows.
                listener?.invoke(data, position)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        } else if (holder is ThemeAdViewHolder) {
            val adWorkerParams = AdWorkerParams()
            adWorkerParams.setBannerContainer(holder.binding.bannerContainer)
            // Ad views are rendered with ThemeListAdStyle inside this row's banner container.
            adWorkerParams.setCusStyleRenderFactory { layoutStyle, context, viewGroup, ad ->
                ThemeListAdStyle(context, viewGroup)
            }
            val ad = data.adWorker
            // The ad is shown only if it is ready, AdLoadStats allows it, and the activity is
            // neither destroyed nor finishing; otherwise the row stays as inflated.
            if (ad?.isReady == true) {
                val hostActivity = activity
                if (AdLoadStats.isAdAllowed() && !hostActivity.isDestroyed && !hostActivity.isFinishing) {
                    ad.show(hostActivity, adWorkerParams)
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 6) {
            val binding = RecycleItemThemeAdBinding.inflate(LayoutInflater.from(parent.context))
            ThemeAdViewHolder(binding)
        } else {
            val binding = ItemThemeListBinding.inflate(LayoutInflater.from(parent.context))
            ThemeViewHolder(binding)
        }
    }

    fun removeAdData() {
        // the ad item sits at AD_POSITION, so the list must hold more than AD_POSITION items
        if (mData.size <= AD_POSITION) return
        // Removes the entry only when it carries an advertisement, so a theme that sits at that
        // index is never dropped.
        if (mData[AD_POSITION].advertisement != null) {
            mData.removeAt(AD_POSITION)
            notifyItemRemoved(AD_POSITION)
            notifyItemRangeChanged(AD_POSITION, mData.size - AD_POSITION)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<ThemeData>) {
        mData.clear()
        mData.addAll(data)
        // A full replacement has no range to report, so every row is rebound.
        notifyDataSetChanged()
    }

    fun setOnClickListener(listener: (ThemeData, position: Int) -> Unit) {
        this.listener = listener
    }

    fun setPageData(fromWallpaper: Boolean, isWallpaperStatic: Boolean) {
        this.fromWallpaper = fromWallpaper
        this.isWallpaperStatic = isWallpaperStatic
    }

    /**
     * Holds the row binding plus an optional AdWorker that onBindViewHolder destroys on each bind.
     */
    inner class ThemeViewHolder(val binding: ItemThemeListBinding, var adWorker: AdWorker? = null) : RecyclerView.ViewHolder(binding.root)

    class ThemeAdViewHolder(val binding: RecycleItemThemeAdBinding) : RecyclerView.ViewHolder(binding.root)

}
