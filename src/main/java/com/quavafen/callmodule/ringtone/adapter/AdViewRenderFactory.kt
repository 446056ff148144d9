/*
 * Supplies the ad SDK with a custom native ad renderer that lays ads out in the ringtone style.
 */
package com.quavafen.callmodule.ringtone.adapter

import android.content.Context
import android.view.ViewGroup
import com.xm.ark.adcore.ad.data.result.NativeAd
import com.xm.ark.adcore.ad.view.style.INativeAdRender
import com.xm.ark.adcore.core.AdWorkerParams
import unnamed.RingtoneAdRender

object AdViewRenderFactory : AdWorkerParams.CusStyleRenderFactory {
    override fun getNativeAdRender(
        styleType: Int, context: Context, rootView: ViewGroup, nativeAd: NativeAd<*>?
    ): INativeAdRender {
        // Every style type and ad get the same renderer, because styleType and nativeAd are never
        // read.
        val render = RingtoneAdRender(context, rootView)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return render
    }
}
