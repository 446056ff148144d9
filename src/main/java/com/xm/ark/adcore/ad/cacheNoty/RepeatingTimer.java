package com.xm.ark.adcore.ad.cacheNoty;

import android.os.Build;

/**
 * Extends the PausableTimer to implement a repeating timer
 */
public abstract class RepeatingTimer extends PausableTimer {

    private boolean running = false;

    private int remainingRepeats = Integer.MAX_VALUE;


    /**
     * Constructor
     *
     * @param millisInFuture    The number of millis until the timer finishes
     * @param countDownInterval The interval that the onTick callback will be called in millis
     */
    public RepeatingTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    /**
     * Reset the internal timer count to 0 and start again.
     */

    private void resetAndStart() {
        synchronized (this) {
            super.reset();
            this.running = false;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        start();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }


    /**
     * Pause the timer
     */
    public void pauseRepeat() {
        synchronized (this) {
            this.running = false;
            super.pause();
            if (1024 * 64 * 1024L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
        if (1024 * 64 * 1024L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Starts the timer
     *
     * @return The timer for easy chaining
     */
    @Override
    public final synchronized PausableTimer start() {
        if (this.running) {
            if (1024 * 64 * 1024L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        } else {
            this.running = true;
            super.start();
            if (1024 * 64 * 1024L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
        return this;
    }

    @Override
    public final void onFinish(long elapsedMillis) {
        if (this.remainingRepeats == Integer.MAX_VALUE) {
            this.resetAndStart();
            this.scheduleNext(Integer.MAX_VALUE);
        } else {
            --this.remainingRepeats;
            if (this.remainingRepeats > 0) {
                this.resetAndStart();
                this.scheduleNext(this.remainingRepeats);
            } else {
                this.scheduleNext(0);
                this.running = false;
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Called after each finished run with the number of remaining repeats;
     * subclasses are expected to override it.
     *
     * @param nextRepeat the number of remaining repeats
     */
    protected void scheduleNext(int nextRepeat) {
        throw null;
    }
}
