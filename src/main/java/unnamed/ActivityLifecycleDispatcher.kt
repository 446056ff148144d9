package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

/** Hands the Application's activity callbacks on to the app's lifecycle listeners. */
class ActivityLifecycleDispatcher(private vararg val listeners: ActivityLifecycleListener) : Application.ActivityLifecycleCallbacks {

    interface ActivityLifecycleListener {
        fun onActivityResumed(activity: Activity?)
        fun onActivityPaused(activity: Activity?)
        fun onActivityStopped(activity: Activity?)
        fun onActivityDestroyed(activity: Activity?)
    }

    override fun onActivityResumed(activity: Activity) = dispatch { it.onActivityResumed(activity) }

    override fun onActivityPaused(activity: Activity) = dispatch { it.onActivityPaused(activity) }

    override fun onActivityStopped(activity: Activity) = dispatch { it.onActivityStopped(activity) }

    override fun onActivityDestroyed(activity: Activity) = dispatch { it.onActivityDestroyed(activity) }

    private fun dispatch(call: (ActivityLifecycleListener) -> Unit) = listeners.forEach {
        try {
            call(it)
        } catch (e: ClassCastException) {
            // the listeners' settings keys are hidden strings, one key for values of several types (README)
            Log.w("ActivityLifecycle", "listener stopped", e)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }
}
