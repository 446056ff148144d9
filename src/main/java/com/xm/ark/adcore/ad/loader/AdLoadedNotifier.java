/*
 * Runnable that tells the group's ad listener that the ad loaded; it does nothing when no listener
 * is set.
 */
package com.xm.ark.adcore.ad.loader;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.IAdListener;

/**
 * 广告加载成功通知
 */
public final class AdLoadedNotifier implements Runnable {
    public final AdStratifyGroup task;

    public AdLoadedNotifier(AdStratifyGroup task) {
        this.task = task;
    }

    @Override
    public final void run() {
        AdLoaderStratifyGroup task = this.task;
        StringDecoder.decode("");
        // The listener is read when the task runs, not when it is built, so a listener set after
        // posting is still called.
        IAdListener adListener = task.adListener;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }
}
