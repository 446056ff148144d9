/*
 * Handles the close button on a native feed ad by detaching the ad's container from the screen,
 * telling the ad's listener it was closed, and reporting the click to Sensors Data auto-tracking.
 * The listener holds the render and the ad it was built for. The ad's listener is notified only
 * after both detach steps have run.
 */
package com.xm.ark.adcore.ad.view.style;

import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.utils.common.ViewUtils;

public final class AdCloseClickListener implements View.OnClickListener {
    public final BaseFeedRender feedRender;
    public final NativeAd nativeAd;

    @Override
    public final void onClick(View view) {
        BaseNativeAdRender render = this.feedRender;
        NativeAd ad = this.nativeAd;
        // The container's parent is looked at first because some host layouts should go too, not
        // just the container itself.
        ViewGroup parent = (ViewGroup) render.mAdContainer.getParent();
        if (parent != null) {
            try {
                String name = parent.getClass().getName();
                // Only a parent whose runtime class name matches one of these four decoded names
                // is passed to ViewUtils.removeParent. A failed match or a thrown exception leaves
                // the parent in place.
                if (com.quavafen.callshow.StringDecoder.decode("")
                        .equals(name)
                        || com.quavafen.callshow.StringDecoder.decode("")
                        .equals(name)
                        || com.quavafen.callshow.StringDecoder.decode("")
                        .equals(name)
                        || com.quavafen.callshow.StringDecoder.decode("")
                        .equals(name)) {
                    ViewUtils.removeParent(parent);
                }
            } catch (Exception e) {
                // removal failures are ignored
            }
        }
        // This runs whether or not the parent branch removed anything, so the container is always
        // detached when removal succeeds.
        try {
            ViewUtils.removeParent(render.mAdContainer);
        } catch (Exception e) {
            // removal failures are ignored
        }
        // A null listener is skipped, so closing an ad with no listener attached still removes its
        // views.
        IAdListener adListener = ad.getAdListener();
        if (adListener != null) {
            adListener.onAdClosed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public AdCloseClickListener(BaseFeedRender baseFeedRender, NativeAd nativeAd) {
        this.feedRender = baseFeedRender;
        this.nativeAd = nativeAd;
    }
}
