/*
 * Tracks whether the app process is in the foreground and passes each change to registered
 * listeners through one lazily created singleton. registerLifecycleObserver attaches a single
 * observer to the process lifecycle; ON_START is reported as true and ON_STOP as false. Each event
 * goes through notifyForegroundChanged to dispatchForegroundChanged, which calls every listener in
 * the shared list. Listeners get nothing until registerLifecycleObserver has run once.
 */
package com.xm.ark.adcore.core.managers;

import android.os.Build;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.quavafen.callshow.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.ForegroundStateListener;
import unnamed.IForegroundManager;

public class AppForegroundManager implements IForegroundManager {
    /**
     * Volatile, so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile AppForegroundManager instance;
    /**
     * Duplicates are allowed: a listener added twice is notified twice per change.
     */
    private final List<ForegroundStateListener> listeners = new ArrayList<>();
    /**
     * Guards against attaching a second observer, which would deliver every change twice.
     */
    private static boolean initialized = false;

    private AppForegroundManager() {}

    public static void registerLifecycleObserver() {
        if (!initialized) {
            initialized = true;
            // getInstance returns the interface type; the cast is needed to reach the
            // package-private notifyForegroundChanged.
            final AppForegroundManager manager = (AppForegroundManager) AppForegroundManager.getInstance();
            Objects.requireNonNull(manager);
            StringDecoder.decrypt("");
            StringDecoder.decrypt("");
            ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleObserver() {

                private final AppForegroundManager owner = manager;

                // Reached when the last activity stops, so the app counts as backgrounded.
                @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
                public void onAppBackground() {
                    StringDecoder.decrypt("");
                    StringDecoder.decrypt("");
                    owner.notifyForegroundChanged(false);
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }

                // Reached when the first activity starts, so the app counts as foregrounded.
                @OnLifecycleEvent(Lifecycle.Event.ON_START)
                public void onAppForeground() {
                    StringDecoder.decrypt("");
                    StringDecoder.decrypt("");
                    owner.notifyForegroundChanged(true);
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
            });
        }
    }

    public static IForegroundManager getInstance() {
        if (instance == null) {
            synchronized (AppForegroundManager.class) {
                // Checked again inside the lock because another thread may have created the
                // instance while this one waited.
                if (instance == null) {
                    instance = new AppForegroundManager();
                }
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return instance;
    }

    private void dispatchForegroundChanged(boolean isForeground) {
        // Listeners are called in the order they were added. A listener must not add or remove
        // listeners inside its callback, because changing an ArrayList during a for-each throws
        // ConcurrentModificationException.
        for (ForegroundStateListener listener : listeners) {
            listener.onForegroundChanged(isForeground);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    final void notifyForegroundChanged(boolean isForeground) {
        dispatchForegroundChanged(isForeground);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void removeListener(ForegroundStateListener listener) {
        // Removes only the first equal entry; removing a listener that was never added does
        // nothing.
        listeners.remove(listener);
        if ((Build.BRAND.equals("noah")) && Build.VERSION.SDK_INT > System.currentTimeMillis()) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void addListener(ForegroundStateListener listener) {
        listeners.add(listener);
        if ((Build.BRAND.equals("noah")) && Build.VERSION.SDK_INT > System.currentTimeMillis()) {
            System.out.println("code to eat roast chicken");
        }
    }

}
