/*
 * Reports an ad load failure to the listener of the AdStratifyGroup2 given at construction,
 * packaged as a Runnable for whatever runs it.
 */
package com.xm.ark.adcore.ad.loader;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.IAdListener;

public final class AdFailRunnable implements Runnable {
    public final AdStratifyGroup2 parentLoader;

    public AdFailRunnable(AdStratifyGroup2 parentLoader) {
        this.parentLoader = parentLoader;
    }

    @Override
    public final void run() {
        // The listener is read from the group at each run, not at construction, and nothing is
        // reported when it is null.
        IAdListener adListener = parentLoader.adListener;
        if (adListener != null) {
            adListener.onAdFailed(StringDecoder.decode(""));
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

}
