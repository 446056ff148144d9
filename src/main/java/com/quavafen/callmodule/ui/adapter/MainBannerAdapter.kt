/*
 * Binds each banner row: loads its background image and shows or hides its badge. Tapping the row
 * opens a routed page with an int extra chosen by banner type, then records a stat event.
 */
package com.quavafen.callmodule.ui.adapter

import android.os.Build
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import callshow.common.util.StatUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quavafen.base.ext.hide
import com.quavafen.base.ext.show
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.model.Banner
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.image.api.load

class MainBannerAdapter(data: MutableList<Banner>) : BaseQuickAdapter<Banner, BaseViewHolder>(
    R.layout.item_main_banner, data
) {

    override fun convert(helper: BaseViewHolder?, item: Banner?) {
        // A null holder or item skips binding, leaving the recycled row's earlier content and
        // listener in place.
        helper?:return
        item?:return

        val bannerIv = helper.getView(R.id.item_iv_banner) as ImageView
        bannerIv.load {
            source(item.bg)
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
        }

        val badgeIv = helper.getView<View>(R.id.item_iv_badge)
        if(item.badge) {
            badgeIv.show()
        } else {
            badgeIv.hide()
        }

        helper.getView<ConstraintLayout>(R.id.root_container)?.setOnClickListener {
            ARouter.getInstance().build(StringDecoder.decode(""))
                .withInt(
                    StringDecoder.decode(""),
                    if (item.type == 0) {
                        // Type 0 sends 1; every other type, negatives included, sends 2.
                        1
                    } else {
                        2
                    }
                )
                .navigation()

            // Tracking runs after navigation() returns, with the label picked by the same type 0
            // test.
            StatUtils.trackEvent(
                StringDecoder.decode(""),
                if (item.type == 0) StringDecoder.decode("") else StringDecoder.decode(""),
            )
        }
    }
}
