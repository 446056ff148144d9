package com.xm.ark.adcore.ad.loader;

import com.quavafen.callshow.StringDecoder;

/**
 * The root chain ended with no ad and none in the caches: its listener hears that the load failed.
 */
final class RecordTask implements Runnable {
    private final AbstractAdChainLoader chain;

    RecordTask(AbstractAdChainLoader chain) {
        this.chain = chain;
    }

    @Override
    public void run() {
        if (chain.worker != null) {
            chain.worker.appendDebugMessage(StringDecoder.decode(""));
        }
        if (chain.adListener != null) {
            chain.adListener.onAdFailed(StringDecoder.decode(""));
        }
    }
}
