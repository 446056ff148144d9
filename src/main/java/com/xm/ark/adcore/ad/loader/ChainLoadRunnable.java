package com.xm.ark.adcore.ad.loader;

/**
 * Starts the load of a one-loader group's loader.
 */
final class ChainLoadRunnable implements Runnable {
    private final AdStratifyGroup2 group;

    ChainLoadRunnable(AdStratifyGroup2 group) {
        this.group = group;
    }

    @Override
    public void run() {
        if (group.headLoader != null) {
            group.headLoader.load();
        }
    }
}
