/*
 * Hands out one AlarmScheduler per name from a process-wide StoreManager, creating each on first
 * request and caching it in a map. Each scheduler is built with the stored context and a name made
 * of the package name, a fixed decoded prefix and the requested name.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecoder;

import java.util.HashMap;

public class StoreManager {
    private static final String keyPrefix = StringDecoder.decode("");
    private static StoreManager instance = null;
    private Context appContext;
    private HashMap<String, AlarmScheduler> stores;

    /**
     * Only the first caller's context is used; once the instance exists, later contexts are
     * ignored.
     */
    public static StoreManager getInstance(Context context) {
        if (instance == null) {
            instance = new StoreManager(context);
        }
        StoreManager current = instance;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return current;
    }

    private StoreManager(Context context) {
        this.stores = new HashMap<>();
        // Prefers the application context, so the manager does not keep a shorter-lived context;
        // it falls back to the given context when that is null.
        Context applicationContext = context.getApplicationContext();
        this.appContext = applicationContext != null ? applicationContext : context;
    }

    public AlarmScheduler getStore(String name) {
        // A null or empty name gets null rather than a scheduler.
        if (TextUtils.isEmpty(name)) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        }
        AlarmScheduler store;
        try {
            // Locking the map makes lookup and creation one step, so concurrent callers with the
            // same name share one scheduler.
            synchronized (this.stores) {
                store = this.stores.get(name);
                if (store == null) {
                    store = new AlarmScheduler(this.appContext, this.appContext.getPackageName() + keyPrefix + name);
                    this.stores.put(name, store);
                }
            }
        } catch (Throwable e) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            // Failures, such as one thrown by the AlarmScheduler constructor, propagate unchanged.
            throw e;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return store;
    }
}
