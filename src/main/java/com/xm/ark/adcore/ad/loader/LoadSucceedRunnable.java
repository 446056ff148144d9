package com.xm.ark.adcore.ad.loader;

/**
 * Tells the loader's group, once, that the loader loaded its ad.
 */
public final class LoadSucceedRunnable implements Runnable {
    private final AdLoaderStratifyGroup group;
    private final AdLoader loader;

    public LoadSucceedRunnable(AdLoaderStratifyGroup group, AdLoader loader) {
        this.group = group;
        this.loader = loader;
    }

    @Override
    public void run() {
        if (!loader.hasCallBackADLoadORADFailed) {
            loader.markParentHasProcess();
            loader.hasCallBackADLoadORADFailed = true;
            group.onLoaderSucceed(loader);
        }
    }
}
