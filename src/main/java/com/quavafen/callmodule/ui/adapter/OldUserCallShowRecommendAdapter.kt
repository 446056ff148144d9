/*
 * Binds each ThemeData into a dialog recommendation row: the cover image is loaded as a bitmap
 * through Glide, a type badge is shown for new themes, and both the image and the OK button call
 * the RecommendDialogClick callback's enter().
 */
package com.quavafen.callmodule.ui.adapter

import android.view.View
import android.widget.Button
import android.widget.ImageView
import callshow.common.util.CallShowUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.model.ThemeData
import com.obraren.tool.image.glide.GlideApp

class OldUserCallShowRecommendAdapter(
    data: List<ThemeData>,
    private val clickEvent: RecommendDialogClick) : BaseQuickAdapter<ThemeData, BaseViewHolder>(R.layout.dialog_old_user_call_show_recommend_item, data) {
    /**
     * These fields are reassigned on every bind, so they hold only the views of the most recently
     * bound row.
     */
    private lateinit var ivContent: ImageView
    private lateinit var btnOk: Button
    override fun convert(helper: BaseViewHolder?, item: com.quavafen.callmodule.data.model.ThemeData?) {
        // With a null item the row's views are left exactly as they were.
        if (helper == null) return
        val ivType = helper.getView<ImageView>(R.id.iv_dialog_old_user_call_show_recommend_type)
        ivContent = helper.getView(R.id.iv_dialog_old_user_call_show_recommend_content)
        btnOk = helper.getView<Button>(R.id.btn_dialog_old_user_call_show_recommend_ok)
        item?.apply {
            // Disk caching is turned off, so the cover is fetched again whenever it is not in
            // memory, while the placeholder shows and the bitmap then cross-fades in.
            GlideApp.with(ivContent.context).asBitmap().load(coverUrl).fitCenter()
                .placeholder(CallShowUtils.getPlaceholder())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transition(BitmapTransitionOptions.withCrossFade()).into(ivContent)
            if (isNew) ivType.visibility = View.VISIBLE
            // Tapping the image and tapping the button do the same thing.
            ivContent.setOnClickListener {
                clickEvent.enter()
            }
            btnOk.setOnClickListener { clickEvent.enter() }
        }
    }

}
