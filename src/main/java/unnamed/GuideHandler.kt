package unnamed

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.quavafen.callmodule.guide.GuideManager
import com.quavafen.callmodule.util.NotificationChecker
import com.quavafen.callmodule.util.PermissionUtils2

/** One step of the guide chain that runs after the new-user guide: it does its part, then hands on. */
abstract class GuideHandler {
    private var next: GuideHandler? = null

    fun setNext(handler: GuideHandler) {
        next = handler
    }

    open fun handle() = proceed()

    protected fun proceed() {
        next?.handle()
    }
}

/** The chain's head: [start] runs its steps while its owner is started. */
class GuideChain(private val owner: LifecycleOwner) : GuideHandler() {
    fun start() {
        if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) handle()
    }
}

/** Asks for the permissions of the call show that are still missing. */
class PermissionGuideHandler(private val activity: Activity) : GuideHandler() {
    override fun handle() {
        val missing = PermissionUtils2.getPermissionGroupB().filterNot { PermissionUtils2.hasPermission(it, activity) }
        try {
            if (missing.isNotEmpty()) ActivityCompat.requestPermissions(activity, missing.toTypedArray(), REQUEST_CODE)
        } catch (e: IllegalArgumentException) {
            Log.w("PermissionGuideHandler", e) // the permission names are hidden (README)
        }
        proceed()
    }

    companion object {
        const val REQUEST_CODE = 1001
    }
}

/** On the first guide of a day, keeps the day's guide time, which puts this step first only once a day. */
class BannerGuideHandler(private val owner: LifecycleOwner, private val isNewDay: Boolean) : GuideHandler() {
    override fun handle() {
        if (isNewDay) GuideManager.saveLastGuideTime(System.currentTimeMillis())
        proceed()
    }
}

/** Opens the app's notification settings when its notifications are off. */
class NotifyGuideHandler(private val activity: Activity) : GuideHandler() {
    override fun handle() {
        if (!NotificationChecker.areNotificationsEnabled(activity)) {
            activity.startActivity(
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
            )
        }
        proceed()
    }
}
