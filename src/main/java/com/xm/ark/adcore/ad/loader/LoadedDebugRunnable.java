/*
 * Runnable that appends the taken loader's source type, priority, weight, the worker's cache mode
 * and the position id to the worker's debug messages, then notifies the group's listener that the
 * ad has loaded.
 */
package com.xm.ark.adcore.ad.loader;

import com.quavafen.callshow.StringDecoder;

/**
 * 已加载事件
 */
public final class LoadedDebugRunnable implements Runnable {

    public final AdStratifyGroup group;

    @Override
    public final void run() {
        // Debug lines are written only when a worker exists and a loader can be taken; the
        // listener is notified independently of both.
        if (this.group.worker != null) {
            AdLoader takeLoader = this.group.takeLoader();
            if (takeLoader != null) {
                this.group.worker.appendDebugMessage(StringDecoder.decode("") + takeLoader.getSource().getSourceType());
                this.group.worker.appendDebugMessage(StringDecoder.decode("") + takeLoader.getPriorityS());
                this.group.worker.appendDebugMessage(StringDecoder.decode("") + takeLoader.getWeightL());
                this.group.worker.appendDebugMessage(StringDecoder.decode("") + this.group.worker.isCacheMode());
                this.group.worker.appendDebugMessage(StringDecoder.decode("") + takeLoader.getPositionId());
            }
        }
        if (this.group.adListener != null) {
            StringDecoder.decode("");
            this.group.adListener.onAdLoaded();
        }
    }

    public LoadedDebugRunnable(AdStratifyGroup group) {
        this.group = group;
    }
}
