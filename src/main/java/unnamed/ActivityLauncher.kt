package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf

/** Starts a page of the app with the extras that its caller pairs up. */
object ActivityLauncher {
    @JvmStatic
    fun start(context: Context, page: Class<*>, vararg extras: Pair<String, Any?>) {
        val intent = Intent(context, page).putExtras(bundleOf(*extras))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun launch(activity: Activity, page: Class<*>, vararg extras: Pair<String, Any?>) = start(activity, page, *extras)
}
