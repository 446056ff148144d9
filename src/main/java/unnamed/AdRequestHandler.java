/*
 * Implements AdLoadListener by handing a loaded ad's eCPM to the shared EcpmRecorder. The ad's
 * position id and the caller's callback are wrapped together in a DecimalCallback. The pending
 * count is a constant, and addCallback keeps nothing.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.quavafen.callshow.StringDecoder;

/**
 * 广告加载的监听实现
 */
public class AdRequestHandler implements AdLoadListener {
    private static final String TAG = StringDecoder.decode("");

    @Override
    public int getPendingCount() {
        // Pending count is fixed at 6 whatever has been loaded or added.
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return 6;
    }

    @Override
    public void addCallback(ResultCallback callback) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void loadAd(AdLoader adLoader, ResultCallback callback) {
        // A null loader returns at once and never reaches the callback.
        if (adLoader == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        // Only position type 5 forwards its eCPM; for any other type the callback passed in is
        // never invoked here.
        if (adLoader.getPositionType() == 5) {
            final String posId = adLoader.getPositionId();
            EcpmRecorder.getInstance().notifyEcpm(adLoader.getEcpm(), new DecimalCallback(posId, callback));
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
