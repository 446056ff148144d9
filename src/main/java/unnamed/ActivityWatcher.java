package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Sends the cached statistics when the app's last activity leaves the screen.
 */
public class ActivityWatcher implements Application.ActivityLifecycleCallbacks {
    private final StatReporter reporter;
    private int started;

    public ActivityWatcher(StatReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
        if (started <= 0) {
            started = 0;
            reporter.flush();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
