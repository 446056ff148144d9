package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;

/**
 * Hands the eCPM of a shown reward or full-screen ad on to the dispatcher's callback.
 */
public final class EcpmCallback implements EcpmRecorder.ValueCallback2 {
    private final AdLoader loader;
    private final AdLoadListener.ResultCallback callback;

    public EcpmCallback(AdLoader loader, AdLoadListener.ResultCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void onValue(BigDecimal ecpm) {
        callback.onResult(loader.getPositionId() + ":" + ecpm);
    }
}
