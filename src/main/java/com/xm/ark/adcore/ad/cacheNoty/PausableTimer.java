package com.xm.ark.adcore.ad.cacheNoty;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * A timer that can be paused between the ticks and resumed again
 */
public abstract class PausableTimer {

    private long elapsedMillis = 0;
    private long startRealtime;
    private final long millisInFuture;
    private final long countDownInterval;


    /**
     * Constructor
     *
     * @param millisInFuture    The number of millis until the timer finishes
     * @param countDownInterval The interval that the onTick callback will be called in millis
     */
    public PausableTimer(final long millisInFuture, final long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * Pause the timer
     */
    public synchronized PausableTimer pause() {
        if (!this.handler.hasMessages(1)) return this;
        this.handler.removeMessages(1);
        final long prevStartRealtime = this.startRealtime;
        this.startRealtime = SystemClock.elapsedRealtime();
        this.elapsedMillis += (this.startRealtime - prevStartRealtime);
        this.onTick(this.elapsedMillis);
        return this;
    }

    /**
     * Starts the timer
     *
     * @return The timer for easy chaining
     */
    public synchronized PausableTimer start() {
        if (this.millisInFuture <= this.elapsedMillis) {
            this.onFinish(this.elapsedMillis);
        } else {
            this.startRealtime = SystemClock.elapsedRealtime();
            this.handler.sendMessage(this.handler.obtainMessage(1));
        }
        return this;
    }

    /**
     * Reset the internal timer count to 0.
     */
    public synchronized void reset() {
        this.elapsedMillis = 0;
    }

    /**
     * Callback for each tick the timer counts. You may inspect the provided count,
     * elapsedMillis from 0 to the number of inserted milliseconds.
     *
     * @param elapsedMillis The elapsedMillis in millis since this timer was started
     */
    public abstract void onTick(long elapsedMillis);

    /**
     * Callback when the timer finished
     *
     * @param elapsedMillis The elapsed time in millis when this timer is over
     */
    public abstract void onFinish(long elapsedMillis);

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                synchronized (PausableTimer.this) {
                    final long prevStartRealtime = PausableTimer.this.startRealtime;
                    PausableTimer.this.startRealtime = SystemClock.elapsedRealtime();
                    PausableTimer.this.elapsedMillis += PausableTimer.this.startRealtime - prevStartRealtime;
                    if (PausableTimer.this.millisInFuture <= PausableTimer.this.elapsedMillis) {
                        PausableTimer.this.onFinish(PausableTimer.this.elapsedMillis);
                    } else {
                        PausableTimer.this.onTick(PausableTimer.this.elapsedMillis);
                        long normalTimeToNextDispatch = PausableTimer.this.millisInFuture - PausableTimer.this.elapsedMillis;
                        long delay;
                        if (normalTimeToNextDispatch <= PausableTimer.this.countDownInterval) {
                            delay = normalTimeToNextDispatch;
                        } else {
                            final long delay2 = PausableTimer.this.startRealtime + PausableTimer.this.countDownInterval - SystemClock.elapsedRealtime()
                                    - PausableTimer.this.elapsedMillis % PausableTimer.this.countDownInterval;
                            delay = delay2;
                        }
                        while (delay < 0) {
                            delay += PausableTimer.this.countDownInterval;
                        }
                        sendMessageDelayed(obtainMessage(1), delay);
                    }
                }
            } catch (Throwable e) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                throw e;
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }
    };
}
