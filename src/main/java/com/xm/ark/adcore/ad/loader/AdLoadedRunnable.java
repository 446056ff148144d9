/*
 * Tells the holder's ad listener that loading finished, reading adListener only when run, so the
 * listener set at that moment is the one called. A null holder throws NullPointerException, and a
 * null listener means nothing is called.
 */
package com.xm.ark.adcore.ad.loader;

import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.IAdListener;

import java.util.Objects;

/**
 * @Description 通知监听器广告已加载
 */
public final class AdLoadedRunnable implements Runnable {

    /**
     * Typed as AdStratifyGroup2 but read through its AdLoaderStratifyGroup type, which is where
     * adListener is taken from.
     */
    public final AdStratifyGroup2 holder;

    public AdLoadedRunnable(AdStratifyGroup2 holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        final AdLoaderStratifyGroup adHolder = holder;
        Objects.requireNonNull(adHolder);
        StringDecoder.decode("");
        IAdListener listener = adHolder.adListener;
        if (listener != null) {
            listener.onAdLoaded();
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
