/*
 * Reports a load failure for an AdStratifyGroup: it appends a debug message to the group's worker,
 * then calls onAdFailed, skipping either step when its target is null.
 */
package com.xm.ark.adcore.ad.loader;

import com.quavafen.callshow.StringDecoder;

public final class FailCallbackTask implements Runnable {

    public final AdStratifyGroup host;

    @Override public final void run() {
        AdStratifyGroup group = this.host;
        if (group.worker != null) {
            group.worker.appendDebugMessage(StringDecoder.decode(""));
        }
        StringDecoder.decode("");
        if (group.adListener != null) {
            group.adListener.onAdFailed(StringDecoder.decode(""));
        }

    }

    public FailCallbackTask(AdStratifyGroup host) {
        this.host = host;
    }
}
