/*
 * Receives ad events: ready with HdAdData, click, close, or failure message.
 */
package unnamed;

import com.xm.ark.adcore.ad.adsources.hudong_ad.data.HdAdData;

public interface HdAdCallback {
    void onAdClick();

    void onAdReady(HdAdData adData);

    void onClose();

    void onFail(String message);
}
