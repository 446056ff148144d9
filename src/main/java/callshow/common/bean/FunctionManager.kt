package callshow.common.bean

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.quavafen.callmodule.ui.activity.FeedbackActivity

/** The app's functions that a screen opens by name. */
object FunctionManager {
    /** Opens the feedback page (a question about the app). */
    @JvmStatic
    fun question() = ActivityUtils.startActivity(Intent(ActivityUtils.getTopActivity(), FeedbackActivity::class.java))
}
