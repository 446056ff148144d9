package com.xm.ark.adcore.ad.loader;

/**
 * A loader's load took longer than its wait: it gives up and hands on to the next.
 */
final class CountdownRunnable implements Runnable {
    private final AdLoader loader;

    CountdownRunnable(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.loadNext();
        loader.isTimeOut = true;
    }
}
