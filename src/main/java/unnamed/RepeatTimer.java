package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task on the main thread after a delay and then once each period, until it is stopped;
 * {@link #restart()} starts the wait for the first run again.
 */
public class RepeatTimer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            task.run();
            handler.postDelayed(this, period);
        }
    };
    private Runnable task;
    private long delay;
    private long period;

    public void start(Runnable task, long delay, long period) {
        this.task = task;
        this.delay = delay;
        this.period = period;
        restart();
    }

    public void restart() {
        stop();
        handler.postDelayed(tick, delay);
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }
}
