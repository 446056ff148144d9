/*
 * Adapts an HdAdBean to HdAdRenderer: the image and label come straight from the bean, and a bound
 * view's click launches the ad. On a click it first stores a close handler for this ad and a
 * web-interface class in the PendingAdHolder singleton. It then dispatches the bean's jump
 * protocol, notifies the listener and reports the bean's click callback URL. The listener field is
 * public and HdAdCloseHandler reads it, so replacing or nulling it changes both the click and
 * close callbacks.
 */
package com.xm.ark.adcore.ad.adsources.hudong_ad.data;

import android.os.Build;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.loader.tuia.TuiAHdWebInterface;
import com.xm.ark.adcore.core.launch.LaunchUtils;
import com.xm.ark.common.HdAdBean;

import unnamed.AdClickReporter;
import unnamed.HdAdCallback;
import unnamed.PendingAdHolder;

public class HdAdData implements HdAdRenderer {

    private HdAdBean bean;
    public HdAdCallback listener;

    public HdAdData(HdAdBean bean, HdAdCallback listener) {
        this.bean = bean;
        this.listener = listener;
    }

    @Override
    public String getImage() {
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return bean.getImage();
    }

    @Override
    public String getLabel() {
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return bean.getLabel();
    }

    @Override
    public void bindClickListener(View view) {
        // A null view is ignored, so no click handling is attached.
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    PendingAdHolder.getInstance().setPendingAd(new HdAdCloseHandler(HdAdData.this));
                    PendingAdHolder.getInstance().setPendingWebInterface(StringDecoder.decode(""), TuiAHdWebInterface.class);
                    LaunchUtils.dispatchLaunch(v.getContext(), bean.getJumpProtocol());
                    // The listener may be null; the jump is still launched and the click still
                    // reported.
                    if (listener != null) {
                        listener.onAdClick();
                    }
                    AdClickReporter.getInstance(v.getContext()).reportClick(bean.getClickCallbackUrl());

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

}
