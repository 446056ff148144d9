package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;

/**
 * Turns a loaded ad's eCPM into the exact value the revenue handlers add up, and keeps the last one.
 */
public final class EcpmRecorder implements AdLoadListener {
    private static final EcpmRecorder INSTANCE = new EcpmRecorder();
    private volatile BigDecimal lastEcpm = BigDecimal.ZERO;

    public interface ValueCallback2 {
        void onValue(BigDecimal ecpm);
    }

    public static EcpmRecorder getInstance() {
        return INSTANCE;
    }

    public void notifyEcpm(double ecpm, ValueCallback2 callback) {
        callback.onValue(BigDecimal.valueOf(ecpm));
    }

    @Override
    public void loadAd(AdLoader loader, ResultCallback cb) {
        lastEcpm = BigDecimal.valueOf(loader.getEcpm());
        cb.onResult(lastEcpm.toString());
    }

    @Override
    public void addCallback(ResultCallback cb) {
    }

    @Override
    public int getPendingCount() {
        return 8;
    }
}
