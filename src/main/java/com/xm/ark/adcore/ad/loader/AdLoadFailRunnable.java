/*
 * Reports a loader's failure to its group at most once; the shared hasCallBackADLoadORADFailed
 * flag skips loaders that already reported a result.
 */
package com.xm.ark.adcore.ad.loader;

import java.util.Objects;

/**
 * @Description 若广告尚未回调过加载结果，则标记已回调并通知所属分层组
 */
public final class AdLoadFailRunnable implements Runnable {

    public final AdLoaderStratifyGroup         group;
    public final AdLoader                      loader;

    public AdLoadFailRunnable(AdLoaderStratifyGroup group, AdLoader adLoader) {
        this.group = group;
        this.loader = adLoader;
    }

    @Override
    public void run() {
        Objects.requireNonNull(group);
        // The flag is set before onLoaderFailed runs, so a repeated run of this task returns
        // without calling the group again.
        if (!loader.hasCallBackADLoadORADFailed) {
            loader.markParentHasProcess();
            loader.hasCallBackADLoadORADFailed = true;
            group.onLoaderFailed(loader);
        }
    }
}
