/*
 * Runnable that tells the group's listener the ad has loaded; the listener is read only when run,
 * and nothing happens if none is set.
 */
package com.xm.ark.adcore.ad.loader;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.IAdListener;

/**
 * 已加载事件
 */
public final class LoadedCallbackRunnable implements Runnable {

    public final AdStratifyGroup group;

    @Override
    public final void run() {
        StringDecoder.decode("");
        IAdListener adListener = this.group.adListener;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    public LoadedCallbackRunnable(AdStratifyGroup group) {
        this.group = group;
    }
}
