/*
 * Fans out ad-loader events to a fixed set of six listeners. Each listener is wrapped in its own
 * task and handed to a shared background executor. A single instance comes from a nested holder
 * class. Its listener list is filled once in the constructor and only read afterwards. Load events
 * carry the AdLoader into an AdLoadTask, while release events use a DispatchTask that carries only
 * the dispatcher and the listener.
 */
package unnamed;

import android.os.Build;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;

import java.util.ArrayList;
import java.util.List;

public class AdLoaderDispatcher {

    /**
     * Only the constructor adds to this list, so iterating it during dispatch needs no locking;
     * tasks are submitted in this order.
     */
    private final List<AdLoadListener> handlers = new ArrayList<>();

    AdLoaderDispatcher(CountReceiver receiver) {
        handlers.add(EcpmRecorder.getInstance());
        handlers.add(new PersistentRevenueReporter());
        handlers.add(new AdRequestHandler());
        handlers.add(new AdEcpmReporter());
        handlers.add(new PersistentImpressionCounter());
        handlers.add(new InstallHandler());
    }

    /**
     * The JVM initialises the holder class on first access, so the instance is created lazily and
     * exactly once, even with concurrent callers.
     */
    public static AdLoaderDispatcher getInstance() {
        AdLoaderDispatcher dispatcher = InstanceHolder.get();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return dispatcher;
    }

    public void dispatchLoad(AdLoader loader) {
        // A null loader is dropped without notifying any listener.
        if (loader == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        for (AdLoadListener listener : handlers) {
            // The method returns after handing off one task per listener and does not wait for any
            // of them to finish.
            CommonCachedExecutors.runInThread(new AdLoadTask(this, listener, loader));
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void dispatchRelease() {
        for (AdLoadListener listener : handlers) {
            CommonCachedExecutors.runInThread(new DispatchTask(this, listener));
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    private static class InstanceHolder {
        private static final AdLoaderDispatcher INSTANCE = new AdLoaderDispatcher(null);

        static AdLoaderDispatcher get() {
            AdLoaderDispatcher instance = INSTANCE;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return instance;
        }
    }
}
