/*
 * Runs as a task that takes the chosen loader from its group, writes that loader's source type,
 * priority, weight and position id, plus the worker's cache mode, into the worker's debug
 * messages, and then tells the group's listener that an ad has loaded.
 */
package com.xm.ark.adcore.ad.loader;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.IAdListener;

public final class AdLoadedNotifier2 implements Runnable {

    public final AdStratifyGroup group;

    public AdLoadedNotifier2(AdStratifyGroup group) {
        this.group = group;
    }

    @Override
    public final void run() {
        // takeLoader calls pickLoader(true), so the loader may be null; the debug lines are then
        // skipped but the listener is still notified.
        AdLoaderStratifyGroup group = this.group;
        AdLoader loader = group.takeLoader();

        AdWorker worker = group.worker;
        if (worker != null && loader != null) {
            worker.appendDebugMessage(StringDecoder.decode("") + loader.getSource().getSourceType());
            worker.appendDebugMessage(StringDecoder.decode("") + loader.getPriorityS());
            worker.appendDebugMessage(StringDecoder.decode("") + loader.getWeightL());
            worker.appendDebugMessage(StringDecoder.decode("") + worker.isCacheMode());
            worker.appendDebugMessage(StringDecoder.decode("") + loader.getPositionId());
        }

        StringDecoder.decode("");

        IAdListener adListener = group.adListener;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

}
