/*
 * Runnable that, when run, appends details of the given loader and its group to the group's
 * AdWorker debug log, then tells the group's listener that the ad loaded.
 */
package com.xm.ark.adcore.ad.loader;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.IAdListener;

/**
 * 附加广告调试信息并通知广告加载成功
 */
public final class AdDebugNotifier implements Runnable {
    public final AbstractAdChainLoader task;
    public final AdLoader loader;

    public AdDebugNotifier(AbstractAdChainLoader task, AdLoader loader) {
        this.task = task;
        this.loader = loader;
    }

    @Override
    public final void run() {
        AdLoaderStratifyGroup task = this.task;
        AdLoader loader = this.loader;
        AdWorker worker = task.worker;
        // Without a worker the debug lines are skipped, but the listener is still notified.
        if (worker != null) {
            // Five lines follow in a fixed order, each a decoded prefix plus one value: source
            // type, group priority, loader weight, cache mode and position id.
            worker.appendDebugMessage(StringDecoder.decode("") + loader.getSource().getSourceType());
            task.worker.appendDebugMessage(StringDecoder.decode("") + task.priority);
            task.worker.appendDebugMessage(StringDecoder.decode("") + loader.getWeightL());
            task.worker.appendDebugMessage(StringDecoder.decode("") + task.worker.isCacheMode());
            task.worker.appendDebugMessage(StringDecoder.decode("") + loader.getPositionId());
        }
        StringDecoder.decode("");
        IAdListener adListener = task.adListener;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }
}
