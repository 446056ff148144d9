/*
 * Ad view contract: supplies image and label strings and binds click handling.
 */
package com.xm.ark.adcore.ad.adsources.hudong_ad.data;

import android.view.View;

public interface HdAdRenderer {
    String getImage();

    String getLabel();

    void bindClickListener(View view);
}
