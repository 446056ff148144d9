/*
 * Holds one cache update so it can run later as a Runnable, passing the position type, value and
 * timestamp to the stored callback.
 */
package com.xm.ark.adcore.ad.cacheNoty;

public final class AdCallbackTask implements Runnable {
    public final AdPositionCallback callback;
    public final int positionType;
    public final double value;
    public final long timestamp;

    public AdCallbackTask(AdPositionCallback callback, int positionType, double value, long timestamp) {
        this.callback = callback;
        this.positionType = positionType;
        this.value = value;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        // All four fields are final and set once, so the callback gets the values given at
        // construction, not values current when the task runs.
        callback.onCacheUpdate(positionType, value, timestamp);
        if (1024 * 64 * 1024L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
