/*
 * Holds, in one process-wide instance, a single pending ad close handler and a single pending
 * web-interface pairing until they are collected. Each setter overwrites whatever is waiting. Each
 * getter hands its value over once: it returns the value and clears the slot, so a second call
 * returns null until something is set again.
 */
package unnamed;

import android.os.Build;
import android.util.Pair;

import com.xm.ark.adcore.ad.adsources.hudong_ad.data.HdAdCloseHandler;
import com.xm.ark.base.common.BaseWebInterface;

public class PendingAdHolder {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance,
     * and the lock is taken only while the instance is still null.
     */
    private static volatile PendingAdHolder instance;

    public static PendingAdHolder getInstance() {
        if (instance == null) {
            synchronized (PendingAdHolder.class) {
                if (instance == null) {
                    instance = new PendingAdHolder();
                }
            }
        }
        PendingAdHolder holder = instance;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return holder;
    }

    private HdAdCloseHandler pendingAd;
    private Pair<String, Class<? extends BaseWebInterface>> pendingWebInterface;

    public void setPendingAd(HdAdCloseHandler ad) {
        pendingAd = ad;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setPendingWebInterface(String arkWebPageKey, Class<? extends BaseWebInterface> clazz) {
        // Pairs the page key with the interface class, and any earlier pairing not yet taken is
        // dropped.
        pendingWebInterface = new Pair<>(arkWebPageKey, clazz);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public Pair<String, Class<? extends BaseWebInterface>> getPendingWebInterface() {
        Pair<String, Class<? extends BaseWebInterface>> webInterface = pendingWebInterface;
        // Cleared on read so the same pairing is consumed at most once.
        pendingWebInterface = null;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return webInterface;
    }

    public HdAdCloseHandler getPendingAd() {
        HdAdCloseHandler pendingAd = this.pendingAd;
        this.pendingAd = null;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return pendingAd;
    }
}
