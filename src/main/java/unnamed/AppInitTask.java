/*
 * Runnable that, when run, reports a timing stat and then initializes the launcher's controller
 * with the Application of the Activity held by the given StartupFlow.
 */
package unnamed;

import com.rn.device.utils.StatTimer;
import com.quavafen.callshow.StringDecoder;

class AppInitTask implements Runnable {
    final StartupFlow owner;

    AppInitTask(StartupFlow flow) {
        owner = flow;
    }

    @Override
    public void run() {
        StatTimer.reportTiming( StringDecoder.decode(""),  StringDecoder.decode(""));
        AppLauncher.getController().init(StartupFlow.getActivity(owner).getApplication());
    }
}
