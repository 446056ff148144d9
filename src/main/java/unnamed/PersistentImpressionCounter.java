/*
 * Counts ad loads for position types 6 and 4 in an MMKV store that survives restarts, and hands
 * each new count to the caller's callback as a string. The count is read once in the constructor
 * and written back after each increment, under a write lock.
 */
package unnamed;

import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class PersistentImpressionCounter implements AdLoadListener {
    private static final String storageKey = StringDecoder.decode("");
    private static final String counterKey;
    /**
     * Guards the count, its callback and its write-back; only the write lock is ever taken here.
     */
    private final ReadWriteLock lock;
    private final MMKV store;
    private int count;

    static {
        StringDecoder.decode("");
        counterKey = StringDecoder.decode("");
    }

    public PersistentImpressionCounter() {
        this.lock = new ReentrantReadWriteLock();
        this.store = AdLoadStats.getMmkv(StringDecoder.decode(""));
        // Starts from the stored value, or from 0 when nothing is stored.
        this.count = this.store.decodeInt(StringDecoder.decode(""), 0);
    }

    @Override
    public int getPendingCount() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return 5;
    }

    @Override
    public void addCallback(ResultCallback callback) {
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void loadAd(AdLoader loader, ResultCallback callback) {
        if (loader == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        int type = loader.getPositionType();
        // Any other position type leaves the count untouched and never calls the callback.
        if (type == 6 || type == 4) {
            this.lock.writeLock().lock();
            try {
                this.count++;
                loader.getPositionId();
                StringDecoder.decode("");
                StringDecoder.decode("");
                String result = String.valueOf(this.count);
                // The callback runs while the write lock is held, before the new value is stored.
                // For example, a restored count of 9 plus one type-4 load makes 10; the callback
                // gets "10", and then 10 is encoded.
                callback.onResult(result);
                this.store.encode(counterKey, this.count);
            } catch (Throwable e) {
                this.lock.writeLock().unlock();
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                throw e;
            }
            this.lock.writeLock().unlock();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
