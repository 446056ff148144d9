/*
 * Runnable that reports a failed ad load for one AdStratifyGroup, sending a debug message to its
 * worker and a failure message to its listener.
 */
package com.xm.ark.adcore.ad.loader;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.IAdListener;

/**
 * 通知广告加载失败
 */
public final class AdFailureNotifier implements Runnable {
    public final AdStratifyGroup context;

    public AdFailureNotifier(AdStratifyGroup context) {
        this.context = context;
    }

    @Override
    public final void run() {
        // Worker and listener are read when the task runs, not when it is built, and each is
        // skipped if null.
        AdStratifyGroup group = this.context;
        AdWorker adWorker = group.worker;
        if (adWorker != null) {
            adWorker.appendDebugMessage(StringDecoder.decode(""));
        }
        StringDecoder.decode("");
        IAdListener adListener = group.adListener;
        if (adListener != null) {
            adListener.onAdFailed(StringDecoder.decode(""));
        }
    }
}
