package unnamed;

import android.util.Log;

/**
 * Logs the statistics cache's state: 2 when events wait to be sent.
 */
public class DefaultStatCallback implements StatCallback {
    private volatile int state;

    public void notifyState(int newState) {
        state = newState;
        Log.d("StatCache", "state " + newState);
    }
}
