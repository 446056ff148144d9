/*
 * Contract for loading an ad through a loader, registering extra result callbacks and reporting
 * how many loads are still pending.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

public interface AdLoadListener {
    void loadAd(AdLoader loader, ResultCallback cb);
    void addCallback(ResultCallback cb);
    int getPendingCount();

    interface ResultCallback {
        void onResult(String result);
    }
}
