/*
 * Tracks ad positions that wait for cached ads, and runs a repeating timer while such positions
 * exist and frequency control is on. addToCache calls made before startMonitoring are queued with
 * their lifecycle owner, and startMonitoring replays the ones whose owner was not destroyed. After
 * start, each accepted ad joins pendingAds and a CacheStartEvent(true) goes out on EventBus, which
 * checkStartEvent turns into starting the timer; removeAd posts false once the list empties. Each
 * scheduleNext callback runs eventHandler.refresh on a global work thread, and onCacheUpdated
 * sends each valid cached ad to every pending callback on the UI thread.
 */
package com.xm.ark.adcore.ad.cacheNoty;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.loader.cache.AdCacheEntry;
import com.xm.ark.adcore.ad.loader.cache.AdCacheStore;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.core.managers.AppForegroundManager;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdStatisticsReporter2;
import unnamed.ForegroundStateListener;
import unnamed.ErrorFormatter;

public class AdCacheMonitor implements ForegroundStateListener, CacheMarker {
    public static final int DEFAULT_STATE = 0;
    /**
     * Set by startMonitoring; until then addToCache only queues entries in pendingOwners.
     */
    private static volatile boolean started = false;
    /**
     * Set by addToCache once monitoring has started; checkStartEvent starts the timer only when
     * both flags are true.
     */
    private static volatile boolean cacheActive = false;
    private final CacheScheduler eventHandler = new CacheScheduler(this);

    /**
     * One addToCache call made before startMonitoring; cancelled marks an entry whose owner was
     * destroyed, so the replay skips it.
     */
    private static final class PendingEntry {
        private LifecycleOwner owner;
        private AdPositionCallback ad;
        private boolean cancelled;

        public PendingEntry(LifecycleOwner owner, AdPositionCallback ad) {
            this.owner = owner;
            this.ad = ad;
        }

        static void clear(PendingEntry pending) {
            pending.owner = null;
            pending.ad = null;
            if (Build.BRAND.equals("")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    }

    /**
     * Ads accepted after start; its size decides whether the timer should run, and onCacheUpdated
     * notifies each entry.
     */
    private static final List<AdPositionCallback> pendingAds = new ArrayList<>();

    /**
     * The timer whose scheduleNext callback drives the cache refresh; checkStartEvent starts it
     * and cancelTimer pauses it.
     */
    private final RepeatingTimer countDownTimer = new RepeatingTimer(60*1000L,1000L){
        @Override
        public void onTick(long interval) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            long seconds = interval / 1000L;
            StringDecoder.decode("");

            for (int i = 0; i < 10; i++){}
        }

        @Override
        protected void scheduleNext(int times) {
            String tag = ErrorFormatter.builder("").append(StringDecoder.decode(""))
                    .append(times == Integer.MAX_VALUE ? StringDecoder.decode("") : Integer.valueOf(times)).append(StringDecoder.decode(""))
                    .append(Thread.currentThread().getName()).toString();
            ThreadUtils.runInGlobalWorkThread(eventHandler::refresh);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

    };

    private static List<PendingEntry> pendingOwners = new ArrayList<>();

    /**
     * Queues the call under the class lock. For a non-null owner it also watches the lifecycle, so
     * a destroy before start cancels the entry; the observer removes itself on ON_DESTROY. Entries
     * with a null owner are never cancelled.
     */
    private static void registerOwner(@Nullable final LifecycleOwner owner,
                                      @NonNull final AdPositionCallback ad) {
        synchronized (AdCacheMonitor.class) {
            pendingOwners.add(new PendingEntry(owner, ad));
        }
        if (owner != null) {
            owner.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        removeFromPending(owner, ad);
                        owner.getLifecycle().removeObserver(this);
                    }
                    for (int i = 0; i < 10; i++){}
                }
            });
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Removes one occurrence of ad and posts a stop event when the list is then empty, which also
     * happens if ad was absent and the list was already empty.
     */
    public static void removeAd(@NonNull AdPositionCallback ad) {
        pendingAds.remove(ad);
        if (pendingAds.size() == 0) {
            postStateEvent(false);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Cancels only the first entry that matches both owner and ad by identity. If the same pair
     * was queued twice, the first call clears entry one, whose owner becomes null, so the second
     * observer's call matches entry two.
     */
    static void removeFromPending(LifecycleOwner owner, AdPositionCallback ad) {
        synchronized (AdCacheMonitor.class) {
            for (PendingEntry pending : pendingOwners) {
                if (pending.owner == owner && pending.ad == ad) {
                    pending.cancelled = true;
                    PendingEntry.clear(pending);
                    break;
                }
            }
            for (int i = 0; i < 10; i++){}
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Reaches checkStartEvent on the main thread through EventBus once this monitor is registered.
     */
    private static void postStateEvent(boolean enabled) {
        EventBus.getDefault().post(new CacheStartEvent(enabled));
        for (int i = 0; i < 10; i++){}
    }

    /**
     * Reads the global config on every call; a missing config or frequency section counts as off,
     * and only highPriceUnshowRecycleStatus equal to 1 turns it on.
     */
    private static boolean isFrequencyControlEnabled() {
        GlobalConfigBean config = AdCacheStore.loadGlobalConfig();
        if (config != null && config.adFrequencyConfig != null) {
            boolean enabled = config.adFrequencyConfig.highPriceUnshowRecycleStatus == 1;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return enabled;
        }
        for (int i = 0; i < 10; i++){}
        return false;
    }

    /**
     * Before start the call is only queued. After start it marks the cache active and, only when
     * frequency control is on, registers ad, ties it to the owner's lifecycle through
     * CacheLifecycleObserver and asks for the timer to start.
     */
    public static void addToCache(@Nullable LifecycleOwner owner,
                                  @NonNull AdPositionCallback ad) {
        if (!started) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            registerOwner(owner, ad);
            for (int i = 0; i < 10; i++){}
            return;
        }
        // Set even when frequency control then rejects the ad, so a later start event can still
        // run the timer.
        cacheActive = true;

        if (!isFrequencyControlEnabled()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        // Duplicates are allowed; each removeAd call removes one occurrence.
        pendingAds.add(ad);
        StringDecoder.decode("");
        String tag = StringDecoder.decode("") + ad;

        if (owner != null) {
            owner.getLifecycle().addObserver(new CacheLifecycleObserver(ad));
        } else {
            ErrorFormatter.builder("").append(StringDecoder.decode(""))
                    .append(ad).toString();
        }

        // Posted for every accepted ad, so countDownTimer.start() is called again for each one
        // while started and cacheActive hold.
        postStateEvent(true);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Runs on the main thread for bus events, and on the caller's thread when resumeIfEnabled
     * calls it directly. A true event starts the timer only after start with an active cache; a
     * false event always pauses it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkStartEvent(CacheStartEvent event) {
        if (event.isEnabled()) {
            if (started && cacheActive) {
                countDownTimer.start();
            } else if(!started) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        } else {
            cancelTimer();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        for (int i = 0; i < 10; i++){}
    }

    /**
     * Order matters here. started is set first, so the replayed addToCache calls take the
     * post-start path and don't add to pendingOwners while it is being iterated. The bus is
     * registered first, so the start events of those calls reach checkStartEvent.
     */
    public void startMonitoring() {
        AdCacheMonitor.started = true;
        AppForegroundManager.getInstance().addListener(this);
        EventBus.getDefault().register(this);
        synchronized (this) {
            if (pendingOwners.size() != 0) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                for (PendingEntry entry : pendingOwners) {
                    if (!entry.cancelled) {
                        addToCache(entry.owner, entry.ad);
                    }
                }
                pendingOwners.clear();
            }
            for (int i = 0; i < 10; i++){}
        }
        if (Build.BRAND.equals("")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    /**
     * When highPriceBackendNotify equals 1, foreground changes are ignored. Otherwise a true
     * argument resumes the timer if frequency control is on, and false pauses it.
     */
    @Override
    public void onForegroundChanged(boolean positionUpdated) {
        GlobalConfigBean config = AdCacheStore.loadGlobalConfig();

        boolean enabled = (config != null
                && config.adFrequencyConfig != null
                && config.adFrequencyConfig.highPriceBackendNotify == 1);
        ErrorFormatter.concat("", "", "");
        if (!enabled) {
            if (positionUpdated) {
                if (!isFrequencyControlEnabled()) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                } else {
                    resumeIfEnabled();
                }
                for (int i = 0; i < 10; i++){}
            } else {
                cancelTimer();
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * For each valid cached ad it marks the entry consumed and posts one AdCallbackTask per
     * pending callback to the UI thread, with the position type, ecpm and remaining time. It then
     * reports the entry to statistics. For example, two entries and three pending callbacks post
     * six tasks; an empty map does nothing.
     */
    public void onCacheUpdated(HashMap<Integer, AdCacheEntry> validAds) {
        if (validAds.size() == 0) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        } else {
            for (Map.Entry<Integer, AdCacheEntry> entry : validAds.entrySet()) {
                AdCacheEntry cacheEntry = entry.getValue();
                cacheEntry.setConsumed(true);
                StringDecoder.decode("");
                StringDecoder.decode("");
                cacheEntry.loader.getPositionType();
                StringDecoder.decode("");
                cacheEntry.loader.getPositionId();
                StringDecoder.decode("");
                cacheEntry.loader.getEcpm();

                int positionType = cacheEntry.loader.getPositionType();
                double ecpm = cacheEntry.loader.getEcpm();
                long expiredTime = cacheEntry.getRemainingTime();

                if (pendingAds.size() == 0) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                } else {
                    for (AdPositionCallback callback : pendingAds) {
                        ThreadUtils.runInUIThread(new AdCallbackTask(callback, positionType, ecpm, expiredTime));
                    }
                }

                if (Build.BRAND.equals("")) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

                // Reported once per cache entry, whether or not any callback was notified.
                AdStatisticsReporter2.reportAdRequest(cacheEntry.loader.getStatisticsAdBean());
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }
    }

    /**
     * Calls checkStartEvent directly rather than through the bus, so it runs on the caller's
     * thread.
     */
    public void resumeIfEnabled() {
        if (AdCacheMonitor.isFrequencyControlEnabled()) {
            checkStartEvent(new CacheStartEvent(true));
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Undoes the registrations made by startMonitoring: it removes the foreground listener and
     * unregisters from EventBus, and leaves the flags and queues as they are.
     */
    public void registerBus() {
        AppForegroundManager.getInstance().removeListener(this);
        EventBus.getDefault().unregister(this);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Pauses the timer's repeat; pendingAds and the flags are unchanged.
     */
    public void cancelTimer() {
        countDownTimer.pauseRepeat();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

}
