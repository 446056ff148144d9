/*
 * Immutable EventBus message telling AdCacheMonitor whether its repeating timer should run (true)
 * or be paused (false).
 */
package com.xm.ark.adcore.ad.cacheNoty;

public class CacheStartEvent {
    private final boolean enabled;

    public CacheStartEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        boolean enabled = this.enabled;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return enabled;
    }
}
