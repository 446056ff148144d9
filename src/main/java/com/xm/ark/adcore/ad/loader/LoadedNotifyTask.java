/*
 * Tells the host chain loader's listener that an ad has loaded; it throws NullPointerException for
 * a null host and does nothing when the listener is null.
 */
package com.xm.ark.adcore.ad.loader;

import com.quavafen.callshow.StringDecoder;

import java.util.Objects;

public final class LoadedNotifyTask implements Runnable {

    public final AbstractAdChainLoader host;

    @Override public final void run() {
        Objects.requireNonNull(this.host);
        StringDecoder.decode("");
        AbstractAdChainLoader adChainLoader = this.host;
        if (adChainLoader.adListener != null) {
            adChainLoader.adListener.onAdLoaded();
        }

    }

    public LoadedNotifyTask(AbstractAdChainLoader host) {
        this.host = host;
    }
}
