/*
 * Supplies the theme-list ad layout and its child views to BaseFeedRender, which fills them with
 * ad content. Each view getter looks up its view by id in mAdContainer. getBtnTV and getBannerIV
 * return null, so this style has no separate button or banner image view. initBannerRender builds
 * an AdvancedBannerRender over the view found by getBannerContainer and hands it to the base class
 * through bannerRender.
 */
package com.quavafen.callmodule.ui.adstyle

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.quavafen.callmodule.R
import com.xm.ark.adcore.ad.view.banner_render.AdvancedBannerRender
import com.xm.ark.adcore.ad.view.style.BaseFeedRender

class ThemeListAdStyle(context: Context, adRoot: ViewGroup) : BaseFeedRender(context, adRoot) {

    override fun getAdContainerLayout(): Int {
        return R.layout.layout_theme_list_ad
    }

    override fun getCloseBtn(): View? {
        return mAdContainer.findViewById(R.id.iv_close)
    }

    override fun getAdTagIV(): ImageView? {
        return mAdContainer.findViewById(R.id.iv_sign)
    }

    override fun getIconIV(): ImageView? {
        return mAdContainer.findViewById(R.id.iv_icon)
    }

    override fun getAdTitleTV(): TextView? {
        return mAdContainer.findViewById(R.id.tv_title)
    }

    override fun getDesTV(): TextView? {
        return mAdContainer.findViewById(R.id.tv_desc)
    }

    override fun getBtnTV(): TextView? {
        return null
    }

    override fun getBannerContainer(): ViewGroup? {
        return mAdContainer.findViewById(R.id.advence_container)
    }

    override fun getBannerIV(): ImageView? {
        return null
    }

    /**
     * The whole container is returned, so a tap anywhere on the ad is the click target rather than
     * one child view.
     */
    override fun getClickView(): View {
        return mAdContainer
    }

    /**
     * Reads a pixel size from base_dp_8 for the renderer and sets the image style and video mode
     * before storing it in bannerRender.
     */
    override fun initBannerRender() {
        val mItemRender = AdvancedBannerRender(
            bannerContainer,
            context.resources.getDimensionPixelSize(R.dimen.base_dp_8)
        )
        mItemRender.setImageStyle(2)
        mItemRender.setVideoMode(0)
        bannerRender=mItemRender
    }
}
