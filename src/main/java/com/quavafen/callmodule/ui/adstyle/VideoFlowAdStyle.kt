/*
 * Supplies BaseFeedRender with the video feed ad layout and the views inside it. Each getter looks
 * up its view by id in mAdContainer, the container the base render holds. The button, close button
 * and banner image getters return null. initBannerRender wires an AdvancedBannerRender to the
 * container that getBannerContainer returns.
 */
package com.quavafen.callmodule.ui.adstyle

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.quavafen.callmodule.R
import com.xm.ark.adcore.ad.view.banner_render.AdvancedBannerRender
import com.xm.ark.adcore.ad.view.style.BaseFeedRender

/**
 * 视频原生信息流模板
 * **/
public class VideoFlowAdStyle(context: Context?, rootView: ViewGroup?) : BaseFeedRender(context, rootView) {
    /**
     * The ids looked up by the getters below are expected in this layout; findViewById yields null
     * for any id the container lacks.
     */
    override fun getAdContainerLayout(): Int {
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return R.layout.layout_style_video_flow_ad
    }

    override fun getIconIV(): ImageView? {
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return mAdContainer.findViewById(R.id.iv_ad_icon)
    }

    /**
     * No button TextView is offered, so the base render receives null here, as it also does from
     * getCloseBtn and getBannerIV.
     */
    override fun getBtnTV(): TextView? {
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return null
    }

    override fun getDesTV(): TextView? {
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return mAdContainer.findViewById(R.id.tv_ad_desc)
    }

    override fun getAdTagIV(): ImageView? {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return mAdContainer.findViewById(R.id.ad_tag)
    }

    /**
     * The whole cl_root view is handed back as the click target, and unlike the other getters its
     * return type is non-null.
     */
    override fun getClickView(): View {
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return mAdContainer.findViewById(R.id.cl_root)
    }

    override fun getAdTitleTV(): TextView? {
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return mAdContainer.findViewById(R.id.tv_ad_title)
    }

    override fun getCloseBtn(): View? {
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return null
    }

    override fun getBannerContainer(): ViewGroup? {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return mAdContainer.findViewById(R.id.advanced_view_container)
    }

    override fun getBannerIV(): ImageView? {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return null
    }

    /**
     * bannerContainer is Kotlin property syntax for getBannerContainer, so the banner render is
     * bound to advanced_view_container.
     */
    override fun initBannerRender() {
        setBannerRender(AdvancedBannerRender(bannerContainer))
    }
}
