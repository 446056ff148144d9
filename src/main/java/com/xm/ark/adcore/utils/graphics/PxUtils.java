package com.xm.ark.adcore.utils.graphics;

import android.content.res.Resources;

/**
 * Converts dp to pixels with the screen's density.
 */
public class PxUtils {
    public static int dip2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
