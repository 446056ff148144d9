package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

/**
 * After each shown ad, looks whether the apps that clicked ads led to got installed.
 */
public final class InstallHandler implements AdLoadListener {
    @Override
    public void loadAd(AdLoader loader, ResultCallback cb) {
        InstallTracker.getInstance().checkInstalls();
    }

    @Override
    public void addCallback(ResultCallback cb) {
    }

    @Override
    public int getPendingCount() {
        return 4;
    }
}
