/*
 * Places an ad image in the activity's action bar once ad data is ready. A SceneGifView gets the
 * ad's image URL and the ad's click binding, then goes into the menu container as a 35 dp square.
 * A destroyed activity or a missing action bar means nothing is added.
 */
package com.xm.ark.adcore.web;

import android.os.Build;

import com.xm.ark.adcore.ad.adsources.hudong_ad.data.HdAdData;
import com.xm.ark.adcore.ad.view.SceneGifView;
import com.xm.ark.adcore.utils.graphics.PxUtils;

import unnamed.DefaultAdListener;

class SceneGifAdListener extends DefaultAdListener {
    final CommonWebViewActivity activity;

    SceneGifAdListener(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdReady(HdAdData hdAdData) {

        // The activity is checked first, so no view is built for an activity that has been
        // destroyed.
        if (activity.isDestroyed()) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        if (activity.actionBar != null) {
            SceneGifView sceneGifView = new SceneGifView(activity.getActivity());
            sceneGifView.setImageUrl(hdAdData.getImage());
            hdAdData.bindClickListener(sceneGifView);
            // dip2px turns 35 dp into pixels for the screen density, e.g. about 105 px at density
            // 3.0, used for both width and height.
            activity.actionBar.getMenuContainer().addView(sceneGifView, PxUtils.dip2px(35.0F), PxUtils.dip2px(35.0F));
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
